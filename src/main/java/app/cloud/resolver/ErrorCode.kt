package app.cloud.resolver

/**
 * Kind of a CloudDriveError. The envelope codes of the cloud service map onto these (40100
 * UNAUTHORIZED, 40101 TOKEN_EXPIRED, ... 50300 SERVICE_UNAVAILABLE); anything else is UNKNOWN.
 */
enum class ErrorCode {
    UNAUTHORIZED,
    TOKEN_EXPIRED,
    NOT_BOUND,
    FORBIDDEN,
    VIP_REQUIRED,
    DIRECT_LINK_NOT_CONFIGURED,
    SESSION_LIMIT_EXCEEDED,
    NOT_FOUND,
    API_MODE_UNCONFIRMED,
    RATE_LIMITED,
    INTERNAL_ERROR,
    UPSTREAM_ERROR,
    SERVICE_UNAVAILABLE,
    UNKNOWN,
}
