/*
 * Horizontal scroll view holding one letter-selection callback, replaceable through its setter,
 * which AlphaLetterClickListener invokes when its letter is clicked.
 */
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
     * The constructor shown never assigns this field, so it stays null until setOnAlphaSelected is
     * called.
     */
    public kotlin.jvm.functions.Function1 onAlphaSelected;

    @org.jetbrains.annotations.NotNull
    public final kotlin.jvm.functions.Function1<Character, Unit> getOnAlphaSelected() {
        return this.onAlphaSelected;
    }

    public final void setOnAlphaSelected(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<? super Character, Unit> function1) {
        // Null is rejected with an exception, so once a callback is set it cannot be cleared back
        // to null through this setter.
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onAlphaSelected = function1;
    }

    public AlphaScrollView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }
}
