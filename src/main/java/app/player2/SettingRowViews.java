/*
 * Holds direct references to the views of one settings row: the root, a label, a value text, a
 * swatch view, and left and right arrow texts. All five child views are found by id once, in the
 * constructor.
 */
package app.player2;

import android.view.View;
import android.widget.TextView;

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingRowViews {
    public final View rootView;
    public final TextView labelView;
    public final TextView valueView;
    public final View swatchView;
    public final TextView arrowLeftView;
    public final TextView arrowRightView;

    public SettingRowViews(View view) {
        this.rootView = view;
        // Every lookup is checked non-null, so a row layout missing any of the five ids fails at
        // construction. The casts also throw if a view expected to be a TextView is not one.
        View findViewById = view.findViewById(R.id.row_label);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.labelView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.row_value);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.valueView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.row_swatch);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.swatchView = findViewById3;
        View findViewById4 = view.findViewById(R.id.row_arrow_left);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.arrowLeftView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.row_arrow_right);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.arrowRightView = (TextView) findViewById5;
    }
}
