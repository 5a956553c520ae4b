/*
 * A ParseOutcome with no data, used through the shared INSTANCE.
 */
package com.garretec.tv.data.scraper.ai;

public final class UnrecognizedResult implements ParseOutcome {
    public static final UnrecognizedResult INSTANCE = new UnrecognizedResult();
}
