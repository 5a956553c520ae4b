package com.garretec.tv.data.scraper.ai;

import java.io.IOException;

/**
 * An IOException subtype, so handlers catching IOException also catch it. reason repeats the
 * message.
 */
public final class AiScrapeException extends IOException {
    public final String reason;

    public AiScrapeException(String str) {
        super(str);
        uj.l_2.f("reason", str);
        this.reason = str;
    }
}
