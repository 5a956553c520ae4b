package app.detail;

import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import kotlin.jvm.internal.Intrinsics;

/** Scroll view that reports a selected letter through {@link #onAlphaSelected}. */
public final class AlphaScrollView extends HorizontalScrollView {
    public static final int $stable = 0;
    /**
     * Starts null and must be set before any letter is clicked. AlphaLetterClickListener invokes
     * it without a check.
     */
    public uj.l_2 onAlphaSelected;

    @nv.r_2
    public final uj.l_2<Character, a1_2> getOnAlphaSelected() {
        return this.onAlphaSelected;
    }

    public final void setOnAlphaSelected(@nv.r_2 uj.l_2<? super Character, a1_2> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onAlphaSelected = function1;
    }

    public AlphaScrollView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
