package app.media.util;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.compose.widget.ButtonColors;
import app.compose.widget.ButtonDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Written from its callers (the class was missing): the app's composables that the decompiled Java calls with the
 * composer, its change flags and a default mask passed by hand.
 */
public final class MediaUtilsKt {
    private MediaUtilsKt() {
    }

    /**
     * A clickable menu item or icon button (ClickableMenuItems.menuItem). A set bit of defaults keeps that parameter's
     * default, whatever was passed: 2 modifier, 4 enabled (true), 8 shape (ButtonDefaults.shape), 32 colors (the
     * button's own), 64 contentPadding (ButtonDefaults.contentPadding). The callers' masks also set 16 and 128, bits of
     * parameters they never pass; content (a BoxScope lambda) is always given.
     */
    public static final void ClickableMenuItem(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        ClickableMenuItems.menuItem(
                onClick,
                (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier,
                (defaults & 4) != 0 || enabled,
                (defaults & 8) != 0 || shape == null ? ButtonDefaults.shape : shape,
                (defaults & 32) != 0 ? null : colors,
                (defaults & 64) != 0 || contentPadding == null ? ButtonDefaults.contentPadding : contentPadding,
                content,
                composer,
                0);
    }
}
