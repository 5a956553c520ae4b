package input;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

/**
 * Remembered-slot helpers of Java composables, written from their caller (the tree lacks the
 * class): app/auth2/CloudAuthComposablesKt reads a FocusRequester from the current remembered slot
 * and calls [rememberScope] when the slot is still empty, as `remember { FocusRequester() }` does.
 */
public final class BoolHashHelper {
    private BoolHashHelper() {
    }

    /** A new FocusRequester, stored in the composer's current (empty) remembered slot. */
    public static FocusRequester rememberScope(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /**
     * The prefix followed by the value, e.g. the danmaku panel's scan key "episodes animeId=42"
     * (app/player2/PanelActionHandler).
     */
    public static String prefixed(long value, String prefix) {
        return prefix + value;
    }
}
