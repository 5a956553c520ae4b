/*
 * Class initialization sets DEFAULT_KIND to 0. It also reads two HttpStatusCode constants and
 * constructs a StatusContent for the default response.
 */
package app.negotiation;

import http.HttpStatusCode;

import status.StatusContent;

public abstract class DefaultKinds {
    public static final int DEFAULT_KIND;

    static {
        DEFAULT_KIND = 0;
        HttpStatusCode baseStatus = HttpStatusCode.BASE;
        HttpStatusCode defaultResponse = HttpStatusCode.DEFAULT_RESPONSE;
        new StatusContent(defaultResponse);
    }
}
