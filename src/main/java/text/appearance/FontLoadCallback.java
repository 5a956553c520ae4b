/*
 * Handles the two CompatUtils callbacks for a helper reached through appearanceRef.z. While
 * fallbackApplied is false, each callback passes a typeface to the helper's j and calls h(false)
 * when j returns true. onSelectionChanged ignores its code and uses the typeface given at
 * construction, while onTypefaceApplied uses the typeface it receives.
 */
package text.appearance;

import android.graphics.Typeface;

import app.compat.util.CompatUtils;

import com.google.android.material.internal.c_2;
import com.google.android.material.internal.d_2;

public final class FontLoadCallback extends CompatUtils {
    /**
     * Nothing in this class sets it; once it is true, both callbacks return without doing
     * anything.
     */
    public boolean fallbackApplied;
    public final Typeface typeface;
    public final c_2 appearanceRef;

    public FontLoadCallback(c_2 appearanceRef, Typeface typeface) {
        this.typeface = typeface;
        this.appearanceRef = appearanceRef;
    }

    @Override // app.compat.util.CompatUtils
    public final void onSelectionChanged(int i) {
        if (this.fallbackApplied) {
            return;
        }
        d_2 textHelper = (d_2) this.appearanceRef.z;
        if (textHelper.j(this.typeface)) {
            textHelper.h(false);
        }
    }

    @Override // app.compat.util.CompatUtils
    public final void onTypefaceApplied(Typeface typeface, boolean z) {
        if (this.fallbackApplied) {
            return;
        }
        d_2 textHelper = (d_2) this.appearanceRef.z;
        if (textHelper.j(typeface)) {
            textHelper.h(false);
        }
    }
}
