/*
 * Drives an episode picker for the player. The ViewGroup constructor inflates the panel, sets an
 * EpisodeAdapter on its RecyclerView, wires the retry button and adds the panel to the parent
 * hidden, starting from IdleState. Callers push EpisodePanelState values into bindState, which
 * sets the loading indicator, retry button, title, season chips and adapter list to match the
 * state. On entering a ready state while the panel is visible, bindState picks a row with
 * findFocusIndex and hands it to focusEpisode. Season chips send vertical focus to the episode
 * list, and moveSeasonFocus steps between chips by child index.
 */
package app.player.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.garretec.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import panel.EpisodePanelState;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodePanel implements y6.a_2 {
    // Leaves out entries whose id uses the tmdb:// scheme.
    public static ArrayList filterLocalEpisodes(EpisodeListReady episodeListReady) {
        Iterable iterable = episodeListReady.episodes;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String mediaId = ((EpisodeItem) next).mediaId;
            // Entries with a null mediaId are kept, and source order is preserved. The result is a
            // new list, so callers can filter or replace it without altering the state's own
            // episodes.
            if (mediaId == null || !kotlin.text.a0_2.H0(mediaId, "tmdb://", false)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Builds a one-line summary for the focus logs: the simple class name, the text for TextViews
     * (null for other views), the raw visibility int, and the focusable and focused flags. A null
     * view gives the literal "null".
     */
    public static String describeView(View view) {
        if (view == null) {
            return "null";
        }
        TextView textView = view instanceof TextView ? (TextView) view : null;
        CharSequence text = textView != null ? textView.getText() : null;
        return view.getClass().getSimpleName() + "{text=" + (text != null ? text.toString() : null) + ", visible=" + view.getVisibility() + ", focusable=" + view.isFocusable() + ", focused=" + view.isFocused() + "}";
    }

    // Index of the first episode after the current one with a different id, wrapping around; 0 if none.
    public static int findFocusIndex(EpisodeListReady episodeListReady) {
        ArrayList filterLocalEpisodes = filterLocalEpisodes(episodeListReady);
        String currentId = episodeListReady.currentEpisodeId;
        Integer season = episodeListReady.currentSeason;
        // With a current season, only that season's episodes count. This is the same filter
        // bindState applies before filling the adapter, so the returned index is an adapter
        // position. A null season keeps every season.
        if (season != null) {
            ArrayList arrayList = new ArrayList();
            Iterator it = filterLocalEpisodes.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((EpisodeItem) next).seasonNumber.equals(season)) {
                    arrayList.add(next);
                }
            }
            filterLocalEpisodes = arrayList;
        }
        if (filterLocalEpisodes.isEmpty()) {
            return 0;
        }
        // Finds the current episode by mediaId; if nothing matches, currentIndex becomes -1 and 0
        // is returned. Example: ids [a, b, b, c] with current b give currentIndex 1; the forward
        // scan skips index 2 and returns 3. With ids [a, b] and current b, nothing lies ahead, so
        // the scan wraps and returns 0.
        Iterator it2 = filterLocalEpisodes.iterator();
        int currentIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                currentIndex = -1;
                break;
            }
            if (Intrinsics.areEqual(((EpisodeItem) it2.next()).mediaId, currentId)) {
                break;
            }
            currentIndex++;
        }
        if (currentIndex < 0) {
            return 0;
        }
        int size = filterLocalEpisodes.size();
        for (int index = currentIndex + 1; index < size; index++) {
            if (!Intrinsics.areEqual(((EpisodeItem) filterLocalEpisodes.get(index)).mediaId, currentId)) {
                return index;
            }
        }
        for (int index = 0; index < currentIndex; index++) {
            if (!Intrinsics.areEqual(((EpisodeItem) filterLocalEpisodes.get(index)).mediaId, currentId)) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Builds one season chip scaled by display density, with the int casts truncating fractions.
     * At density 2.0 the padding is 24 px horizontal and 12 px vertical, with a 16 px end margin.
     * Up and down focus both go to the episode list, and keys go to a FocusKeyListener with case
     * 1. The selected chip gets its own text color and a bold style (typeface style 1). Callers
     * attach the click listener and add the chip to the row.
     */
    public TextView createSeasonChip(String str, boolean selected) {
        View view = this.container;
        float density = ((ViewGroup) view).getContext().getResources().getDisplayMetrics().density;
        TextView textView = new TextView(((ViewGroup) view).getContext());
        textView.setText(str);
        textView.setTextColor(selected ? -11581723 : -1);
        textView.setTextSize(13.0f);
        int horizontalPadding = (int) (12 * density);
        int verticalPadding = (int) (density * 6);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginEnd((int) (density * 8));
        textView.setLayoutParams(layoutParams);
        textView.setClickable(true);
        textView.setFocusable(true);
        textView.setNextFocusDownId(R.id.episode_list);
        textView.setNextFocusUpId(R.id.episode_list);
        textView.setOnKeyListener(new FocusKeyListener(1, this));
        if (selected) {
            textView.setTypeface(textView.getTypeface(), 1);
        }
        return textView;
    }

    /**
     * Last state passed to bindState. bindState reads it before replacing it, to tell the first
     * ready state from a refresh of one that was already ready.
     */
    public Object currentState;

    public final View episodeList;

    public final View panelView;

    public final Object onEpisodeClick;

    public final Object onRetry;

    public final Object onSeasonChange;

    /**
     * LinearLayout holding the all-seasons chip followed by one chip per season; moveSeasonFocus
     * navigates by its child indexes.
     */
    public final View seasonChipsContainer;

    public final ProgressBar loadingIndicator;

    public final TextView retryButton;

    public final View seasonScroll;

    public final TextView titleView;

    public final View container;

    public final Object imageLoader;

    public final Object adapter;

    /**
     * Inflates the panel with attachToRoot false, sets it GONE, and adds it to viewGroup as the
     * last step, so it is attached but hidden. Each findViewById result goes through
     * checkNotNullExpressionValue, so construction throws if the layout lacks any of the six ids.
     */
    public EpisodePanel(ViewGroup viewGroup, o7.m_2 imageLoader, EpisodePanelCallback onEpisodeClick, EpisodePanelCallback onSeasonChange, RetryCallback onRetry) {
        Intrinsics.checkNotNullParameter(imageLoader, "imageLoader");
        this.container = viewGroup;
        this.imageLoader = imageLoader;
        this.onEpisodeClick = onEpisodeClick;
        this.onSeasonChange = onSeasonChange;
        this.onRetry = onRetry;
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_player_episode_panel, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.panelView = inflate;
        View findViewById = inflate.findViewById(R.id.episode_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.episodeList = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.season_chips_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.seasonChipsContainer = (LinearLayout) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.season_scroll);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.seasonScroll = (HorizontalScrollView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.episode_panel_title);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.titleView = (TextView) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.episode_panel_loading);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.loadingIndicator = (ProgressBar) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.episode_panel_retry);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.retryButton = (TextView) findViewById6;
        this.adapter = new EpisodeAdapter(imageLoader, new androidx.compose.foundation.layout.c1_2(25, this));
        this.currentState = IdleState.INSTANCE;
        viewGroup.getContext();
        ((RecyclerView) this.episodeList).setLayoutManager(new LinearLayoutManager(1));
        ((RecyclerView) this.episodeList).setAdapter((androidx.recyclerview.widget.s0_2) this.adapter);
        // Retry clicks go to a ClickActionListener with case 0; the all-seasons chip in bindState
        // uses case 1 of the same class.
        this.retryButton.setOnClickListener(new ClickActionListener(this, 0));
        inflate.setVisibility(8);
        viewGroup.addView(inflate);
    }

    /**
     * Assigns each passed widget to a field in turn and does nothing else: it inflates no layout,
     * sets no listeners and attaches no view.
     */
    public EpisodePanel(LinearLayout linearLayout, Button button, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, ImageView imageView, ProgressBar progressBar, ProgressBar progressBar2, RadioButton radioButton, RadioButton radioButton2, RadioGroup radioGroup, TextView textView, TextView textView2) {
        this.container = button;
        this.imageLoader = textInputEditText;
        this.onEpisodeClick = textInputEditText2;
        this.onSeasonChange = textInputEditText3;
        this.onRetry = textInputEditText4;
        this.panelView = textInputEditText5;
        this.episodeList = imageView;
        this.loadingIndicator = progressBar;
        this.seasonChipsContainer = progressBar2;
        this.seasonScroll = radioButton;
        this.adapter = radioButton2;
        this.currentState = radioGroup;
        this.titleView = textView;
        this.retryButton = textView2;
    }

    public void bindState(EpisodePanelState state) {
        kotlin.collections.x_2 emptyEpisodes;
        Intrinsics.checkNotNullParameter(state, "state");
        // Captured before currentState is overwritten. When the previous state was already ready,
        // the focus jump at the end is skipped, so refreshing the list does not move focus.
        boolean wasReady = this.currentState instanceof EpisodeListReady;
        this.currentState = state;
        View view = this.container;
        Context context = ((ViewGroup) view).getContext();
        boolean isLoading = state instanceof LoadingState;
        // Each call resets both controls. The loading indicator is VISIBLE only for LoadingState
        // and the retry button only for ErrorState; otherwise both are GONE.
        this.loadingIndicator.setVisibility(isLoading ? 0 : 8);
        boolean isError = state instanceof ErrorState;
        this.retryButton.setVisibility(isError ? 0 : 8);
        boolean isReady = state instanceof EpisodeListReady;
        EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.adapter;
        View view2 = this.panelView;
        TextView textView = this.titleView;
        View view3 = this.seasonScroll;
        if (isReady) {
            textView.setText(context.getString(R.string.player_episode_panel_title));
            EpisodeListReady episodeListReady = (EpisodeListReady) state;
            List list = episodeListReady.availableSeasons;
            Integer num = episodeListReady.currentSeason;
            // The season row shows only with two or more seasons. With a single season it is GONE,
            // though its chips are still rebuilt below.
            view3.setVisibility(list.size() > 1 ? 0 : 8);
            LinearLayout linearLayout = (LinearLayout) this.seasonChipsContainer;
            // Chips are rebuilt from scratch on each ready state. The all-seasons chip comes first
            // and is selected when currentSeason is null; then one chip follows per
            // availableSeasons entry, in list order.
            linearLayout.removeAllViews();
            Context context2 = ((ViewGroup) view).getContext();
            String string = context2.getString(R.string.player_episode_season_all);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            TextView createSeasonChip = createSeasonChip(string, num == null);
            createSeasonChip.setOnClickListener(new ClickActionListener(this, 1));
            linearLayout.addView(createSeasonChip);
            uj.d0_2 holder = new uj.d0_2(0);
            // holder.i ends as the chip matching currentSeason, or as the all-seasons chip when
            // the season is null. If currentSeason is absent from availableSeasons it stays null,
            // and nothing is posted below.
            holder.i = num != null ? null : createSeasonChip;
            for (Number number : (List<Number>) list) {
                int intValue = number.intValue();
                // Season 0 gets the special-season label; any other number fills the numbered
                // template, so 3 yields player_episode_season_n formatted with 3.
                String string2 = intValue == 0 ? context2.getString(R.string.player_episode_season_special) : context2.getString(R.string.player_episode_season_n, Integer.valueOf(intValue));
                Intrinsics.checkNotNull(string2);
                TextView createSeasonChip2 = createSeasonChip(string2, num != null && num.intValue() == intValue);
                createSeasonChip2.setOnClickListener(new androidx.media3.ui.m_2(intValue, 1, this));
                linearLayout.addView(createSeasonChip2);
                if (num != null && num.intValue() == intValue) {
                    holder.i = createSeasonChip2;
                }
            }
            View view4 = (View) holder.i;
            if (view4 != null) {
                // Posts only while both the panel and the season row are VISIBLE, so a hidden
                // panel or a single-season list gets no post. The posted action runs on a later
                // pass of the UI thread's queue.
                if (view2.getVisibility() != 0 || view3.getVisibility() != 0) {
                    view4 = null;
                }
                if (view4 != null) {
                    view4.post(new androidx.work.impl.d_2(7, holder, this));
                }
            }
            // Same local filter and season match as findFocusIndex, so adapter positions agree
            // with the index it returns.
            ArrayList filterLocalEpisodes = filterLocalEpisodes(episodeListReady);
            if (num != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = filterLocalEpisodes.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((EpisodeItem) next).seasonNumber.equals(num)) {
                        arrayList.add(next);
                    }
                }
                filterLocalEpisodes = arrayList;
            }
            episodeAdapter.setEpisodes(episodeListReady.currentEpisodeId, filterLocalEpisodes, episodeListReady.isSwitching);
            // Focus moves only on the transition into a ready state while the panel is VISIBLE. A
            // refresh of a ready list, or a hidden panel, leaves focus alone.
            if (wasReady || view2.getVisibility() != 0) {
                return;
            }
            focusEpisode(findFocusIndex(episodeListReady));
            return;
        }
        kotlin.collections.x_2 emptyList = kotlin.collections.x_2.i;
        if (isLoading) {
            textView.setText(context.getString(R.string.player_episode_panel_loading));
            view3.setVisibility(8);
            emptyEpisodes = emptyList;
        } else {
            if (!isError) {
                // IdleState hides the season row, clears the adapter, keeps the previous title
                // text and returns early. Any state other than the four handled types throws here.
                if (!state.equals(IdleState.INSTANCE)) {
                    throw new androidx.fragment.app.e0_2();
                }
                view3.setVisibility(8);
                episodeAdapter.setEpisodes("", emptyList, false);
                return;
            }
            textView.setText(context.getString(R.string.player_episode_panel_error));
            view3.setVisibility(8);
            // An error shown in a visible panel posts a FocusRequestRunnable on the retry button;
            // a hidden panel gets no post.
            if (view2.getVisibility() == 0) {
                this.retryButton.post(new FocusRequestRunnable(this, 0));
            }
            emptyEpisodes = emptyList;
        }
        episodeAdapter.setEpisodes("", emptyEpisodes, false);
    }

    /**
     * lastIndex is floored at 0 so the bounds given to n_2.i stay ordered even when the adapter is
     * empty. With no episodes, nothing scrolls and only a log line is written. Otherwise i0 is
     * called with the clamped value, and a FocusItemRunnable is posted carrying both the clamped
     * and the requested positions.
     */
    public void focusEpisode(int position) {
        RecyclerView recyclerView = (RecyclerView) this.episodeList;
        EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.adapter;
        int lastIndex = ((List) episodeAdapter.episodes).size() - 1;
        if (lastIndex < 0) {
            lastIndex = 0;
        }
        int clamped = androidx.media3.session.legacy.n_2.i(position, 0, lastIndex);
        if (((List) episodeAdapter.episodes).size() <= 0) {
            pw.c_2.a.f(a4.c_2.d(position, "[EpisodePanelFocus][L1] focusItem skipped empty adapter position="));
        } else {
            recyclerView.i0(clamped);
            recyclerView.post(new FocusItemRunnable(this, clamped, position, 1));
        }
    }

    /**
     * Only hides the panel view; currentState and the adapter contents stay. Binding another ready
     * state after the panel is shown again therefore counts as a refresh and does not move focus.
     */
    public void hide() {
        this.panelView.setVisibility(8);
    }

    /**
     * Moves focus by delta chips using child indexes; for example, delta -1 from index 2 focuses
     * index 1. A view outside the row (index -1), or a target outside 0..count-1 such as delta -1
     * on the chip at index 0, only logs a boundary line. A successful move logs the requestFocus
     * result and describeView of the target.
     */
    public void moveSeasonFocus(View view, int delta) {
        LinearLayout linearLayout = (LinearLayout) this.seasonChipsContainer;
        int indexOfChild = linearLayout.indexOfChild(view);
        int targetIndex = indexOfChild + delta;
        if (indexOfChild < 0 || targetIndex < 0 || targetIndex >= linearLayout.getChildCount()) {
            int childCount = linearLayout.getChildCount();
            pw.c_2.a.f(jk.b_2.v("[EpisodePanelFocus][L1] season chip boundary consumed current=", " target=", " count=", indexOfChild, targetIndex).append(childCount).append(" delta=").append(delta).toString());
            return;
        }
        View childAt = linearLayout.getChildAt(targetIndex);
        boolean requestFocus = childAt.requestFocus();
        String description = describeView(childAt);
        pw.c_2.a.f(jk.b_2.v("[EpisodePanelFocus][L1] season chip move current=", " target=", " delta=", indexOfChild, targetIndex).append(delta).append(" ok=").append(requestFocus).append(" target=").append(description).toString());
    }

}
