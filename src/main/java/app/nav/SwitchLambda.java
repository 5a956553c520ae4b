/*
 * Runs one of several unrelated UI callbacks through a single Function1, picking the branch by an
 * integer case id fixed when the instance is built. Each instance holds that id plus two captured
 * objects, and invoke casts them and the incoming argument to whatever types the chosen branch
 * expects, so a mismatched combination fails with ClassCastException. Branches handle a settings
 * list pick, license detail rows, search text and results wiring, a failed source deletion,
 * settings panel back navigation, and button, poster and episode handling on a details screen.
 * Unknown ids do nothing and return Unit.
 */
package app.nav;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.leanback.app.RowsSupportFragment;

import kotlin.Unit;

import kotlin.Pair;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import app.settings.SettingsChangeHandler;

import app.cards.CoverLoader;
import app.cards.ScrimOverlayView;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.preference.screen.LicensesScreen;

import app.episodes.DetailsFocusListener;
import app.episodes.LocalDetailsKeyListener;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;


import app.media.db.OutboxActionRunner;

import app.navigation.NavController;
import app.navigation.RouteContext;

import app.prefs.CategoryBuilder;
import app.prefs.LinkBuilder;

import app.loader.SearchComponents;
import app.loader.SearchViewModel;

import app.settings3.FocusHandoffListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument callback whose body is chosen by the case id given at construction;
 * the two captured values are interpreted per case.
 */
public final class SwitchLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Case id that picks the branch in invoke; no range check is made, so any id not matched by a
     * case falls to the default.
     */
    public final int switching_field;
    /**
     * First captured value, cast to a different type in each branch.
     */
    public final Object _this;
    /**
     * Second captured value, interpreted per branch like the first.
     */
    public final Object switch_selector;

    /**
     * Stores the three values without checking them; a wrong type only surfaces as a cast failure
     * when invoke runs.
     */
    public SwitchLambda(int caseId, Object receiver, Object captured) {
        this.switching_field = caseId;
        this._this = receiver;
        this.switch_selector = captured;
    }

    /**
     * Most cases return Unit. Case 20 returns a Boolean, and case 5 returns a new object built
     * from the captured pair.
     */
    @Override
    public final Object invoke(Object argument) {
        int i = this.switching_field;
        // Stays true unless case 20 clears it; no other branch reads it.
        boolean result = true;
        Object captured = this.switch_selector;
        Object receiver = this._this;
        switch (i) {
            case 0:
                ((SettingsChangeHandler) receiver).invoke(((java.util.List) captured).get(((Integer) argument).intValue()));
                return Unit.INSTANCE;
            case 7:
                LicensesScreen licensesScreen = (LicensesScreen) receiver;
                com.mikepenz.aboutlibraries.entity.Library library = (com.mikepenz.aboutlibraries.entity.Library) captured;
                CategoryBuilder categoryBuilder = (CategoryBuilder) argument;
                // Rows are added in a fixed order: description, version, artifact, website,
                // repository, then one author row per developer and one license row per license.
                java.util.List items = kotlin.collections.CollectionsKt.createListBuilder();
                items.add(new Pair(licensesScreen.getString(R.string.license_description), library.getDescription()));
                items.add(new Pair(licensesScreen.getString(R.string.license_version), library.getArtifactVersion()));
                items.add(new Pair(licensesScreen.getString(R.string.license_artifact), library.getArtifactId()));
                items.add(new Pair(licensesScreen.getString(R.string.license_website), library.getWebsite()));
                com.mikepenz.aboutlibraries.entity.Scm scm = library.getScm();
                // A library with no source control entry gets a null repository value, which the
                // loop below then skips.
                String repository = scm != null ? scm.getUrl() : null;
                items.add(new Pair(licensesScreen.getString(R.string.license_repository), repository));
                for (com.mikepenz.aboutlibraries.entity.Developer developer : library.getDevelopers()) {
                    items.add(new Pair(licensesScreen.getString(R.string.license_author), developer.getName()));
                }
                for (com.mikepenz.aboutlibraries.entity.License license : library.getLicenses()) {
                    items.add(new Pair(licensesScreen.getString(R.string.license_license), license.getName()));
                }
                ListIterator iterator = kotlin.collections.CollectionsKt.build(items).listIterator(0);
                while (true) {
                    ListIterator entries = iterator;
                    if (!entries.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    Pair entry = (Pair) entries.next();
                    String label = (String) entry.getFirst();
                    String value = (String) entry.getSecond();
                    // Rows without a value are left out.
                    if (value != null) {
                        // Each row with a value becomes a link entry whose title is the label and
                        // whose summary is the value.
                        LinkBuilder link = new LinkBuilder(categoryBuilder.context);
                        link.summary = value;
                        link.title = label;
                        categoryBuilder.add(link);
                    }
                }
            case 8:
                SearchViewModel searchViewModel = (SearchViewModel) receiver;
                MutableState textState = (MutableState) captured;
                String typedText = (String) argument;
                // The current field value and the typed text go to copyText, and the returned
                // value replaces the state.
                textState.setValue(app.compose.ComposeJava.copyText((TextFieldValue) textState.getValue(), typedText));
                // The query is read back from the state, so the search uses the text the field now
                // holds.
                String query = ((TextFieldValue) textState.getValue()).getText();
                // Passes SearchViewModel.DEBOUNCE_MS together with the query to scheduleSearch.
                searchViewModel.scheduleSearch(SearchViewModel.DEBOUNCE_MS, query);
                return Unit.INSTANCE;
            case 9:
                SearchComponents searchComponents = (SearchComponents) receiver;
                MutableState fragmentState = (MutableState) captured;
                RowsSupportFragment rowsSupportFragment = (RowsSupportFragment) argument;
                // The fragment is published to the state before its adapter and listeners are
                // attached.
                fragmentState.setValue(rowsSupportFragment);
                rowsSupportFragment.setAdapter(searchComponents.rowsAdapter);
                rowsSupportFragment.setOnItemViewSelectedListener(searchComponents.selectionListener);
                rowsSupportFragment.setOnItemViewSelectedListener(searchComponents.focusListener);
                return Unit.INSTANCE;
            case 15:
                FilesFragment filesFragment = (FilesFragment) receiver;
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) captured;
                String message = (String) argument;
                // The isAdded check keeps requireContext from throwing once the fragment has been
                // detached; a late failure is then dropped without a log or toast.
                if (filesFragment.isAdded()) {
                    // Logs the source id with the reason, then shows a long toast built from a
                    // fixed prefix followed by the message.
                    timber.log.Timber.e("📂 [FilesFragment] delete source failed sourceId=%s reason=%s", new Object[]{mediaSourceEntity.getId(), message});
                    Context context = filesFragment.requireContext();
                    StringBuilder toastText = new StringBuilder();
                    toastText.append("删除来源失败：");
                    toastText.append(message);
                    Toast.makeText(context, toastText.toString(), Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            case 16:
                kotlin.jvm.functions.Function1 onQuery = (kotlin.jvm.functions.Function1) receiver;
                kotlin.jvm.functions.Function0 afterQuery = (kotlin.jvm.functions.Function0) captured;
                String submitted = (String) argument;
                // The submitted text is handed to onQuery first, and afterQuery runs only after it
                // returns.
                onQuery.invoke(submitted);
                afterQuery.invoke();
                return Unit.INSTANCE;
            case 19:
                RouteContext routeContext = (RouteContext) receiver;
                String activeRoute = (String) captured;
                androidx.compose.ui.focus.FocusProperties focusProperties = (androidx.compose.ui.focus.FocusProperties) argument;
                // A focus target whose route differs from the active route is made unfocusable; a
                // matching route leaves its focus setting unchanged, and areEqual also treats two
                // nulls as equal.
                if (!Intrinsics.areEqual(routeContext.route, activeRoute)) {
                    focusProperties.setCanFocus(false);
                }
                return Unit.INSTANCE;
            case 20:
                NavController navController = (NavController) receiver;
                FocusHandoffListener focusRequestHandler = (FocusHandoffListener) captured;
                String reason = (String) argument;
                androidx.compose.runtime.snapshots.SnapshotStateList backStack = navController.backStack;
                // With more than one entry the panel steps back a route; with one entry, the
                // request goes to the handoff listener instead.
                if (backStack.size() > 1) {
                    StringBuilder backMessage = new StringBuilder("[SettingsPanel] LEFT back from=");
                    // The log names the route being left, which is the last entry before the pop.
                    backMessage.append(((RouteContext) kotlin.collections.CollectionsKt.last(backStack)).route);
                    backMessage.append(" reason=");
                    backMessage.append(reason);
                    timber.log.Timber.i(backMessage.toString());
                    navController.popBackStack();
                } else {
                    // False when there is no listener or it declines, for example a single-route
                    // stack with a null listener gives false.
                    result = (focusRequestHandler == null || !focusRequestHandler.handle(reason)) ? false : true;
                }
                // A pop returns true, as result was not changed on that path.
                return Boolean.valueOf(result);
            case 25:
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) receiver;
                FrameLayout frameLayout = (FrameLayout) captured;
                Button button = (Button) argument;
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                // Gives the button a focus listener and a key listener that also holds the frame
                // layout; 0 and 4 are passed through as given.
                button.setOnFocusChangeListener(new DetailsFocusListener(localDetailsActivity, 0));
                button.setOnKeyListener(new LocalDetailsKeyListener(localDetailsActivity, frameLayout, 4));
                return Unit.INSTANCE;
            case 26:
                LocalDetailsActivity detailsActivity = (LocalDetailsActivity) receiver;
                AsyncImageView asyncImageView = (AsyncImageView) captured;
                String shownUrl = (String) argument;
                int position = LocalDetailsActivity.DEFAULT_POSITION;
                // Acts only while the captured view is still the activity's poster view and the
                // shown URL differs from the pending key, so repeated calls for the same URL do
                // nothing.
                if (detailsActivity.posterView == asyncImageView && !Intrinsics.areEqual(detailsActivity.pendingSeriesKey, shownUrl)) {
                    long requestId = detailsActivity.mediaId;
                    // Advances the generation counter, for example detachEpoch 4 becomes 5, and
                    // that value is stored, logged and handed to the completion callback.
                    long generation = detailsActivity.detachEpoch + 1;
                    detailsActivity.detachEpoch = generation;
                    kotlinx.coroutines.Job activeJob = detailsActivity.detailJob;
                    if (activeJob != null) {
                        // Any earlier cover job is cancelled before a new one replaces it in
                        // detailJob.
                        activeJob.cancel(null);
                    }
                    boolean sourceChanged = !Intrinsics.areEqual(detailsActivity.pendingSeriesKey, shownUrl);
                    if (sourceChanged) {
                        // Records the new URL as pending and clears the overlay colors until the
                        // new cover result arrives.
                        detailsActivity.pendingSeriesKey = shownUrl;
                        ScrimOverlayView scrimOverlayView = detailsActivity.spotlightOverlay;
                        if (scrimOverlayView != null) {
                            scrimOverlayView.setColors(null, null, null);
                        }
                    }
                    // Logs a hash of the URL rather than the URL, along with whether the overlay
                    // exists.
                    timber.log.Timber.i("[DetailLighting] color request=%d generation=%d sourceChanged=%s sourceHash=%d overlayReady=%s", new Object[]{Long.valueOf(requestId), Long.valueOf(generation), Boolean.valueOf(sourceChanged), Integer.valueOf(shownUrl.hashCode()), Boolean.valueOf(detailsActivity.spotlightOverlay != null)});
                    // Starts the cover load in the activity's lifecycle scope, with the URL passed
                    // twice and a completion callback that carries the media id and generation.
                    detailsActivity.detailJob = CoverLoader.loadCover((CoverLoader) ((kotlin.Lazy) detailsActivity.lazyFavorites).getValue(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(detailsActivity), shownUrl, shownUrl, detailsActivity, new OutboxActionRunner(detailsActivity, requestId, generation));
                }
                return Unit.INSTANCE;
            case 27:
                LocalDetailsActivity episodeActivity = (LocalDetailsActivity) receiver;
                String seriesKey = (String) captured;
                MediaEntity mediaEntity = (MediaEntity) argument;
                String localPath = mediaEntity.getLocalPath();
                // Placeholder episodes from the online catalogue are not playable.
                if (localPath != null && kotlin.text.StringsKt.startsWith(localPath, "tmdb://", false)) {
                    Integer seasonNumber = mediaEntity.getSeasonNumber();
                    // A missing season or episode number counts as 0.
                    int seasonValue = seasonNumber != null ? seasonNumber.intValue() : 0;
                    Integer episodeNumber = mediaEntity.getEpisodeNumber();
                    int episodeValue = episodeNumber != null ? episodeNumber.intValue() : 0;
                    // Builds a zero-padded tag, for example season 1 episode 3 gives S01E03;
                    // numbers of three digits or more are not truncated, so episode 105 gives
                    // S01E105.
                    String episodeTag = String.format("S%02dE%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seasonValue), Integer.valueOf(episodeValue)}, 2));
                    int unusedPosition = LocalDetailsActivity.DEFAULT_POSITION;
                    // A known upcoming air date switches the toast to a message naming the month
                    // and day; without one, the toast says the episode is not in the local
                    // library.
                    LocalDate airDate = episodeActivity.getDetailsState().getUpcomingAirDate(mediaEntity);
                    timber.log.Timber.i("[OnlineEpisodes][L2] click on uncollected episode tag=%s seriesKey=%s unaired=%s", new Object[]{episodeTag, seriesKey, airDate});
                    Toast.makeText(episodeActivity, airDate != null ? episodeTag + " 将于 " + airDate.getMonthValue() + "月" + airDate.getDayOfMonth() + "日播出" : episodeTag.concat(" 尚未收录到本地媒体库"), Toast.LENGTH_SHORT).show();
                } else {
                    String episodePath = mediaEntity.getLocalPath();
                    String title = mediaEntity.getTitle();
                    int playPosition = LocalDetailsActivity.DEFAULT_POSITION;
                    // Any path without the placeholder prefix plays directly, including a null
                    // path, which is passed on as is with the title and a false flag.
                    episodeActivity.playEpisode(episodePath, title, false);
                }
                return Unit.INSTANCE;
            default:
                // Ids without a branch do nothing and still return Unit.
                return Unit.INSTANCE;
        }
    }
}
