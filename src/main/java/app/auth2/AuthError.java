package app.auth2;

/**
 * Written from its callers (the tree lacks it): the answer to one poll of a device authorization
 * (DeviceQrPollCoroutine): still pending, asked to slow down, expired, failed (FailedState) or
 * completed (CompletedState).
 */
public interface AuthError {
    AuthError PENDING = new Pending("PENDING");
    AuthError SLOW_DOWN = new Pending("SLOW_DOWN");
    AuthError EXPIRED = new Pending("EXPIRED");

    /** An answer without data. */
    final class Pending implements AuthError {
        public final String name;

        Pending(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
