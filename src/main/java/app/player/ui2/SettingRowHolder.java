/*
 * Keeps the five child views of one setting row, each looked up by id once in the constructor.
 * Each lookup is checked at once, so a layout without row_label, row_value, row_swatch,
 * row_arrow_left or row_arrow_right throws at construction. All but the swatch are cast to
 * TextView.
 */
package app.player.ui2;

import android.view.View;
import android.widget.TextView;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingRowHolder {
    public final View view;
    public final TextView label;
    public final TextView value;
    public final View swatch;
    public final TextView arrowLeft;
    public final TextView arrowRight;

    public SettingRowHolder(View view) {
        this.view = view;
        View labelView = view.findViewById(R.id.row_label);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById(...)");
        this.label = (TextView) labelView;
        View valueView = view.findViewById(R.id.row_value);
        Intrinsics.checkNotNullExpressionValue(valueView, "findViewById(...)");
        this.value = (TextView) valueView;
        View swatchView = view.findViewById(R.id.row_swatch);
        Intrinsics.checkNotNullExpressionValue(swatchView, "findViewById(...)");
        this.swatch = swatchView;
        View leftArrowView = view.findViewById(R.id.row_arrow_left);
        Intrinsics.checkNotNullExpressionValue(leftArrowView, "findViewById(...)");
        this.arrowLeft = (TextView) leftArrowView;
        View rightArrowView = view.findViewById(R.id.row_arrow_right);
        Intrinsics.checkNotNullExpressionValue(rightArrowView, "findViewById(...)");
        this.arrowRight = (TextView) rightArrowView;
    }
}
