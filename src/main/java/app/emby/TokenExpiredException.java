package app.emby;

/**
 * Thrown by the Emby requests when the server answers 401: the saved access token is no longer
 * valid and the user has to log in again.
 */
public final class TokenExpiredException extends Exception {

    public TokenExpiredException(String message) {
        super(message);
    }
}
