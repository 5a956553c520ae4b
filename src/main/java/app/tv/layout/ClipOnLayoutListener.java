/*
 * Clips a horizontal row to its full width and height minus a top band, recomputed on every layout
 * change so the clip follows the row's current size.
 */
package app.tv.layout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

import kotlin.Lazy;

public final class ClipOnLayoutListener implements View.OnLayoutChangeListener {

    public final HorizontalGridView row;
    public final Context context;
    public final int verticalOffset;

    public ClipOnLayoutListener(HorizontalGridView row, Context context, int verticalOffset) {
        this.row = row;
        this.context = context;
        this.verticalOffset = verticalOffset;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Lazy typeface = CardSpec.boldTypeface;
        // The top edge sits 8dp above the vertical offset, clamped at 0: an offset of 20dp clips
        // from 12dp, and an offset of 8dp or less clips nothing.
        this.row.setClipBounds(new Rect(0, CardSpec.dpToPx(this.context, Math.max(0, this.verticalOffset - 8)), this.row.getWidth(), this.row.getHeight()));
    }
}
