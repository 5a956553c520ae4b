package app.ui.layout;

import androidx.compose.foundation.layout.i1_2;
import androidx.compose.foundation.layout.l_2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.Modifier2;

public abstract class ScreenPadding {
    /**
     * One shared padding of 48, 27, 48, 27 used by every applyPadding caller.
     */
    public static final i1_2 contentPadding = new i1_2(48, 27, 48, 27);

    public static final Modifier2 applyPadding(Modifier2 modifier) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return l_2.i(modifier, contentPadding);
    }
}
