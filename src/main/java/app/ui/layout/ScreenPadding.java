/*
 * Defines one shared PaddingValues built from 48, 27, 48, 27, and a helper that applies it to any
 * Modifier through Compose padding.
 */
package app.ui.layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

public abstract class ScreenPadding {
    public static final PaddingValues contentPadding = app.compose.ComposeJava.paddingValues(48, 27, 48, 27);

    public static final Modifier applyPadding(Modifier modifier) {
        // The receiver must be non-null, as it is for a Kotlin extension function.
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return PaddingKt.padding(modifier, contentPadding);
    }
}
