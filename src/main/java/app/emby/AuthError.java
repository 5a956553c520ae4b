package app.emby;

/**
 * Why a login failed: NetworkError, InvalidCredentials, ServerNotFound, GatewayError (HTTP status),
 * Forbidden (403) or UnknownError (message). Carried by FailedResult.
 */
public abstract class AuthError {
}
