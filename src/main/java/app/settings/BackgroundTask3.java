package app.settings;

import android.content.Context;

import app.controls.ActionTrigger;
import app.data.QueryTask;
import app.diagnostics.ErrorReporter;
import app.feed.FeedSource;
import app.feed.pager.FeedPager;
import app.image.ImageLoaderProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.lifecycle.ObserverBinding;
import app.lifecycle.ScreenLifecycleOwner;
import app.logging.Logger;
import timber.log.Timber;
import app.media.sync.SubtitleAppearanceStore;
import app.media.sync.SubtitleEdit;
import app.media.sync.SubtitleVersionMarker;
import app.media.sync.TokenPrefsProvider;
import app.scrape.DetailDiskCache;
import app.metadata.DetailRepository;
import app.net.client.ApiClient;
import app.net.config.ClientConfig;
import app.playback.PlaybackSession;
import app.playback.PlayerHandle;
import app.prefs.SettingKeys;
import app.storage.EncryptedPrefs;
import app.time.TimerState;
import app.time.TimerTick;
import app.account.UserForm;
import app.ui.dialog.DialogController;
import app.ui.focus.FocusTarget;
import app.ui.foundation.ListScrollState;
import app.ui.foundation.Texts;
import app.ui.geometry.Bounds;
import app.ui.home.HomeViewModel;
import app.ui.layout.LayoutNodeHandle;
import app.ui.list.ListController;
import app.ui.list.ListStates;

import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.startup.fragment.ConnectHelpAlertFragment;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Many call sites share this one function object. kind selects the action, and target is the
 * single input, cast to the type that kind expects. A kind that doesn't match target's type fails
 * with ClassCastException, which is rethrown like any other error.
 */
public final class BackgroundTask3 implements Function0 {
    public final int kind;
    public final Object target;

    public BackgroundTask3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Every throwable is rethrown unchanged through sneakyThrow, including checked ones from
        // Callable.call or the SVG reader. Callers therefore see the original exception, even
        // though invoke declares none.
        try {
            Unit unit = Unit.INSTANCE;
            boolean z = true;
            int i2 = this.kind;
            Object obj = this.target;
            switch (i2) {
                case 0: {
                    FocusTarget focusTarget = (FocusTarget) obj;
                    // A focus request failure is reported and swallowed, so this kind still
                    // returns Unit.
                    try {
                        FocusTarget.request(focusTarget);
                    } catch (Throwable e) {
                        ErrorReporter.report(e);
                    }
                    return unit;
                }
                case 1: {
                    SettingsEntry entry = (SettingsEntry) obj;
                    Timber.Forest.i(Texts.concat("[SettingsGrid] activate entry=", entry.id));
                    entry.onClick.invoke();
                    return unit;
                }
                case 2:
                    ((ActionTrigger) obj).fire();
                    return unit;
                case 3:
                    ((SubtitleAppearanceStore) obj).dispatch("reset", new SubtitleEdit(2));
                    Timber.Forest.i("[SubtitleUI] reset to default from settings screen");
                    return unit;
                case 4:
                    return androidx.lifecycle.x0_2.i((androidx.lifecycle.i1_2) obj);
                case 5:
                    ((Runnable) obj).run();
                    return unit;
                case 6:
                    return ((Callable) obj).call();
                case 8: {
                    ClientConfig config = (ClientConfig) obj;
                    return new ApiClient(config);
                }
                case 9:
                    return (ListScrollState) ListStates.toScrollState(((ListController) obj).currentState());
                case 10:
                    return ((ImageLoaderProvider) obj).build();
                case 11: {
                    TokenPrefsProvider provider = (TokenPrefsProvider) obj;
                    Context context;
                    androidx.appcompat.widget.e0_2 masterKeys = new androidx.appcompat.widget.e0_2(context = provider.context);
                    masterKeys.F();
                    return EncryptedPrefs.create(context, "baidu_token_prefs", masterKeys.h());
                }
                case 12:
                    ((SubtitleVersionMarker) obj).settings.put(SettingKeys.STYLE_VERSION, "1.3.1");
                    return unit;
                case 13:
                    ((HomeViewModel) obj).refresh();
                    return unit;
                case 15:
                    return ((LayoutNodeHandle) obj).current().resolve();
                case 17: {
                    QueryTask task = (QueryTask) obj;
                    return task.database.execute(task.query);
                }
                case 18:
                    ((DialogController) obj).onDismiss.invoke();
                    return unit;
                case 19: {
                    FeedSource source = (FeedSource) obj;
                    return new FeedPager(source, source.config.limit, source.cursor);
                }
                case 20: {
                    DetailRepository repository = (DetailRepository) obj;
                    Object cache = null;
                    // If the disk cache can't be built, only the exception class name is logged
                    // and null is returned. Callers must accept a null cache.
                    try {
                        cache = new DetailDiskCache(new File(repository.context.getCacheDir(), "tmdb_detail_v1"));
                    } catch (Exception e) {
                        Object[] args = new Object[1];
                        Logger logger = Loggers.NOP;
                        args[0] = e.getClass().getSimpleName();
                        logger.warn("[DetailDiskCache] unavailable error=%s; retaining memory and network fallback", args);
                    }
                    return cache;
                }
                case 22:
                    ((ConnectHelpAlertFragment) obj).w().U();
                    return unit;
                case 23: {
                    AmbientLightView view = (AmbientLightView) obj;
                    view.refresh(true);
                    return unit;
                }
                case 24: {
                    UserForm form = (UserForm) obj;
                    // z is always true, so this is true exactly when originalUser is set.
                    return form.originalUser == null ? false : z;
                }
                case 25: {
                    androidx.lifecycle.x_2 owner = (ScreenLifecycleOwner) obj;
                    owner.b().a(new ObserverBinding(0, owner));
                    return unit;
                }
                case 26: {
                    PlayerHandle player = ((PlaybackSession) obj).player;
                    // Null when the session has no player attached.
                    return player != null ? player.snapshot() : null;
                }
                case 27:
                    return (Bounds) obj;
                // Every kind not matched above, including negative ones, treats target as a
                // TimerState.
                default: {
                    TimerState state = (TimerState) obj;
                    return new TimerTick(((Number) state.elapsedMillis.getValue()).longValue());
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates without wrapping. The
        // RuntimeException return type lets callers write "throw", but this method never returns.
        throw (T) thrown;
    }
}
