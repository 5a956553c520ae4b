/*
 * Handles focus changes for four kinds of TV view, chosen by kind: a navigation-rail item (0), a
 * genre card with its focus ring (1), a file-browser source row (2), and an episode card (every
 * other kind). The two stored references are cast according to kind, so a handler built with
 * objects that do not match its kind throws ClassCastException on its first focus change. The card
 * branches scale focused views up and raise them, and restore natural size and elevation on loss.
 * Each of them cancels any running view animation before setting a new scale, so quick D-pad moves
 * never leave a stale scale behind.
 */
package app.tv.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.GenreCardPresenter;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeViewHolder;
import app.filebrowser.SourceViewHolder;
import timber.log.Timber;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.widget.TVNavigationRailView;

import kotlin.collections.CollectionsKt;

/**
 * kind picks the branch in onFocusChange; first and second are the two collaborators of that
 * branch, stored untyped and cast only when focus changes.
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public FocusHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Starts at natural size so that, when focus is lost, kinds 1 and 2 fall back to a scale
        // of 1.0.
        float scale = 1.0f;
        switch (this.kind) {
            case 0:
                NavRailItemView navRailItemView = (NavRailItemView) this.first;
                TVNavigationRailView tVNavigationRailView = (TVNavigationRailView) this.second;
                Timber.Forest navLogger = Timber.Forest;
                navLogger.d("\uD83C\uDFAF [NavRail] Focus changed: " + navRailItemView.label + ", hasFocus=" + hasFocus + ", isActivated=" + navRailItemView.isActivated());
                kotlin.jvm.functions.Function2 focusListener = tVNavigationRailView.itemFocusListener;
                if (focusListener != null) {
                    // The item's view tag carries its index; a missing or non-Integer tag is
                    // reported to the listener as index 0.
                    Object tag = navRailItemView.getTag();
                    Integer num = tag instanceof Integer ? (Integer) tag : null;
                    focusListener.invoke(num != null ? num.intValue() : 0, hasFocus);
                }
                // Redraws the item for the new focus state while keeping its current activated
                // look.
                navRailItemView.updateVisuals(hasFocus, navRailItemView.isActivated());
                String label = navRailItemView.label;
                Object tag2 = navRailItemView.getTag();
                boolean activated = navRailItemView.isActivated();
                navLogger.d("[NavRailFocus] focusChanged label=" + label + " tag=" + tag2 + " hasFocus=" + hasFocus
                        + " isActivated=" + activated + "; tab switch is key/click driven");
                break;
            case 1:
                FrameLayout frameLayout = (FrameLayout) this.first;
                FocusRingView focusRingView = (FocusRingView) this.second;
                if (hasFocus) {
                    scale = 1.08f;
                }
                // Captured before the elevation change and animation, so the log can show whether
                // those steps requested a layout.
                boolean layoutRequestedBefore = frameLayout.isLayoutRequested();
                TvFocusVisuals.applyCardElevation(frameLayout, hasFocus, "GenreCategory");
                // Cancelling first makes the new animation start from the current scale instead of
                // competing with a half-finished one.
                frameLayout.animate().cancel();
                frameLayout.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
                // INVISIBLE rather than GONE keeps the ring measured, so the layout does not shift
                // and its logged width and height stay real.
                focusRingView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
                Timber.Forest genreLogger = Timber.Forest;
                genreLogger.tag("GenreCardPresenter");
                genreLogger.d("focus=%s scale=%.2f durationMs=%d border=%dx%dpx visibility=%d layoutRequestedBefore=%s after=%s", Boolean.valueOf(hasFocus), Float.valueOf(scale), 150L, Integer.valueOf(focusRingView.getWidth()), Integer.valueOf(focusRingView.getHeight()), Integer.valueOf(focusRingView.getVisibility()), Boolean.valueOf(layoutRequestedBefore), Boolean.valueOf(frameLayout.isLayoutRequested()));
                break;
            case 2:
                SourceViewHolder sourceViewHolder = (SourceViewHolder) this.first;
                FilesFragment filesFragment = (FilesFragment) this.second;
                // getBindingAdapterPosition gives -1 while the row is being rebound or removed;
                // getOrNull then yields null instead of throwing, and the id falls back to the
                // view tag or "none".
                int position = sourceViewHolder.getBindingAdapterPosition();
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) CollectionsKt.getOrNull(filesFragment.sourceList, position);
                Timber.Forest filesLogger = Timber.Forest;
                Object sourceId;
                if (mediaSourceEntity == null || (sourceId = mediaSourceEntity.getId()) == null) {
                    Object viewTag = view.getTag();
                    sourceId = viewTag != null ? viewTag : "none";
                }
                String name = mediaSourceEntity != null ? mediaSourceEntity.getName() : null;
                if (name == null) {
                    name = "unknown";
                }
                filesLogger.i("[FilesFocusPilot][L2] source item focus changed hasFocus=" + hasFocus + " adapterPosition=" + position + " sourceId=" + sourceId + " sourceName=" + name + " view=" + view.getClass().getSimpleName());
                view.animate().cancel();
                if (hasFocus) {
                    // The start inset in pixels minus 4dp. The cap below means the row, scaled
                    // about its default centre pivot, grows on each side by at most this amount.
                    float insetStart = filesFragment.getResources().getDimensionPixelSize(R.dimen.tv_content_inset_start) - (4 * filesFragment.getResources().getDisplayMetrics().density);
                    // Example: inset 48px at density 2 gives 40px; a width of 2000px gives 1 +
                    // 80/2000 = 1.04, while a width of 800px gives 1.1, which is capped to 1.05.
                    // Before layout the width is 0, so 1.05 is used.
                    scale = view.getWidth() > 0 ? Math.min(1.05f, 1.0f + ((2.0f * insetStart) / view.getWidth())) : 1.05f;
                    // Applied at once without animation, unlike the card branches.
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setElevation(8.0f);
                } else {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setElevation(0.0f);
                }
                boolean glowVisible = sourceViewHolder.sourceGlowView.getVisibility() == View.VISIBLE;
                filesLogger.d("[ScrapeGlow][FilesFragment] focus changed hasFocus=" + hasFocus + " glowVisible=" + glowVisible);
                break;
            default:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.first;
                RecyclerView.ViewHolder episodeHolder = (EpisodeViewHolder) this.second;
                float cardScale = hasFocus ? 1.08f : 1.0f;
                view.animate().cancel();
                view.animate().scaleX(cardScale).scaleY(cardScale).setDuration(150L).start();
                // Only CardView gets the elevation and background changes; any other view is only
                // scaled.
                if (view instanceof CardView) {
                    if (hasFocus) {
                        CardView cardView = (CardView) view;
                        cardView.setCardElevation(16.0f);
                        cardView.setCardBackgroundColor(cardView.getContext().getColor(R.color.surface_elevated));
                        // Fires only on focus gain, passing the holder's binding position (-1 if
                        // the holder is unbound) and the focused view.
                        kotlin.jvm.functions.Function2 focusCallback = episodeAdapter.onDataChanged;
                        if (focusCallback != null) {
                            focusCallback.invoke(episodeHolder.getBindingAdapterPosition(), view);
                        }
                    } else {
                        CardView cardView2 = (CardView) view;
                        cardView2.setCardElevation(4.0f);
                        cardView2.setCardBackgroundColor(cardView2.getContext().getColor(R.color.surface_glass_fallback));
                    }
                }
                break;
        }
    }

    /**
     * Always builds a kind-1 (genre card) handler.
     */
    public FocusHandler(GenreCardPresenter presenter, FrameLayout first, FocusRingView second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }
}
