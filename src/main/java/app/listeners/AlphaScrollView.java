/*
 * Horizontal scroll view that carries a callback for a chosen letter, reachable through the field,
 * a getter and a setter.
 */
package app.listeners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import kotlin.Unit;

public final class AlphaScrollView extends HorizontalScrollView {

    @mv.r_2
    public final tj.l_2<Character, y0_2> getOnAlphaSelected() {
        return onAlphaSelected;
    }

    public final void setOnAlphaSelected(@mv.r_2 tj.l_2<? super Character, y0_2> onAlphaSelected) {
        this.onAlphaSelected = onAlphaSelected;
    }

    /**
     * Starts null and is invoked directly by AlphaClickListener, so it must be set before any
     * letter is clicked.
     */
    public tj.l_2 onAlphaSelected;

    public AlphaScrollView(Context context, AttributeSet attr, int attrDef, int styleRes) {
        super(context, attr, attrDef, styleRes);
    }

}
