/*
 * Immutable state of the TV QR-login screen: the current pairing (may be null), its status and the
 * seconds left. Value equality and hashing cover all three fields.
 */
package api;

import model.PairingInfo;

import kotlin.jvm.internal.Intrinsics;

public final class TvLoginState {
    public final PairingInfo pairing;
    public final int secondsLeft;
    public final PairingStatus status;

    // Bit 2 of the mask selects the IDLE status.
    public TvLoginState(PairingStatus pairingStatus, int mask) {
        // With bit 2 unset the given status is used; either way the pairing is null and
        // secondsLeft is 0.
        this(null, (mask & 2) != 0 ? PairingStatus.IDLE : pairingStatus, 0);
    }

    public TvLoginState(PairingInfo pairingInfo, PairingStatus pairingStatus, int secondsLeft) {
        this.pairing = pairingInfo;
        this.status = pairingStatus;
        this.secondsLeft = secondsLeft;
    }

    /**
     * Copies a state and always keeps the pairing. Bit 2 keeps the old status and bit 4 the old
     * secondsLeft; otherwise the arguments are used. Example: mask 4 with status S gives (old
     * pairing, S, old seconds).
     */
    public static TvLoginState copy$default(TvLoginState tvLoginState, PairingStatus pairingStatus, int secondsLeft, int mask) {
        PairingInfo pairingInfo = tvLoginState.pairing;
        if ((mask & 2) != 0) {
            pairingStatus = tvLoginState.status;
        }
        if ((mask & 4) != 0) {
            secondsLeft = tvLoginState.secondsLeft;
        }
        return new TvLoginState(pairingInfo, pairingStatus, secondsLeft);
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TvLoginState)) {
            return false;
        }
        TvLoginState tvLoginState = (TvLoginState)object;
        if (!Intrinsics.areEqual(this.pairing, tvLoginState.pairing)) {
            return false;
        }
        if (this.status != tvLoginState.status) {
            return false;
        }
        return this.secondsLeft == tvLoginState.secondsLeft;
    }

    public int hashCode() {
        PairingInfo pairingInfo = this.pairing;
        int n = pairingInfo == null ? 0 : pairingInfo.hashCode();
        int n2 = this.status.hashCode();
        // Computes 31*(31*pairingHash + statusHash) + secondsLeft, where a null pairing counts as
        // 0 and Integer.hashCode returns the number itself.
        return 31 * (n * 31 + n2) + Integer.hashCode(this.secondsLeft);
    }

    public String toString() {
        return "TvLoginState(pairing=" + this.pairing + ", status=" + (Object)this.status + ", secondsLeft=" + this.secondsLeft + ")";
    }
}
