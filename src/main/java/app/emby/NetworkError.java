/*
 * A single shared NetworkError value. equals matches any NetworkError and hashCode is a fixed
 * constant, so all instances compare and hash alike.
 */
package app.emby;



public final class NetworkError extends AuthError {
    public static final NetworkError INSTANCE = new NetworkError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2008232786;
    }

    @Override
    public final String toString() {
        return "NetworkError";
    }
}
