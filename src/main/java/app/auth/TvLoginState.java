/*
 * Immutable state for the TV login pairing flow: a pairing response that may be null, a non-null
 * PairingStatus and a seconds counter. copy and the two-argument constructor take a bit mask in
 * which a set bit picks the existing or default value over the passed argument.
 */
package app.auth;

import account.TvLoginPairingResponse;
import kotlin.jvm.internal.Intrinsics;

public final class TvLoginState {
    public final TvLoginPairingResponse pairing;
    public final PairingStatus status;
    public final int secondsLeft;

    public TvLoginState(TvLoginPairingResponse pairing, PairingStatus status, int secondsLeft) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.pairing = pairing;
        this.status = status;
        this.secondsLeft = secondsLeft;
    }

    /**
     * pairing is always taken from state; mask bit 2 keeps state.status and bit 4 keeps
     * state.secondsLeft. For example, copy(s, x, 30, 2) keeps s.status and sets secondsLeft to 30,
     * while mask 6 returns a state equal to s.
     */
    public static TvLoginState copy(TvLoginState state, PairingStatus status, int secondsLeft, int mask) {
        TvLoginPairingResponse pairing = state.pairing;
        if ((mask & 2) != 0) {
            status = state.status;
        }
        int resolvedSecondsLeft = (mask & 4) != 0 ? state.secondsLeft : secondsLeft;
        state.getClass();
        Intrinsics.checkNotNullParameter(status, "status");
        return new TvLoginState(pairing, status, resolvedSecondsLeft);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvLoginState)) {
            return false;
        }
        TvLoginState other = (TvLoginState) o;
        if (!Intrinsics.areEqual(pairing, other.pairing)) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        return secondsLeft == other.secondsLeft;
    }

    @Override
    public final int hashCode() {
        TvLoginPairingResponse pairing = this.pairing;
        int pairingHash = (pairing == null ? 0 : pairing.hashCode()) * 31;
        int statusHash = (status.hashCode() + pairingHash) * 31;
        return Integer.hashCode(secondsLeft) + statusHash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("TvLoginState(pairing=").append(pairing).append(", status=")
                .append(status).append(", secondsLeft=").append(secondsLeft).append(")").toString();
    }

    /**
     * Starts with no pairing and 0 seconds. Mask bit 2 replaces the passed status with IDLE, so
     * mask 2 always gives IDLE.
     */
    public TvLoginState(PairingStatus status, int mask) {
        this(null, (mask & 2) != 0 ? PairingStatus.IDLE : status, 0);
    }
}
