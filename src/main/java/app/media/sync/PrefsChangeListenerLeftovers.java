/*
 * PrefsChangeListener's kind 2 (the ambient background view's restyle on a background_style change),
 * moved here verbatim with its import (NOTES 22): no file builds the listener with kind 2, since
 * AmbientLightView registers its own listener lambda for that key, and the view has no public
 * applyBackgroundStyle. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.media.sync;

import com.garretec.tv.ui.background.AmbientLightView;

abstract class PrefsChangeListenerLeftovers {
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        switch (kind) {
            case 2: {
                AmbientLightView view = (AmbientLightView) target;
                // Keys other than background_style are ignored. A null key matches nothing.
                if ("background_style".equals(key)) {
                    view.applyBackgroundStyle(true);
                }
                return;
            }
        }
    }
}
