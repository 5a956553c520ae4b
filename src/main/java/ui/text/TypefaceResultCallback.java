/*
 * Receives font results and pushes a typeface into the object held by holder.captured: the
 * delivered typeface on success, the stored fallback on failure. When cancelled is true, both
 * callbacks return without acting. Neither method ever sets the flag.
 */
package ui.text;

import android.graphics.Typeface;

import app.acra.FutureAtomicHelper;

import app.emby.library.AuthUiState;

public final class TypefaceResultCallback extends FutureAtomicHelper {
    public final Typeface fallbackTypeface;
    public final AuthUiState holder;
    public boolean cancelled = false;

    public TypefaceResultCallback(AuthUiState holder, Typeface fallbackTypeface) {
        super(12);
        this.fallbackTypeface = fallbackTypeface;
        this.holder = holder;
    }

    @Override // app.acra.FutureAtomicHelper
    public final void applyFont(Typeface typeface, boolean preferCache) {
        if (cancelled) {
            return;
        }
        // captured is cast on every call, so it must hold that type by the time a result arrives.
        com.google.android.material.internal.c_2 textHelper = (com.google.android.material.internal.c_2) holder.captured;
        // h(false) is called only when j returns true for the given typeface.
        if (textHelper.j(typeface)) {
            textHelper.h(false);
        }
    }

    @Override // app.acra.FutureAtomicHelper
    public final void setKind(int reason) {
        if (cancelled) {
            return;
        }
        com.google.android.material.internal.c_2 textHelper = (com.google.android.material.internal.c_2) holder.captured;
        // The failure code itself is ignored; any failure applies the fallback typeface in the
        // same way.
        if (textHelper.j(fallbackTypeface)) {
            textHelper.h(false);
        }
    }
}
