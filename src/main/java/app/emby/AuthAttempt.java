/*
 * Immutable pair of a User-Agent string and a compatible-mode flag, equal exactly when both fields
 * match.
 */
package app.emby;

// 认证尝试
public final class AuthAttempt {
    public final boolean compatibleMode;
    public final String userAgent;

    public AuthAttempt(String userAgent, boolean compatibleMode) {
        this.userAgent = userAgent;
        this.compatibleMode = compatibleMode;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AuthAttempt) {
                AuthAttempt thatAttempt = (AuthAttempt) other;
                // userAgent is called directly here and in hashCode, so a null userAgent throws
                // NullPointerException in both.
                if (userAgent.equals(thatAttempt.userAgent) && compatibleMode == thatAttempt.compatibleMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        int userAgentHash = userAgent.hashCode();
        // Standard 31-multiplier mix of the two fields, consistent with equals, so equal attempts
        // hash alike.
        return 31 * userAgentHash + Boolean.hashCode(this.compatibleMode);
    }

    public String toString() {
        return "AuthAttempt(userAgent=" + userAgent + ", compatibleMode=" + compatibleMode + ")";
    }
}
