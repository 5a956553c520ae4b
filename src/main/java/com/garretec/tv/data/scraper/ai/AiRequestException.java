/*
 * An IOException whose message is also kept in the public reason field.
 */
package com.garretec.tv.data.scraper.ai;

import java.io.IOException;

public final class AiRequestException extends IOException {
    public final String reason;

    public AiRequestException(String str) {
        super(str);
        this.reason = str;
    }
}
