/*
 * A single shared ServerNotFound value. equals matches any ServerNotFound and hashCode is a fixed
 * constant, so all instances compare and hash alike.
 */
package app.emby;



public final class ServerNotFound extends AuthError {
    public static final ServerNotFound INSTANCE = new ServerNotFound();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerNotFound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2082705834;
    }

    @Override
    public final String toString() {
        return "ServerNotFound";
    }
}
