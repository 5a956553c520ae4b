/*
 * Helpers for ripple colour state. validateColor turns a null list into a transparent one and, on
 * API 27 or lower, warns when the default colour is transparent but the enabled-pressed colour is
 * not. isEnabledAndInteractive reports whether a state set holds state_enabled together with a
 * focused, pressed or hovered state.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

// 波纹颜色
public abstract class RippleColors {

    /**
     * State set used to read the enabled-pressed colour in validateColor.
     */
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleColors.class.getSimpleName();

    public static ColorStateList validateColor(ColorStateList rippleColor) {
        if (rippleColor != null) {
            // The check runs only on SDK 27 and below, and the list is returned unchanged either
            // way; only a log warning results.
            if (Build.VERSION.SDK_INT <= 27) {
                int defaultColor = rippleColor.getDefaultColor();
                if (Color.alpha(defaultColor) == 0) {
                    // Falls back to 0 when no state matches, which counts as transparent and so
                    // raises no warning.
                    int enabledPressedColor = rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0);
                    if (Color.alpha(enabledPressedColor) != 0) {
                        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
                    }
                }
            }

            return rippleColor;
        } else {
            // ColorStateList.valueOf(0) is fully transparent for every state.
            return ColorStateList.valueOf(0);
        }
    }

    public static boolean isEnabledAndInteractive(int[] states) {
        boolean enabled = false;
        boolean interactive = false;
        int i = 0;

        // One pass sets both flags; e.g. {enabled, pressed} gives true, {pressed} alone gives
        // false, and {enabled} alone gives false.
        for (int length = states.length; i < length; ++i) {
            int state = states[i];
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                interactive = true;
            }
        }

        return enabled && interactive;
    }
}
