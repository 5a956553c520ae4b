/*
 * Supplies one shared padding value built from 48 and 27, in the order 48, 27, 48, 27.
 * withContentPadding passes a non-null Modifier and that padding to l_2.i and returns the result.
 */
package app.ui.layout;

import androidx.compose.foundation.layout.g1_2;
import androidx.compose.foundation.layout.l_2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public abstract class ContentPadding {
    public static final g1_2 contentPadding;

    static {
        float f = 48;
        float f2 = 27;
        contentPadding = new g1_2(f, f2, f, f2);
    }

    public static final Modifier withContentPadding(Modifier modifier) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return l_2.i(modifier, contentPadding);
    }
}
