/*
 * Immutable UI state that pairs an optional OAuth session with a non-null phase and a countdown.
 * It has a defaulting constructor, a copy helper and value equality.
 */
package app.evlerix;

import app.pan123.OAuthSessionResponse;
import kotlin.jvm.internal.Intrinsics;

public final class Pan123EvleRixState {
    public final OAuthSessionResponse session;
    public final AuthPhase phase;
    public final int secondsLeft;

    public Pan123EvleRixState(OAuthSessionResponse session, AuthPhase authPhase, int secondsLeft) {
        Intrinsics.checkNotNullParameter(authPhase, "phase");
        this.session = session;
        this.phase = authPhase;
        this.secondsLeft = secondsLeft;
    }

    // Defaults the arguments whose bits are set in mask; secondsLeft always starts at 0.
    public Pan123EvleRixState(OAuthSessionResponse oAuthSessionResponse, AuthPhase authPhase, int mask, int marker) {
        // Example: mask 7 gives (null, CREATING, 0) whatever is passed in. Mask 0 keeps both
        // arguments, and a null phase then throws.
        this((mask & 1) != 0 ? null : oAuthSessionResponse, (mask & 2) != 0 ? AuthPhase.CREATING : authPhase, 0);
    }

    /**
     * copy always keeps the session. Bit 2 of mask keeps the old phase, and bit 4 keeps the old
     * secondsLeft. Example: mask 2 with secondsLeft 30 keeps the phase and sets the countdown to
     * 30.
     */
    public static Pan123EvleRixState copy(Pan123EvleRixState pan123EvleRixState, AuthPhase authPhase, int secondsLeft, int mask) {
        OAuthSessionResponse session = pan123EvleRixState.session;
        if ((mask & 2) != 0) {
            authPhase = pan123EvleRixState.phase;
        }
        if ((mask & 4) != 0) {
            secondsLeft = pan123EvleRixState.secondsLeft;
        }
        AuthPhase phase = authPhase;
        pan123EvleRixState.getClass();
        // With bit 2 clear, a null phase argument throws here.
        Intrinsics.checkNotNullParameter(phase, "phase");
        return new Pan123EvleRixState(session, phase, secondsLeft);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pan123EvleRixState)) {
            return false;
        }
        Pan123EvleRixState pan123EvleRixState = (Pan123EvleRixState) other;
        // Phase is compared by reference; session is compared by equals, with null equal to null.
        if (!Intrinsics.areEqual(this.session, pan123EvleRixState.session) || this.phase != pan123EvleRixState.phase || this.secondsLeft != pan123EvleRixState.secondsLeft) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        OAuthSessionResponse oAuthSessionResponse = this.session;
        // Computes (sessionHash * 31 + phase.hashCode()) * 31 + secondsLeft, where a null session
        // counts as 0.
        return Integer.hashCode(this.secondsLeft) + ((this.phase.hashCode() + ((oAuthSessionResponse == null ? 0 : oAuthSessionResponse.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Pan123EvleRixState(session=");
        builder.append(this.session);
        builder.append(", phase=");
        builder.append(this.phase);
        builder.append(", secondsLeft=");
        return builder.append(this.secondsLeft).append(")").toString();
    }
}
