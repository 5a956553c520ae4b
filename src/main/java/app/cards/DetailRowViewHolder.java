/*
 * Copies one DetailsRow into a DetailRowView's binding: the name, media info for the selected
 * source, genres, three label/value pairs, the poster, a Markdown synopsis and the row's buttons.
 * Holders are reused across rows, so the constructor snapshots the synopsis line limit and genre
 * visibility from the fresh layout. bind then restores those values for every non-person item
 * after a person row has changed them.
 */
package app.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.leanback.widget.RowPresenter;

import app.detail.TextUnderButtonView;
import app.episodes.DetailsRow;
import app.media5.ClientFactory;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.DetailRowView;

import java.util.List;

import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.MediaSourceInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * 详情行的 ViewHolder，把 [DetailsRow] 的内容绑定到 [DetailRowView]。
 */
public final class DetailRowViewHolder extends RowPresenter.ViewHolder
{

    public final DetailRowView detailView;
    public final ClientFactory markdownRenderer;
    private final int defaultSynopsisMaxLines;
    private final int defaultGenreVisibility;

    public DetailRowViewHolder(DetailRowView detailView,
                               ClientFactory markdownRenderer)
    {
        super(detailView);
        this.detailView = detailView;
        this.markdownRenderer = markdownRenderer;
        // Read before any bind changes them; these are the values restored for non-person items.
        this.defaultSynopsisMaxLines = detailView.getBinding().synopsisView.getMaxLines();
        this.defaultGenreVisibility = detailView.getBinding().titleView.getVisibility();
    }

    public final void bind(DetailsRow row)
    {
        Intrinsics.checkNotNullParameter(row, "row");
        // 标题
        BaseItemDto item = row.item;
        detailView.getBinding().ratingText.setText(item.getName());
        // 当前选中媒体源的信息
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        List<MediaSourceInfo> mediaSources = item.getMediaSources();
        // getOrNull yields null for a negative or too-large index: with two sources and
        // selectedIndex 2, null is passed on, just as when the item has no source list.
        MediaSourceInfo mediaSourceInfo = mediaSources != null ? (MediaSourceInfo) kotlin.collections.CollectionsKt.getOrNull(mediaSources, row.selectedIndex) : null;
        app.mediainfo.LazyProvider.load(context, item, mediaSourceInfo, detailView.getBinding().bodyLayout, false);
        // 流派与信息字段
        detailView.getBinding().titleView.setText(item.getGenres() != null ? kotlin.collections.CollectionsKt.joinToString(item.getGenres(), " / ", "", "", -1, "...", null) : null);
        // Each of the three row fields fills one label/value pair. A null field clears both texts
        // of its pair, so the previous row's values are not left behind.
        detailView.getBinding().directorText.setText(row.primaryImage != null ? row.primaryImage.label : null);
        detailView.getBinding().genreText.setText(row.primaryImage != null ? row.primaryImage.value : null);
        detailView.getBinding().writerText.setText(row.backdropImage != null ? row.backdropImage.label : null);
        detailView.getBinding().countryText.setText(row.backdropImage != null ? row.backdropImage.value : null);
        detailView.getBinding().runtimeText.setText(row.logoImage != null ? row.logoImage.label : null);
        detailView.getBinding().languageText.setText(row.logoImage != null ? row.logoImage.value : null);
        // 图片
        detailView.getBinding().posterImage.bindImage(row.title, null, null, 1.0, 0, null);
        // 简介按 Markdown 渲染
        String str = row.subtitle;
        // A null subtitle clears the synopsis; otherwise the text goes through the holder's
        // Markdown renderer.
        detailView.getBinding().synopsisView.setText(str != null ? markdownRenderer.renderer.toMarkdown(str) : null);
        // Other item types get the initial max lines and genre visibility back. 8 is View.GONE, so
        // hidden genres take no space.
        if (item.getType() == BaseItemKind.PERSON) {
            // 人物：简介最多 9 行，隐藏流派
            detailView.getBinding().synopsisView.setMaxLines(9);
            detailView.getBinding().titleView.setVisibility(View.GONE);
        } else {
            detailView.getBinding().synopsisView.setMaxLines(defaultSynopsisMaxLines);
            detailView.getBinding().titleView.setVisibility(defaultGenreVisibility);
        }
        // Emptied first, so rebinding the same holder does not stack buttons from earlier rows.
        detailView.getBinding().headerLayout.removeAllViews();
        // Iterates over a copy of row.buttons; each entry must be a TextUnderButtonView or the
        // cast throws.
        for (Object button : kotlin.collections.CollectionsKt.toList(row.buttons)) {
            View view = (TextUnderButtonView) button;
            // A view may have only one parent, and addView throws for a view that is still
            // attached elsewhere. A button still held by another layout, such as a previously
            // bound holder, is therefore detached first.
            ViewParent vParent = view.getParent();
            if (vParent instanceof ViewGroup) {
                ((ViewGroup) vParent).removeView(view);
            }
            detailView.getBinding().headerLayout.addView(view);
        }
    }
}
