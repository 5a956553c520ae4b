/*
 * An IOException that carries a non-null reason string, which is also used as its message.
 */
package com.garretec.tv.data.scraper.ai;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class AiScrapeException extends IOException {
    public final String reason;

    public AiScrapeException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "reason");
        this.reason = str;
    }
}
