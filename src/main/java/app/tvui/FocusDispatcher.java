/*
 * One OnFocusChangeListener whose kind selects one of four behaviours: 0 for navigation rail
 * items, 1 for genre cards with a border overlay, 2 for file source rows, and any other value for
 * episode cards. view and instance are untyped and are cast per kind, so the creator must pass the
 * matching pair or the cast throws a ClassCastException on the first focus change. Kinds 1 to 3
 * scale the focused view and lift it, through translationZ or elevation, while kinds 0 and 3 also
 * forward the focus event to an outside listener.
 */
package app.tvui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeViewHolder;
import app.files.SourceViewHolder;
import app.home.GenreCardPresenter;
import timber.log.Timber;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.widget.TVNavigationRailView;

import kotlin.collections.s_2;

import tj.p_2;

import uj.i_2;

/**
 * Focus listener shared by several TvUI views; {@code kind} selects the behaviour and
 * {@code view} / {@code instance} hold the objects it works on.
 */
public final class FocusDispatcher implements View.OnFocusChangeListener {
    /**
     * 0 = nav rail item, 1 = genre card, 2 = file source row, anything else = episode card.
     */
    public final int kind;
    public final Object view;
    public final Object instance;

    public FocusDispatcher(int kind, Object view, Object instance) {
        this.kind = kind;
        this.view = view;
        this.instance = instance;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0: {
                // Kind 0: view is the rail item and instance the rail that owns it.
                NavRailItemView me = (NavRailItemView) view;
                TVNavigationRailView rail = (TVNavigationRailView) instance;
                timber.log.Timber.Forest log = timber.log.Timber.Forest;
                log.i("🎯 [NavRail] Focus changed: " + me.label + ", hasFocus=" + hasFocus + ", isActivated=" + me.isActivated());
                p_2 listener = rail.itemFocusListener;
                if (listener != null) {
                    // The item's tag carries its index; a missing or non-Integer tag is reported
                    // as 0.
                    Object tag = me.getTag();
                    if (!(tag instanceof Integer)) {
                        tag = null;
                    }
                    Integer num = (Integer) tag;
                    listener.C(num != null ? num.intValue() : 0, hasFocus);
                }
                // Visuals are refreshed with the current activation, so a focused item shows its
                // pill and label whether or not it is the active tab.
                me.applyVisualState(hasFocus, me.isActivated());
                log.i("[NavRailFocus] focusChanged label=" + me.label + " tag=" + me.getTag() + " hasFocus=" + hasFocus + " isActivated=" + me.isActivated() + "; tab switch is key/click driven");
                return;
            }
            case 1: {
                // Kind 1: view is the card frame and instance its border overlay.
                FrameLayout frame = (FrameLayout) view;
                FocusBorderView border = (FocusBorderView) instance;
                boolean z = false;
                if (hasFocus) {
                    // translationZ is raised before scaling, so the growing card is drawn above
                    // its neighbours.
                    TvFocusVisuals.applyCardFocusZ(frame, true, "GenreCategory");
                    // Cancelling first stops a half-finished animation from a quick focus toggle
                    // from overriding the new target scale.
                    frame.animate().cancel();
                    frame.animate().scaleX(1.08f).scaleY(1.08f).setDuration(150).start();
                    // 0 is View.VISIBLE; bringToFront makes the border draw above its sibling
                    // views.
                    border.setVisibility(0);
                    border.invalidate();
                    border.bringToFront();
                    ViewParent parent = frame.getParent();
                    ViewGroup group = null;
                    ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup)parent : null;
                    if (vg != null) {
                        // Without this, the parent would cut off the 8% growth and the border at
                        // its edges.
                        vg.setClipChildren(false);
                        vg.setClipToPadding(false);
                    }
                    timber.log.Timber.Forest log = timber.log.Timber.Forest;
                    // Timber's tag applies only to the next logging call, so each branch sets it
                    // again before logging.
                    log.tag("GenreCardPresenter");
                    Float scale = 1.08f;
                    Integer width = border.getWidth();
                    Integer height = border.getHeight();
                    if (border.getVisibility() == 0) {
                        z = true;
                    }
                    String trace = border.describeSize();
                    ViewParent borderParent = border.getParent();
                    ViewGroup borderGroup = borderParent instanceof ViewGroup ? (ViewGroup)borderParent : null;
                    // Both the index and the count stay at -1 when the border has no ViewGroup
                    // parent.
                    Integer childCount = -1;
                    Integer index = borderGroup != null ? borderGroup.indexOfChild(border) : -1;
                    ViewParent borderParentAgain = border.getParent();
                    if (borderParentAgain instanceof ViewGroup) {
                        group = (ViewGroup)borderParentAgain;
                    }
                    if (group != null) {
                        childCount = group.getChildCount();
                    }
                    log.i("focus gained -> genre canvas border scale=%.2f overlay=%dx%dpx visible=%s trace={%s} index=%d/%d shown=%s", scale, width, height, z ? true : false, trace, index, childCount, frame.isShown());
                } else {
                    TvFocusVisuals.applyCardFocusZ(frame, false, "GenreCategory");
                    frame.animate().cancel();
                    frame.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
                    // 4 is View.INVISIBLE, which hides the border but keeps its layout space.
                    border.setVisibility(4);
                    timber.log.Timber.Forest log = timber.log.Timber.Forest;
                    log.tag("GenreCardPresenter");
                    Object[] args = new Object[1];
                    args[0] = border.getVisibility() == 0 ? true : false;
                    log.i("focus lost -> genre border hidden visible=%s", args);
                }
                return;
            }
            case 2: {
                SourceViewHolder holder = (SourceViewHolder) view;
                FilesFragment filesFragment = (FilesFragment) instance;
                int adapterPosition = holder.d();
                // The lookup result may be null, so the id and name below fall back to other
                // values.
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) s_2.X(adapterPosition, filesFragment.sourceEntries);
                timber.log.Timber.Forest log = timber.log.Timber.Forest;
                Object id = mediaSourceEntity != null ? mediaSourceEntity.getId() : null;
                // The id falls back from the entity's id, to the view's tag, to "none".
                if (id == null) {
                    Object tag2 = v.getTag();
                    id = tag2 != null ? tag2 : "none";
                }
                String name = mediaSourceEntity != null ? mediaSourceEntity.getName() : null;
                if (name == null) {
                    name = "unknown";
                }
                log.d("[FilesFocusPilot][L2] source item focus changed hasFocus=" + hasFocus + " adapterPosition=" + adapterPosition + " sourceId=" + id + " sourceName=" + name + " view=" + v.getClass().getSimpleName());
                // Scale is set directly rather than animated, so any running animation is
                // cancelled first.
                v.animate().cancel();
                if (hasFocus) {
                    // Limit the scale so the grown item stays inside the content inset
                    float tv_content_inset_start = filesFragment.getResources().getDimensionPixelSize(R.dimen.tv_content_inset_start) - (4 * filesFragment.getResources().getDisplayMetrics().density);
                    float inc = 1.05f;
                    // Before layout the width is 0, so the default 1.05 is used and no division by
                    // zero occurs.
                    if (v.getWidth() > 0) {
                        // Growth is (scale - 1) * width, so each side grows by at most the
                        // available inset; with 40 px free on a 1000 px row, 80 / 1000 + 1 = 1.08
                        // is capped to 1.05, and a 2000 px row gets 1.04.
                        inc = Math.min(1.05f, (tv_content_inset_start * 2f / (float) v.getWidth()) + 1f);
                    }
                    v.setScaleX(inc);
                    v.setScaleY(inc);
                    v.setElevation(8.0f);
                } else {
                    v.setScaleX(1.0f);
                    v.setScaleY(1.0f);
                    v.setElevation(0.0f);
                }
                log.i("[ScrapeGlow][FilesFragment] focus changed hasFocus=" + hasFocus + " glowVisible=" + (holder.sourceGlow.getVisibility() == 0));
                return;
            }
            default: {
                // Default kind: view is the episode adapter and instance the holder of the focused
                // card.
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) view;
                EpisodeViewHolder holder2 = (EpisodeViewHolder) instance;
                float scale = hasFocus ? 1.08f : 1.0f;
                v.animate().cancel();
                v.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
                // Every view is scaled, but only a CardView gets a new elevation, a new background
                // and the focus callback.
                if (v instanceof CardView) {
                    if (hasFocus) {
                        CardView cardView = (CardView) v;
                        ((CardView)v).setCardElevation(16.0f);
                        cardView.setCardBackgroundColor(cardView.getContext().getColor(R.color.surface_elevated));
                        // The listener is stored as i_2 but called as p_2, so anything set here
                        // must also be a p_2.
                        i_2 listener = episodeAdapter.onItemFocused;
                        if (listener != null) {
                            ((p_2) listener).C(holder2.d(), v);
                        }
                    } else {
                        CardView cardView2 = (CardView) v;
                        ((CardView)v).setCardElevation(4.0f);
                        cardView2.setCardBackgroundColor(cardView2.getContext().getColor(R.color.surface_glass_fallback));
                    }
                }
            }
        }
    }

    /**
     * Builds a kind 1 dispatcher; the presenter is taken but not stored.
     */
    public FocusDispatcher(GenreCardPresenter presenter, FrameLayout frame, FocusBorderView border) {
        this.kind = 1;
        this.view = frame;
        this.instance = border;
    }
}
