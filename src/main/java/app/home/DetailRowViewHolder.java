/*
 * Fills a DetailRowView from a ButtonRow. bindRow writes the item's title, poster, genres, three
 * action label pairs, image and Markdown-rendered overview, then moves the row's button views into
 * the actions container. Holders are reused for different rows, so the constructor records the
 * layout's own overview line limit and genres visibility; binding a non-person item puts back
 * whatever a previous person item changed.
 */
package app.home;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.leanback.widget.g2_2;

import app.episodes.ButtonRow;
import app.listeners.LabeledImageButton;
import app.media3.MarkdownRenderer;
import app.mediainfo.LazyProvider;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.DetailRowView;

import java.util.Iterator;
import java.util.List;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.MediaSourceInfo;
import kotlin.jvm.internal.Intrinsics;

public final class DetailRowViewHolder extends g2_2 {
    public final DetailRowView rowView;
    public final MarkdownRenderer markdownRenderer;
    /**
     * Captured once from the freshly built layout before any bind, so they hold the layout values
     * and never a person override.
     */
    private final int defaultOverviewMaxLines;
    private final int defaultGenresVisibility;

    public DetailRowViewHolder(DetailRowView detailRowView, MarkdownRenderer markdownRenderer) {
        super(detailRowView);
        Intrinsics.checkNotNullParameter(markdownRenderer, "markdownRenderer");
        this.rowView = detailRowView;
        this.markdownRenderer = markdownRenderer;
        this.defaultOverviewMaxLines = detailRowView.getBinding().overview.getMaxLines();
        this.defaultGenresVisibility = detailRowView.getBinding().genres.getVisibility();
    }

    public final void bindRow(ButtonRow row) {
        Intrinsics.checkNotNullParameter(row, "row");
        BaseItemDto baseItem = row.item;
        this.rowView.getBinding().title.setText(baseItem.getName());
        Context context = i.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        List<MediaSourceInfo> mediaSources = baseItem.getMediaSources();
        // The row's selectedIndex and the item's source list go to s_2.X to choose the source for
        // the poster; an item without a source list passes null.
        LazyProvider.load(context, baseItem, mediaSources != null ? (MediaSourceInfo) kotlin.collections.s_2.X(row.selectedIndex, mediaSources) : null, this.rowView.getBinding().poster, false);
        TextView textView = this.rowView.getBinding().genres;
        List<String> genres = baseItem.getGenres();
        textView.setText(genres != null ? kotlin.collections.s_2.a0(genres, " / ", null, null, null, 62) : null);
        // Each action pair gives the label (first) and sublabel (second); a missing action sets
        // both to null, which clears text left from an earlier bind.
        this.rowView.getBinding().primaryLabel.setText(row.leftAction != null ? row.leftAction.first : null);
        this.rowView.getBinding().primarySublabel.setText(row.leftAction != null ? row.leftAction.second : null);
        this.rowView.getBinding().secondaryLabel.setText(row.rightAction != null ? row.rightAction.first : null);
        this.rowView.getBinding().secondarySublabel.setText(row.rightAction != null ? row.rightAction.second : null);
        this.rowView.getBinding().tertiaryLabel.setText(row.extraAction != null ? row.extraAction.first : null);
        this.rowView.getBinding().tertiarySublabel.setText(row.extraAction != null ? row.extraAction.second : null);
        AsyncImageView.requestImage$default(this.rowView.getBinding().image, row.label, null, null, 1.0d, 0, null, 32);
        String str = row.sublabel;
        SpannableStringBuilder overviewText = null;
        // A null sublabel leaves the overview empty instead of rendering it.
        if (str != null) {
            overviewText = this.markdownRenderer.renderer.render(str);
        }
        this.rowView.getBinding().overview.setText(overviewText);
        // Person items get a nine-line overview and GONE genres, so their space collapses. Every
        // other type gets the captured defaults back, because a recycled view may still carry the
        // person settings.
        if (baseItem.getType() == BaseItemKind.PERSON) {
            this.rowView.getBinding().overview.setMaxLines(9);
            this.rowView.getBinding().genres.setVisibility(8);
        } else {
            this.rowView.getBinding().overview.setMaxLines(this.defaultOverviewMaxLines);
            this.rowView.getBinding().genres.setVisibility(this.defaultGenresVisibility);
        }
        // The previous bind's views are removed first, so buttons do not pile up across rebinds.
        this.rowView.getBinding().actionsContainer.removeAllViews();
        Iterator iterator = kotlin.collections.s_2.B0(row.buttons).iterator();
        while (iterator.hasNext()) {
            View labeledImageButton = (LabeledImageButton) iterator.next();
            // A View can have only one parent, and addView throws if it already has one. Each
            // button is therefore detached from wherever it currently sits before it is added
            // here.
            ViewParent parent = labeledImageButton.getParent();
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(labeledImageButton);
            }
            this.rowView.getBinding().actionsContainer.addView(labeledImageButton);
        }
    }
}
