/*
 * Packs many unrelated one-argument callbacks into a single Function1 type. The constructor stores
 * an integer kind and two captured values, and invoke switches on kind, casts first, second and
 * sometimes the call argument to the types that case expects, then forwards to one static helper.
 * Most cases return Unit. Cases 1, 4, 5, 17 and 19 return the helper's own result: a CleanupTask,
 * a u0_2, a DeferredAction, a Boolean or a String. Any kind not listed falls to the default
 * branch, and captured values that do not match a kind's casts fail with ClassCastException only
 * when invoke runs.
 */
package app.media.support;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.compose.ui.platform.u0_2;
import androidx.compose.ui.platform.u3_2;
import androidx.leanback.app.RowsSupportFragment;

import bindings.LifecycleBinding;

import app.db.query.DeleteOutboxEntryAction;

import app.viewmodel.CleanupTask;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.files.FilesFragment;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.preference.screen.LicensesScreen;

import app.episodes.FocusHighlightListener;
import app.episodes.KeyHandler;

import app.settings3.FocusHandoffListener;

import handlers.EventHandler;

import app.cards.CoverLoader;
import app.home.GradientScrimView;

import java.time.LocalDate;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import lambdas.CapturedLambda;

import licenses.Author;
import licenses.LicenseInfo;
import licenses.LicenseModel;
import licenses.Repository;

import app.marker.Token;
import marker.TokenHolder;

import network.ServerEvents;

import app.session.SessionOptions;
import app.session.SessionServiceImpl;

import app.auth.callback.ResultHandler;

import ui.preference.category.CategoryBuilder;
import ui.preference.category.PrefItem;

import app.ui.ActivityResultLauncherWrapper;
import app.ui.DeferredAction;

import search.ContentResolverWrapper;
import search.SearchEmitter;

import app.navigation.NavEntry;
import app.navigation.NavRouter;

import state.EntryStack;
import state.HandlerRegistry;

import text.TextFormat;

/** Single-argument callback whose behaviour is selected by {@code kind}. */
public final class CallbackDispatcher implements Function1 {
    /**
     * Chooses which helper invoke calls; it is fixed at construction, so one instance always runs
     * the same branch.
     */
    public final int kind;
    /**
     * The first captured value, whose type depends on kind (for example ServerHost for kind 0,
     * NavRouter for kind 17).
     */
    public final Object first;
    /**
     * The second captured value, also typed per kind; the argument passed to invoke, when used, is
     * a third input that is not stored.
     */
    public final Object second;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0, 1, 4, 5 and default ignore obj and work only from the captured pair.
        switch (this.kind) {
            case 0:
                invoke$lambda$0((ServerHost) this.first, (CapturedLambda) this.second);
                return Unit.INSTANCE;
            case 1:
                return invoke$lambda$1((androidx.lifecycle.y_2) this.first, (LifecycleBinding) this.second);
            case 2:
                invoke$lambda$2((Context) this.first, (SessionOptions) this.second, (ResultHandler.Listener) obj);
                return Unit.INSTANCE;
            case 3:
                invoke$lambda$7((TokenHolder) this.first, (Function1) this.second, (Boolean) obj);
                return Unit.INSTANCE;
            case 4:
                return invoke$lambda$8((TokenHolder) this.first, (ActivityResultLauncherWrapper) this.second);
            case 5:
                return invoke$lambda$9((androidx.lifecycle.a0_2) this.first, (androidx.lifecycle.w_2) this.second);
            case 6:
                invoke$lambda$10((LicensesScreen) this.first, (LicenseModel) this.second, (CategoryBuilder) obj);
                return Unit.INSTANCE;
            case 7:
                invoke$lambda$11((SearchEmitter) this.first, (b1.k2_2) this.second, (String) obj);
                return Unit.INSTANCE;
            case 8:
                invoke$lambda$12((ContentResolverWrapper) this.first, (b1.k2_2) this.second, (RowsSupportFragment) obj);
                return Unit.INSTANCE;
            case 9:
                invoke$lambda$13((FilesFragment) this.first, (MediaSourceEntity) this.second, (String) obj);
                return Unit.INSTANCE;
            case 10:
                invoke$lambda$5((Function1) this.first, (tj.a_2) this.second, (String) obj);
                return Unit.INSTANCE;
            case 16:
                invoke$lambda$19((NavEntry) this.first, (String) this.second, (w1.v_2) obj);
                return Unit.INSTANCE;
            case 17:
                // The helper's primitive result is boxed, because Function1 must return an Object.
                return Boolean.valueOf(invoke$lambda$20((NavRouter) this.first, (FocusHandoffListener) this.second, (String) obj));
            case 19:
                // The helper always returns an empty string, so a caller that substitutes this
                // result for each argument substitutes nothing, while the two IntRef values gather
                // positions across calls.
                return invoke$lambda$24((Ref.IntRef) this.first, (Ref.IntRef) this.second, (kotlin.text.n_2) obj);
            case 20:
                invoke$lambda$25$lambda$4((LocalDetailsActivity) this.first, (FrameLayout) this.second, (Button) obj);
                return Unit.INSTANCE;
            case 21:
                invoke$lambda$5((LocalDetailsActivity) this.first, (AsyncImageView) this.second, (String) obj);
                return Unit.INSTANCE;
            case 22:
                invoke$lambda$6((LocalDetailsActivity) this.first, (String) this.second, (MediaEntity) obj);
                return Unit.INSTANCE;
            case 25:
                invoke$lambda$27$lambda$25((y1.q0_2) this.first, (y1.q_2) this.second, (a2.d_2) obj);
                return Unit.INSTANCE;
            case 26:
                invoke$lambda$27$lambda$26((y1.l0_2) this.first, (y1.q_2) this.second, (a2.d_2) obj);
                return Unit.INSTANCE;
            default:
                // Kinds with no case of their own, such as 11 to 15, 18, 23, 24 or any negative
                // value, end up here and need first and second castable to c0.o_2 and c0.g_2.
                invoke$lambda$2((c0.o_2) this.first, (c0.g_2) this.second);
                return Unit.INSTANCE;
        }
    }

    /**
     * Registers one ShutdownHookThread in two places: with the host's monitor for
     * ServerEvents.LIFECYCLE_EVENT, wrapped in an EventHandler with code 20, and with the JVM
     * runtime as a shutdown hook. Both registrations share the same hook instance.
     */
    public static Unit invoke$lambda$0(ServerHost serverHost, CapturedLambda environment) {
        boolean hooksEnabled = ShutdownHooks.enabled;
        ShutdownHookThread hook = new ShutdownHookThread(environment);
        HandlerRegistry monitor = serverHost.monitor;
        EventHandler handler = new EventHandler(20, hook);
        monitor.register(ServerEvents.LIFECYCLE_EVENT, handler);
        Runtime.getRuntime().addShutdownHook(hook);
        return Unit.INSTANCE;
    }

    /**
     * Attaches the observer built around the binding to the owner's lifecycle when the owner and
     * its lifecycle are both non-null, and starts the binding directly when the owner is null. If
     * the owner is present but its lifecycle is null, the binding is neither observed nor started.
     * The returned CleanupTask carries the owner, the observer and the binding for the caller.
     */
    public static CleanupTask invoke$lambda$1(androidx.lifecycle.y_2 owner, LifecycleBinding lifecycleBinding) {
        u3_2 observer = new u3_2(2, lifecycleBinding);
        if (owner != null) {
            androidx.lifecycle.a0_2 lifecycle = owner.b();
            if (lifecycle != null) {
                lifecycle.a(observer);
            }
        }
        if (owner == null) {
            // Without an owner the binding starts right away as if resumed.
            androidx.lifecycle.q_2 event = androidx.lifecycle.q_2.ON_RESUME;
            // The state is assigned before start() is called, so start runs with the resumed state
            // already set.
            lifecycleBinding.state = event.a();
            lifecycleBinding.start();
        }
        return new CleanupTask(owner, observer, lifecycleBinding, 2);
    }

    /**
     * Builds label/value pairs in a fixed order: description, version, artifact, website and
     * repository URL, then one pair per author and one per license. It then adds a PrefItem to the
     * category for each pair. Labels come from string resources through the screen, and a missing
     * repository yields a null URL, which the filter below drops.
     */
    public static Unit invoke$lambda$10(LicensesScreen licensesScreen, LicenseModel licenseModel, CategoryBuilder categoryBuilder) {
        bj.c_2 pairs = kotlin.collections.e0_2.i();
        String descriptionLabel = licensesScreen.y(R.string.license_description);
        String description = licenseModel.description;
        pairs.add(new zi.b0_2(descriptionLabel, description));
        String versionLabel = licensesScreen.y(R.string.license_version);
        String version = licenseModel.version;
        pairs.add(new zi.b0_2(versionLabel, version));
        String artifactLabel = licensesScreen.y(R.string.license_artifact);
        String artifact = licenseModel.artifact();
        pairs.add(new zi.b0_2(artifactLabel, artifact));
        String websiteLabel = licensesScreen.y(R.string.license_website);
        String website = licenseModel.website;
        pairs.add(new zi.b0_2(websiteLabel, website));
        String repositoryLabel = licensesScreen.y(R.string.license_repository);
        Repository repository = licenseModel.repository;
        String url = repository != null ? repository.url : null;
        pairs.add(new zi.b0_2(repositoryLabel, url));
        for (Author author : (qm.d_2<Author>) licenseModel.authors) {
            String authorLabel = licensesScreen.y(R.string.license_author);
            String name = author.name;
            pairs.add(new zi.b0_2(authorLabel, name));
        }
        for (LicenseInfo license : (qm.f_2<LicenseInfo>) licenseModel.licenses) {
            String licenseLabel = licensesScreen.y(R.string.license_license);
            String name = license.name;
            pairs.add(new zi.b0_2(licenseLabel, name));
        }
        // Only rows that have a value become preference items.
        for (Object item : kotlin.collections.e0_2.c(pairs)) {
            zi.b0_2 pair = (zi.b0_2) item;
            // Field i holds the label and A holds the value, matching the order of the pairs built
            // above.
            String title = (String) pair.i;
            String summary = (String) pair.A;
            if (summary != null) {
                PrefItem prefItem = new PrefItem(categoryBuilder.context);
                prefItem.summary = summary;
                prefItem.title = title;
                categoryBuilder.add(prefItem);
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$11(SearchEmitter searchEmitter, b1.k2_2 mutableState, String str) {
        // The stored value is replaced before the query is read, so the emitted query is taken
        // back from the new state rather than from str directly.
        mutableState.setValue(f3.c0_2.b((f3.c0_2) mutableState.getValue(), str));
        String query = ((f3.c0_2) mutableState.getValue()).a.A;
        searchEmitter.emit(SearchEmitter.QUERY, query);
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$12(ContentResolverWrapper contentResolverWrapper, b1.k2_2 mutableState, RowsSupportFragment rowsSupportFragment) {
        // The fragment is stored in the state before it is configured, so readers of the state get
        // the same instance that receives the adapter and the listeners.
        mutableState.setValue(rowsSupportFragment);
        // Hands the fragment the wrapper's adapterWrapper, itemSelectedWrapper and clickedWrapper,
        // in that order.
        rowsSupportFragment.s0(contentResolverWrapper.adapterWrapper);
        rowsSupportFragment.u0(contentResolverWrapper.itemSelectedWrapper);
        rowsSupportFragment.v0(contentResolverWrapper.clickedWrapper);
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$13(FilesFragment filesFragment, MediaSourceEntity mediaSourceEntity, String str) {
        // Logs and shows the message only when filesFragment.E() returns true; otherwise the
        // failure is dropped silently.
        if (filesFragment.E()) {
            pw.c_2.a.d("📂 [FilesFragment] delete source failed sourceId=%s reason=%s", mediaSourceEntity.getId(), str);
            // The duration value 1 is Toast.LENGTH_LONG, and the failure reason is appended after
            // the fixed message text.
            Toast.makeText(filesFragment.d0(), "删除来源失败：".concat(str), 1).show();
        }
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$2(Context context, SessionOptions mediaSessionKey, ResultHandler.Listener builder) {
        // The listener's onCancel receives a new SessionServiceImpl built from the context and the
        // session options.
        builder.onCancel(new SessionServiceImpl(context, mediaSessionKey));
        return Unit.INSTANCE;
    }

    /**
     * Forwards the string to the wrapped callback first and only then calls onDone.d().
     */
    public static Unit invoke$lambda$5(Function1 function1, tj.a_2 onDone, String str) {
        function1.invoke(str);
        onDone.d();
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$6(LocalDetailsActivity localDetailsActivity, String str, MediaEntity mediaEntity) {
        String localPath = mediaEntity.getLocalPath();
        if (localPath != null && kotlin.text.a0_2.H0(localPath, "tmdb://", false)) {
            Integer seasonNumber = mediaEntity.getSeasonNumber();
            int season = seasonNumber != null ? seasonNumber.intValue() : 0;
            Integer episodeNumber = mediaEntity.getEpisodeNumber();
            int episode = episodeNumber != null ? episodeNumber.intValue() : 0;
            // Missing season or episode numbers become 0, and each is zero-padded to two digits:
            // season 3, episode 7 gives "S03E07", and both missing gives "S00E00".
            String tag = String.format("S%02dE%02d", Arrays.copyOf(new Object[]{Integer.valueOf(season), Integer.valueOf(episode)}, 2));
            LocalDate airDate = localDetailsActivity.getDetailState().airDateOf(mediaEntity);
            pw.c_2.a.f("[OnlineEpisodes][L2] click on uncollected episode tag=%s seriesKey=%s unaired=%s", tag, str, airDate);
            Toast.makeText(localDetailsActivity, airDate != null ? tag + " 将于 " + airDate.getMonthValue() + "月" + airDate.getDayOfMonth() + "日播出" : tag.concat(" 尚未收录到本地媒体库"), 0).show();
        } else {
            String path = mediaEntity.getLocalPath();
            String title = mediaEntity.getTitle();
            localDetailsActivity.playLocalFile(path, title, false);
        }
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$7(TokenHolder tokenHolder, Function1 function1, Boolean bool) {
        // The current token is written into _tokenState before the callback runs, so the state is
        // already updated when the Boolean is forwarded.
        Token token = tokenHolder.getToken();
        tokenHolder._tokenState.setValue(token);
        function1.invoke(bool);
        return Unit.INSTANCE;
    }

    public static u0_2 invoke$lambda$8(TokenHolder tokenHolder, ActivityResultLauncherWrapper activityResultLauncherWrapper) {
        // Stores the launcher on the holder, then returns a u0_2 created with code 7 around that
        // same holder.
        tokenHolder.launcher = activityResultLauncherWrapper;
        return new u0_2(7, tokenHolder);
    }

    public static DeferredAction invoke$lambda$9(androidx.lifecycle.a0_2 lifecycle, androidx.lifecycle.w_2 observer) {
        // Adds the observer immediately; the returned DeferredAction, created with code 4, keeps
        // the lifecycle and the observer together for the caller.
        lifecycle.a(observer);
        return new DeferredAction(4, lifecycle, observer);
    }

    /**
     * Handles a back request in the settings panel. With more than one entry on the stack it logs
     * a route taken from the stack and the reason, pops one entry and returns true. With one entry
     * or none it returns the listener's canHandOff answer, or false when the listener is null. For
     * example, a stack of 3 pops to 2 and returns true, while a stack of 1 with a null listener
     * returns false.
     */
    public static boolean invoke$lambda$20(NavRouter navRouter, FocusHandoffListener focusHandoffListener, String str) {
        EntryStack stack = navRouter.stack;
        if (stack.size() > 1) {
            pw.c_2.a.f(TextFormat.format("[SettingsPanel] LEFT back from=", ((NavEntry) kotlin.collections.s_2.c0(stack)).route, " reason=", str));
            navRouter.pop();
            return true;
        }
        return focusHandoffListener != null && focusHandoffListener.canHandOff(str);
    }

    /**
     * Collects a span across repeated calls. firstIndex is set only while it is still -1, so the
     * caller must start it at -1. lastIndex is overwritten on every call with A + 1 of the latest
     * argument. For example, if the first call sees i = 2 and the last sees A = 10, the refs end
     * at 2 and 11.
     */
    public static String invoke$lambda$24(Ref.IntRef firstIndex, Ref.IntRef lastIndex, kotlin.text.n_2 match) {
        if (firstIndex.element == -1) {
            firstIndex.element = match.c().i;
        }
        lastIndex.element = match.c().A + 1;
        return "";
    }

    public static void invoke$lambda$25$lambda$4(LocalDetailsActivity localDetailsActivity, FrameLayout frameLayout, Button button) {
        // The focus listener gets only the activity, while the key handler also gets the frame
        // layout together with code 3.
        button.setOnFocusChangeListener(new FocusHighlightListener(localDetailsActivity, 0));
        button.setOnKeyListener(new KeyHandler(localDetailsActivity, frameLayout, 3));
    }

    public static Unit invoke$lambda$5(LocalDetailsActivity localDetailsActivity, AsyncImageView asyncImageView, String str) {
        // Starts a new backdrop colour load only for the activity's current backdropView and only
        // when the URL differs from mediaUrl; repeated calls with the same URL do nothing.
        if (localDetailsActivity.backdropView == asyncImageView && !Intrinsics.areEqual(localDetailsActivity.mediaUrl, str)) {
            long j = localDetailsActivity.entityId;
            // Each new request increments destroyGeneration (for example 4 becomes 5), and that
            // number travels with the completion action created below.
            long j2 = localDetailsActivity.destroyGeneration + 1L;
            localDetailsActivity.destroyGeneration = j2;
            vm.b2_2 loadJob = localDetailsActivity.loadJob;
            if (loadJob != null) {
                // Calls q(null) on the previous job, if one exists, before the new job replaces
                // it.
                loadJob.q(null);
            }
            // Inside this branch the URL is already known to differ, so sameSource is false here
            // and the log always shows sourceChanged=true.
            boolean sameSource = Intrinsics.areEqual(localDetailsActivity.mediaUrl, str);
            boolean sourceChanged = !sameSource;
            if (!sameSource) {
                localDetailsActivity.mediaUrl = str;
                GradientScrimView gradientScrimView = localDetailsActivity.presenter;
                if (gradientScrimView != null) {
                    // Resets the scrim's three glow colours to null until the new load reports
                    // colours.
                    gradientScrimView.setGlowColors(null, null, null);
                }
            }
            int iHashCode = str.hashCode();
            boolean overlayReady = localDetailsActivity.presenter != null;
            pw.c_2.a.f("[DetailLighting] color request=%d generation=%d sourceChanged=%s sourceHash=%d overlayReady=%s", Long.valueOf(j), Long.valueOf(j2), Boolean.valueOf(sourceChanged), Integer.valueOf(iHashCode), Boolean.valueOf(overlayReady));
            // The completion action receives the activity, the entity id and the new generation,
            // and the returned job is stored so that the next request can pass it to q(null).
            localDetailsActivity.loadJob = CoverLoader.loadCover((CoverLoader) ((zi.u_2) localDetailsActivity.clock).getValue(), androidx.lifecycle.y0_2.h(localDetailsActivity), str, str, localDetailsActivity, new DeleteOutboxEntryAction(localDetailsActivity, j, j2));
        }
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$19(NavEntry navEntry, String str, w1.v_2 focusProperties) {
        // Calls focusProperties.g(false) for each entry whose route differs from str; the entry
        // whose route matches keeps its properties unchanged.
        if (!Intrinsics.areEqual(navEntry.route, str)) {
            focusProperties.g(false);
        }
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$2(c0.o_2 focusEventBus, c0.g_2 focusChangeEvent) {
        // Forwards the captured second value to c() on the first; the call argument is not used.
        focusEventBus.c(focusChangeEvent);
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$27$lambda$25(y1.q0_2 gradientStyle, y1.q_2 penStyle, a2.d_2 drawScope) {
        drawScope.y1();
        // This helper and the next one differ only in the second argument: here gradientStyle
        // itself is passed, while the next passes gradientSpec.f. Both call y1() first and pass
        // 0.0F, null and 60.
        a2.g_2.s0(drawScope, gradientStyle, penStyle, 0.0F, null, 60);
        return Unit.INSTANCE;
    }

    public static Unit invoke$lambda$27$lambda$26(y1.l0_2 gradientSpec, y1.q_2 penStyle, a2.d_2 drawScope) {
        drawScope.y1();
        a2.g_2.s0(drawScope, gradientSpec.f, penStyle, 0.0F, null, 60);
        return Unit.INSTANCE;
    }
}
