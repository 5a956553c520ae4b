/*
 * Static setup reads two ContentCategory constants and builds an HttpStatusCodeContent from
 * FALLBACK; ZERO is the constant 0.
 */
package app.http.negotiation;

import app.http.core.ContentCategory;

import http.status.HttpStatusCodeContent;

public abstract class JsonDefaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        ContentCategory base = ContentCategory.BASE;
        ContentCategory fallback = ContentCategory.FALLBACK;
        new HttpStatusCodeContent(fallback);
    }
}
