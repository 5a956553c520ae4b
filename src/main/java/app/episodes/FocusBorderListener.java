/*
 * Focus listener that draws a rounded outline over a poster image and logs each focus change with
 * its section, index and the item's id.
 */
package app.episodes;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import pw.AppLog;
import tmdb.model.ItemInfo;

/**
 * 卡片获得焦点时绘制白色圆角描边，并记录焦点日志。
 */
public final class FocusBorderListener implements View.OnFocusChangeListener {

    public final int index;
    public final float density;
    public final ItemInfo item;
    public final AsyncImageView imageView;
    public final String section;

    public FocusBorderListener(AsyncImageView imageView, String section, int index, ItemInfo item, float density) {
        this.imageView = imageView;
        this.section = section;
        this.index = index;
        this.item = item;
        this.density = density;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int marker = LocalDetailsActivity.classMarker;
        // A new transparent drawable is built on every change, so losing focus replaces the
        // outline with one that has no stroke.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius((int) (10 * this.density));
        drawable.setColor(0);
        if (z) {
            int strokeWidth = (int) (3 * this.density);
            // The stroke is 3 dp in pixels but never under 3 px: density 0.75 gives 2, raised to
            // 3; density 2 gives 6; -1 is white.
            drawable.setStroke(strokeWidth >= 3 ? strokeWidth : 3, -1);
        }
        this.imageView.setForeground(drawable);
        AppLog.logger.info("[DetailParityFocus] section=%s item=%d tmdbId=%d hasFocus=%s", this.section, Integer.valueOf(this.index), this.item.getTmdbId(), Boolean.valueOf(z));
    }
}
