/*
 * Pairs a User-Agent string with a compatible-mode flag as an immutable value with field-by-field
 * equality. equals and hashCode dereference userAgent, so it must be non-null.
 */
package emby;

public final class AuthAttempt {
    public final boolean compatibleMode;
    public final String userAgent;

    public AuthAttempt(String userAgent, boolean compatibleMode) {
        this.userAgent = userAgent;
        this.compatibleMode = compatibleMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthAttempt)) {
            return false;
        }
        AuthAttempt authAttempt = (AuthAttempt) obj;
        if (this.userAgent.equals(authAttempt.userAgent) && this.compatibleMode == authAttempt.compatibleMode) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // userAgent's hash times 31 plus the flag's hash; for userAgent "a" (hash 97) and true
        // (hash 1231) this gives 97*31+1231 = 4238.
        return Boolean.hashCode(this.compatibleMode) + (this.userAgent.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AuthAttempt(userAgent=" + this.userAgent + ", compatibleMode=" + this.compatibleMode + ")";
    }
}
