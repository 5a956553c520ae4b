/*
 * Shows the details screen of one library item, built entirely in code rather than from XML.
 * onCreate reads the launch extras into fields, builds the view tree and shows the extras at once,
 * then starts a load under a fresh request id; later steps call back into showEntity, renderCast,
 * renderSeasonTabs, bindFooter and the version and play helpers. Views are found again through
 * findViewWithTag, so the tag strings given in buildLayout are the contract between the builder
 * and every lookup. D-pad navigation relies on refreshFocusChain, which links the first visible
 * focusable view of each row, and on small helpers that clamp indices and log each focus request.
 * Many public methods are thin aliases of one another and share the same fields.
 */
package com.garretec.tv.ui.itemdetail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.AsyncImageView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.cards.ScrimOverlayView;
import app.episodes.DetailServiceProvider;
import app.episodes.DetailVersionState;
import app.episodes.DetailsStateSupplier;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeLoadResult;
import app.episodes.FocusRestoreTask;
import app.episodes.MediaVersionController;
import app.episodes.PrimaryPlayInfo;
import app.episodes.RatingsRenderer;
import app.episodes.TechnicalBadgeRenderer;
import app.episodes.VersionPanel;
import app.home.GradientScrimView;
import app.items.TrailerInfo;
import app.mitenex.ui.MiteNexController;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import timber.log.Timber;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The details screen of one library item: a movie, or a series with its seasons and episodes.
 * It is started by DetailLauncher with the extras below. The screen is built in code; its parts
 * carry view tags ("poster", "backdrop", "logo", "overview", "play_button", "version_button",
 * "episode_select_button", "season_tab_container", "episodes_recycler", "episodes_header",
 * "episode_load_status", "cast_scroll"/"cast_container", "mobile_parity_sections", "footer_*")
 * that the listeners and loaders of app/episodes look up. Loading runs in LocalDetailsLoads.kt.
 */
public class LocalDetailsActivity extends AppCompatActivity {
    /**
     * Intent extra keys; onCreate and showExtras read them, so a launcher must use exactly these
     * strings and types: booleans for the series and source-entry flags, ints for the TMDB id and
     * the year, strings for everything else.
     */
    public static final String EXTRA_PATH = "extra_path";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_YEAR = "extra_year";
    public static final String EXTRA_OVERVIEW = "extra_overview";
    public static final String EXTRA_POSTER = "extra_poster";
    public static final String EXTRA_BACKDROP = "extra_backdrop";
    public static final String EXTRA_TMDB_ID = "extra_tmdb_id";
    public static final String EXTRA_GENRES = "extra_genres";
    public static final String EXTRA_IS_SERIES_MODE = "extra_is_series_mode";
    public static final String EXTRA_SOURCE_ID = "extra_source_id";
    public static final String EXTRA_SOURCE_ENTRY = "extra_source_entry";
    public static final String EXTRA_SERIES_KEY = "extra_series_key";
    public static final String EXTRA_MEDIA_TYPE = "extra_media_type";

    // Class-initialisation markers that the compiled callers read before touching the class.
    public static final int DEFAULT_POSITION = 0;
    public static final int STATE_IDLE = 0;
    public static final int classMarker = 0;
    public static final int stability = 0;
    public static final int companionMarker = 0;
    public static final int DEFAULT_FLAGS = 0;
    /** Request code of the player started from this screen. */
    public static final int launchRequestCode = 4101;

    // Services, resolved from Koin on first use (DetailServiceProvider kinds).
    public final Lazy mediaFetcherLazy = LazyKt.lazy(new DetailServiceProvider(this, 0));
    /**
     * Each Lazy runs its provider on the first getValue call and keeps that value afterwards; the
     * integer passed to DetailServiceProvider selects which service it yields.
     */
    public final Lazy omdbLazy = LazyKt.lazy(new DetailServiceProvider(this, 1));
    public final Lazy lazyFavorites = LazyKt.lazy(new DetailServiceProvider(this, 3));
    public final Lazy preferencesLazy = LazyKt.lazy(new DetailServiceProvider(this, 4));
    /**
     * The same Lazy instance as preferencesLazy, so both fields resolve to one object.
     */
    public final Lazy focusDelegate = preferencesLazy;
    public final Lazy dataSource = LazyKt.lazy(new DetailServiceProvider(this, 5));
    public final Lazy playbackLazy = LazyKt.lazy(new DetailServiceProvider(this, 8));
    public final Lazy detailsLazy = LazyKt.lazy(new DetailServiceProvider(this, 10));
    public final Lazy analyticsLazy = LazyKt.lazy(new DetailServiceProvider(this, 11));
    public final Lazy imageLoaderLazy = LazyKt.lazy(new DetailServiceProvider(this, 12));
    public final Lazy contentLazy = LazyKt.lazy(new DetailServiceProvider(this, 14));
    /**
     * Its value is cast to TechnicalBadgeRenderer by showEntity and getBadgeBinder, whatever the
     * field name suggests.
     */
    public final Lazy pendingRelated = LazyKt.lazy(new DetailServiceProvider(this, 15));
    public final Lazy mediaDaoLazy = LazyKt.lazy(new DetailServiceProvider(this, 16));
    public final Lazy historyLazy = LazyKt.lazy(new DetailServiceProvider(this, 17));
    public final Lazy episodeLoaderLazy = LazyKt.lazy(new DetailServiceProvider(this, 18));
    public final Lazy remoteApiLazy = LazyKt.lazy(new DetailServiceProvider(this, 19));
    /**
     * Built by DetailsStateSupplier kind 3; getEpisodeLoader casts its value to
     * MediaVersionController, and onVersionsUpdated reads that controller's state.
     */
    public final Lazy versionControllerLazy = LazyKt.lazy(new DetailsStateSupplier(this, 3));

    // What is shown.
    public String mediaPath;
    /**
     * Starts as the path extra and is replaced by the entry's local path in showEntity.
     */
    public String localPath;
    public String sourceId;
    /**
     * activeSourceId and lastSource are only set here from the source extra in onCreate.
     */
    public String activeSourceId;
    public String lastSource;
    public String fallbackTitle;
    public String itemType;
    public String pendingSeriesKey;
    /**
     * Last backdrop URL handed to the image loader; showEntity and loadBackdrop compare new URLs
     * against it so the same image is not requested twice.
     */
    public String mediaUrl;
    public String logoUrl;
    public String currentLogoKey;
    public String resolvedPath;
    public String resolvedSource;
    public boolean isSeriesMode;
    public boolean isEmbySource;
    public boolean fromSourceEntry;
    public boolean embeddedMode;
    /**
     * Lets onResume skip its refresh on the first resume, which follows onCreate while the initial
     * load is still running.
     */
    public boolean isFirstLoad = true;
    /**
     * Set by showEntity once a library entry has been shown.
     */
    public boolean detailsLoaded;
    public boolean detailsLoaded2;
    /**
     * Set together with mediaUrl by showExtras and loadBackdrop; showEntity changes mediaUrl
     * without touching it.
     */
    public boolean backdropRequested;
    public MediaEntity mediaEntity;
    public Object currentEntity;
    public Object pendingResult;
    public Object pendingState;
    public PrimaryPlayInfo binding;
    public PrimaryPlayInfo adapterState;
    public Object resumeState;
    public Object resumeTarget;
    public final Map localMediaByTmdbId = new LinkedHashMap();
    public final Map sessionCache = new LinkedHashMap();
    /** Load state of each section ("episodes", "cast", "related" ...). */
    public final Map contentStates = new LinkedHashMap();
    /**
     * The same map instance as contentStates, so writes through either name are seen by both.
     */
    public final Map sectionStates = contentStates;

    // Request bookkeeping: a result is applied only when its request id and generation still match.
    public long mediaId;
    /**
     * mediaId and entityId are overwritten with the new request id on every startDetailLoad.
     */
    public long entityId;
    public long detailRequestId;
    /**
     * Incremented by startDetailLoad; the new value is passed to loadDetails as the id of that
     * load.
     */
    public long currentDetailRequestId;
    public long detachEpoch;
    /**
     * Incremented in onDestroy and copied into detachEpoch.
     */
    public long destroyGeneration;
    public Job loadJob;
    public Job detailJob;
    /**
     * The running load job; cancelled when a new load starts and in onDestroy.
     */
    public Job currentLoadJob;
    public Job sourceJob;
    /**
     * The activity's lifecycle scope, whose coroutines are cancelled when the activity is
     * destroyed.
     */
    public CoroutineScope activityScope;

    // Focus state.
    public int focusedIndex = -1;
    public int lastFocusedIndex = -1;
    /**
     * Index of the last focused cast card, set by the card focus listener and used by
     * handleDetailsKey to return to the same card.
     */
    public int castIndex;
    /**
     * Set by focusEpisode when an episode actually takes focus.
     */
    public int episodeIndex;
    public int trailerIndex;
    public int badgeCount;
    /**
     * focusedSeasonIndex follows tab focus, while selectedSeasonIndex changes only on a tab click;
     * handleDetailsKey focuses the selected one.
     */
    public int focusedSeasonIndex;
    public int selectedSeasonIndex;
    public int position;
    public int rowCount;
    public int selectedIndex;
    public int uiDelayMs;
    public View contentView;
    /**
     * The single view restoreFocus tries first; overwritten by each rememberFocusedView call.
     */
    public View lastFocusedView;
    public Object activeOverlay;
    public Object dialogController;
    public Object detailsAdapter;
    public Object fallbackCache;

    // Views.
    public FrameLayout rootLayout;
    public ScrollView detailsScroll;
    public AsyncImageView backdropView;
    public app.episodes.BackdropFadeLayout trailerLayer;
    public AsyncImageView posterView;
    public GradientScrimView presenter;
    public ScrimOverlayView spotlightOverlay;
    public TextView titleView;
    public TextView genresView;
    public TextView metadataView;
    public TextView durationText;
    public TextView mediaInfoView;
    public TextView overviewView;
    public LinearLayout infoRow;
    public LinearLayout badgeRow;
    /**
     * badgeContainer and badgeRow point to the same LinearLayout.
     */
    public LinearLayout badgeContainer;
    public LinearLayout ratingsContainer;
    public LinearLayout rightActionsLayout;
    public LinearLayout sectionsLayout;
    public LinearLayout footerView;
    public Button playButton;
    public Button versionButton;

    // Controllers.
    public EpisodeBrowser episodeBrowser;
    public EpisodeLoadResult detailController;
    /**
     * Trailer controller; onWindowFocusChanged does nothing while it is null.
     */
    public MiteNexController detailState;
    /**
     * Open version panel, if any; closeOverlays dismisses it and clears the field.
     */
    public VersionPanel detailState2;
    public VersionPanel detailsController;
    /**
     * Created on first use by getEpisodeListState; showEntity skips ratings while it is still
     * null.
     */
    public RatingsRenderer ratingsRenderer;
    public OnBackPressedCallback backCallback;
    /**
     * The same callback object as backCallback.
     */
    public OnBackPressedCallback backDispatcher;

    /**
     * Order matters: fields from the extras are set first, the layout is built and installed
     * before showExtras writes into its views, and the load starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.isSeriesMode = intent.getBooleanExtra(EXTRA_IS_SERIES_MODE, false);
        this.mediaPath = intent.getStringExtra(EXTRA_PATH);
        this.localPath = this.mediaPath;
        this.sourceId = intent.getStringExtra(EXTRA_SOURCE_ID);
        this.activeSourceId = this.sourceId;
        this.lastSource = this.sourceId;
        this.fallbackTitle = intent.getStringExtra(EXTRA_TITLE);
        this.pendingSeriesKey = intent.getStringExtra(EXTRA_SERIES_KEY);
        this.itemType = intent.getStringExtra(EXTRA_MEDIA_TYPE);
        this.fromSourceEntry = intent.getBooleanExtra(EXTRA_SOURCE_ENTRY, false);
        this.focusedIndex = intent.getIntExtra(EXTRA_TMDB_ID, -1);
        this.lastFocusedIndex = this.focusedIndex;
        this.isEmbySource = this.mediaPath != null && this.mediaPath.startsWith("emby://");
        this.activityScope = LifecycleOwnerKt.getLifecycleScope(this);
        FrameLayout layout = buildLayout();
        setContentView(layout);
        // Created disabled, so back presses fall through to the default handling until the
        // callback is enabled; when enabled, a back press closes overlays instead.
        this.backCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                closeOverlays();
            }
        };
        this.backDispatcher = this.backCallback;
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        showExtras(intent);
        // The media type is "tv" when the series flag is set and "movie" otherwise; the false
        // argument marks this as a first load rather than a refresh.
        startDetailLoad(this.focusedIndex, layout, this.isSeriesMode ? "tv" : "movie", this.mediaPath, this.sourceId, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped before the layout exists and on the first resume; later resumes, such as
        // returning from the player, refresh the resume state.
        if (!this.isFirstLoad && this.rootLayout != null) {
            LocalDetailsLoadsKt.refreshResume(this);
        }
        this.isFirstLoad = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The trailer pauses while a dialog or panel holds the focus (DetailsStateSupplier kind 4) and comes back with it.
        if (this.detailState != null) {
            // Called on both focus gain and loss; maybeLoadTrailer runs only when focus comes
            // back.
            this.detailState.updateActive("window_focus", false);
            if (hasFocus) {
                this.detailState.maybeLoadTrailer();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The generation is bumped before the job is cancelled and before super.onDestroy, so any
        // holder of the old value sees a mismatch even if its work is already finishing.
        this.destroyGeneration++;
        this.detachEpoch = this.destroyGeneration;
        if (this.currentLoadJob != null) {
            this.currentLoadJob.cancel(null);
        }
        super.onDestroy();
    }

    // ---- layout ----

    public final int toPx(int dp) {
        // Converts dp to pixels with Math.round; for example 48dp at density 2.0 gives 96px, and
        // 5dp at density 1.5 gives 7.5, rounded to 8.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final int dpToPx(int dp) {
        return toPx(dp);
    }

    /**
     * Sets the tag so the view can be found later with findViewWithTag; setTextSize(float) takes
     * scaled sp units.
     */
    private TextView text(String tag, float sizeSp, int color) {
        TextView view = new TextView(this);
        view.setTag(tag);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    private LinearLayout row(String tag, int orientation) {
        LinearLayout layout = new LinearLayout(this);
        layout.setTag(tag);
        layout.setOrientation(orientation);
        return layout;
    }

    /**
     * Buttons get a fresh focus-ring drawable on each focus change, so the ring tracks focus
     * without any shared drawable state.
     */
    private Button button(String tag, String label) {
        Button b = new Button(this);
        b.setTag(tag);
        b.setText(label);
        b.setFocusable(true);
        b.setBackground(createFocusRingDrawable(getResources().getDisplayMetrics().density, false));
        b.setOnFocusChangeListener((v, hasFocus) -> v.setBackground(createFocusRingDrawable(getResources().getDisplayMetrics().density, hasFocus)));
        return b;
    }

    /** Builds the screen: backdrop behind a scrolling column of header, actions, episodes, cast and sections. */
    public final FrameLayout buildLayout() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        this.rootLayout = root;
        // The backdrop sits in a fading layer; MiteNexController puts the trailer beneath it and cross-fades the two.
        this.trailerLayer = new app.episodes.BackdropFadeLayout(this);
        this.trailerLayer.setTag("trailer_layer");
        // The trailer layer is added before the scroll view, so it draws underneath the scrolling
        // details.
        root.addView(this.trailerLayer, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        this.backdropView = new AsyncImageView(this);
        this.backdropView.setTag("backdrop");
        this.trailerLayer.addView(this.backdropView, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // AnchoredScrollView is typed as ScrollView here and cast back when the scroll listener is
        // attached.
        this.detailsScroll = new app.episodes.AnchoredScrollView(this);
        this.detailsScroll.setTag("details_scroll");
        root.addView(this.detailsScroll, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // Scrolling into the details dims the backdrop and fades the trailer out.
        this.detailsScroll.setOnScrollChangeListener(new app.episodes.CastScrollListener((app.episodes.AnchoredScrollView) this.detailsScroll, this.trailerLayer, this, new kotlin.jvm.internal.Ref.IntRef()));
        LinearLayout column = row("details_column", LinearLayout.VERTICAL);
        column.setPadding(toPx(48), toPx(32), toPx(48), toPx(32));
        // The column is as wide as the screen and only as tall as its content, which is what lets
        // the ScrollView scroll it.
        this.detailsScroll.addView(column, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        LinearLayout header = row("details_header", LinearLayout.HORIZONTAL);
        this.posterView = new AsyncImageView(this);
        this.posterView.setTag("poster");
        header.addView(this.posterView, new LinearLayout.LayoutParams(toPx(160), toPx(240)));
        LinearLayout info = row("details_info", LinearLayout.VERTICAL);
        info.setPadding(toPx(24), 0, 0, 0);
        AsyncImageView logo = new AsyncImageView(this);
        logo.setTag("logo");
        // Hidden until loadLogo finds a logo URL.
        logo.setVisibility(View.GONE);
        info.addView(logo, new LinearLayout.LayoutParams(toPx(320), toPx(90)));
        this.titleView = text("title", 32f, Color.WHITE);
        info.addView(this.titleView);
        this.infoRow = row("info_row", LinearLayout.HORIZONTAL);
        this.metadataView = text("metadata", 16f, 0xFFCCCCCC);
        this.durationText = text("duration", 16f, 0xFFCCCCCC);
        this.infoRow.addView(this.metadataView);
        this.infoRow.addView(this.durationText);
        info.addView(this.infoRow);
        this.genresView = text("genres", 15f, 0xFFBBBBBB);
        info.addView(this.genresView);
        this.mediaInfoView = text("media_info", 14f, 0xFFAAAAAA);
        info.addView(this.mediaInfoView);
        this.ratingsContainer = row("ratings", LinearLayout.HORIZONTAL);
        info.addView(this.ratingsContainer);
        this.badgeRow = row("badges", LinearLayout.HORIZONTAL);
        this.badgeContainer = this.badgeRow;
        info.addView(this.badgeRow);
        this.overviewView = text("overview", 16f, 0xFFE0E0E0);
        // Long overviews are cut at five lines.
        this.overviewView.setMaxLines(5);
        info.addView(this.overviewView);
        // Zero width with weight 1 makes the info column take all the width left beside the 160dp
        // poster.
        header.addView(info, new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f));
        column.addView(header);

        this.rightActionsLayout = row("actions", LinearLayout.HORIZONTAL);
        this.playButton = button("play_button", "Play");
        // Plays the resolved path when one exists and the extra's path otherwise, with resume on,
        // through requestPlayback.
        this.playButton.setOnClickListener(v -> requestPlayback(this.resolvedPath != null ? this.resolvedPath : this.mediaPath));
        this.rightActionsLayout.addView(this.playButton);
        Button restart = button("restart_button", "Restart");
        // The same path choice as Play, but with resume false so playback starts from the
        // beginning.
        restart.setOnClickListener(v -> playPath(this.resolvedPath != null ? this.resolvedPath : this.mediaPath, this.resolvedSource, false));
        this.rightActionsLayout.addView(restart);
        this.versionButton = button("version_button", "Versions");
        // Stays hidden until onVersionsUpdated sees more than one version.
        this.versionButton.setVisibility(View.GONE);
        this.versionButton.setOnClickListener(v -> showVersionPanel("button"));
        this.rightActionsLayout.addView(this.versionButton);
        Button favorite = button("favorite_button", "Favourite");
        favorite.setOnClickListener(v -> LocalDetailsLoadsKt.toggleFavorite(this, (Button) v));
        this.rightActionsLayout.addView(favorite);
        column.addView(this.rightActionsLayout);

        // The episode header, picker, status and list start hidden; updateEpisodeHeader shows
        // them.
        TextView episodesHeader = text("episodes_header", 20f, Color.WHITE);
        episodesHeader.setVisibility(View.GONE);
        column.addView(episodesHeader);
        Button episodePicker = button("episode_select_button", "Episodes");
        episodePicker.setVisibility(View.GONE);
        column.addView(episodePicker);
        HorizontalScrollView tabScroll = new HorizontalScrollView(this);
        // renderSeasonTabs fills this container; it sits in a horizontal scroll so many seasons
        // stay reachable.
        LinearLayout tabs = row("season_tab_container", LinearLayout.HORIZONTAL);
        tabScroll.addView(tabs);
        column.addView(tabScroll);
        TextView status = text("episode_load_status", 14f, 0xFFAAAAAA);
        status.setVisibility(View.GONE);
        column.addView(status);
        RecyclerView episodes = new RecyclerView(this);
        episodes.setTag("episodes_recycler");
        // Episodes scroll sideways in a single row.
        episodes.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        episodes.setVisibility(View.GONE);
        column.addView(episodes, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        HorizontalScrollView castScroll = new HorizontalScrollView(this);
        castScroll.setTag("cast_scroll");
        // Hidden until renderCast gets a non-empty list.
        castScroll.setVisibility(View.GONE);
        LinearLayout castContainer = row("cast_container", LinearLayout.HORIZONTAL);
        castScroll.addView(castContainer);
        column.addView(castScroll);

        this.sectionsLayout = row("mobile_parity_sections", LinearLayout.VERTICAL);
        column.addView(this.sectionsLayout);

        // The footer texts are filled by tag through bindFooter and renderSection.
        this.footerView = row("footer", LinearLayout.VERTICAL);
        this.footerView.addView(text("footer_title", 14f, 0xFF999999));
        this.footerView.addView(text("footer_filename", 13f, 0xFF999999));
        this.footerView.addView(text("footer_path", 13f, 0xFF999999));
        this.footerView.addView(text("footer_size", 13f, 0xFF999999));
        this.footerView.addView(text("footer_versions", 13f, 0xFF999999));
        column.addView(this.footerView);
        // contentView is the column, not the root; updatePlayButton and bindPlayButton receive it.
        this.contentView = column;
        return root;
    }

    /** Shows what the launcher already knows, before the library lookup answers. */
    private void showExtras(Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        // A missing extra clears the field instead of leaving stale text.
        this.titleView.setText(title != null ? title : "");
        int year = intent.getIntExtra(EXTRA_YEAR, -1);
        // The default of -1 and a year of 0 both leave the field blank; 2019 is shown as "2019".
        this.metadataView.setText(year > 0 ? String.valueOf(year) : "");
        String overview = intent.getStringExtra(EXTRA_OVERVIEW);
        this.overviewView.setText(overview != null ? overview : "");
        String genres = intent.getStringExtra(EXTRA_GENRES);
        this.genresView.setText(genres != null ? genres : "");
        String poster = intent.getStringExtra(EXTRA_POSTER);
        if (poster != null) {
            LocalDetailsLoadsKt.loadImage(this, this.posterView, poster);
        }
        String backdrop = intent.getStringExtra(EXTRA_BACKDROP);
        if (backdrop != null) {
            // Recording the URL here lets loadBackdrop skip the same URL later and lets showEntity
            // skip reloading it.
            this.mediaUrl = backdrop;
            this.backdropRequested = true;
            LocalDetailsLoadsKt.loadImage(this, this.backdropView, backdrop);
        }
    }

    /** Shows a loaded library entry: title, year, runtime, genres, overview, artwork, badges and ratings. */
    public final void showEntity(MediaEntity entity) {
        this.mediaEntity = entity;
        this.currentEntity = entity;
        this.localPath = entity.getLocalPath();
        this.sourceId = entity.getSourceId();
        this.logoUrl = entity.getLogoUrl();
        this.titleView.setText(entity.getTitle());
        // A null year shows nothing; the runtime goes into the separate duration view.
        this.metadataView.setText(entity.getYear() != null ? String.valueOf(entity.getYear()) : "");
        Integer runtime = entity.getRuntimeMinutes();
        // Runtime 135 gives "  2h 15m", 45 gives "  45m", and null or 0 gives blank; the two
        // leading spaces separate it from the year in the same row.
        this.durationText.setText(runtime != null && runtime > 0 ? "  " + (runtime / 60 > 0 ? runtime / 60 + "h " : "") + runtime % 60 + "m" : "");
        this.genresView.setText(entity.getGenres() != null ? entity.getGenres() : "");
        this.overviewView.setText(entity.getOverview() != null ? entity.getOverview() : "");
        if (entity.getPosterPath() != null) {
            LocalDetailsLoadsKt.loadImage(this, this.posterView, entity.getPosterPath());
        }
        // The backdrop is reloaded only when the entry's URL differs from the one already
        // requested.
        if (entity.getBackdropPath() != null && !Intrinsics.areEqual(entity.getBackdropPath(), this.mediaUrl)) {
            this.mediaUrl = entity.getBackdropPath();
            LocalDetailsLoadsKt.loadImage(this, this.backdropView, entity.getBackdropPath());
        }
        ((TechnicalBadgeRenderer) this.pendingRelated.getValue()).displayBadges(entity, this.badgeRow, "details");
        this.badgeCount = this.badgeRow.getChildCount();
        if (this.ratingsRenderer != null) {
            this.ratingsRenderer.displayRatings(this, this.ratingsContainer, entity);
        }
        // Passing null keeps whatever versions text the footer already shows.
        bindFooter(entity, this.footerView, null);
        this.detailsLoaded = true;
        this.contentStates.put("details", app.episodes.FetchResult.CONTENT);
    }

    public final void bindFooter(MediaEntity entity, View footer, String versions) {
        if (footer == null) {
            return;
        }
        // Falls back to the entry already shown; when neither exists the footer is left unchanged.
        MediaEntity shown = entity != null ? entity : this.mediaEntity;
        if (shown == null) {
            return;
        }
        setTagText(footer, "footer_title", shown.getTitle());
        String path = shown.getLocalPath();
        // The file name is the part after the last slash: "/movies/a.mkv" gives "a.mkv", and a
        // path without a slash is shown whole.
        int slash = path.lastIndexOf('/');
        setTagText(footer, "footer_filename", slash >= 0 ? path.substring(slash + 1) : path);
        setTagText(footer, "footer_path", path);
        // Bytes divided by 2^30 with two decimals in the US locale, so 1610612736 gives "1.50 GB";
        // a size of zero or less leaves the line blank.
        setTagText(footer, "footer_size", shown.getFileSize() > 0 ? String.format(java.util.Locale.US, "%.2f GB", shown.getFileSize() / 1073741824.0) : "");
        if (versions != null) {
            setTagText(footer, "footer_versions", versions);
        }
    }

    private static void setTagText(View root, String tag, String text) {
        // Only TextViews are written; any other view with the tag is ignored, and null text
        // becomes "".
        View view = root.findViewWithTag(tag);
        if (view instanceof TextView) {
            ((TextView) view).setText(text != null ? text : "");
        }
    }

    // ---- loading ----

    /** Starts (or restarts) loading the item; an earlier load is cancelled and its results discarded. */
    public final void startDetailLoad(int tmdbId, FrameLayout layout, String mediaType, String path, String source, boolean isRefresh) {
        // The id is bumped before the old job is cancelled; after a second call the new job
        // carries id 2, so any result still tied to id 1 no longer matches.
        this.currentDetailRequestId++;
        this.detailRequestId = this.currentDetailRequestId;
        this.mediaId = this.currentDetailRequestId;
        this.entityId = this.currentDetailRequestId;
        if (this.currentLoadJob != null) {
            this.currentLoadJob.cancel(null);
        }
        // The returned job is kept so the next load or onDestroy can cancel it.
        this.currentLoadJob = LocalDetailsLoadsKt.loadDetails(this, layout, tmdbId, mediaType, path, source, isRefresh, this.currentDetailRequestId);
    }

    public final void requestDetails(int tmdbId, FrameLayout layout, String mediaType, String path, String source, boolean isRefresh) {
        startDetailLoad(tmdbId, layout, mediaType, path, source, isRefresh);
    }

    public final EpisodeBrowser getOrCreateEpisodeBrowserState() {
        // Created once and reused; getDetailsState and getDetailState return this same object.
        if (this.episodeBrowser == null) {
            this.episodeBrowser = LocalDetailsLoadsKt.createEpisodeBrowser(this);
        }
        return this.episodeBrowser;
    }

    public final EpisodeBrowser getDetailsState() {
        return getOrCreateEpisodeBrowserState();
    }

    public final EpisodeBrowser getDetailState() {
        return getOrCreateEpisodeBrowserState();
    }

    public final MediaVersionController getEpisodeLoader() {
        return (MediaVersionController) this.versionControllerLazy.getValue();
    }

    public final MediaVersionController getVersionController() {
        return getEpisodeLoader();
    }

    public final TechnicalBadgeRenderer getBadgeBinder() {
        return (TechnicalBadgeRenderer) this.pendingRelated.getValue();
    }

    public final TechnicalBadgeRenderer getDetailsRenderer() {
        return getBadgeBinder();
    }

    public final RatingsRenderer getEpisodeListState() {
        // Despite the getter's name it returns the RatingsRenderer, creating it once on first
        // call.
        if (this.ratingsRenderer == null) {
            this.ratingsRenderer = LocalDetailsLoadsKt.createRatingsRenderer(this);
        }
        return this.ratingsRenderer;
    }

    /** The shown entry and its stored playback row (read by DetailsStateSupplier kind 0 on resume). */
    public final app.episodes.DetailsUiState getUiState() {
        // resumeState is passed only when it is a PlaybackHistory; any other value gives null.
        return new app.episodes.DetailsUiState(this.mediaEntity,
                this.resumeState instanceof com.garretec.tv.data.database.entity.PlaybackHistory
                        ? (com.garretec.tv.data.database.entity.PlaybackHistory) this.resumeState : null);
    }

    /** Shows the backdrop unless it is the one already requested; reason names the caller in the log. */
    public final void loadBackdrop(AsyncImageView view, String url, String reason) {
        // Because && binds tighter than ||, the call is skipped for a null view, a null or empty
        // URL, or a URL equal to mediaUrl when a backdrop was already requested; a new URL always
        // loads.
        if (view == null || url == null || url.isEmpty() || Intrinsics.areEqual(url, this.mediaUrl) && this.backdropRequested) {
            return;
        }
        Timber.Forest.d("[DetailsArt] backdrop reason=%s url=%s", reason, url);
        this.mediaUrl = url;
        this.backdropRequested = true;
        LocalDetailsLoadsKt.loadImage(this, view, url);
    }

    /** Shows the entry's logo (the title stays as the fallback when it has none). */
    public final void loadLogo(MediaEntity entity, AsyncImageView view, String reason) {
        if (view == null || entity == null) {
            return;
        }
        // logoUrl is preferred and logoPath is used only when logoUrl is null.
        String url = entity.getLogoUrl() != null ? entity.getLogoUrl() : entity.getLogoPath();
        if (url == null || url.isEmpty()) {
            return;
        }
        Timber.Forest.d("[DetailsArt] logo reason=%s url=%s", reason, url);
        this.logoUrl = url;
        this.currentLogoKey = url;
        // The logo view is made visible only when a URL was found, so an entry without a logo
        // keeps it hidden.
        view.setVisibility(View.VISIBLE);
        LocalDetailsLoadsKt.loadImage(this, view, url);
    }

    /** Posts one UI step onto the layout's queue, run like runWithTag (a failure is logged). */
    public static void postUiUpdate(View layout, String tag, Function0 task) {
        // The task runs on a later pass of the view's message queue, not immediately, and
        // runWithTag catches its RuntimeExceptions.
        layout.post(() -> runWithTag(layout, tag, task));
    }

    /** Called by the version controller when the versions of the item change. */
    public final void onVersionStateChanged(DetailVersionState state) {
        onVersionsUpdated();
    }

    public final void onVersionsUpdated() {
        // Any state that is not a DetailVersionState, including null, counts as a single version
        // and hides the button.
        Object state = getEpisodeLoader().state;
        boolean hasVersions = state instanceof DetailVersionState && ((DetailVersionState) state).hasMultipleVersions();
        this.versionButton.setVisibility(hasVersions ? View.VISIBLE : View.GONE);
        // The chain is rewired after the visibility change, and the reason records whether the
        // button was shown or hidden.
        refreshFocusChain(this.rootLayout, hasVersions ? "version_button_shown" : "version_button_hidden");
    }

    public final void notifyStateChanged(String reason) {
        Timber.Forest.d("[DetailState] changed reason=%s", reason);
        // Only the Play/Resume label is updated; the reason is just logged.
        updatePlayButton(this.contentView);
    }

    // ---- playback ----

    public final void requestPlayback(String path) {
        playPath(path, this.resolvedSource, true);
    }

    public final void continuePlayback(String path) {
        playPath(path, this.resolvedSource, true);
    }

    public final void playEpisode(String path, String title, boolean resume) {
        playLocalFile(path, title, resume);
    }

    public final void playLocalFile(String path, String title, boolean resume) {
        // A null path is ignored; a null title falls back to the title extra.
        if (path == null) {
            return;
        }
        LocalDetailsLoadsKt.play(this, path, title != null ? title : this.fallbackTitle, this.sourceId, resume);
    }

    /** Plays the path; with resume false playback starts from the beginning. */
    public final void playPath(String path, String source, boolean resume) {
        if (path == null) {
            return;
        }
        // The item's sourceId is used when no resolved source is given.
        LocalDetailsLoadsKt.play(this, path, this.fallbackTitle, source != null ? source : this.sourceId, resume);
    }

    public final void playVersion(Object request) {
        LocalDetailsLoadsKt.playRequest(this, request);
    }

    public final void updatePlayButton(View root) {
        if (this.playButton == null) {
            return;
        }
        // The label reads "Resume" when either resumeTarget or resumeState is set, and "Play"
        // otherwise.
        this.playButton.setText(this.resumeTarget != null || this.resumeState != null ? "Resume" : "Play");
    }

    public final void renderResumeState(View root) {
        updatePlayButton(root);
    }

    public final void bindPlayButton() {
        updatePlayButton(this.contentView);
    }

    public final void showVersionPanel(String reason) {
        openVersionPanel(reason);
    }

    public final void openVersionPanel(String reason) {
        Timber.Forest.i("[DetailVersions] open reason=%s", reason);
        LocalDetailsLoadsKt.openVersions(this, reason);
    }

    private void closeOverlays() {
        // Dismisses the version panel, clears the overlay, disables the back callback so the next
        // back press falls through, then returns focus to Play.
        if (this.detailState2 != null) {
            this.detailState2.dismiss();
            this.detailState2 = null;
        }
        this.activeOverlay = null;
        this.backCallback.setEnabled(false);
        focusPlayButton("overlay_closed");
    }

    // ---- sections ----

    public static void renderSeasonTabs(LocalDetailsActivity activity, FrameLayout layout, List seasons) {
        // All tabs are rebuilt on each call; their tags "season_tab_0", "season_tab_1" and so on
        // are what shouldKeepTabFocus matches.
        LinearLayout tabs = layout.findViewWithTag("season_tab_container");
        if (tabs == null) {
            return;
        }
        tabs.removeAllViews();
        // The styler is shared across calls, so its selectedIndex and the current selection
        // survive a rebuild.
        SeasonTabStyler styler = activity.getSeasonTabStyler();
        for (int i = 0; i < seasons.size(); i++) {
            TextView tab = activity.text("season_tab_" + i, 16f, Color.WHITE);
            // The label is String.valueOf of the list element, whatever its type.
            tab.setText(String.valueOf(seasons.get(i)));
            tab.setFocusable(true);
            tab.setPadding(activity.toPx(12), activity.toPx(6), activity.toPx(12), activity.toPx(6));
            final int index = i;
            styler.applyTabStyle(tab, index == styler.selectedIndex, false);
            tab.setOnFocusChangeListener((v, hasFocus) -> {
                // A focus change restyles only this tab and records it as the focused season.
                styler.applyTabStyle((TextView) v, index == styler.selectedIndex, hasFocus);
                if (hasFocus) {
                    activity.focusedSeasonIndex = index;
                }
            });
            tab.setOnClickListener(v -> {
                // A click updates the selection in both the activity and the styler, restyles
                // every tab, then asks the episode browser to show that season.
                activity.selectedSeasonIndex = index;
                styler.selectedIndex = index;
                for (int j = 0; j < tabs.getChildCount(); j++) {
                    View child = tabs.getChildAt(j);
                    styler.applyTabStyle((TextView) child, j == index, child.hasFocus());
                }
                activity.getDetailsState().selectSeason(index, true);
            });
            tabs.addView(tab);
        }
    }

    /** Styles the season tabs: the selected season stays marked while another tab has focus. */
    public static final class SeasonTabStyler {
        public int selectedIndex;
        public final float density;

        public SeasonTabStyler(float density) {
            this.density = density;
        }

        /**
         * Focused tabs get an opaque fill with black text, selected ones a translucent fill, the
         * rest none; all share an 18dp radius and a 1dp outline.
         */
        public final void applyTabStyle(TextView tab, boolean selected, boolean focused) {
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(18f * this.density);
            d.setColor(focused ? 0xFFFFFFFF : selected ? 0x44FFFFFF : 0x00000000);
            d.setStroke(Math.round(this.density), 0x66FFFFFF);
            tab.setBackground(d);
            tab.setTextColor(focused ? Color.BLACK : Color.WHITE);
        }
    }

    private SeasonTabStyler seasonTabStyler;

    public final SeasonTabStyler getSeasonTabStyler() {
        // Created once from the screen density and kept for later calls.
        if (this.seasonTabStyler == null) {
            this.seasonTabStyler = new SeasonTabStyler(getResources().getDisplayMetrics().density);
        }
        return this.seasonTabStyler;
    }

    /** Shows the file the details belong to (name, path, size) under the actions. */
    public final void renderSection(MediaEntity entity, LinearLayout container, String displayName) {
        // bindFooter fills the footer first, then displayName, when given, replaces the file-name
        // line.
        bindFooter(entity, this.footerView, null);
        if (displayName != null && this.footerView != null) {
            setTagText(this.footerView, "footer_filename", displayName);
        }
    }

    public final void renderDetailSection(MediaEntity entity, LinearLayout container, String displayName) {
        renderSection(entity, container, displayName);
    }

    public static void updateEpisodeHeader(LocalDetailsActivity activity, FrameLayout layout, int seasonCount, int episodeCount, boolean isLoading) {
        // With 3 seasons and 24 episodes the header reads "Episodes · 3 seasons · 24 episodes";
        // while loading it reads "Episodes …", but picker and list visibility still follow
        // episodeCount.
        TextView header = layout.findViewWithTag("episodes_header");
        if (header == null) {
            return;
        }
        header.setVisibility(View.VISIBLE);
        header.setText(isLoading ? "Episodes …" : "Episodes · " + seasonCount + " seasons · " + episodeCount + " episodes");
        View picker = layout.findViewWithTag("episode_select_button");
        if (picker != null) {
            picker.setVisibility(episodeCount > 0 ? View.VISIBLE : View.GONE);
        }
        View recycler = layout.findViewWithTag("episodes_recycler");
        if (recycler != null) {
            recycler.setVisibility(episodeCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static void updateSeriesMetadata(LocalDetailsActivity activity, FrameLayout layout, int episodeCount, int seasonCount, Object item) {
        // The parameters arrive as episodeCount then seasonCount and are passed on in the opposite
        // order that bindSeriesMetadata expects.
        bindSeriesMetadata(activity, layout, seasonCount, episodeCount, item);
    }

    public static void bindSeriesMetadata(LocalDetailsActivity activity, FrameLayout layout, int seasonCount, int episodeCount, Object item) {
        // The item is stored even when seasonCount is 0 and the text is left alone.
        activity.pendingResult = item;
        if (activity.metadataView != null && seasonCount > 0) {
            CharSequence old = activity.metadataView.getText();
            // Strips any earlier suffix before appending, so "2019 · 2 seasons · 20 episodes"
            // becomes "2019" first and repeated calls do not stack.
            String base = old != null ? old.toString().replaceAll(" · \\d+ seasons.*$", "") : "";
            activity.metadataView.setText(base + " · " + seasonCount + " seasons · " + episodeCount + " episodes");
        }
    }

    /** Directors lead the cast row, each once, ahead of the actors; a director's card is a cast entry with the role "Director". */
    public static List mergeDirectorsIntoCast(LocalDetailsActivity activity, List cast, List crew) {
        // With crew [Director A, Writer B, Director A] and cast [A, C], the result is [A as
        // Director, C]: B is not a director, the second A is dropped, and actor A is skipped
        // because the name was already seen.
        ArrayList merged = new ArrayList();
        LinkedHashSet seen = new LinkedHashSet();
        if (crew != null) {
            for (Object member : crew) {
                String job = LocalDetailsLoadsKt.crewJob(member);
                String name = LocalDetailsLoadsKt.personName(member);
                if ("Director".equals(job) && name != null && seen.add(name)) {
                    // Every crew entry whose job is "Director" must be a TmdbCrew, because it is
                    // cast before building the card.
                    tmdb.TmdbCrew director = (tmdb.TmdbCrew) member;
                    merged.add(new tmdb.TmdbCast(director.getId(), name, job, director.getProfilePath(), null, director.getDepartment()));
                }
            }
        }
        if (cast != null) {
            for (Object member : cast) {
                String name = LocalDetailsLoadsKt.personName(member);
                // Cast members without a name are always kept; a named cast member appears only
                // once.
                if (name == null || seen.add(name)) {
                    merged.add(member);
                }
            }
        }
        return merged;
    }

    public final void renderCast(FrameLayout layout, List cast) {
        View scroll = layout.findViewWithTag("cast_scroll");
        LinearLayout container = layout.findViewWithTag("cast_container");
        if (scroll == null || container == null) {
            return;
        }
        // Cards are rebuilt from scratch on each call.
        container.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < cast.size(); i++) {
            Object member = cast.get(i);
            TextView card = text("cast_" + i, 14f, Color.WHITE);
            String name = LocalDetailsLoadsKt.personName(member);
            String role = LocalDetailsLoadsKt.personRole(member);
            // The role goes on a second line when present; otherwise the card shows only the name.
            card.setText(role != null && !role.isEmpty() ? name + "\n" + role : name);
            card.setFocusable(true);
            card.setPadding(toPx(10), toPx(8), toPx(10), toPx(8));
            card.setBackground(buildCardBackground(density, false));
            final int index = i;
            card.setOnFocusChangeListener((v, hasFocus) -> {
                v.setBackground(buildCardBackground(density, hasFocus));
                if (hasFocus) {
                    this.castIndex = index;
                }
            });
            // Clicks are handled by ViewClickHandler kind 1 with the member and its index.
            card.setOnClickListener(new app.home2.ViewClickHandler(member, i, this, 1));
            container.addView(card);
        }
        scroll.setVisibility(cast.isEmpty() ? View.GONE : View.VISIBLE);
        // An empty list hides the row and marks the cast section EMPTY; otherwise it is marked
        // CONTENT.
        this.contentStates.put("cast", cast.isEmpty() ? app.episodes.FetchResult.EMPTY : app.episodes.FetchResult.CONTENT);
    }

    public final void showCast(FrameLayout layout, List cast) {
        renderCast(layout, cast);
    }

    /** Parses the stored trailers JSON ([{key, type, name, site, official}]); bad entries are skipped. */
    public static List parseTrailers(String json) {
        // For [{"key":"k1"}] the result is one trailer of type "Trailer", name "", site "YouTube"
        // and official false; entries that are not objects or have an empty key are skipped.
        ArrayList trailers = new ArrayList();
        if (json == null || json.isEmpty()) {
            return trailers;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null || o.optString("key", "").isEmpty()) {
                    continue;
                }
                trailers.add(new TrailerInfo(o.optString("key"), o.optString("type", "Trailer"), o.optString("name", ""), o.optString("site", "YouTube"), o.optBoolean("official", false)));
            }
        } catch (org.json.JSONException e) {
            Timber.Forest.w(e, "[Trailers] bad json");
        }
        return trailers;
    }

    // ---- focus ----

    public static String describeView(View view) {
        if (view == null) {
            return "null";
        }
        // Produces strings such as "Button[tag=play_button][text=Play]" for the focus logs.
        StringBuilder sb = new StringBuilder(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids made with View.generateViewId have no resource entry, so the lookup throws
                // and the number is shown instead.
                sb.append('#').append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                sb.append('#').append(view.getId());
            }
        }
        if (view.getTag() != null) {
            sb.append("[tag=").append(view.getTag()).append(']');
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                // Text longer than 24 characters is cut to 24 and followed by an ellipsis.
                sb.append("[text=").append(t.length() > 24 ? t.subSequence(0, 24) + "…" : t).append(']');
            }
        }
        return sb.toString();
    }

    public static String describeFocus(View view) {
        return describeView(view);
    }

    public static String keyCodeName(int keyCode) {
        return KeyEvent.keyCodeToString(keyCode);
    }

    public static boolean requestFocusSafely(View view, String reason) {
        // Only the view's own visibility and focusability are checked, not its parents'; a skipped
        // request returns false.
        if (view == null || view.getVisibility() != View.VISIBLE || !view.isFocusable()) {
            Timber.Forest.d("[DetailsFocus] request skipped reason=%s view=%s", reason, describeView(view));
            return false;
        }
        boolean result = view.requestFocus();
        Timber.Forest.d("[DetailsFocus] request reason=%s view=%s result=%s", reason, describeView(view), Boolean.valueOf(result));
        return result;
    }

    public static boolean hasTaggedView(View root, String tag) {
        return root != null && root.findViewWithTag(tag) != null;
    }

    public final boolean hasTag(String tag) {
        return hasTaggedView(this.rootLayout, tag);
    }

    /**
     * Depth-first search for the view the D-pad should land on; views that are not VISIBLE, and
     * their whole subtrees, are skipped.
     */
    private static View firstFocusable(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A focusable leaf, or a focusable Button, is returned at once; a focusable group with
        // children is searched first, so a focusable row of focusable cards yields its first card.
        if (view.isFocusable() && !(view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 && !(view instanceof Button))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstFocusable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when no child qualified; a focusable group then stands in for its children.
        return view.isFocusable() ? view : null;
    }

    public static boolean requestEpisodePickerFocus(View root, String reason) {
        // Returns false when root is null or the picker is hidden or absent.
        return root != null && requestFocusSafely(root.findViewWithTag("episode_select_button"), reason);
    }

    public static boolean requestParitySectionFocus(View root, String reason) {
        return root != null && requestFocusSafely(firstFocusable(root.findViewWithTag("mobile_parity_sections")), reason);
    }

    public static boolean requestFirstSectionFocus(View root, String reason) {
        return requestParitySectionFocus(root, reason);
    }

    public static void postFocusRequest(View view, String reason, Function0 request) {
        // The request runs later on the view's queue; unlike postUiUpdate, a failure inside it is
        // not caught.
        view.post(() -> {
            Timber.Forest.d("[DetailsFocus] posted request reason=%s", reason);
            request.invoke();
        });
    }

    /** Runs one UI step, logging (not throwing) a failure so the rest of the screen still renders. */
    public static void runWithTag(View layout, String tag, Function0 task) {
        // Only RuntimeExceptions are caught; Errors and other Throwables still propagate.
        try {
            task.invoke();
        } catch (RuntimeException e) {
            Timber.Forest.e(e, "[DetailLoad] step %s failed", tag);
        }
    }

    public static GradientDrawable createFocusRingDrawable(float density, boolean focused) {
        // Unfocused buttons get a faint fill and no stroke; focused ones an opaque fill with a 2dp
        // stroke.
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(8f * density);
        d.setColor(focused ? 0xFFFFFFFF : 0x33FFFFFF);
        if (focused) {
            d.setStroke(Math.round(2f * density), 0xFF4FC3F7);
        }
        return d;
    }

    public static Drawable buildCardBackground(float density, boolean focused) {
        // The stroke is always 2dp wide, transparent when unfocused, so a card keeps the same size
        // when it gains focus.
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(10f * density);
        d.setColor(focused ? 0x55FFFFFF : 0x22FFFFFF);
        d.setStroke(Math.round(2f * density), focused ? 0xFFFFFFFF : 0x00000000);
        return d;
    }

    public static Drawable focusBackground(float density, boolean focused) {
        // Draws like a season tab that is not selected.
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(18f * density);
        d.setColor(focused ? 0xFFFFFFFF : 0x00000000);
        d.setStroke(Math.round(1f * density), 0x66FFFFFF);
        return d;
    }

    public final boolean isFocusPilotEnabled() {
        return true;
    }

    public final boolean focusPlayButton(String reason) {
        return requestFocusSafely(this.playButton, reason);
    }

    public final boolean requestPlayFocus(String reason) {
        return focusPlayButton(reason);
    }

    public final void restoreFocus(String reason) {
        restoreFocus(this.rootLayout, reason);
    }

    public final void restoreFocus(View root, String reason) {
        // Falls back to Play, with "_fallback" appended to the reason, when nothing is remembered,
        // the view is detached or the request fails.
        View target = this.lastFocusedView;
        if (target == null || !target.isAttachedToWindow() || !requestFocusSafely(target, reason)) {
            focusPlayButton(reason + "_fallback");
        }
    }

    public final void rememberFocusedView(View view, String reason) {
        this.lastFocusedView = view;
    }

    public final void rememberFocus(View view, String reason) {
        rememberFocusedView(view, reason);
    }

    public final void captureFocus(View view, String reason) {
        rememberFocusedView(view, reason);
    }

    public final boolean shouldKeepTabFocus() {
        // True when the focused view carries a String tag starting with "season_tab_", the prefix
        // renderSeasonTabs uses.
        View focus = getCurrentFocus();
        return focus != null && focus.getTag() instanceof String && ((String) focus.getTag()).startsWith("season_tab_");
    }

    public final void wireFocusGraph(View root, String reason) {
        refreshFocusChain(root, reason);
    }

    /** Links the rows vertically: actions, episode picker, season tabs, episodes, cast, sections. */
    public final void refreshFocusChain(View root, String reason) {
        // Does nothing before the layout is built; the chain always starts at the Play button.
        if (root == null || this.rightActionsLayout == null) {
            return;
        }
        String[] order = {"episode_select_button", "season_tab_container", "episodes_recycler", "cast_container", "mobile_parity_sections"};
        View above = this.playButton;
        for (String tag : order) {
            // Rows with no visible focusable view are skipped: with only the picker and the cast
            // shown, Play links down to the picker and the picker to the first cast card.
            View row = root.findViewWithTag(tag);
            View first = firstFocusable(row);
            if (first == null) {
                continue;
            }
            // Next-focus links refer to view ids, so views created without an id get a generated
            // one.
            if (first.getId() == View.NO_ID) {
                first.setId(View.generateViewId());
            }
            if (above.getId() == View.NO_ID) {
                above.setId(View.generateViewId());
            }
            above.setNextFocusDownId(first.getId());
            first.setNextFocusUpId(above.getId());
            above = first;
        }
        Timber.Forest.d("[DetailsFocusPilot] focus chain wired reason=%s", reason);
    }

    public final boolean focusSeasonTabs(View root, int index, String reason) {
        LinearLayout tabs = root.findViewWithTag("season_tab_container");
        if (tabs == null || tabs.getChildCount() == 0) {
            return false;
        }
        // The index is clamped into range: 7 with three tabs focuses the third tab, and -1 focuses
        // the first.
        return requestFocusSafely(tabs.getChildAt(Math.max(0, Math.min(index, tabs.getChildCount() - 1))), reason);
    }

    public final boolean focusSeasonTab(View root, int index, String reason) {
        return focusSeasonTabs(root, index, reason);
    }

    public final boolean focusEpisodeRow(View root, int index, String reason, Function0 fallback) {
        RecyclerView recycler = root.findViewWithTag("episodes_recycler");
        // The fallback runs only when no visible, non-empty list exists, and counts as success
        // only if it returns Boolean.TRUE.
        if (recycler == null || recycler.getVisibility() != View.VISIBLE || recycler.getAdapter() == null || recycler.getAdapter().getItemCount() == 0) {
            return fallback != null && Boolean.TRUE.equals(fallback.invoke());
        }
        focusEpisode(recycler, Math.max(0, Math.min(index, recycler.getAdapter().getItemCount() - 1)), reason, 0, null);
        // Reports true once focusing has started, even though the focus may only land on a later
        // frame.
        return true;
    }

    /** Scrolls to the episode and focuses it once its view exists; retried a few frames. */
    public final void focusEpisode(RecyclerView recyclerView, int position, String reason, int attempt, Function0 onFocused) {
        // A holder exists only for an item that is laid out, so an off-screen episode is scrolled
        // into view first and tried again on a later frame.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && requestFocusSafely(holder.itemView, reason)) {
            this.episodeIndex = position;
            if (onFocused != null) {
                onFocused.invoke();
            }
            return;
        }
        // attempt counts the retries; at 5 or more the method gives up with a warning.
        if (attempt >= 5) {
            Timber.Forest.w("[DetailsFocus] episode %d not focusable reason=%s", Integer.valueOf(position), reason);
            return;
        }
        recyclerView.scrollToPosition(position);
        recyclerView.post(new FocusRestoreTask(this, recyclerView, position, reason, attempt, onFocused));
    }

    public final boolean focusCastRow(View root, int index, String reason) {
        LinearLayout container = root.findViewWithTag("cast_container");
        // isShown also checks the ancestors, so a hidden cast_scroll makes this return false.
        if (container == null || container.getChildCount() == 0 || !container.isShown()) {
            return false;
        }
        return requestFocusSafely(container.getChildAt(Math.max(0, Math.min(index, container.getChildCount() - 1))), reason);
    }

    public final boolean focusTrailerRow(View root, String reason) {
        // Returns false when no view carries the trailer_row tag.
        View row = root.findViewWithTag("trailer_row");
        return row != null && requestFocusSafely(firstFocusable(row), reason);
    }

    public final boolean tryApplyFallback(View root, String reason) {
        return focusPlayButton(reason);
    }

    public final boolean tryApplyCachedFallback(View root, Object cached, String reason) {
        // Only a cached View is used; any other object returns false.
        return cached instanceof View && requestFocusSafely((View) cached, reason);
    }

    /** Moves focus one card left or right inside a horizontal row and keeps the card in view. */
    public final void moveHorizontalFocus(View root, String scrollTag, String containerTag, String kind, int index, int delta, String reason) {
        LinearLayout container = root.findViewWithTag(containerTag);
        if (container == null) {
            return;
        }
        // From index 3, delta -1 targets card 2; a target outside the row does nothing.
        int target = index + delta;
        if (target < 0 || target >= container.getChildCount()) {
            return;
        }
        View child = container.getChildAt(target);
        if (requestFocusSafely(child, reason)) {
            View scroll = root.findViewWithTag(scrollTag);
            if (scroll instanceof HorizontalScrollView) {
                ((HorizontalScrollView) scroll).smoothScrollTo(Math.max(0, child.getLeft() - toPx(48)), 0);
            }
        }
    }

    /** Key handling of the movie action row: D-pad down leaves the row for the next section. */
    public final boolean handleDetailsKey(FrameLayout layout, String source, int keyCode, KeyEvent event, boolean isSeries) {
        // Only key-down events are handled; key-up and all keys other than D-pad down return false
        // so default handling continues.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            Timber.Forest.d("[DetailsFocusPilot] %s down", source);
            // For a series, the episode picker is tried first, then the selected season tab.
            if (isSeries && (requestEpisodePickerFocus(layout, source + "_down") || focusSeasonTabs(layout, this.selectedSeasonIndex, source + "_down"))) {
                return true;
            }
            // Then the cast row at the remembered card, the trailer row and the first section are
            // tried in turn, and the first that takes focus ends the chain.
            return focusCastRow(layout, this.castIndex, source + "_down") || focusTrailerRow(layout, source + "_down") || requestParitySectionFocus(layout, source + "_down");
        }
        return false;
    }
}
