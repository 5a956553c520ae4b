/*
 * Bodies that stood in BackgroundTask3.invoke under kinds that no project file constructs (the project builds it
 * with kinds 1, 3, 26 and 29, the default): kind 0 (a dialog's focus request), 12 (the startup check's style
 * version mark) and 15 (a lazy list state), which only not-yet files outside the start build (app/settings/DeferredTask,
 * app/media/sync/StartupChecker, app/metadata/LazyListStateAdapter), 5 and 6 (a Runnable and a Callable), which
 * nothing builds, kind 2 (an action trigger),
 * 8 (an API client), 9 (a list scroll state), 10 (an image loader), 11 (the Baidu token preferences), 13 (the home
 * refresh), 17 (a database query), 18 (a dialog dismissal), 19 (a feed pager), 20 (the TMDB detail disk cache), 22
 * (the connect-help dialog), 23 (the ambient light refresh), 24 (a user form check), 25 (a screen lifecycle
 * observer) and 27 (bounds), with the imports only they use, moved here verbatim (NOTES 22). They stand on classes
 * the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import app.diagnostics.ErrorReporter;
import app.media.sync.SubtitleVersionMarker;
import app.prefs.SettingKeys;
import app.ui.focus.FocusTarget;
import app.ui.layout.LayoutNodeHandle;
import android.content.Context;
import app.controls.ActionTrigger;
import app.data.QueryTask;
import app.feed.FeedSource;
import app.feed.pager.FeedPager;
import app.image.ImageLoaderProvider;
import app.lifecycle.ObserverBinding;
import app.lifecycle.ScreenLifecycleOwner;
import app.logging.Logger;
import app.media.sync.TokenPrefsProvider;
import app.scrape.DetailDiskCache;
import app.metadata.DetailRepository;
import app.net.client.ApiClient;
import app.net.config.ClientConfig;
import app.storage.EncryptedPrefs;
import app.account.UserForm;
import app.ui.dialog.DialogController;
import app.ui.foundation.ListScrollState;
import app.ui.geometry.Bounds;
import app.ui.home.HomeViewModel;
import app.ui.list.ListController;
import app.ui.list.ListStates;
import com.garretec.tv.ui.background.AmbientLightView;
import com.garretec.tv.ui.startup.fragment.ConnectHelpAlertFragment;
import app.time.TimerState;
import app.time.TimerTick;
import java.io.File;

                case 2:
                    ((ActionTrigger) obj).fire();
                    return unit;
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
                case 13:
                    ((HomeViewModel) obj).refresh();
                    return unit;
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
                case 27:
                    return (Bounds) obj;
                // Every kind not matched above, including negative ones, treats target as a
                // TimerState.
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
                case 5:
                    ((Runnable) obj).run();
                    return unit;
                case 6:
                    return ((Callable) obj).call();
                case 12:
                    ((SubtitleVersionMarker) obj).settings.put(SettingKeys.STYLE_VERSION, "1.3.1");
                    return unit;
                case 15:
                    return ((LayoutNodeHandle) obj).current().resolve();
                // The default body of another version (a timer tick); the project's default, kind 29, builds a ThreadStatReader.
                default: {
                    TimerState state = (TimerState) obj;
                    return new TimerTick(((Number) state.elapsedMillis.getValue()).longValue());
                }
