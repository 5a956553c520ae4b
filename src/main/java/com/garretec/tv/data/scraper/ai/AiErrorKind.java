package com.garretec.tv.data.scraper.ai;

/**
 * Why a request to an AI model failed, as SmartModelRotator.recordFailure classifies it from the
 * HTTP status and the error text, with how long the model then rests. The rotator disables the
 * model for 30 minutes on the first two kinds and cools the whole account on PAYMENT_REQUIRED.
 */
public enum AiErrorKind {
    AUTH_ERROR(1800000L),
    INVALID_REQUEST(1800000L),
    PAYMENT_REQUIRED(3600000L),
    RATE_LIMIT(60000L),
    SERVER_ERROR(30000L),
    TIMEOUT(15000L),
    JSON_PARSE_ERROR(5000L),
    EMPTY_RESPONSE(5000L),
    NETWORK_ERROR(10000L);

    public final long cooldownMs;

    AiErrorKind(long cooldownMs) {
        this.cooldownMs = cooldownMs;
    }
}
