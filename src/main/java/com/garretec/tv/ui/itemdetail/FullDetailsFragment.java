/*
 * Builds the item details screen in code and keeps it in step with the server's copy of the item.
 * onCreateView lays out a scrolling column of title, metadata, overview, an action row and a
 * trailer row, with every action hidden. onViewCreated reads the item id and starts loadItem in
 * FullDetailsLoads.kt, whose result comes back through applyUpdate. applyUpdate stores the item
 * under all its alias fields and then shows only the actions that fit it. Button clicks call back
 * into that Kotlin file, which reads the item from those fields, so no action does anything until
 * a load has finished.
 */
package com.garretec.tv.ui.itemdetail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.jellyfin.sdk.api.client.ApiClient;
import org.jellyfin.sdk.model.api.BaseItemDto;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.detail.TextUnderButtonView;
import app.episodes.DetailsRow;
import app.episodes.VersionMenuClickListener;
import app.items.ItemTimestamps;
import app.navigation.Navigator;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.CloseUtils;
import org.koin.java.KoinJavaComponent;
import timber.log.Timber;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Details of one server (Emby/Jellyfin) item, opened through Destinations with the argument
 * "ItemId" (UUID string): title, metadata, overview, media sources, and the actions play, resume,
 * restart, favourite, trailers, shuffle, go to series and (for programs) record. The server calls
 * run in FullDetailsLoads.kt.
 */
public class FullDetailsFragment extends Fragment {
    /**
     * The fragment's argument key; its value must be a UUID string, and it is read once in
     * onViewCreated.
     */
    public static final String ARG_ITEM_ID = "ItemId";

    /**
     * Each Lazy resolves its Koin component on the first getValue and keeps it; the fields are raw
     * Lazy, so callers cast the value, as FullDetailsLoads.kt does for ApiClient and Navigator.
     */
    public final Lazy apiLazy = LazyKt.lazy(() -> KoinJavaComponent.get(ApiClient.class, null, null));
    public final Lazy navigatorLazy = LazyKt.lazy(() -> KoinJavaComponent.get(Navigator.class, null, null));
    /**
     * navigator and navigationLazy are the same Lazy instance as navigatorLazy, so all three yield
     * one Navigator.
     */
    public final Lazy navigator = navigatorLazy;
    public final Lazy navigationLazy = navigatorLazy;
    /**
     * Read in onResume for the last playback time, to decide whether the item needs a reload.
     */
    public final Lazy timestampsLazy = LazyKt.lazy(() -> KoinJavaComponent.get(ItemTimestamps.class, null, null));

    /**
     * Set from the argument in onViewCreated; onResume reloads by this id.
     */
    public UUID itemId;
    /** The shown item; baseItem, currentItem and selectedItem name the same object. */
    public BaseItemDto item;
    public BaseItemDto baseItem;
    public BaseItemDto currentItem;
    public BaseItemDto selectedItem;
    public BaseItemDto programItem;
    public Object selectedCard;
    public Object timer;
    public Object timerItem;
    public Object seriesTimerInfo;
    public String timerId;
    public String seriesTimerId;
    public UUID parentItemId;
    public UUID seasonKey;
    /**
     * Raw list of MediaSourceInfo copied from the item in applyUpdate; its indexes become the
     * version menu's item ids.
     */
    public List mediaSources = new ArrayList();
    public Object playbackSelection;
    /**
     * Name of the first media source, or null when the item has none.
     */
    public String defaultSourceName;
    public int currentTab;
    public Object pendingUpdate;
    /**
     * Starts at construction time, so it is already set before the first load; applyUpdate moves
     * it forward and onResume compares the last play time against it.
     */
    public Instant lastRefresh = Instant.now();
    public Instant lastRefreshTime = lastRefresh;
    public ItemTimestamps itemTimestamps;
    /**
     * Bound to the main looper, so anything it posts runs on the thread that owns the views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DetailsRow detailsRow;
    public LinearLayout actionsRow;
    /**
     * Exists before any view, so code holding the fragment can read it at any time; onCreateView
     * fills in its column.
     */
    public final DetailsPresenter detailsPresenter = new DetailsPresenter();
    public LinearLayout trailerContainer;
    public TextView titleView;
    public TextView metadataView;
    public TextView overviewView;
    public Button playButton;
    public TextUnderButtonView resumeButton;
    public Button favoriteButton;
    public Button trailersButton;
    public Button shuffleButton;
    public Button goToSeriesButton;
    public Button recordButton;
    /** The cast row and the watched toggle; null while the screen shows neither. */
    public View castContainer;
    public View watchedToggle;
    /** Focused once a picked version has been fetched. */
    public View focusTarget;
    /** The item feed: observer shows each posted item; a version pick detaches it. */
    public final ItemFeed observable = new ItemFeed();
    public final Observer<BaseItemDto> observer = this::applyUpdate;

    public static final class ItemFeed {
        public final MutableLiveData<BaseItemDto> observers = new MutableLiveData<>();
    }

    /**
     * Short accessors for the host activity and context; like requireActivity and requireContext,
     * both throw IllegalStateException while the fragment is detached.
     */
    public final FragmentActivity e0() {
        return requireActivity();
    }

    public final Context d0() {
        return requireContext();
    }

    /**
     * Adds one tagged, hidden action button to the row, and applyUpdate decides which ones become
     * visible. Buttons appear in the row in the order they are added.
     */
    private Button action(LinearLayout row, String tag, String label, View.OnClickListener click) {
        Button b = new Button(requireContext());
        b.setTag(tag);
        b.setText(label);
        b.setFocusable(true);
        b.setVisibility(View.GONE);
        b.setOnClickListener(click);
        row.addView(b);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ScrollView scroll = new ScrollView(context);
        scroll.setBackgroundColor(Color.BLACK);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // 40 dp converted to pixels and rounded: at density 2.0 the padding is 80 px on each side.
        int pad = Math.round(40 * context.getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        // MATCH_PARENT width with WRAP_CONTENT height lets the column grow past the screen, so the
        // ScrollView can scroll it.
        scroll.addView(column, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The presenter holds the column so that code outside this method can reach it.
        this.detailsPresenter.column = column;
        this.titleView = new TextView(context);
        this.titleView.setTextSize(30f);
        this.titleView.setTextColor(Color.WHITE);
        column.addView(this.titleView);
        this.metadataView = new TextView(context);
        this.metadataView.setTextColor(0xFFCCCCCC);
        column.addView(this.metadataView);
        this.overviewView = new TextView(context);
        this.overviewView.setTextColor(0xFFE0E0E0);
        // Long overviews are cut off at six lines.
        this.overviewView.setMaxLines(6);
        column.addView(this.overviewView);
        this.actionsRow = new LinearLayout(context);
        this.actionsRow.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(this.actionsRow);
        // Resume is built separately because it is a TextUnderButtonView, and it comes first in
        // the row. It reads this.item at click time and plays from resumePositionMs.
        this.resumeButton = TextUnderButtonView.create(context, com.garretec.tv.R.drawable.ic_next, 64, 8, "Resume", v -> playFrom(this.item, resumePositionMs(this.item), false));
        this.resumeButton.setTag("resume");
        this.resumeButton.setFocusable(true);
        this.resumeButton.setVisibility(View.GONE);
        this.actionsRow.addView(this.resumeButton);
        // Play always passes position 0, so it starts from the beginning even when a position is
        // saved.
        this.playButton = action(this.actionsRow, "play", "Play", v -> playItem(this.item, 0, false));
        this.focusTarget = this.playButton;
        // These click handlers pass the fragment itself to FullDetailsLoads.kt, which reads the
        // shown item from it.
        this.favoriteButton = action(this.actionsRow, "favorite", "Favourite", v -> FullDetailsLoadsKt.toggleFavorite(this));
        this.trailersButton = action(this.actionsRow, "trailers", "Trailers", v -> FullDetailsLoadsKt.playTrailers(this));
        this.shuffleButton = action(this.actionsRow, "shuffle", "Shuffle", v -> FullDetailsLoadsKt.shuffle(this));
        this.goToSeriesButton = action(this.actionsRow, "go_to_series", "Series", v -> FullDetailsLoadsKt.openSeries(this));
        this.recordButton = action(this.actionsRow, "record", "Record", v -> FullDetailsLoadsKt.record(this));
        this.trailerContainer = new LinearLayout(context);
        this.trailerContainer.setOrientation(LinearLayout.HORIZONTAL);
        column.addView(this.trailerContainer);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no key, the screen stays as built, with every action hidden. A
        // malformed id makes UUID.fromString throw IllegalArgumentException.
        String id = getArguments() != null ? getArguments().getString(ARG_ITEM_ID) : null;
        if (id == null) {
            Timber.Forest.w("[FullDetails] no item id");
            return;
        }
        this.itemId = UUID.fromString(id);
        FullDetailsLoadsKt.loadItem(this, this.itemId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from playback: reload when the item was played since the last refresh.
        ItemTimestamps timestamps = (ItemTimestamps) this.timestampsLazy.getValue();
        // The item check prevents a reload before the first load finishes, because lastRefresh is
        // already set at construction. No recorded play time also means no reload.
        if (this.item != null && timestamps.lastPlayedTime != null && timestamps.lastPlayedTime.isAfter(this.lastRefresh)) {
            FullDetailsLoadsKt.loadItem(this, this.itemId);
        }
    }

    /** Shows a loaded item; every name the listeners use for it points at the same object. */
    public final void applyUpdate(BaseItemDto dto) {
        // The fields are set before the view check, so a result that arrives without views still
        // leaves the item for the actions and for onResume.
        this.item = dto;
        this.baseItem = dto;
        // Each loaded item gets a new DetailsRow.
        this.detailsRow = new DetailsRow(dto);
        this.currentItem = dto;
        this.selectedItem = dto;
        this.lastRefresh = Instant.now();
        this.lastRefreshTime = this.lastRefresh;
        this.parentItemId = dto.getParentId();
        this.seasonKey = dto.getSeasonId();
        // The sources are copied into a new ArrayList. An item without sources gives an empty list
        // and a null defaultSourceName.
        this.mediaSources = dto.getMediaSources() != null ? new ArrayList(dto.getMediaSources()) : new ArrayList();
        this.defaultSourceName = this.mediaSources.isEmpty() ? null : ((org.jellyfin.sdk.model.api.MediaSourceInfo) this.mediaSources.get(0)).getName();
        // titleView is null until onCreateView runs, so an earlier result only updates the fields
        // above.
        if (this.titleView == null) {
            return;
        }
        this.titleView.setText(dto.getName());
        StringBuilder meta = new StringBuilder();
        if (dto.getProductionYear() != null) {
            meta.append(dto.getProductionYear());
        }
        if (dto.getRunTimeTicks() != null) {
            // Run time is in 100-nanosecond ticks, 600,000,000 to the minute, and integer division
            // drops part minutes. With year 2010, 72,000,000,000 ticks and rating PG-13, the line
            // reads '2010 · 120 min · PG-13'; a missing part drops out together with its
            // separator.
            meta.append(meta.length() > 0 ? " · " : "").append(dto.getRunTimeTicks() / 600000000L).append(" min");
        }
        if (dto.getOfficialRating() != null) {
            meta.append(meta.length() > 0 ? " · " : "").append(dto.getOfficialRating());
        }
        this.metadataView.setText(meta);
        this.overviewView.setText(dto.getOverview() != null ? dto.getOverview() : "");
        // Any non-folder is playable, but a folder only when the server reported a child count.
        boolean playable = !Boolean.TRUE.equals(dto.isFolder()) || dto.getChildCount() != null;
        // A zero position hides Resume, and any saved position shows it.
        long resumeTicks = dto.getUserData() != null ? dto.getUserData().getPlaybackPositionTicks() : 0L;
        this.resumeButton.setVisibility(resumeTicks > 0 ? View.VISIBLE : View.GONE);
        // refreshResume runs after the item is stored, since it reads this.item.
        refreshResume();
        this.playButton.setVisibility(playable ? View.VISIBLE : View.GONE);
        this.favoriteButton.setVisibility(View.VISIBLE);
        this.favoriteButton.setText(dto.getUserData() != null && dto.getUserData().isFavorite() ? "Favourited" : "Favourite");
        // Trailers shows when there is at least one local trailer or any remote trailer.
        this.trailersButton.setVisibility(dto.getLocalTrailerCount() != null && dto.getLocalTrailerCount() > 0 || dto.getRemoteTrailers() != null && !dto.getRemoteTrailers().isEmpty() ? View.VISIBLE : View.GONE);
        this.shuffleButton.setVisibility(Boolean.TRUE.equals(dto.isFolder()) ? View.VISIBLE : View.GONE);
        this.goToSeriesButton.setVisibility(dto.getSeriesId() != null ? View.VISIBLE : View.GONE);
        // Record shows only for items that have both a channel id and a start date.
        this.recordButton.setVisibility(dto.getChannelId() != null && dto.getStartDate() != null ? View.VISIBLE : View.GONE);
        (resumeTicks > 0 ? this.resumeButton : this.playButton).requestFocus();
    }

    /** Names the play button after the resume state: Restart while the item has a saved position. */
    public final void refreshResume() {
        this.playButton.setText(this.item != null && CloseUtils.isResumable(this.item) ? "Restart" : "Play");
    }

    /** When the screen last showed a fresh item (lastRefresh; lastRefreshTime names the same). */
    public final Instant getLastOpened() {
        return this.lastRefresh;
    }

    /**
     * Keeps both refresh fields equal, as applyUpdate does.
     */
    public final void setLastOpened(Instant opened) {
        this.lastRefresh = opened;
        this.lastRefreshTime = opened;
    }

    /** Empty list read by the delete action before it asks for confirmation. */
    public static final List ITEM_LIST = java.util.Collections.emptyList();

    /** How far before the saved position a resumed playback starts. */
    public static long getResumeOffsetMs() {
        // Zero, so resumePositionMs returns the saved position unchanged.
        return 0L;
    }

    /** The saved position of the item, less the resume offset, in milliseconds. */
    /**
     * The details column and, where a details row presenter shows the item, its view holder
     * (DetailsRefreshTask refreshes the row's info text through it; this screen's own layout
     * has none, so it stays null and the refresh loop ends at once).
     */
    public static final class DetailsPresenter {
        public LinearLayout column;
        public app.cards.DetailRowViewHolder viewHolder;
    }

    /** The row's info line: runtime, and the clock time playback would end if started now (from the resume point). */
    public static String buildInfoText(FullDetailsFragment fragment) {
        // Reads baseItem, the same object that applyUpdate stores as item; with no item or no run
        // time, the text is empty.
        BaseItemDto dto = fragment.baseItem;
        Long runTimeTicks = dto != null ? dto.getRunTimeTicks() : null;
        if (runTimeTicks == null) {
            return "";
        }
        long positionTicks = dto.getUserData() != null ? dto.getUserData().getPlaybackPositionTicks() : 0L;
        // Ticks become milliseconds by dividing by 10,000, and max keeps a position past the end
        // from going negative. For example, a run time of 72,000,000,000 ticks with 18,000,000,000
        // watched leaves 5,400,000 ms, so at 20:00 the text is '120 min · ends at 21:30'.
        long remainingMs = Math.max(0L, runTimeTicks - positionTicks) / 10000L;
        // Uses the device's local clock in 24-hour form, and leftover milliseconds below a whole
        // second are dropped.
        String endsAt = java.time.LocalTime.now().plusSeconds(remainingMs / 1000L)
                .format(java.time.format.DateTimeFormatter.ofPattern("HH:mm"));
        return runTimeTicks / 600000000L + " min · ends at " + endsAt;
    }

    public static int resumePositionMs(BaseItemDto dto) {
        // With no item or no user data, the position is 0. For example, 18,000,000,000 ticks
        // become 1,800,000 ms, and after the zero offset that is the start point. The int cast
        // holds positions up to about 24 days.
        long ticks = dto != null && dto.getUserData() != null ? dto.getUserData().getPlaybackPositionTicks() : 0L;
        return (int) Math.max(0L, ticks / 10000L - getResumeOffsetMs());
    }

    /**
     * The result arrives later, through applyUpdate.
     */
    public final void loadItem(UUID id) {
        FullDetailsLoadsKt.loadItem(this, id);
    }

    /** Plays the item from positionMs (0 = the start); shuffle plays its children in random order. */
    public final void playItem(BaseItemDto dto, int positionMs, boolean shuffle) {
        // A null item, as before the first load, does nothing.
        if (dto == null) {
            return;
        }
        if (shuffle) {
            // Shuffle ignores dto and positionMs and plays the children of the shown item.
            FullDetailsLoadsKt.shuffle(this);
        } else {
            FullDetailsLoadsKt.play(this, dto, positionMs);
        }
    }

    /**
     * Same as playItem; this is the resume button's entry point.
     */
    public final void playFrom(BaseItemDto dto, int positionMs, boolean shuffle) {
        playItem(dto, positionMs, shuffle);
    }

    /** Lists the item's versions (media sources); picking one reloads the details for it. */
    public static void showVersionPopup(FullDetailsFragment fragment, View anchor) {
        android.widget.PopupMenu menu = new android.widget.PopupMenu(fragment.requireContext(), anchor);
        // Each menu item's id and order are its index in mediaSources, and unnamed sources appear
        // as Version 1, Version 2 and so on. An empty list gives an empty menu.
        for (int i = 0; i < fragment.mediaSources.size(); i++) {
            String name = ((org.jellyfin.sdk.model.api.MediaSourceInfo) fragment.mediaSources.get(i)).getName();
            menu.getMenu().add(0, i, i, name != null ? name : "Version " + (i + 1));
        }
        menu.setOnMenuItemClickListener(new VersionMenuClickListener(fragment));
        menu.show();
    }

    /**
     * Opens dto as its own details screen through open in FullDetailsLoads.kt; a null dto does
     * nothing.
     */
    public final void openItem(BaseItemDto dto, int index, boolean resume) {
        FullDetailsLoadsKt.open(this, dto);
    }

    /**
     * A non-null id turns the button into its cancel action, and record reads timerId to choose
     * between creating and cancelling.
     */
    public final void setTimerId(String id) {
        this.timerId = id;
        this.recordButton.setText(id != null ? "Cancel recording" : "Record");
    }

    public final void setSeriesTimerId(String id) {
        this.seriesTimerId = id;
    }

    /**
     * timer and timerItem hold the same object.
     */
    public final void setTimer(Object timer) {
        this.timer = timer;
        this.timerItem = timer;
    }

    public final void setSeriesTimer(Object timer) {
        this.seriesTimerInfo = timer;
    }
}
