/*
 * Builds and drives the player's episode picker panel: a season chip row above a vertical episode
 * list, plus loading and retry indicators. The constructor inflates the layout, wires the adapter
 * and the retry click, and adds the hidden panel to the container. render redraws the chips, list
 * and indicators from each new EpisodePanelState, and uses the previous state to decide whether to
 * move focus. Chip key handling routes left and right presses through moveSeasonFocus, and the
 * static helpers compute the filtered list and the focus target.
 */
package app.player2;

import android.content.Context;
import android.view.KeyEvent;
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

import kotlin.NoWhenBranchMatchedException;
import timber.log.Timber;
import androidx.core.math.MathUtils;
import coil3.ImageLoader;
import kotlin.jvm.internal.Ref;
import app.state.EpisodePanelState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 選集面板：季別 chips 與集數列表。
 */
public final class EpisodePanel {

    public final View container;
    public final Object imageLoader;
    public final Object episodeCallback;
    public final Object seasonCallback;
    public final Object retryCallback;

    public final View panelView;
    public final View episodeList;
    public final View seasonChips;
    public final View seasonScroll;
    public final TextView titleView;
    public final ProgressBar loadingView;
    public final TextView retryView;
    /**
     * Holds the EpisodeListAdapter set on the list; it is cast on each use.
     */
    public final Object adapter;
    /**
     * The last EpisodePanelState passed to render, starting at IdleState; render reads it as the
     * previous state before overwriting it.
     */
    public Object state;

    public EpisodePanel(ViewGroup container, ImageLoader imageLoader,
            PanelActionHandler episodeCallback,
            PanelActionHandler seasonCallback,
            PlayerActions retryCallback) {
        this.container = container;
        this.imageLoader = imageLoader;
        this.episodeCallback = episodeCallback;
        this.seasonCallback = seasonCallback;
        this.retryCallback = retryCallback;

        // attachToRoot is false so the view can be hidden first and then added explicitly at the
        // end of the constructor.
        View inflated = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_player_episode_panel, container, false);
        panelView = inflated;
        episodeList = (RecyclerView) panelView.findViewById(R.id.episode_list);
        seasonChips = (LinearLayout) panelView.findViewById(R.id.season_chips_container);
        seasonScroll = (HorizontalScrollView) panelView.findViewById(R.id.season_scroll);
        titleView = (TextView) panelView.findViewById(R.id.episode_panel_title);
        loadingView = (ProgressBar) panelView.findViewById(R.id.episode_panel_loading);
        retryView = (TextView) panelView.findViewById(R.id.episode_panel_retry);

        ItemActionCallback itemCallback = new ItemActionCallback(0, this);
        this.adapter = new EpisodeListAdapter(imageLoader, itemCallback);
        this.state = IdleState.INSTANCE;

        RecyclerView list = (RecyclerView) episodeList;
        list.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.VERTICAL, false));
        list.setAdapter((RecyclerView.Adapter) adapter);

        retryView.setOnClickListener(new EpisodePanelClickListener(this, 0));

        // The panel starts hidden. render never changes its visibility; it only reads it to decide
        // whether to scroll chips or move focus.
        panelView.setVisibility(View.GONE);
        container.addView(panelView);
    }

    public void render(EpisodePanelState newState) {
        EpisodeListAdapter listAdapter = (EpisodeListAdapter) adapter;
        // The previous state must be captured before the field is overwritten, because it decides
        // below whether this is the first ready render.
        EpisodePanelState prev = (EpisodePanelState) this.state;
        this.state = newState;

        Context ctx = ((ViewGroup) container).getContext();
        // Spinner and retry view are set for every state type, so at most one of them is shown.
        loadingView.setVisibility(newState instanceof LoadingState ? View.VISIBLE : View.GONE);
        retryView.setVisibility(newState instanceof ErrorState ? View.VISIBLE : View.GONE);

        if (newState instanceof ReadyState) {
            ReadyState ready = (ReadyState) newState;
            // True only when the previous render was also ready, so the focus jump below runs once
            // per entry into the ready state rather than on every refresh.
            boolean wasVisible = prev instanceof ReadyState;

            titleView.setText(ctx.getString(R.string.player_episode_panel_title));
            List seasons = ready.availableSeasons;
            Integer currentSeason = ready.currentSeason;

            // Season chips
            seasonScroll.setVisibility(seasons.size() > 1 ? View.VISIBLE : View.GONE);
            // Chips are rebuilt from scratch on every ready render, so their listeners and
            // selection match the current state; the row above is shown only for two or more
            // seasons.
            LinearLayout chips = (LinearLayout) seasonChips;
            chips.removeAllViews();

            // "全部" chip
            String allLabel = ctx.getString(R.string.player_episode_season_all);
            // The all chip is selected when no season filter is set, that is, when currentSeason
            // is null.
            TextView allChip = createSeasonChip(allLabel, currentSeason == null);
            allChip.setOnClickListener(new EpisodePanelClickListener(this, 1));
            chips.addView(allChip);
            // Tracks the chip to bring into view: the all chip when no season is set, otherwise
            // the chip whose number matches, or null if no listed season matches.
            Ref.ObjectRef selectedChip = new Ref.ObjectRef();
            selectedChip.element = currentSeason != null ? null : allChip;

            for (Number number : (List<Number>) seasons) {
                int season = number.intValue();
                String label;
                // Season 0 gets the special label; any other number fills the numbered format, for
                // example season 3 passes 3 to it.
                if (season == 0) {
                    label = ctx.getString(R.string.player_episode_season_special);
                } else {
                    label = ctx.getString(R.string.player_episode_season_n, season);
                }
                boolean isSelected = currentSeason != null && currentSeason.intValue() == season;
                TextView chip = createSeasonChip(label, isSelected);
                chip.setOnClickListener(new SeasonChipClickListener(season, 1, this));
                chips.addView(chip);
                if (currentSeason != null && currentSeason.intValue() == season) {
                    selectedChip.element = chip;
                }
            }

            View selected = (View) selectedChip.element;
            if (selected != null) {
                // The task is posted only when both the panel and the chip row are visible; post
                // runs it later on the UI thread, after this render returns.
                View panelScrollView = panelView.getVisibility() == View.VISIBLE
                        && seasonScroll.getVisibility() == View.VISIBLE
                        ? selected : null;
                if (panelScrollView != null) {
                    panelScrollView.post(new androidx.work.impl.MergedTaskRunnable(7, selectedChip, this));
                }
            }

            // Episode list
            List<EpisodeItem> localEpisodes = filterLocalEpisodes(ready);
            if (currentSeason != null) {
                List<EpisodeItem> filtered = new ArrayList<>();
                for (EpisodeItem ep : localEpisodes) {
                    if (ep.seasonNumber.equals(currentSeason)) filtered.add(ep);
                }
                localEpisodes = filtered;
            }
            listAdapter.updateEpisodes(ready.currentEpisodeId, localEpisodes, ready.isSwitching);

            // 第一次顯示時聚焦到目前播放集之後的下一集
            if (!wasVisible && panelView.getVisibility() == View.VISIBLE) {
                // For example, with episodes a, b and c and b playing, the index is 2, for c.
                int idx = indexOfNextEpisode(ready);
                focusItem(idx);
            }

        } else if (newState instanceof LoadingState) {
            titleView.setText(ctx.getString(R.string.player_episode_panel_loading));
            seasonScroll.setVisibility(View.GONE);
            // Non-ready states clear the list, with an empty current id and switching off.
            listAdapter.updateEpisodes("", kotlin.collections.EmptyList.INSTANCE, false);

        } else if (newState instanceof ErrorState) {
            titleView.setText(ctx.getString(R.string.player_episode_panel_error));
            seasonScroll.setVisibility(View.GONE);
            listAdapter.updateEpisodes("", kotlin.collections.EmptyList.INSTANCE, false);
            if (panelView.getVisibility() == View.VISIBLE) {
                // Only a visible panel posts work to the retry view; a hidden one just updates its
                // text and list.
                retryView.post(new FocusRunnable(this, 0));
            }

        } else if (!newState.equals(IdleState.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        } else {
            seasonScroll.setVisibility(View.GONE);
            listAdapter.updateEpisodes("", kotlin.collections.EmptyList.INSTANCE, false);
        }
    }

    /**
     * Scrolls the list to a clamped position and posts a task with both the clamped and the
     * requested index. For example, with five episodes idx 7 gives position 4 and idx -2 gives 0.
     * With no episodes it logs and returns without scrolling.
     */
    public void focusItem(int idx) {
        RecyclerView list = (RecyclerView) episodeList;
        EpisodeListAdapter listAdapter = (EpisodeListAdapter) adapter;
        int n = ((List) listAdapter.episodes).size();
        int maxIndex = Math.max(0, n - 1);
        int clamped = MathUtils.clamp(idx, 0, maxIndex);
        if (((List) listAdapter.episodes).size() <= 0) {
            Timber.i("[EpisodePanelFocus][L1] focusItem skipped empty adapter position=" + idx);
            return;
        }
        list.scrollToPosition(clamped);
        // scrollToPosition only schedules a scroll, so the follow-up work is posted rather than
        // run inline.
        list.post(new FocusItemRunnable(this, clamped, idx, 1));
    }

    public void hide() {
        panelView.setVisibility(View.GONE);
    }

    /**
     * Builds one focusable season chip as a plain TextView: accent color and bold when selected,
     * white otherwise, with padding and end margin converted from dp. At density 2.0 the padding
     * is 24 by 12 px and the margin is 16 px.
     */
    public TextView createSeasonChip(final String label, final boolean selected) {
        ViewGroup vg = (ViewGroup) container;
        float density = vg.getContext().getResources().getDisplayMetrics().density;
        TextView chip = new TextView(vg.getContext());
        chip.setText(label);
        chip.setTextColor(selected ? 0xFF4F46E5 : 0xFFFFFFFF);
        chip.setTextSize(13.0f);
        int hPad = (int) (12 * density);
        int vPad = (int) (6 * density);
        chip.setPadding(hPad, vPad, hPad, vPad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd((int) (8 * density));
        chip.setLayoutParams(lp);
        chip.setClickable(true);
        chip.setFocusable(true);
        // Both up and down lead to the episode list, so vertical presses leave the chip row
        // directly.
        chip.setNextFocusDownId(R.id.episode_list);
        chip.setNextFocusUpId(R.id.episode_list);
        // Left and right key-down events are always consumed, even at the ends of the row, so
        // focus cannot leave the chip row sideways; other keys and all key-up events fall through
        // to default handling.
        chip.setOnKeyListener((View v, int keyCode, KeyEvent event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                 View current = v;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        moveSeasonFocus(current, -1);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        moveSeasonFocus(current, 1);
                        return true;
                    default:
                        break;
                }
                return false;
            } else {
                return false;
            }
        });
        if (selected) {
            chip.setTypeface(chip.getTypeface(), android.graphics.Typeface.BOLD);
        }
        return chip;
    }

    /**
     * Moves focus delta positions along the chip row. If current is not a child of the row (index
     * -1), or the target is out of range, nothing moves and only a boundary line is logged; for
     * example, with three chips, delta 1 from index 2 targets 3 and stops there.
     */
    public void moveSeasonFocus(View current, int delta) {
        LinearLayout chips = (LinearLayout) seasonChips;
        int currentIndex = chips.indexOfChild(current);
        int targetIndex = currentIndex + delta;
        if (currentIndex >= 0 && targetIndex >= 0 && targetIndex < chips.getChildCount()) {
            View target = chips.getChildAt(targetIndex);
            boolean moved = target.requestFocus();
            Timber.Forest logger = Timber.Forest;

            logger.i(new StringBuilder("[EpisodePanelFocus][L1] season chip move current=").append(currentIndex).append(" target=").append(targetIndex).append(" delta=")
                    .append(delta).append(" ok=").append(moved).append(" target=")
                    .append(describeView(target)).toString());
        } else {
            Timber.i(new StringBuilder("[EpisodePanelFocus][L1] season chip boundary consumed current=").append(currentIndex).append(" target=").append(targetIndex).append(" count=")
                    .append(chips.getChildCount()).append(" delta=").append(delta).toString());
        }
    }

    /**
     * Debug text for focus logs: the class name, the text if the view is a TextView (else null),
     * the visibility code, and the focusable and focused flags. A null view gives the string null.
     */
    public static String describeView(View view) {
        if (view == null) {
            return "null";
        }
        TextView textView = view instanceof TextView ? (TextView) view : null;
        CharSequence text = textView != null ? textView.getText() : null;
        String textString = text != null ? text.toString() : null;
        return view.getClass().getSimpleName() + "{text=" + textString + ", visible=" + view.getVisibility()
                + ", focusable=" + view.isFocusable() + ", focused=" + view.isFocused() + "}";
    }

    public static ArrayList<EpisodeItem> filterLocalEpisodes(ReadyState state) {
        Iterable episodes = state.episodes;
        ArrayList<EpisodeItem> result = new ArrayList<>();
        for (Object element : episodes) {
            EpisodeItem ep = (EpisodeItem) element;
            String mediaId = ep.mediaId;
            // 略過 tmdb:// 開頭的項目
            if (mediaId == null || !kotlin.text.StringsKt.startsWith(mediaId, "tmdb://", false)) {
                result.add(ep);
            }
        }
        return result;
    }

    /**
     * Returns the position to focus first, in the same filtered list render gives the adapter: the
     * first entry after the currently playing one whose id differs, wrapping to the start if none
     * follows. It returns 0 when the list is empty, when the current id is absent, or when every
     * entry shares that id.
     */
    public static int indexOfNextEpisode(ReadyState state) {
        List<EpisodeItem> localEpisodes = filterLocalEpisodes(state);
        String currentEpisodeId = state.currentEpisodeId;
        Integer currentSeason = state.currentSeason;

        List<EpisodeItem> filtered = currentSeason != null ? new ArrayList<EpisodeItem>() : localEpisodes;
        if (currentSeason != null) {
            for (EpisodeItem item : localEpisodes) {
                if (item.seasonNumber.equals(currentSeason)) {
                    filtered.add(item);
                }
            }
        }
        if (filtered.isEmpty()) {
            return 0;
        }
        Iterator<EpisodeItem> it = filtered.iterator();
        // Only the first match counts; later copies of the current id are skipped by the
        // comparisons below.
        int currentIndex = 0;
        while (true) {
            if (it.hasNext()) {
                EpisodeItem episode = it.next();
                if (Objects.equals(episode.mediaId, currentEpisodeId)) {
                    break;
                }
                currentIndex++;
            } else {
                currentIndex = -1;
                break;
            }
        }
        if (currentIndex < 0) {
            return 0;
        }
        int size = filtered.size();
        // Example: with ids a, b and c and c playing, the search finds index 2 and nothing after
        // it, so the wrap loop returns 0 for a. With ids a, a and a playing, both loops find
        // nothing and 0 is returned.
        for (int i = currentIndex + 1; i < size; i++) {
            EpisodeItem item = filtered.get(i);
            if (!Objects.equals(item.mediaId, currentEpisodeId)) {
                return i;
            }
        }
        for (int i2 = 0; i2 < currentIndex; i2++) {
            EpisodeItem item2 = filtered.get(i2);
            if (!Objects.equals(item2.mediaId, currentEpisodeId)) {
                return i2;
            }
        }
        return 0;
    }

    /**
     * Assigns each passed view straight into a field in the listed order. Nothing is inflated, no
     * list adapter or listener is set up, and the panel is not added to any container.
     */
    public EpisodePanel(LinearLayout root, Button button, TextInputEditText input1, TextInputEditText input2,
            TextInputEditText input3, TextInputEditText input4, TextInputEditText input5, ImageView imageView,
            ProgressBar progressBar1, ProgressBar progressBar2, RadioButton radioButton1, RadioButton radioButton2,
            RadioGroup radioGroup, TextView textView1, TextView textView2) {
        this.container = button;
        this.imageLoader = input1;
        this.episodeCallback = input2;
        this.seasonCallback = input3;
        this.retryCallback = input4;
        this.panelView = input5;
        this.episodeList = imageView;
        this.loadingView = progressBar1;
        this.seasonChips = progressBar2;
        this.seasonScroll = radioButton1;
        this.adapter = radioButton2;
        this.state = radioGroup;
        this.titleView = textView1;
        this.retryView = textView2;
    }
}
