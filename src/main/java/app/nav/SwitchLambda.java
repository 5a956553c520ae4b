package app.nav;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.b1_2;
import androidx.compose.ui.platform.u0_2;
import androidx.leanback.app.RowsSupportFragment;

import kotlin.Unit;
import aj.c0_2;

import app.compose.runtime.k2_2;

import callback.IndexedItemCallback;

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
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.d0_2;

import app.tv.layout.TaskDispatcher;

import lighting.DetailColorCallback;

import app.navigation.NavController;
import app.navigation.RouteContext;

import org.slf4j.Logger;

import app.player2.ItemActionCallback;

import app.prefs.CategoryBuilder;
import app.prefs.LinkBuilder;

import app.loader.SearchComponents;
import app.loader.SearchViewModel;

import settings.ui2.FocusRequestHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-argument callback whose body is chosen by the case id given at construction;
 * the two captured values are interpreted per case.
 */
public final class SwitchLambda implements kotlin.jvm.functions.Function1 {
    /**
     * This field is the case id that picks the body in invoke. Any id not listed there falls
     * through to the default case.
     */
    public final int switching_field;
    public final Object _this;
    public final Object switch_selector;

    public SwitchLambda(int caseId, Object receiver, Object captured) {
        this.switching_field = caseId;
        this._this = receiver;
        this.switch_selector = captured;
    }

    /**
     * Most cases return a1_2.a. Cases 17 and 20 return a Boolean, case 18 returns empty text, and
     * cases 5, 6 and 10 to 14 return a new object built from the captured pair.
     */
    @Override
    public final Object invoke(Object argument) {
        int i = this.switching_field;
        boolean result = true;
        Object captured = this.switch_selector;
        Object receiver = this._this;
        switch (i) {
            case 0:
                ((IndexedItemCallback) receiver).invoke(((ArrayList) captured).get(((Integer) argument).intValue()));
                return a1_2.a;
            case 1:
                b1_2 startState = (b1_2) receiver;
                nh.e0_2 source = (nh.e0_2) captured;
                jh.a_2 target = (jh.a_2) argument;
                ei.d_2 firstPipeline = target.F;
                ei.d_2 secondPipeline = target.G;
                // The timestamp is only refreshed once case 2 has cleared the flag after logging
                // the first start. While the flag is still set, the stored time is kept, so every
                // later run times the reload from this point.
                if (!startState.a) {
                    int timeSource = ai.a_2.a;
                    startState.b = System.currentTimeMillis();
                }
                firstPipeline.q(source.E);
                secondPipeline.q(source.F);
                Logger engineLogger = nh.v_2.a;
                kh.f_2 transformInterceptor = new kh.f_2(3, null);
                ei.g_2 transformPhase = th.b_2.F;
                firstPipeline.p(transformPhase, transformInterceptor);
                // The new phase has to be inserted after the transform phase before an interceptor
                // can be registered into it on the next line.
                ei.g_2 afterTransformPhase = new ei.g_2("AfterTransform");
                firstPipeline.m(transformPhase, afterTransformPhase);
                firstPipeline.p(afterTransformPhase, new nh.e_2(3, null, 3));
                nh.e_2 renderInterceptor = new nh.e_2(3, null, 2);
                ei.g_2 renderPhase = uh.b_2.G;
                secondPipeline.p(renderPhase, renderInterceptor);
                nh.d_2 firstInterceptor = new nh.d_2(3, null, 0);
                target.p(jh.c_2.L, firstInterceptor);
                nh.d_2 secondInterceptor = new nh.d_2(3, null, 1);
                target.p(jh.c_2.K, secondInterceptor);
                nh.d_2 thirdInterceptor = new nh.d_2(3, null, 2);
                target.p(jh.c_2.J, thirdInterceptor);
                // The same ordering applies here: the check phase is placed after the render phase
                // first, then gets its interceptor.
                ei.g_2 checkPhase = new ei.g_2("BodyTransformationCheckPostRender");
                secondPipeline.m(renderPhase, checkPhase);
                secondPipeline.p(checkPhase, new nh.e_2(3, null, 0));
                return a1_2.a;
            case 2:
                b1_2 startInfo = (b1_2) receiver;
                Logger logger = (Logger) ((a1.y_2) captured).A;
                int clockSource = ai.a_2.a;
                // The elapsed time is in milliseconds, converted to fractional seconds. For
                // example, 2500 ms logs as 2.5 seconds.
                double elapsedSeconds = (System.currentTimeMillis() - startInfo.b) / 1000.0d;
                // The flag makes only the first completion log as a start and clears it. Every
                // later completion logs as an auto-reload.
                if (startInfo.a) {
                    logger.info("Application started in " + elapsedSeconds + " seconds.");
                    startInfo.a = false;
                } else {
                    logger.info("Application auto-reloaded in " + elapsedSeconds + " seconds.");
                }
                return a1_2.a;
            case 3:
                nh.a0_2 engineHost = (nh.a0_2) receiver;
                TaskDispatcher stopAction = (TaskDispatcher) captured;
                boolean hookFlag = nh.q0_2.a;
                nh.p0_2 shutdownHook = new nh.p0_2(stopAction);
                o1.m_2 events = engineHost.b;
                // Unregisters the shutdown hook again when the event fires.
                ItemActionCallback removeHook = new ItemActionCallback(23, shutdownHook);
                events.b0(jh.o_2.e, removeHook);
                // The removal is wired to the event before the hook is added to the runtime.
                Runtime.getRuntime().addShutdownHook(shutdownHook);
                return a1_2.a;
            case 4:
                o8.c_2 holder = (o8.c_2) receiver;
                uj.l_2 onChange = (uj.l_2) captured;
                Boolean checked = (Boolean) argument;
                // The holder's state is recomputed and stored before the listener hears of the
                // change. The checked value is passed on unchanged.
                o8.g_2 status = holder.a();
                holder.A.setValue(status);
                onChange.invoke(checked);
                return a1_2.a;
            case 5:
                o8.c_2 launcherHolder = (o8.c_2) receiver;
                d.l_2 launcher = (d.l_2) captured;
                // The launcher is stored on the holder before the result is built from that
                // holder.
                launcherHolder.B = launcher;
                return new u0_2(7, launcherHolder);
            case 6:
                androidx.lifecycle.z_2 lifecycle = (androidx.lifecycle.z_2) receiver;
                androidx.lifecycle.v_2 observer = (androidx.lifecycle.v_2) captured;
                // The observer is added before the returned object, built from this lifecycle and
                // observer pair, is handed back. Cases 10, 12 and 14 follow the same pattern.
                lifecycle.a(observer);
                return new d.f_2(4, lifecycle, observer);
            case 7:
                LicensesScreen licensesScreen = (LicensesScreen) receiver;
                wa.i_2 library = (wa.i_2) captured;
                CategoryBuilder categoryBuilder = (CategoryBuilder) argument;
                kotlin.reflect.n_2[] properties = LicensesScreen.delegatedProperties;
                cj.c_2 items = d0_2.i();
                // Rows are added in a fixed order: description, version, artifact, website,
                // repository, then one row per author and one per license.
                items.add(new c0_2(licensesScreen.getString(R.string.license_description), library.d));
                items.add(new c0_2(licensesScreen.getString(R.string.license_version), library.b));
                items.add(new c0_2(licensesScreen.getString(R.string.license_artifact), library.a()));
                items.add(new c0_2(licensesScreen.getString(R.string.license_website), library.e));
                wa.r_2 scm = library.h;
                // A library without source control info gets a null repository, and that row is
                // dropped below.
                String repository = scm != null ? scm.c : null;
                items.add(new c0_2(licensesScreen.getString(R.string.license_repository), repository));
                for (wa.c_2 developer : (rm.d_2<wa.c_2>) library.f) {
                    items.add(new c0_2(licensesScreen.getString(R.string.license_author), developer.a));
                }
                for (wa.l_2 license : (rm.f_2<wa.l_2>) library.i) {
                    items.add(new c0_2(licensesScreen.getString(R.string.license_license), license.a));
                }
                ListIterator iterator = d0_2.c(items).listIterator(0);
                while (true) {
                    cj.a_2 entries = (cj.a_2) iterator;
                    if (!entries.hasNext()) {
                        // The loop only exits here, once every row has been checked.
                        return a1_2.a;
                    }
                    c0_2 entry = (c0_2) entries.next();
                    String label = (String) entry.i;
                    String value = (String) entry.z;
                    // Rows without a value are left out.
                    if (value != null) {
                        LinkBuilder link = new LinkBuilder(categoryBuilder.context);
                        kotlin.reflect.n_2[] delegated = LicensesScreen.delegatedProperties;
                        link.summary = value;
                        link.title = label;
                        categoryBuilder.add(link);
                    }
                }
            case 8:
                SearchViewModel searchViewModel = (SearchViewModel) receiver;
                k2_2 textState = (k2_2) captured;
                String typedText = (String) argument;
                // The state is updated first, so the debounced search reads the newly typed text.
                textState.setValue(f3.a0_2.b((f3.a0_2) textState.getValue(), typedText));
                String query = ((f3.a0_2) textState.getValue()).a.z;
                searchViewModel.scheduleSearch(SearchViewModel.DEBOUNCE_MS, query);
                return a1_2.a;
            case 9:
                SearchComponents searchComponents = (SearchComponents) receiver;
                k2_2 fragmentState = (k2_2) captured;
                RowsSupportFragment rowsSupportFragment = (RowsSupportFragment) argument;
                // The fragment is stored in state before its adapter and listeners are attached.
                fragmentState.setValue(rowsSupportFragment);
                rowsSupportFragment.t0(searchComponents.rowsAdapter);
                rowsSupportFragment.v0(searchComponents.selectionListener);
                rowsSupportFragment.w0(searchComponents.focusListener);
                return a1_2.a;
            case 10:
                v.i0_2 stateHolder = (v.i0_2) receiver;
                v.g0_2 element = (v.g0_2) captured;
                stateHolder.a.c(element);
                stateHolder.b.setValue(Boolean.TRUE);
                return new d.f_2(5, stateHolder, element);
            case 11:
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                v.u1_2 parentState = (v.u1_2) captured;
                // Starting undispatched runs the coroutine in the caller until its first
                // suspension, before this call returns.
                wm.i0_2.p(scope, null, wm.h0_2.UNDISPATCHED, new a1.w_2(parentState, null), 1);
                return new v.t1_2(0);
            case 12:
                v.u1_2 owner = (v.u1_2) receiver;
                v.u1_2 child = (v.u1_2) captured;
                owner.j.add(child);
                return new d.f_2(6, owner, child);
            case 13:
                v.u1_2 animationOwner = (v.u1_2) receiver;
                v.o1_2 animation = (v.o1_2) captured;
                return new d.f_2(7, animationOwner, animation);
            case 14:
                v.u1_2 animationsOwner = (v.u1_2) receiver;
                v.r1_2 animationEntry = (v.r1_2) captured;
                animationsOwner.i.add(animationEntry);
                return new d.f_2(8, animationsOwner, animationEntry);
            case 15:
                FilesFragment filesFragment = (FilesFragment) receiver;
                MediaSourceEntity mediaSourceEntity = (MediaSourceEntity) captured;
                String message = (String) argument;
                // The failure is logged and toasted only when E() returns true. Otherwise it is
                // dropped without a message.
                if (filesFragment.E()) {
                    timber.log.Timber.e("📂 [FilesFragment] delete source failed sourceId=%s reason=%s", new Object[]{mediaSourceEntity.getId(), message});
                    Context context = filesFragment.e0();
                    StringBuilder toastText = new StringBuilder();
                    toastText.append("删除来源失败：");
                    toastText.append(message);
                    // Toast length 1 is LENGTH_LONG.
                    Toast.makeText(context, toastText.toString(), 1).show();
                }
                return a1_2.a;
            case 16:
                uj.l_2 onQuery = (uj.l_2) receiver;
                uj.a_2 afterQuery = (uj.a_2) captured;
                String submitted = (String) argument;
                // The query is handled before the follow-up action runs.
                onQuery.invoke(submitted);
                afterQuery.d();
                return a1_2.a;
            case 17:
                w0.i_2 textNode = (w0.i_2) receiver;
                b3.g_2 replacement = (b3.g_2) argument;
                // When the node's R flag is false, nothing is inserted and false is returned.
                if (!textNode.R) {
                    result = false;
                } else {
                    f3.e0_2 session = textNode.Q.e;
                    // With an input session, the edit goes through the command processor. The
                    // session and the change callback both receive the same new value.
                    if (session != null) {
                        List<f3.g_2> commands = d0_2.n(new f3.g_2[]{new f3.h_2(), new f3.a_2(replacement, 1)});
                        m0.v0_2 fieldState = textNode.Q;
                        androidx.room.b_2 processor = fieldState.d;
                        m0.t_2 onValueChange = fieldState.v;
                        f3.a0_2 newValue = processor.s(commands);
                        session.a(null, newValue);
                        onValueChange.invoke(newValue);
                    } else {
                        // No input session: splice the replacement into the current selection.
                        f3.a0_2 current = textNode.P;
                        CharSequence currentText = current.a.z;
                        long selection = current.b;
                        int rangeMarker = b3.u0_2.c;
                        // The selection packs start in the high 32 bits and end in the low 32
                        // bits. For example, 0x0000000300000007 gives start 3 and end 7. A
                        // selection with end before start throws instead of splicing.
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 0xffffffffL);
                        if (end < start) {
                            throw new IndexOutOfBoundsException(b0.h_2.j("End index (", ") is less than start index (", ").", end, start));
                        }
                        String updated = new StringBuilder().append(currentText, 0, start).append(replacement).append(currentText, end, currentText.length()).toString();
                        // The cursor collapses to just after the inserted text. For example, start
                        // 3 plus a two-character replacement gives a cursor at 5, which becomes an
                        // empty range (5, 5).
                        int cursor = ((int) (textNode.P.b >> 32)) + replacement.z.length();
                        long range = b3.l0_2.a(cursor, cursor);
                        textNode.Q.v.invoke(new f3.a0_2(range, updated, 4));
                    }
                }
                return Boolean.valueOf(result);
            case 18:
                vj.b0_2 firstIndex = (vj.b0_2) receiver;
                vj.b0_2 nextIndex = (vj.b0_2) captured;
                kotlin.text.n_2 match = (kotlin.text.n_2) argument;
                if (firstIndex.i == -1) {
                    firstIndex.i = match.c().i;
                }
                // The first index keeps the start of the first match, with -1 meaning none seen
                // yet. The next index moves to one past the end of each later match. For example,
                // matches covering 2..4 and 7..9 give 2 and 10. Every match yields empty text.
                nextIndex.i = match.c().z + 1;
                return "";
            case 19:
                RouteContext routeContext = (RouteContext) receiver;
                String activeRoute = (String) captured;
                w1.v_2 focusProperties = (w1.v_2) argument;
                // Focus is turned off for every route except the active one.
                if (!Intrinsics.areEqual(routeContext.route, activeRoute)) {
                    focusProperties.h(false);
                }
                return a1_2.a;
            case 20:
                NavController navController = (NavController) receiver;
                FocusRequestHandler focusRequestHandler = (FocusRequestHandler) captured;
                String reason = (String) argument;
                o1.x_2 backStack = navController.backStack;
                // With more than one route on the back stack, the stack is cleared and the key
                // counts as handled. The log names the top route before it is cleared.
                if (backStack.size() > 1) {
                    StringBuilder backMessage = new StringBuilder("[SettingsPanel] LEFT back from=");
                    backMessage.append(((RouteContext) kotlin.collections.r_2.c0(backStack)).route);
                    backMessage.append(" reason=");
                    backMessage.append(reason);
                    timber.log.Timber.i(backMessage.toString());
                    navController.clearBackStack();
                } else {
                    // At the root route, handling falls to the focus handler. A null handler, or
                    // one that declines, returns false.
                    result = (focusRequestHandler == null || !focusRequestHandler.handle(reason)) ? false : true;
                }
                return Boolean.valueOf(result);
            case 21:
                ((c0.o_2) receiver).c((c0.q_2) captured);
                return a1_2.a;
            case 22:
                y1.q0_2 path = (y1.q0_2) receiver;
                y1.q_2 brush = (y1.q_2) captured;
                a2.d_2 drawScope = (a2.d_2) argument;
                // x1 is called on the draw scope before the fill is drawn.
                drawScope.x1();
                a2.g_2.s0(drawScope, path, brush, 0.0f, null, 60);
                return a1_2.a;
            case 23:
                y1.l0_2 outline = (y1.l0_2) receiver;
                y1.q_2 outlineBrush = (y1.q_2) captured;
                a2.d_2 outlineScope = (a2.d_2) argument;
                outlineScope.x1();
                a2.g_2.s0(outlineScope, outline.f, outlineBrush, 0.0f, null, 60);
                return a1_2.a;
            case 24:
                ((c0.o_2) receiver).c((c0.g_2) captured);
                return a1_2.a;
            case 25:
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) receiver;
                FrameLayout frameLayout = (FrameLayout) captured;
                Button button = (Button) argument;
                int defaultPosition = LocalDetailsActivity.DEFAULT_POSITION;
                button.setOnFocusChangeListener(new DetailsFocusListener(localDetailsActivity, 0));
                button.setOnKeyListener(new LocalDetailsKeyListener(localDetailsActivity, frameLayout, 4));
                return a1_2.a;
            case 26:
                LocalDetailsActivity detailsActivity = (LocalDetailsActivity) receiver;
                AsyncImageView asyncImageView = (AsyncImageView) captured;
                String shownUrl = (String) argument;
                int position = LocalDetailsActivity.DEFAULT_POSITION;
                // This only acts when the poster view is still this activity's view and the URL
                // differs from the one already pending. A repeated URL starts no new request.
                if (detailsActivity.posterView == asyncImageView && !Intrinsics.areEqual(detailsActivity.pendingSeriesKey, shownUrl)) {
                    long requestId = detailsActivity.mediaId;
                    // Each request bumps the generation and hands it, with the request id, to the
                    // color callback. Results can then be matched to the request that started
                    // them.
                    long generation = detailsActivity.detachEpoch + 1;
                    detailsActivity.detachEpoch = generation;
                    kotlinx.coroutines.Job activeJob = detailsActivity.detailJob;
                    // Any job still running for an earlier cover is cancelled before the new load
                    // replaces it.
                    if (activeJob != null) {
                        activeJob.q(null);
                    }
                    boolean sourceChanged = !Intrinsics.areEqual(detailsActivity.pendingSeriesKey, shownUrl);
                    if (sourceChanged) {
                        detailsActivity.pendingSeriesKey = shownUrl;
                        ScrimOverlayView scrimOverlayView = detailsActivity.spotlightOverlay;
                        if (scrimOverlayView != null) {
                            // The overlay colors are cleared on a source change, so the old
                            // cover's colors don't linger while the new ones load.
                            scrimOverlayView.setColors(null, null, null);
                        }
                    }
                    timber.log.Timber.i("[DetailLighting] color request=%d generation=%d sourceChanged=%s sourceHash=%d overlayReady=%s", new Object[]{Long.valueOf(requestId), Long.valueOf(generation), Boolean.valueOf(sourceChanged), Integer.valueOf(shownUrl.hashCode()), Boolean.valueOf(detailsActivity.spotlightOverlay != null)});
                    detailsActivity.detailJob = CoverLoader.load((CoverLoader) ((aj.v_2) detailsActivity.lazyFavorites).getValue(), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(detailsActivity), shownUrl, shownUrl, detailsActivity, new DetailColorCallback(detailsActivity, requestId, generation));
                }
                return a1_2.a;
            case 27:
                LocalDetailsActivity episodeActivity = (LocalDetailsActivity) receiver;
                String seriesKey = (String) captured;
                MediaEntity mediaEntity = (MediaEntity) argument;
                String localPath = mediaEntity.getLocalPath();
                // Placeholder episodes from the online catalogue are not playable.
                if (localPath != null && kotlin.text.a0_2.F0(localPath, "tmdb://", false)) {
                    Integer seasonNumber = mediaEntity.getSeasonNumber();
                    // A missing season or episode number is shown as 0. For example, season 1
                    // episode 5 formats as "S01E05". Numbers above 99 print all their digits.
                    int seasonValue = seasonNumber != null ? seasonNumber.intValue() : 0;
                    Integer episodeNumber = mediaEntity.getEpisodeNumber();
                    int episodeValue = episodeNumber != null ? episodeNumber.intValue() : 0;
                    String episodeTag = String.format("S%02dE%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seasonValue), Integer.valueOf(episodeValue)}, 2));
                    int unusedPosition = LocalDetailsActivity.DEFAULT_POSITION;
                    LocalDate airDate = episodeActivity.getDetailsState().findAirDate(mediaEntity);
                    timber.log.Timber.i("[OnlineEpisodes][L2] click on uncollected episode tag=%s seriesKey=%s unaired=%s", new Object[]{episodeTag, seriesKey, airDate});
                    // If an air date is known, the short toast names its month and day. Otherwise
                    // it says the episode is not yet in the local library.
                    Toast.makeText(episodeActivity, airDate != null ? episodeTag + " 将于 " + airDate.getMonthValue() + "月" + airDate.getDayOfMonth() + "日播出" : episodeTag.concat(" 尚未收录到本地媒体库"), 0).show();
                } else {
                    String episodePath = mediaEntity.getLocalPath();
                    String title = mediaEntity.getTitle();
                    int playPosition = LocalDetailsActivity.DEFAULT_POSITION;
                    episodeActivity.playEpisode(episodePath, title, false);
                }
                return a1_2.a;
            default:
                xm.d_2 handlerContext = (xm.d_2) receiver;
                androidx.work.impl.d_2 pendingTask = (androidx.work.impl.d_2) captured;
                // Only the captured task is removed from the handler. Other posted callbacks stay
                // queued.
                handlerContext.A.removeCallbacks(pendingTask);
                return a1_2.a;
        }
    }
}
