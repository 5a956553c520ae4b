/*
 * Authentication method variant carrying one non-null secret string. Two instances are equal
 * exactly when their secrets are equal, and the hash is the secret's own hash.
 */
package app.server3;

import kotlin.jvm.internal.Intrinsics;

public final class QuickConnectAuthenticateMethod extends UiDataHelpers {
    public final String secret;

    public QuickConnectAuthenticateMethod(String secret) {
        super();
        // Rejecting null here lets hashCode call secret.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(secret, "secret");
        this.secret = secret;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickConnectAuthenticateMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secret, ((QuickConnectAuthenticateMethod) other).secret)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.secret.hashCode();
    }

    @Override
    public String toString() {
        return "QuickConnectAuthenticateMethod(secret=" + this.secret + ")";
    }
}
