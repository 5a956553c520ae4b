/*
 * Immutable snapshot of the Pan123 auth flow: an optional OAuth session, a non-null phase and the
 * seconds left. It has value equality over all three fields, plus a masked copy helper and a
 * masked constructor for filling in defaults.
 */
package app.auth2;

import pan123.dto.OAuthSessionResponse;
import kotlin.jvm.internal.Intrinsics;

public final class Pan123EvleRixState {
    public final OAuthSessionResponse session;
    public final AuthStatus phase;
    public final int secondsLeft;

    public Pan123EvleRixState(OAuthSessionResponse session, AuthStatus phase, int secondsLeft) {
        // A null phase throws here; a null session is allowed and means no session yet.
        Intrinsics.checkNotNullParameter(phase, "phase");

        this.session = session;
        this.phase = phase;
        this.secondsLeft = secondsLeft;
    }

    // The session is always carried over; bit 2 keeps the phase, bit 4 keeps the seconds left.
    public static Pan123EvleRixState copy(Pan123EvleRixState source, AuthStatus phase, int secondsLeft, int mask) {
        OAuthSessionResponse session = source.session;
        if ((mask & 2) != 0) {
            phase = source.phase;
        }

        // For example, with source secondsLeft 45, copy(source, p, 30, 2) keeps the source phase
        // and uses 30 seconds, while mask 4 would keep 45.
        int newSecondsLeft = (mask & 4) != 0 ? source.secondsLeft : secondsLeft;
        // The null check runs after masking, so a null phase argument is accepted when bit 2 takes
        // the phase from the source.
        Intrinsics.checkNotNullParameter(phase, "phase");
        return new Pan123EvleRixState(session, phase, newSecondsLeft);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pan123EvleRixState)) {
            return false;
        }
        Pan123EvleRixState state = (Pan123EvleRixState) other;
        if (!Intrinsics.areEqual(this.session, state.session)) {
            return false;
        }
        if (this.phase != state.phase) {
            return false;
        }
        return this.secondsLeft == state.secondsLeft;
    }

    @Override
    public final int hashCode() {
        OAuthSessionResponse session = this.session;
        // A null session contributes 0 to the hash, matching areEqual's treatment of two null
        // sessions as equal.
        int result = (session == null ? 0 : session.hashCode()) * 31;
        result = (this.phase.hashCode() + result) * 31;
        return Integer.hashCode(this.secondsLeft) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Pan123EvleRixState(session=");
        builder.append(this.session);
        builder.append(", phase=");
        builder.append(this.phase);
        builder.append(", secondsLeft=");
        builder.append(this.secondsLeft);
        builder.append(")");
        return builder.toString();
    }

    // Default-argument constructor: bit 1 defaults the session to null, bit 2 the phase to CREATING.
    public Pan123EvleRixState(OAuthSessionResponse session, AuthStatus phase, int mask, int marker) {
        // The seconds left are always 0 here, and marker is not read. Mask 3 yields (null,
        // CREATING, 0); mask 0 keeps the given session and phase.
        this((mask & 1) != 0 ? null : session, (mask & 2) != 0 ? AuthStatus.CREATING : phase, 0);
    }
}
