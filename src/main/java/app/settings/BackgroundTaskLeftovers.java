/*
 * Bodies that stood in BackgroundTask under kinds that no project file constructs (the project builds it with
 * kinds 0, 6, 9, 10, 11, 17, 21, 22, 23, 26-29): kind 3 (the danmaku
 * style of an image load mode), 4 (an image view's loaded-size callback), 5 (a message state), 7 (the danmaku
 * keyword search), 8 (the startup connection state), 12 and 13 (the player's episode panel), 14 (the server-add
 * screen's connection states), 19 (the server list navigation), 20 (the remote-control service start), 24 (a
 * lifecycle observer), 25 (the profile store's action result), 2 (the setup screen's media folder, built only by
 * the copy app/setup/SetupActivityResultCallback; SetupActivity stores the folder itself) and 18 (a player toast; the not-yet
 * emby/EmbyAuthCoroutine builds a kind 18 of another app version, with other types), with their cases of
 * create and invoke and the imports only they use, moved here verbatim (NOTES 22). They stand on classes the
 * tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;
import app.settings2.AiCredentialStore;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.setup.SetupActivity;
import commands.PlayerCore;
import app.task.RandomItemLoader;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import actions.ActionResult;
import actions.NamedActionResult;
import binder.ViewBinder;
import app.ui.dispatch.ActionDispatcher;
import okhttp3.Call;
import danmaku.AnimeSearchResult;
import danmaku.DanmuApi;
import danmu.DanmuStyle;
import danmu.DanmuStyleFactory;
import app.encoding.AbstractEncoder;
import flow.StateFlowHolder;
import app.media.image.ImageSize;
import app.viewtarget.ImageLoadRequest;
import nav.ServerListKey;
import observers.LifecycleObserverHolder;
import app.playback.queue.DanmuDisplayState;
import app.player2.EpisodePanel;
import profiles.ProfileEntry;
import profiles.ProfileStore;
import app.commands.RemoteControlService;
import scopes.CoroutineScopeWrapper;
import server.ServerConnected;
import server.ServerConnecting;
import server.ServerConnectionFailed;
import app.socket2.MessageState;
import app.startup.StartupViewModel;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.ServerAddFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONObject;

            /**
             * Each kind has up to three parts: a run path that passes the input through create and
             * then invokeSuspend, create cases that build a new BackgroundTask for a kind, and
             * invokeSuspend cases that do the kind's work on the captured value and receiver.
             * Create either passes both value and receiver to the constructor, or passes the
             * receiver and stores the incoming input in the new task's value field, where the body
             * reads it back as value. The bodies set view and flow state, search a danmaku API,
             * handle server connection states, save setup choices and show toasts.
             */
            case 25: {
                // A fresh task takes input and completion and is driven once with Unit. Whatever
                // invokeSuspend returns is discarded, and this call always returns Unit.
                BackgroundTask task = (BackgroundTask) create((ActionResult) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                // Kinds 3, 8, 14, 20 and 25 pass only the receiver to the constructor. The input
                // goes into value afterwards, so it must be set before the task runs.
                BackgroundTask task = new BackgroundTask((DanmuDisplayState) receiver, completion, 3);
                task.value = input;
                return task;
            }
            case 4:
                /**
                 * Kinds 4, 5, 7, 12, 13, 19, 24, 18 and 2 pass the creating task's own value and
                 * receiver straight on, casting each to the type the matching body expects.
                 */
                return new BackgroundTask((AsyncImageView) value, (ImageLoadRequest) receiver, completion, 4);
            case 5:
                return new BackgroundTask((androidx.compose.ui.text.android.v_2) value, (String) receiver, completion, 5);
            case 7:
                return new BackgroundTask((DanmuApi) value, (String) receiver, completion, 7);
            case 8: {
                BackgroundTask task = new BackgroundTask((StartupViewModel) receiver, completion, 8);
                task.value = input;
                return task;
            }
            case 12:
                /**
                 * Kinds 12 and 13 both pass the player fragment as value but differ in the
                 * receiver: a subtitle list for 12 and an encoder for 13.
                 */
                return new BackgroundTask((LocalVideoPlayerFragment) value, (List) receiver, completion, 12);
            case 13:
                return new BackgroundTask((LocalVideoPlayerFragment) value, (AbstractEncoder) receiver, completion, 13);
            case 14: {
                BackgroundTask task = new BackgroundTask((ServerAddFragment) receiver, completion, 14);
                task.value = input;
                return task;
            }
            case 19:
                return new BackgroundTask((ViewBinder) value, (ActionDispatcher) receiver, completion, 19);
            case 20: {
                BackgroundTask task = new BackgroundTask((RemoteControlService) receiver, completion, 20);
                task.value = input;
                return task;
            }
            case 24:
                return new BackgroundTask((LifecycleObserverHolder) value, (androidx.lifecycle.r_2) receiver, completion, 24);
            case 25: {
                BackgroundTask task = new BackgroundTask((ProfileStore) receiver, completion, 25);
                task.value = input;
                return task;
            }
                case 3: {
                    // The load mode maps by ordinal. 0 keeps the state's defaultStyle, 1 builds
                    // DanmuStyleFactory(0, 0) and 2 builds DanmuStyleFactory(1, 0). Any other
                    // ordinal throws NoWhenBranchMatchedException and leaves currentStyle
                    // unchanged.
                    ImageLoadMode mode = (ImageLoadMode) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Every body here calls AppUtils.throwIfFailed on result before any side
                    // effect.
                    AppUtils.throwIfFailed(result);
                    DanmuDisplayState danmuDisplayState = (DanmuDisplayState) receiver;
                    int ordinal = mode.ordinal();
                    DanmuStyle danmuStyle;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            danmuStyle = new DanmuStyleFactory(1, (byte) 0);
                        } else {
                            danmuStyle = new DanmuStyleFactory(0, (byte) 0);
                        }
                    } else {
                        danmuStyle = danmuDisplayState.defaultStyle;
                    }
                    danmuDisplayState.currentStyle = danmuStyle;
                    return Unit.INSTANCE;
                }
                case 4: {
                    ImageSize imageSize = ((ImageLoadRequest) receiver).image;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // Returns Unit when a callback is set and null when none is, so the result
                    // shows whether the callback ran. The size is passed as width, then height.
                    Function2<Integer, Integer, Unit> onImageLoaded = ((AsyncImageView) value).getOnImageLoaded();
                    Object loaded;
                    if (onImageLoaded != null) {
                        Integer width = new Integer(imageSize.getWidth());
                        onImageLoaded.invoke(width, new Integer(imageSize.getHeight()));
                        loaded = Unit.INSTANCE;
                    } else {
                        loaded = null;
                    }
                    return loaded;
                }
                case 5: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // The holder is read from value's B field. updateState gets null as its first
                    // argument and a new MessageState wrapping the receiver string.
                    StateFlowHolder stateFlow = (StateFlowHolder) ((androidx.compose.ui.text.android.v_2) value).B;
                    String message = (String) receiver;
                    MessageState messageState = new MessageState(message);
                    stateFlow.updateState(null, messageState);
                    return Unit.INSTANCE;
                }
                case 7: {
                    String keyword = (String) receiver;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    DanmuApi danmuApi = (DanmuApi) value;
                    // The cancelled flag and the activeCall slot are read before resetState is
                    // called, and these same objects are used for the rest of this body.
                    AtomicBoolean cancelled = danmuApi.cancelled;
                    AtomicReference activeCall = danmuApi.activeCall;
                    DanmuApi.resetState(danmuApi);
                    Exception searchError;
                    try {
                        Logger2 log = Loggers.NOP;
                        log.info("[DanmuApi] Search anime started: keyword=" + keyword);
                        // The keyword is URL-encoded as UTF-8, so "a b&c" becomes "a+b%26c" in the
                        // query string.
                        String encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
                        String searchUrl = danmuApi.baseUrl + "/api/v2/search/anime?keyword=" + encodedKeyword;
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(searchUrl);
                        requestBuilder.get();
                        HttpRequest request = new HttpRequest(requestBuilder);
                        Call call = danmuApi.client.newCall(request);
                        // The call sits in activeCall from before execute blocks until a response
                        // comes back, so the slot holds it only while the request is in flight.
                        activeCall.set(call);
                        HttpResponse response = call.execute();
                        Object outcome;
                        // Every outcome below is a value, not an exception: failures are wrapped
                        // with wrapFailure and still go through response.close() and the j0_2
                        // wrapper.
                        try {
                            activeCall.set(null);
                            boolean successful = response.isSuccessful;
                            int statusCode = response.code;
                            if (!successful) {
                                log.warn("[DanmuApi] Search anime failed: HTTP " + statusCode);
                                outcome = AppUtils.wrapFailure(new Exception("HTTP " + statusCode));
                            } else {
                                ResponseBody responseBody = response.body;
                                if (responseBody == null) {
                                    outcome = AppUtils.wrapFailure(new Exception("Empty response"));
                                } else {
                                    long contentLength = responseBody.contentLength();
                                    // Bodies over 20971520 bytes (20 × 1024 × 1024) are refused
                                    // before being read; a negative reported length passes this
                                    // check.
                                    if (contentLength > 20971520L) {
                                        log.warn("[DanmuApi] Response too large: " + contentLength + " bytes");
                                        outcome = AppUtils.wrapFailure(new Exception("Response too large"));
                                    } else {
                                        JSONObject jsonObject = new JSONObject(responseBody.string());
                                        // A missing success flag counts as false, and a missing
                                        // errorMessage becomes "Unknown error".
                                        if (!jsonObject.optBoolean("success", false)) {
                                            String errorMessage = jsonObject.optString("errorMessage", "Unknown error");
                                            log.warn("[DanmuApi] API returned error: " + errorMessage);
                                            outcome = AppUtils.wrapFailure(new Exception(errorMessage));
                                        } else {
                                            JSONArray animes = jsonObject.optJSONArray("animes");
                                            // An absent or empty animes array is a success
                                            // carrying kotlin.collections.w_2.i, not a failure.
                                            if (animes == null || animes.length() == 0) {
                                                log.info("[DanmuApi] No anime found for keyword=" + keyword);
                                                outcome = kotlin.collections.w_2.i;
                                            } else {
                                                ArrayList arrayList = new ArrayList();
                                                int length = animes.length();
                                                // cancelled is checked before each item. When it is
                                                // set, the loop stops and the items gathered so far
                                                // still come back as a success. Entries whose
                                                // animeId is missing (read as -1) or not positive
                                                // are skipped, so ids 5, 0 and 7 give two results.
                                                for (int index = 0; index < length && !cancelled.get(); index++) {
                                                    JSONObject anime = animes.getJSONObject(index);
                                                    long animeId = anime.optLong("animeId", -1L);
                                                    if (animeId > 0L) {
                                                        // The optional fields default to null, the title to
                                                        // "Unknown", the episode count to 0, the rating to
                                                        // 0.0 and the favourite flag to false.
                                                        arrayList.add(new AnimeSearchResult(animeId, anime.optString("bangumiId", null), anime.optString("animeTitle", "Unknown"), anime.optString("type", null), anime.optString("typeDescription", null), anime.optString("imageUrl", null), anime.optString("startDate", null), anime.optInt("episodeCount", 0), (float) anime.optDouble("rating", 0.0d), anime.optBoolean("isFavorited", false), anime.optString("source", null)));
                                                    }
                                                }
                                                Timber.Forest.i("[DanmuApi] Search anime found: " + arrayList.size() + " results for keyword=" + keyword);
                                                outcome = arrayList;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            // Any Throwable thrown while the response is handled is rethrown after
                            // closeFinally closes the response with it. An Exception then reaches
                            // the outer catch, while an Error propagates out of this body.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(response, e);
                            }
                        }
                        // On the normal path the response is closed only after outcome is fully
                        // built.
                        response.close();
                        return new aj.j0_2(outcome);
                    } catch (Exception e) {
                        searchError = e;
                    }
                    Object failure;
                    // Once an exception gets here, a set cancelled flag replaces it with a
                    // "Cancelled" failure. Otherwise the exception is logged and wrapped as it is.
                    // Either way the failure is returned inside j0_2, not thrown.
                    if (cancelled.get()) {
                        Timber.Forest.i("[DanmuApi] Search anime cancelled");
                        failure = AppUtils.wrapFailure(new Exception("Cancelled"));
                    } else {
                        Timber.Forest.e(searchError, Strings.concat("[DanmuApi] Search anime failed for keyword=", keyword));
                        failure = AppUtils.wrapFailure(searchError);
                    }
                    return new aj.j0_2(failure);
                }
                case 8: {
                    // The state received as input is stored in the view model's connectionState;
                    // nothing is checked beyond the cast, so a null state is stored as well.
                    ServerConnectionState connectionState = (ServerConnectionState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ((StartupViewModel) receiver).connectionState.setValue(connectionState);
                    return Unit.INSTANCE;
                }
                case 12: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) value;
                    List list = (List) receiver;
                    CoroutineScopeWrapper coroutineScopeWrapper = LocalVideoPlayerFragment.scope;
                    // The result of normalizeSubtitleFiles for the receiver list is returned as
                    // this body's value.
                    return localVideoPlayerFragment.normalizeSubtitleFiles(list);
                }
                case 13: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) value;
                    EpisodePanel episodePanel = localVideoPlayerFragment.controlsController;
                    // The panel is shown only when controlsController is set, but
                    // updateEpisodeButton runs in both cases.
                    if (episodePanel != null) {
                        episodePanel.showPanel((AbstractEncoder) receiver);
                    }
                    LocalVideoPlayerFragment.updateEpisodeButton(localVideoPlayerFragment);
                    return Unit.INSTANCE;
                }
                case 14: {
                    ServerAddFragment serverAddFragment = (ServerAddFragment) receiver;
                    ServerConnectionState serverConnectionState = (ServerConnectionState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // The state is handled by type. Connecting disables the input and the button
                    // and shows the target address. Failed re-enables them and lists every failing
                    // candidate. Connected moves on to the server screen. Null does nothing, and
                    // any other type throws NoWhenBranchMatchedException.
                    if (serverConnectionState instanceof ServerConnecting) {
                        ActionDispatcher binding = serverAddFragment.binding;
                        ((EditText) binding.first).setEnabled(false);
                        ActionDispatcher binding2 = serverAddFragment.binding;
                        ((Button) binding2.second).setEnabled(false);
                        ActionDispatcher binding3 = serverAddFragment.binding;
                        ((TextView) binding3.third)
                                .setText(serverAddFragment.z(com.garretec.tv.R.string.server_connecting, ((ServerConnecting) serverConnectionState).address));
                    } else if (serverConnectionState instanceof ServerConnectionFailed) {
                        ActionDispatcher binding = serverAddFragment.binding;
                        ((EditText) binding.first).setEnabled(true);
                        ActionDispatcher binding2 = serverAddFragment.binding;
                        ((Button) binding2.second).setEnabled(true);
                        ActionDispatcher binding3 = serverAddFragment.binding;
                        TextView statusView = (TextView) binding3.third;
                        // Failures are read in the LinkedHashMap's insertion order. Each key gives
                        // one line, with its issue collection turned into text by
                        // getServerIssueMessage.
                        LinkedHashMap failures = ((ServerConnectionFailed) serverConnectionState).failures;
                        int size = failures.size();
                        ArrayList lines = new ArrayList<>(size);
                        for (Map.Entry entry : (Set<Map.Entry>) failures.entrySet()) {
                            Object key = entry.getKey();
                            String issueMessage = AppUtils.getServerIssueMessage((Collection) entry.getValue(), serverAddFragment.e0());
                            lines.add(key + " - " + issueMessage);
                        }
                        // joinToString uses "\n" as both separator and prefix, with an empty
                        // postfix and no limit. Candidates A and B therefore give "\nA - m1\nB -
                        // m2", which fills the server_connection_failed_candidates string.
                        statusView.setText(serverAddFragment.z(com.garretec.tv.R.string.server_connection_failed_candidates,
                                kotlin.collections.CollectionsKt.joinToString(lines, "\n", "\n", "", -1, "...", null)));
                    } else if (serverConnectionState instanceof ServerConnected) {
                        // A transaction on the manager from w() gets StartupToolbarFragment for
                        // content_view through o, and ServerFragment through b with a server_id
                        // argument holding the id's string form. Then g is called.
                        androidx.fragment.app.c1_2 fragmentManager = serverAddFragment.w();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.o(com.garretec.tv.R.id.content_view, StartupToolbarFragment.class, null, null);
                        Pair[] arguments = new Pair[1];
                        String serverId = ((ServerConnected) serverConnectionState).serverId.toString();
                        arguments[0] = new Pair("server_id", serverId);
                        transaction.b(ServerFragment.class, androidx.media3.session.legacy.n_2.j(arguments));
                        transaction.g();
                    } else if (serverConnectionState != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // The receiver dispatcher is passed to navigate together with the SERVER_LIST
                    // key.
                    AppUtils.throwIfFailed(result);
                    ((ViewBinder) value).navigator.navigate(ServerListKey.SERVER_LIST, (ActionDispatcher) receiver);
                    return Unit.INSTANCE;
                }
                case 20: {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // The scope arrives as this task's input and is held in value; it is handed to
                    // start together with the receiver service.
                    RemoteControlService.start((RemoteControlService) receiver, coroutineScope);
                    return Unit.INSTANCE;
                }
                case 24: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    LifecycleObserverHolder lifecycleObserverHolder = (LifecycleObserverHolder) value;
                    // sync() is called only after targetState holds the new receiver state.
                    lifecycleObserverHolder.targetState = (androidx.lifecycle.r_2) receiver;
                    lifecycleObserverHolder.sync();
                    return Unit.INSTANCE;
                }
                case 25: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ActionResult actionResult = (ActionResult) value;
                    // onProfileNamed runs only for a NamedActionResult whose lazy profile,
                    // initialised here by getValue, exists and gives a non-null name. The dialog
                    // is dismissed for every result, named or not.
                    if (actionResult instanceof NamedActionResult) {
                        androidx.appcompat.app.q0_2 profileEntry = (ProfileEntry) ((Lazy) actionResult.profile).getValue();
                        String name = null;
                        if (profileEntry != null) {
                            name = profileEntry.p("name");
                        }
                        if (name != null) {
                            ((ProfileStore) receiver).onProfileNamed(name, ((NamedActionResult) actionResult).payload);
                        }
                    }
                    actionResult.dialog.dismiss();
                    return Unit.INSTANCE;
                }
            case 18:
                return new BackgroundTask((PlayerCore) value, (String) receiver, completion, 18);
                case 18: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // The receiver string is shown as a long toast (duration 1 is LENGTH_LONG) on
                    // the player's context.
                    Toast.makeText(((PlayerCore) value).context, (String) receiver, 1).show();
                    return Unit.INSTANCE;
                }
            case 2: {
                // Same run path as kind 25: a fresh task is created with the scope as input and
                // driven once, and Unit is returned whatever it yields.
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2:
                /**
                 * The chosen Uri and the setup activity are passed to the task; the body below
                 * does the saving.
                 */
                return new BackgroundTask((Uri) value, (SetupActivity) receiver, completion, 2);
                case 2: {
                    Uri uri = (Uri) value;
                    SetupActivity setupActivity = (SetupActivity) receiver;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    try {
                        // Only content URIs ask for a lasting read grant (flag 1 is
                        // FLAG_GRANT_READ_URI_PERMISSION). A SecurityException is logged and setup
                        // goes on, so a URI whose permission cannot be kept is still saved.
                        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                            try {
                                setupActivity.getContentResolver().takePersistableUriPermission(uri, 1);
                                Timber.Forest.d("获取持久化权限成功: " + uri);
                            } catch (SecurityException e) {
                                Timber.Forest.w("无法获取持久化权限 (可能是默认路径): " + uri);
                            }
                        }
                        AiCredentialStore aiCredentialStore = setupActivity.localConfigRepo;
                        // Two separate edits write the path and clear first_time_setup. apply()
                        // queues each write without waiting for disk.
                        aiCredentialStore.legacyPrefs.edit().putString("local_media_path", uri.toString()).apply();
                        AiCredentialStore aiCredentialStore2 = setupActivity.localConfigRepo;
                        aiCredentialStore2.legacyPrefs.edit().putBoolean("first_time_setup", false).apply();
                        Timber.Forest.d("本地媒体路径已保存: " + uri);
                        Toast.makeText(setupActivity, com.garretec.tv.R.string.setup_success, 0).show();
                        // The main activity is started with flags 268468224, and then this
                        // activity is finished.
                        Intent intent = new Intent(setupActivity, DualTabMainActivity.class);
                        intent.addFlags(268468224);
                        setupActivity.startActivity(intent);
                        setupActivity.finish();
                    } catch (Exception e) {
                        // An exception from any step above is logged and shown as a long
                        // setup_error toast. The activity stays open, preference writes already
                        // applied remain, and Unit is still returned.
                        Timber.Forest.e(e, "保存媒体文件夹失败");
                        Toast.makeText(setupActivity, com.garretec.tv.R.string.setup_error, 1).show();
                    }
                    return Unit.INSTANCE;
                }
