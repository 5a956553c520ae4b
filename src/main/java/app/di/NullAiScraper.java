/*
 * Supplies an AiParser that never yields a result: both filename methods return null at once
 * without suspending, and the single shared INSTANCE serves every caller.
 */
package app.di;

import com.garretec.tv.data.scraper.ai.AiParser;

import kotlin.coroutines.Continuation;

public final class NullAiScraper implements AiParser {
    public static final NullAiScraper INSTANCE = new NullAiScraper();

    @Override
    public final Object parseFilename(String filename, Continuation continuation) {
        return null;
    }

    @Override
    public final Object parseFilenameFallback(String filename, Continuation continuation) {
        return null;
    }
}
