/*
 * Bundles thirteen separate coroutine bodies into one SuspendLambda class, and the variant number
 * fixed at construction picks which one runs. The bodies cover a settings focus restore, a session
 * refresh, success and error feedback on a form with a status text and a button, a danmaku match
 * request, local subtitle discovery, server list and server selection handling, text input
 * startup, an SMB directory scan, a home list diff, and a details-page logo and badge setup. The
 * coroutine machinery calls invoke, which uses create to copy the instance and then runs
 * invokeSuspend on that copy. The meaning and runtime type of receiver, first, second and third
 * depend entirely on variant, so each case casts them to its own types. No body suspends; each
 * runs to completion in a single call.
 */
package app.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.e4_2;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.SessionManager;
import app.cards.HomeDiffCallback;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.LiveValueState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.filebrowser.FilesUiState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.log.Logger2;
import app.log.Loggers;
import app.media5.ItemListAdapter;
import app.player2.SubtitleExtensions;
import app.player2.SubtitleInfo;
import app.player2.SubtitleLanguageUtils;
import app.scan.ScanScopeInput;
import app.server2.ServerListItem;
import app.server2.ServerListState;
import app.server2.ServerLoadCollector;
import app.smb.SmbScanner;
import app.task.TaskFunction;
import app.ui.BoxModifierScope;
import app.metadata2.MediaUtils;
import app.util2.AppUtils;

import binding.SelectServerBinding;

import com.hierynomus.smbj.share.DiskShare;
import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.startup.fragment.SelectServerFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginFragment;

import core.KeyValuePair;
import core.Result;
import kotlin.Unit;
import core.UnmatchedBranchException;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import danmaku.DanmakuMatch;
import danmaku.DanmuApi;
import danmaku.SourceType;

import fileutil.FileNameUtils;

import flow.MutableFlowFactory;
import flow.OnEachFlow;

import http.HttpMediaType;
import http.HttpMediaTypes;
import http.HttpRequest;
import http.HttpRequestBody;
import http.HttpRequestBodyFactory;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpResponseBody;
import http.HttpStringBody;

import httpcall.HttpCall;

import net.CloseUtils;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import lang.Checks;
import lang.DetailsState;

import org.json.JSONArray;
import org.json.JSONObject;

import servers.SelectionError;
import servers.SelectionIdle;
import servers.SelectionLoading;
import servers.SelectionLoginRequired;
import servers.SelectionUnreachable;
import app.server3.Server;
import servers.ServerConnected;
import servers.ServerConnectionFailed;
import app.server3.ServerConnectionState;
import app.server3.ServerSelectionState;
import servers.ServerUserInfo;
import app.server3.ServerVersionNotSupported;

import strings.StringBuilders;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.tasks2.BackgroundTaskRunner;
import textinput.TextInputHandler;
import textinput.TextInputTask;

import textstate.TextInputState;

import textutil.Strings;

import org.jellyfin.sdk.model.ServerVersion;
import versions.ServerVersionCompanion;

/**
 * Function2 of arity 2: the first argument of invoke is the coroutine's input (a scope, a state
 * object or a DiskShare) and the second is the continuation.
 */
public final class BackgroundTask2 extends SuspendLambda implements Function2 {
    // Selects which of the bundled coroutine bodies this instance runs.
    public final int variant;
    /**
     * For variants 1 to 5, 11 and 12 this holds the first captured object, set by the six-argument
     * constructor. For variants 0 and 6 to 10 it starts null and create fills it with the value
     * passed to invoke, such as the CoroutineScope, a connection state, a selection state or a
     * DiskShare.
     */
    public Object receiver;
    /**
     * first, second and third hold the remaining captured objects. Their types differ per variant
     * and are checked only by the casts in create and invokeSuspend, so a wrong type fails with
     * ClassCastException when the coroutine is started.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Used for variants whose receiver comes from invoke, so receiver stays null until create sets
     * it; the 2 passed to super matches the two arguments of Function2.invoke.
     */
    public BackgroundTask2(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Copies this instance with a fresh continuation and the same variant. For variants 0 and 6 to
     * 10, obj becomes the copy's receiver. For the other variants obj is ignored and the existing
     * receiver is carried over, so those instances must have been built with the six-argument
     * constructor. Any variant outside 0 to 11 falls into default and is rebuilt as 12.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0: {
                // Variant 0 captures two MutableStates and a focus scope; the scope passed to
                // invoke becomes receiver so the body can use it.
                BackgroundTask2 task = new BackgroundTask2((MutableState) this.first, (MutableState) this.second, (BoxModifierScope) this.third, continuation, 0);
                task.receiver = obj;
                return task;
            }
            case 1:
                return new BackgroundTask2((SessionManager) this.receiver, (String) this.first, (String) this.second, (String) this.third, continuation, 1);
            case 2:
                return new BackgroundTask2((DetailsState) this.receiver, (TextView) this.first, (e4_2) this.second, (androidx.appcompat.app.r_2) this.third, continuation, 2);
            case 3:
                return new BackgroundTask2((Exception) this.receiver, (TextView) this.first, (e4_2) this.second, (Button) this.third, continuation, 3);
            case 4:
                return new BackgroundTask2((DanmuApi) this.receiver, (String) this.first, (Integer) this.second, (Integer) this.third, continuation, 4);
            case 5:
                return new BackgroundTask2((File) this.receiver, (String) this.first, (SubtitleExtensions) this.second, (ArrayList) this.third, continuation, 5);
            case 6: {
                BackgroundTask2 task = new BackgroundTask2((SelectServerFragment) this.first, (ServerListState) this.second, (ServerListState) this.third, continuation, 6);
                task.receiver = obj;
                return task;
            }
            case 7: {
                BackgroundTask2 task = new BackgroundTask2((SelectServerFragment) this.first, (ServerListState) this.second, (Server) this.third, continuation, 7);
                task.receiver = obj;
                return task;
            }
            case 8: {
                BackgroundTask2 task = new BackgroundTask2((ServerFragment) this.first, (Server) this.second, (ServerUserInfo) this.third, continuation, 8);
                task.receiver = obj;
                return task;
            }
            case 9: {
                BackgroundTask2 task = new BackgroundTask2((TextInputState) this.first, (TextInputHandler) this.second, (androidx.compose.foundation.text.selection.q1_2) this.third, continuation, 9);
                task.receiver = obj;
                return task;
            }
            case 10: {
                BackgroundTask2 task = new BackgroundTask2((SmbScanner) this.first, (ScanScopeInput) this.second, (androidx.media3.extractor.text.dvb.g_2) this.third, continuation, 10);
                task.receiver = obj;
                return task;
            }
            case 11:
                // Variant 11 carries the list, files state and two maps unchanged into the copy;
                // obj is not used.
                return new BackgroundTask2((List) this.receiver, (FilesUiState) this.first, (Map) this.second, (Map) this.third, continuation, 11);
            default:
                return new BackgroundTask2((View) this.receiver, (LocalDetailsActivity) this.first, (MediaEntity) this.second, (String) this.third, continuation, 12);
        }
    }

    /**
     * Starts one run: create makes a fresh copy, then invokeSuspend runs it with Unit as the
     * incoming result. Only variants 1, 4 and 11 pass back what invokeSuspend returns (the refresh
     * result, the match Result and the diff result). Every other variant returns Unit and drops
     * its body's return value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 1:
            case 4:
            case 11:
                // The cast to CoroutineScope here is only a type check; the same create and
                // invokeSuspend chain runs for all three variants.
                return ((BackgroundTask2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            // In this variant obj must be a ServerConnectionState; variants 8 and 10 below expect
            // a ServerSelectionState and a DiskShare. Each matches what its body later reads from
            // receiver.
            case 7: {
                BackgroundTask2 task = (BackgroundTask2) create((ServerConnectionState) obj, (Continuation) obj2);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                BackgroundTask2 task = (BackgroundTask2) create((ServerSelectionState) obj, (Continuation) obj2);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                BackgroundTask2 task = (BackgroundTask2) create((DiskShare) obj, (Continuation) obj2);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Covers variants 0, 2, 3, 5, 6, 9 and 12. obj is cast to CoroutineScope before
            // create, even though variants 2, 3, 5 and 12 ignore it there.
            default: {
                BackgroundTask2 task = (BackgroundTask2) create((CoroutineScope) obj, (Continuation) obj2);
                task.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Runs the body for the current variant. obj is the result handed in on resumption, and each
     * case passes it to AppUtils.throwIfFailed before doing any work. No case suspends, so the
     * COROUTINE_SUSPENDED singleton read at the top of each case is never returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                LiveValueState liveValueState = (MutableState) this.first;
                List list = SettingsScreenKt.settingsKeys;
                // Focus is restored only when the first state is true and the second is false. For
                // example, true/true, or false with anything, skips the block and just returns
                // Unit.
                if (((Boolean) liveValueState.getValue()).booleanValue() && !((Boolean) ((MutableState) this.second).getValue()).booleanValue()) {
                    BoxModifierScope boxModifierScope = (BoxModifierScope) this.third;
                    Object focusResult;
                    try {
                        // A null scope counts as not accepted instead of throwing, so the log line
                        // still runs and reports false.
                        boolean accepted = boxModifierScope != null ? BoxModifierScope.requestFocus(boxModifierScope) : false;
                        Loggers.NOP.info("[LogReport][UI] restore grid focus after dismiss accepted=" + accepted);
                        focusResult = Unit.INSTANCE;
                    } catch (Throwable th2) {
                        focusResult = AppUtils.wrapFailure(th2);
                    }
                    Throwable th3 = Result.exceptionOrNull(focusResult);
                    if (th3 != null) {
                        Loggers.NOP.warn(th3, "[LogReport][UI] restore grid focus failed");
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                // The refresh result is the coroutine's value, and invoke hands it straight back
                // to the caller for this variant.
                return ((SessionManager) this.receiver).refresher.refresh((String) this.first, (String) this.second, (String) this.third);
            case 2:
                Object obj3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                ((DetailsState) this.receiver).value = null;
                ((TextView) this.first).setText("保存成功");
                ((TextView) this.first).setTextColor(-16711936);
                Toast.makeText((Context) ((e4_2) this.second).z, "保存成功", 0).show();
                ((androidx.appcompat.app.r_2) this.third).dismiss();
                ((TaskFunction) ((e4_2) this.second).F).run();
                return Unit.INSTANCE;
            case 3:
                Object obj4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                Exception exc = (Exception) this.receiver;
                // Picks the text to show. Unknown-host and connect errors use their own message,
                // and any other exception except a timeout does too. A SocketTimeoutException
                // always gets the fixed timeout text; for example, a timeout whose message is
                // "Read timed out" still shows the fixed text.
                String message = exc instanceof UnknownHostException ? exc.getMessage() : exc instanceof ConnectException ? exc.getMessage() : exc instanceof SocketTimeoutException ? "连接超时" : exc.getMessage();
                // Only a null message reaches here, so a timeout never does. The fallback is
                // chosen by type, and anything other than unknown-host or connect gets the generic
                // unknown-error text.
                if (message == null) {
                    message = exc instanceof UnknownHostException ? "无法解析域名" : exc instanceof ConnectException ? "无法连接到服务器" : "未知错误";
                }
                ((TextView) this.first).setText("❌ ".concat(message));
                ((TextView) this.first).setTextColor(-65536);
                Toast.makeText((Context) ((e4_2) this.second).z, message, 1).show();
                ((Button) this.third).setEnabled(true);
                ((Button) this.third).setText("保存并测试");
                return Unit.INSTANCE;
            case 4:
                Object obj5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                DanmuApi danmuApi = (DanmuApi) this.receiver;
                // The cancelled flag and the active-call slot are read from danmuApi before
                // resetState is called. These same objects are later set to the in-flight call and
                // checked for cancellation.
                AtomicBoolean atomicBoolean = danmuApi.cancelled;
                AtomicReference atomicReference = danmuApi.activeCall;
                DanmuApi.resetState(danmuApi);
                String str2 = (String) this.first;
                Object wrapFailure;
                try {
                    Logger2 logger22 = Loggers.NOP;
                    logger22.info("[DanmuApi] Match started: title=" + str2 + ", season=" + ((Integer) this.second) + ", episode=" + ((Integer) this.third));
                    String str3 = danmuApi.baseUrl + "/api/v2/match";
                    // The JSON body always has fileName and adds season or episode only when
                    // non-null. For example, title "Show", season 2 and episode null give
                    // {"fileName":"Show","season":2}.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("fileName", str2);
                    Integer num = (Integer) this.second;
                    if (num != null) {
                        jSONObject.put("season", num.intValue());
                    }
                    Integer num2 = (Integer) this.third;
                    if (num2 != null) {
                        jSONObject.put("episode", num2.intValue());
                    }
                    HttpRequestBodyFactory bodyFactory = HttpRequestBody.Companion;
                    kotlin.text.r_2 typePattern = HttpMediaType.TYPE_PATTERN;
                    HttpMediaType mediaType = HttpMediaTypes.get("application/json");
                    String jSONObject2 = jSONObject.toString();
                    Checks.checkNotNullValue("toString(...)", jSONObject2);
                    bodyFactory.getClass();
                    HttpStringBody requestBody = HttpRequestBodyFactory.create(jSONObject2, mediaType);
                    HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
                    requestBuilder.url(str3);
                    requestBuilder.post(requestBody);
                    HttpRequest request = new HttpRequest(requestBuilder);
                    HttpCall call = danmuApi.client.newCall(request);
                    AtomicBoolean atomicBoolean2 = atomicBoolean;
                    // The call is stored in activeCall before the blocking execute, so other code
                    // holding danmuApi can reach the in-flight call. The slot is cleared as soon
                    // as a response comes back.
                    atomicReference.set(call);
                    HttpResponse execute = call.execute();
                    try {
                        atomicReference.set(null);
                        // A non-success status becomes a failure whose message is "HTTP " plus the
                        // code, for example "HTTP 404".
                        if (!execute.isSuccessful) {
                            logger22.warn("[DanmuApi] Match failed: HTTP " + execute.code);
                            wrapFailure = AppUtils.wrapFailure(new Exception("HTTP " + execute.code));
                        } else {
                            HttpResponseBody responseBody = execute.body;
                            if (responseBody == null) {
                                wrapFailure = AppUtils.wrapFailure(new Exception("Empty response"));
                            } else {
                                long contentLength = responseBody.contentLength();
                                // Bodies above 20971520 bytes (20 × 1024 × 1024) are rejected
                                // without being read. Any reported length at or below that,
                                // including a negative one, goes on to be read in full as a
                                // string.
                                if (contentLength > 20971520) {
                                    logger22.warn("[DanmuApi] Response too large: " + contentLength + " bytes");
                                    wrapFailure = AppUtils.wrapFailure(new Exception("Response too large: " + contentLength + " bytes"));
                                } else {
                                    JSONObject jSONObject3 = new JSONObject(responseBody.string());
                                    // A missing or false success field counts as an API error, and
                                    // "Unknown error" is used when errorMessage is absent.
                                    if (!jSONObject3.optBoolean("success", false)) {
                                        String optString = jSONObject3.optString("errorMessage", "Unknown error");
                                        logger22.warn("[DanmuApi] API returned error: " + optString);
                                        wrapFailure = AppUtils.wrapFailure(new Exception(optString));
                                    } else if (!jSONObject3.optBoolean("isMatched", false)) {
                                        logger22.info("[DanmuApi] No match found for title=" + str2);
                                        wrapFailure = kotlin.collections.w_2.i;
                                    } else {
                                        JSONArray optJSONArray = jSONObject3.optJSONArray("matches");
                                        if (optJSONArray == null || optJSONArray.length() == 0) {
                                            logger22.info("[DanmuApi] Empty matches array for title=" + str2);
                                            wrapFailure = kotlin.collections.w_2.i;
                                        } else {
                                            ArrayList arrayList = new ArrayList();
                                            int length = optJSONArray.length();
                                            // The loop stops as soon as the cancelled flag is set,
                                            // so a cancel during parsing still returns the matches
                                            // gathered so far as a success.
                                            for (int i = 0; i < length && !atomicBoolean2.get(); i++) {
                                                JSONObject jSONObject4 = optJSONArray.getJSONObject(i);
                                                int optInt = jSONObject4.optInt("episodeId", -1);
                                                // Entries without episodeId (read as -1), or with
                                                // zero or a negative id, are skipped. The id is kept
                                                // as a decimal string, and animeTitle falls back to
                                                // the requested title.
                                                if (optInt > 0) {
                                                    String valueOf = String.valueOf(optInt);
                                                    SourceType sourceType = SourceType.REMOTE_API;
                                                    String optString2 = jSONObject4.optString("animeTitle", str2);
                                                    Checks.checkNotNullValue("optString(...)", optString2);
                                                    arrayList.add(new DanmakuMatch(valueOf, sourceType, optString2, jSONObject4.optString("episodeTitle")));
                                                }
                                            }
                                            Loggers.NOP.info("[DanmuApi] Match found: " + arrayList.size() + " results for title=" + str2);
                                            wrapFailure = arrayList;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        // If handling the response throws, the response is closed together with
                        // that throwable before it is rethrown; on every normal path it is closed
                        // right after this block.
                        CloseUtils.closeFinally(execute, th);
                        throw th;
                    }
                    execute.close();
                } catch (Exception e3) {
                    // Any exception from building, executing or parsing ends up here. If the
                    // cancelled flag is set it becomes a "Cancelled" failure; otherwise the
                    // original exception is logged with the title and wrapped. In both cases it is
                    // returned inside a Result rather than thrown.
                    if (atomicBoolean.get()) {
                        Loggers.NOP.info("[DanmuApi] Match cancelled");
                        wrapFailure = AppUtils.wrapFailure(new Exception("Cancelled"));
                    } else {
                        Loggers.NOP.error(e3, Strings.concatPair("[DanmuApi] Match failed for title=", str2));
                        wrapFailure = AppUtils.wrapFailure(e3);
                    }
                }
                // wrapFailure holds either a success value (the matches list or
                // kotlin.collections.w_2.i) or a wrapped failure; the returned Result carries
                // either one.
                return new Result(wrapFailure);
            case 5:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                File[] listFiles = ((File) this.receiver).listFiles();
                // File.listFiles returns null when receiver is not a directory or cannot be read,
                // and that case is treated as a directory with no files.
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                String str4 = (String) this.first;
                ArrayList arrayList2 = new ArrayList();
                int length2 = listFiles.length;
                for (int i2 = 0; i2 < length2; i2++) {
                    File file = listFiles[i2];
                    if (!file.isDirectory()) {
                        // Extensions are tried in list order and matched case-insensitively, with
                        // a leading dot. The first matching extension ends the inner loop whether
                        // or not the base name matched, so each file is tested against the name at
                        // most once.
                        for (String str5 : (List<String>) SubtitleExtensions.SUBTITLE_EXTENSIONS) {
                            String name = file.getName();
                            Checks.checkNotNullValue("getName(...)", name);
                            if (kotlin.text.a0_2.endsWith(name, "." + str5, true)) {
                                String lowerCase = FileNameUtils.getNameWithoutExtension(file).toLowerCase(Locale.ROOT);
                                Checks.checkNotNullValue("toLowerCase(...)", lowerCase);
                                // The base name is lowercased but compared case-sensitively with
                                // str4, so str4 must already be lowercase to match. An exact
                                // match, or str4 followed by '.' or '_', is accepted. With str4
                                // "movie", base names that lowercase to "movie.en" or "movie_chs"
                                // match, while "movies" does not.
                                if (lowerCase.equals(str4) || kotlin.text.a0_2.startsWith(lowerCase, str4.concat("."), false) || kotlin.text.a0_2.startsWith(lowerCase, str4.concat("_"), false)) {
                                    arrayList2.add(file);
                                }
                                break;
                            }
                        }
                    }
                }
                SubtitleExtensions subtitleExtensions = (SubtitleExtensions) this.second;
                ArrayList arrayList3 = (ArrayList) this.third;
                Iterator fileIterator = arrayList2.iterator();
                while (fileIterator.hasNext()) {
                    File file2 = (File) fileIterator.next();
                    String name2 = file2.getName();
                    Checks.checkNotNullValue("getName(...)", name2);
                    List list2 = SubtitleExtensions.SUBTITLE_EXTENSIONS;
                    subtitleExtensions.getClass();
                    Object codeToDisplayName = SubtitleLanguageUtils.codeToDisplayName;
                    String detectLanguageFromFileName = SubtitleLanguageUtils.detectLanguageFromFileName(name2);
                    // The subtitle id is built from the hashCode of the absolute path together
                    // with the text "local_".
                    String withPrefix = StringBuilders.withPrefix(file2.getAbsolutePath().hashCode(), "local_");
                    Uri fromFile = Uri.fromFile(file2);
                    Checks.checkNotNullValue("fromFile(...)", fromFile);
                    String name3 = file2.getName();
                    Checks.checkNotNullValue("getName(...)", name3);
                    String name4 = file2.getName();
                    Checks.checkNotNullValue("getName(...)", name4);
                    // Each matching file is added to the caller's list in the third slot, with its
                    // detected language and MIME type. The list is changed in place and the body
                    // returns Unit.
                    arrayList3.add(new SubtitleInfo(withPrefix, fromFile, name3, detectLanguageFromFileName, MediaUtils.getSubtitleMimeType(name4), 224));
                }
                return Unit.INSTANCE;
            case 6:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.receiver;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                SelectServerFragment selectServerFragment = (SelectServerFragment) this.first;
                SelectServerBinding selectServerBinding = selectServerFragment.binding;
                Checks.checkNotNull(selectServerBinding);
                ((ProgressBar) selectServerBinding.progressBar).setVisibility(0);
                SelectServerBinding selectServerBinding2 = selectServerFragment.binding;
                Checks.checkNotNull(selectServerBinding2);
                ((RecyclerView) selectServerBinding2.serverList).setVisibility(0);
                SelectServerBinding selectServerBinding3 = selectServerFragment.binding;
                Checks.checkNotNull(selectServerBinding3);
                ((RecyclerView) selectServerBinding3.serverList).setFocusable(false);
                // Two flows are collected in the receiver scope. Saved servers go into the second
                // list state and discovered servers into the third, with collectors built with 0
                // and 1 respectively.
                MutableFlowFactory.collectIn(new OnEachFlow(selectServerFragment.getViewModel().savedServers, new ServerLoadCollector((ServerListState) this.second, selectServerFragment, null, 0)), coroutineScope2);
                MutableFlowFactory.collectIn(new OnEachFlow(selectServerFragment.getViewModel().discoveredServers, new ServerLoadCollector((ServerListState) this.third, selectServerFragment, null, 1)), coroutineScope2);
                SelectServerBinding selectServerBinding4 = selectServerFragment.binding;
                Checks.checkNotNull(selectServerBinding4);
                ((ProgressBar) selectServerBinding4.progressBar).setVisibility(8);
                return Unit.INSTANCE;
            case 7:
                androidx.fragment.app.h0_2 fragment = (SelectServerFragment) this.first;
                ServerConnectionState serverConnectionState = (ServerConnectionState) this.receiver;
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                // A connected state leads to a transaction on the fragment manager from w(). It
                // names StartupToolbarFragment for content_view and ServerFragment with a
                // server_id argument taken from serverId.
                if (serverConnectionState instanceof ServerConnected) {
                    androidx.fragment.app.c1_2 fragmentManager = fragment.w();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.o(R.id.content_view, StartupToolbarFragment.class, null, null);
                    transaction.b(ServerFragment.class, androidx.media3.session.legacy.n_2.j(new KeyValuePair[]{new KeyValuePair("server_id", ((ServerConnected) serverConnectionState).serverId.toString())}));
                    transaction.g();
                } else {
                    ServerListState serverListState = (ServerListState) this.second;
                    ItemListAdapter itemListAdapter = (ItemListAdapter) serverListState;
                    Iterable iterable = (Iterable) itemListAdapter.items;
                    Server server = (Server) this.third;
                    // For any other state the list is rebuilt in the same order. Every item whose
                    // server id equals the captured server's id is replaced by a new item carrying
                    // the new state; the others are kept, and the adapter receives the new list.
                    int i3 = kotlin.collections.s_2.collectionSizeOrDefault(iterable, 10);
                    ArrayList arrayList5 = new ArrayList(i3);
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        ServerListItem serverListItem = (ServerListItem) it.next();
                        if (Checks.areEqual(serverListItem.server.id, server.id)) {
                            serverListItem = new ServerListItem(serverConnectionState, serverListItem.server);
                        }
                        arrayList5.add(serverListItem);
                    }
                    itemListAdapter.updateItems(arrayList5);
                    // For a failure, each error entry becomes one line made of its key, a space
                    // and its described errors. The lines are joined through r_2.a0 with newline
                    // arguments and passed as the single format argument of
                    // server_connection_failed_candidates.
                    if (serverConnectionState instanceof ServerConnectionFailed) {
                        Context context = fragment.e0();
                        LinkedHashMap errors = ((ServerConnectionFailed) serverConnectionState).errors;
                        ArrayList arrayList6 = new ArrayList(errors.size());
                        for (Map.Entry entry : (Set<Map.Entry>) errors.entrySet()) {
                            Object key = entry.getKey();
                            String description = AppUtils.describeErrors((Collection) entry.getValue(), fragment.e0());
                            arrayList6.add(key + " " + description);
                        }
                        String candidates = kotlin.collections.r_2.a0(arrayList6, "\n", "\n", null, null, 60);
                        Object[] objArr = new Object[1];
                        objArr[0] = candidates;
                        Toast.makeText(context, fragment.z(R.string.server_connection_failed_candidates, objArr), 1).show();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                androidx.fragment.app.h0_2 serverFragment = (ServerFragment) this.first;
                ServerSelectionState serverSelectionState = (ServerSelectionState) this.receiver;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                // Idle and Loading states do nothing and fall through to return Unit.
                if (!Checks.areEqual(serverSelectionState, SelectionIdle.INSTANCE) && !Checks.areEqual(serverSelectionState, SelectionLoading.INSTANCE)) {
                    if (Checks.areEqual(serverSelectionState, SelectionLoginRequired.INSTANCE)) {
                        // The login screen receives server_id from the captured server and
                        // user_name from the captured user info. The transaction is built on the
                        // support fragment manager of the activity returned by c0().
                        Bundle bundleOf = androidx.media3.session.legacy.n_2.j(new KeyValuePair[]{new KeyValuePair("server_id", ((Server) this.second).id.toString()), new KeyValuePair("user_name", ((ServerUserInfo) this.third).getUserName())});
                        androidx.fragment.app.d1_2 supportFragmentManager = serverFragment.c0().t();
                        Checks.checkNotNullValue("getSupportFragmentManager(...)", supportFragmentManager);
                        androidx.fragment.app.a_2 loginTransaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        loginTransaction.o(R.id.content_view, UserLoginFragment.class, bundleOf, null);
                        loginTransaction.d(null);
                        loginTransaction.g();
                    } else if (!Checks.areEqual(serverSelectionState, SelectionUnreachable.INSTANCE) && !(serverSelectionState instanceof SelectionError)) {
                        if (!(serverSelectionState instanceof ServerVersionNotSupported)) {
                            throw new UnmatchedBranchException();
                        }
                        Context context2 = serverFragment.t();
                        Object[] objArr2 = new Object[2];
                        objArr2[0] = ((ServerVersionNotSupported) serverSelectionState).server.version;
                        ServerVersion.Companion.getClass();
                        objArr2[1] = ServerVersionCompanion.MINIMUM.toString();
                        Toast.makeText(context2, serverFragment.z(R.string.server_issue_outdated_version, objArr2), 1).show();
                    } else {
                        Toast.makeText(serverFragment.t(), R.string.server_connection_failed, 1).show();
                    }
                }
                return Unit.INSTANCE;
            case 9:
                Object obj6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                CoroutineScope coroutineScope3 = (CoroutineScope) this.receiver;
                CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
                // Both child coroutines are started with CoroutineStart.UNDISPATCHED and share the
                // same TextInputState; the input task is launched before the runner.
                CoroutineLauncher.launch(coroutineScope3, null, undispatched, new TextInputTask((TextInputState) this.first, (TextInputHandler) this.second, null, 0), 1);
                CoroutineLauncher.launch(coroutineScope3, null, undispatched, new BackgroundTaskRunner((TextInputState) this.first, (androidx.compose.foundation.text.selection.q1_2) this.third, null, 0), 1);
                return Unit.INSTANCE;
            case 10:
                DiskShare diskShare = (DiskShare) this.receiver;
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                SmbScanner smbScanner = (SmbScanner) this.first;
                ScanScopeInput scanScopeInput = (ScanScopeInput) this.second;
                // A null scope or a null locatorValue makes the scan start from the empty string
                // as its path.
                String locatorValue = scanScopeInput != null ? scanScopeInput.locatorValue : null;
                smbScanner.scanDirectory(diskShare, locatorValue == null ? "" : locatorValue, (androidx.media3.extractor.text.dvb.g_2) this.third);
                return Unit.INSTANCE;
            case 11:
                Object obj7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                // Builds a HomeDiffCallback from the captured list, files state and two maps and
                // returns the result of t_2.c on it; invoke hands that result back to the caller.
                return androidx.recyclerview.widget.t_2.c(new HomeDiffCallback((List) this.receiver, (FilesUiState) this.first, (Map) this.second, (Map) this.third, 1));
            default:
                Object obj8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                // The logo view is looked up by the tag "logo" under the captured root view.
                // findViewWithTag gives null when no view has that tag, and the value goes to
                // bindLogo as it is.
                AsyncImageView asyncImageView = (AsyncImageView) ((View) this.receiver).findViewWithTag("logo");
                BackgroundTask2 backgroundTask2 = this;
                LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) backgroundTask2.first;
                MediaEntity mediaEntity = (MediaEntity) backgroundTask2.second;
                int i4 = LocalDetailsActivity.DEFAULT_POSITION;
                localDetailsActivity.bindLogo(mediaEntity, asyncImageView, "initial_entity");
                Logger2 logger24 = Loggers.NOP;
                String str6 = (String) backgroundTask2.third;
                // Logs the path together with the entity's source id and its video, HDR and audio
                // identities before anything is rendered.
                Object[] objArr3 = {str6, mediaEntity.getSourceId(), mediaEntity.getVideoIdentity(), mediaEntity.getHdrIdentity(), mediaEntity.getAudioIdentity()};
                logger24.info("[BadgeSource] path=%s sourceId=%s video=%s hdr=%s audio=%s", objArr3);
                // The path is passed through t_2.p1 first with '/' and then with '\\', each time
                // with the same string as its second and third arguments. The result is the name
                // handed to renderSection along with the right-actions layout.
                String afterSlash = kotlin.text.t_2.p1('/', str6, str6);
                String fileName = kotlin.text.t_2.p1('\\', afterSlash, afterSlash);
                LinearLayout linearLayout = localDetailsActivity.rightActionsLayout;
                Checks.checkNotNull(linearLayout);
                localDetailsActivity.renderSection(mediaEntity, linearLayout, fileName);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets receiver directly; create uses this form for variants 1 to 5, 11 and 12, whose receiver
     * comes from the captured objects rather than from invoke.
     */
    public BackgroundTask2(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }
}
