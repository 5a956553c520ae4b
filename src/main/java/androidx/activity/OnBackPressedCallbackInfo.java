/*
 * Holds a back-press callback with an optional lifecycle owner as an immutable pair. Equality and
 * hashing use both fields, so two records match only when their callbacks are equal and their
 * owners are equal or both null.
 */
package androidx.activity;

import kotlin.jvm.internal.Intrinsics;

public final class OnBackPressedCallbackInfo extends x5.h_2 {

    /**
     * Required: the constructor throws if it is null, so hashCode can call it without a null
     * check.
     */
    public final c0_2 callback;
    /**
     * May be null: hashCode maps a null owner to 0, and equals treats two null owners as equal.
     */
    public final androidx.lifecycle.x_2 owner;

    public OnBackPressedCallbackInfo(c0_2 value, androidx.lifecycle.x_2 value2) {
        super();
        Intrinsics.checkNotNullParameter(value, "callback");
        this.callback = value;
        this.owner = value2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        OnBackPressedCallbackInfo other = (OnBackPressedCallbackInfo) object;
        if (!Intrinsics.areEqual(this.callback, other.callback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, other.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a callback hash of 2 and an owner hash of 5 give 2*31+5 = 67.
        int cx = this.callback.hashCode() * 31;
        androidx.lifecycle.x_2 lifecycleOwner = this.owner;
        return cx + (lifecycleOwner == null ? 0 : lifecycleOwner.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
