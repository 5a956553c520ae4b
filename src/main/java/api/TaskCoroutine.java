/*
 * Runs one of twelve unrelated coroutine bodies, chosen by label: session recovery, showing the
 * result of saving settings, reporting a connection error, a remote danmaku match over HTTP,
 * finding local subtitle files, server list setup, server events, connect results, starting two
 * child jobs, an SMB disc scan, detail-screen logo and badges, and restoring grid focus after a
 * dialog closes. Control enters through invoke, which calls create to copy the captured values
 * into a fresh instance and then runs invokeSuspend on that copy. For labels 5 to 9 and the
 * default branch, create also stores invoke's first argument as receiver, and invokeSuspend reads
 * it from there.
 */
package api;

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
import androidx.compose.foundation.text.selection.r1_2;
import androidx.fragment.app.d1_2;
import androidx.recyclerview.widget.RecyclerView;

import auth.Authenticated;
import auth.Authenticating;
import auth.ConnectError;
import auth.ConnectResult;
import auth.ServerConnected;
import auth.ServerEvent;
import auth.ServerInfo;
import auth.ServerUnavailable;
import auth.ServerUnreachable;
import auth.SignInRequired;
import auth.UnsupportedServerVersion;
import auth.UserInfo;

import app.media.internal.k2_2;
import app.media.internal.z4_2;

import com.hierynomus.smbj.share.DiskShare;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.startup.fragment.SelectServerFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment;
import com.garretec.tv.ui.startup.fragment.UserLoginFragment;

import danmaku.DanmakuMatch;
import app.danmaku.DanmakuSource;
import app.danmaku.SearchRequest;

import databinding.SmbBinding;

import app.player.ui2.SubtitleFormats;
import app.player.ui2.SubtitleInfo;
import app.player.ui2.SubtitleLanguages;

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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import m0.e1_2;

import models.ReasoningModelPool;

import org.json.JSONArray;
import org.json.JSONObject;

import scanner.DiscScanner;

import serverlist.ServerItem;
import serverlist.ServerListCollector;
import serverlist.ServerListModel;

import app.settings5.SettingsScreenKt;

import smb.SmbLocation;

import util.FileNames;

import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import ym.h1_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Parameters and result are plain Object, so each label puts its own meaning on the four slots,
 * and the casts in create and invokeSuspend must agree for that label or a ClassCastException
 * follows.
 */
public final class TaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; labels 0 to 10 have their own
     * branches, and any other value takes the default branch, which create always rebuilds with
     * label 11.
     */
    public final int label;
    /**
     * Not final because create assigns the launch value after construction for labels 5 to 9 and
     * 11; for labels 0 to 4 and 10 it holds a value captured by the constructor.
     */
    public Object receiver;
    /**
     * One of three captured slots whose type depends on label; for example it holds a TextView for
     * label 1 but an Integer season for label 3.
     */
    public final Object context;
    public final Object extra;
    public final Object argument;

    /**
     * Used only for label 10, which it fixes; the path goes into argument while receiver keeps the
     * view.
     */
    public TaskCoroutine(View view, LocalDetailsActivity activity, MediaEntity entity, String path, Continuation completion) {
        super(2, completion);
        this.label = 10;
        this.receiver = view;
        this.context = activity;
        this.extra = entity;
        this.argument = path;
    }

    /**
     * Stores the four captured values in the same order as its parameters, with receiver first.
     */
    public TaskCoroutine(Object receiver, Object argument, Object context, Object extra, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
        this.argument = argument;
        this.context = context;
        this.extra = extra;
    }

    /**
     * Shifts its parameters: the first goes into argument, the second into context and the third
     * into extra, while receiver stays null, so create must assign receiver before invokeSuspend
     * reads it.
     */
    public TaskCoroutine(Object receiver, Object argument, Object context, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.argument = receiver;
        this.context = argument;
        this.extra = context;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object obj2;
            Unit unit = Unit.INSTANCE;
            String str;
            // Each branch calls throwOnFailure on the resume value, so a failed resume is thrown
            // before any work; labels 5 and 9 read receiver first, which has no effect on that
            // check.
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Returns what recover returns unchanged, and invoke hands that value back to
                    // its caller for this label.
                    return ((SessionRecoveryManager) this.receiver).repository.recover((String) this.argument, (String) this.context, (String) this.extra);
                case 1:
                    kotlin.ResultKt.throwOnFailure(obj);
                    ((uj.d0_2) this.receiver).i = null;
                    TextView statusView = (TextView) this.argument;
                    statusView.setText("保存成功");
                    // -16711936 is the ARGB value 0xFF00FF00, opaque green, marking success next
                    // to the fixed success text.
                    statusView.setTextColor(-16711936);
                    // Duration 0 is Toast.LENGTH_SHORT; the toast needs a Context, which comes
                    // from field A of the e4_2 instance.
                    Toast.makeText((Context) ((e4_2) this.context).A, "保存成功", 0).show();
                    ((androidx.appcompat.app.r_2) this.extra).dismiss();
                    ((ReasoningModelPool) ((e4_2) this.context).G).reload();
                    return unit;
                case 2:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Receiver holds the failure, and only its type picks the user-facing text.
                    Exception e = (Exception) this.receiver;
                    // For UnknownHostException and ConnectException the exception message is shown
                    // if present, otherwise fixed fallback text; for example an
                    // UnknownHostException with message null shows the fallback.
                    if (e instanceof UnknownHostException) {
                        String message = e.getMessage();
                        if (message == null) {
                            message = "无法解析域名";
                        }
                        str = message;
                    } else if (e instanceof ConnectException) {
                        String message2 = e.getMessage();
                        if (message2 == null) {
                            message2 = "无法连接到服务器";
                        }
                        str = message2;
                    } else if (e instanceof SocketTimeoutException) {
                        str = "连接超时";
                    } else {
                        String message3 = e.getMessage();
                        if (message3 == null) {
                            message3 = "未知错误";
                        }
                        str = message3;
                    }
                    TextView textView = (TextView) this.argument;
                    textView.setText("❌ " + str);
                    // -65536 is ARGB 0xFFFF0000, opaque red; the status line gets a cross mark
                    // before the message, while the toast shows the bare message with duration 1,
                    // Toast.LENGTH_LONG.
                    textView.setTextColor(-65536);
                    Toast.makeText((Context) ((e4_2) this.context).A, str, 1).show();
                    Button button = (Button) this.extra;
                    // Re-enables the button and puts back its label so the user can try the save
                    // again.
                    button.setEnabled(true);
                    button.setText("保存并测试");
                    return unit;
                case 3: {
                    kotlin.ResultKt.throwOnFailure(obj);
                    String title = (String) this.argument;
                    Integer season = (Integer) this.context;
                    Integer episode = (Integer) this.extra;
                    SearchRequest request = (SearchRequest) this.receiver;
                    // The cancel flag and call slot are read from the request before
                    // SearchRequest.reset runs; the body uses them throughout.
                    AtomicBoolean cancelled = request.cancelled;
                    AtomicReference activeCall = request.activeCall;
                    SearchRequest.reset(request);
                    Object outcome;
                    try {
                        Timber.Forest logger = Timber.Forest;
                        logger.i("[DanmuApi] Match started: title=" + title + ", season=" + season + ", episode=" + episode);
                        // The endpoint path is appended directly, so a baseUrl ending in a slash
                        // yields a double slash in the URL.
                        String url = request.baseUrl + "/api/v2/match";
                        JSONObject payload = new JSONObject();
                        payload.put("fileName", title);
                        // Season and episode are left out of the payload when null; for example
                        // title "Show", season 2 and episode null send
                        // {"fileName":"Show","season":2}.
                        if (season != null) {
                            payload.put("season", season.intValue());
                        }
                        if (episode != null) {
                            payload.put("episode", episode.intValue());
                        }
                        RequestBody.Companion bodyFactory = RequestBody.Companion;
                        MediaType mediaType = MediaType.get("application/json");
                        String json = payload.toString();
                        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                        bodyFactory.getClass();
                        RequestBody requestBody = bodyFactory.create(json, mediaType);
                        Request.Builder builder = new Request.Builder();
                        builder.url(url);
                        builder.post(requestBody);
                        Request httpRequest = builder.build();
                        okhttp3.Call call = request.client.newCall(httpRequest);
                        // The call is published in activeCall for the blocking execute and cleared
                        // as the first step once a response arrives.
                        activeCall.set(call);
                        Response response = call.execute();
                        // On a normal return exactly one of these is set: earlyResult for a
                        // failure or empty result, matches for a parsed list.
                        zi.i0_2 earlyResult = null;
                        ArrayList matches = null;
                        try {
                            activeCall.set(null);
                            boolean successful = response.isSuccessful();
                            int code = response.code();
                            if (!successful) {
                                logger.e("[DanmuApi] Match failed: HTTP " + code);
                                earlyResult = new zi.i0_2(kotlin.ResultKt.createFailure(new Exception("HTTP " + code)));
                            } else {
                                ResponseBody responseBody = response.body();
                                if (responseBody == null) {
                                    earlyResult = new zi.i0_2(kotlin.ResultKt.createFailure(new Exception("Empty response")));
                                } else {
                                    long contentLength = responseBody.contentLength();
                                    // 20971520 is 20 × 1024 × 1024 bytes; OkHttp reports -1 when
                                    // the length is unknown, and that value passes this check.
                                    if (contentLength > 20971520L) {
                                        logger.e("[DanmuApi] Response too large: " + contentLength + " bytes");
                                        earlyResult = new zi.i0_2(kotlin.ResultKt.createFailure(new Exception("Response too large: " + contentLength + " bytes")));
                                    } else {
                                        // string() reads the whole body into memory before
                                        // parsing.
                                        JSONObject result = new JSONObject(responseBody.string());
                                        // A missing success field counts as false, giving a
                                        // failure carrying errorMessage or "Unknown error".
                                        if (!result.optBoolean("success", false)) {
                                            String errorMessage = result.optString("errorMessage", "Unknown error");
                                            logger.e("[DanmuApi] API returned error: " + errorMessage);
                                            earlyResult = new zi.i0_2(kotlin.ResultKt.createFailure(new Exception(errorMessage)));
                                        } else if (!result.optBoolean("isMatched", false)) {
                                            logger.i("[DanmuApi] No match found for title=" + title);
                                            earlyResult = new zi.i0_2(kotlin.collections.EmptyList.INSTANCE);
                                        } else {
                                            JSONArray array = result.optJSONArray("matches");
                                            if (array == null || array.length() == 0) {
                                                logger.i("[DanmuApi] Empty matches array for title=" + title);
                                                earlyResult = new zi.i0_2(kotlin.collections.EmptyList.INSTANCE);
                                            } else {
                                                ArrayList found = new ArrayList<>();
                                                int length = array.length();
                                                // The cancel flag is checked before each item, so a
                                                // cancel during the loop still returns the entries
                                                // gathered so far as a success.
                                                for (int i = 0; i < length && !cancelled.get(); i++) {
                                                    JSONObject item = array.getJSONObject(i);
                                                    // Entries with a missing or non-positive episodeId
                                                    // are skipped; for ids 12, -1 and 0 only one match,
                                                    // id "12", is kept, and its anime title falls back
                                                    // to the request title.
                                                    int episodeId = item.optInt("episodeId", -1);
                                                    if (episodeId > 0) {
                                                        String animeTitle = item.optString("animeTitle", title);
                                                        Intrinsics.checkNotNullExpressionValue(animeTitle, "optString(...)");
                                                        found.add(new DanmakuMatch(String.valueOf(episodeId), DanmakuSource.REMOTE_API, animeTitle, item.optString("episodeTitle")));
                                                    }
                                                }
                                                Timber.i("[DanmuApi] Match found: " + found.size() + " results for title=" + title);
                                                matches = found;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            // Closes the response while keeping the original failure.
                            i8.a_2.h(response, t);
                            throw t;
                        }
                        // Reached only when nothing above threw; the response is closed before
                        // either result is returned.
                        response.close();
                        if (earlyResult != null) {
                            return earlyResult;
                        }
                        outcome = matches;
                    } catch (Exception failure) {
                        // Any exception, including one thrown by execute, is reported as
                        // "Cancelled" if the flag is set, otherwise passed on as the original
                        // failure.
                        if (cancelled.get()) {
                            Timber.i("[DanmuApi] Match cancelled");
                            outcome = kotlin.ResultKt.createFailure(new Exception("Cancelled"));
                        } else {
                            Timber.e(failure, new StringBuilder("[DanmuApi] Match failed for title=").append(title).toString());
                            outcome = kotlin.ResultKt.createFailure(failure);
                        }
                    }
                    // Outcome is either the match list or a failure object, wrapped the same way
                    // as the early results.
                    return new zi.i0_2(outcome);
                }
                case 4:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // File.listFiles returns null when receiver is not a directory or cannot be
                    // read; that case is treated as an empty folder and adds nothing.
                    File[] listFiles = ((File) this.receiver).listFiles();
                    String baseName = (String) this.argument;
                    ArrayList arrayList = new ArrayList();
                    for (File file : listFiles != null ? listFiles : new File[0]) {
                        // Directories are skipped even when their name ends like a subtitle file.
                        if (!file.isDirectory()) {
                            List extensions = SubtitleFormats.subtitleExtensions;
                            // Only the first matching extension decides whether the file belongs to the video.
                            for (Object item : extensions) {
                                String extension = (String) item;
                                String name = file.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                // The true flag makes the dotted-extension test ignore case.
                                if (kotlin.text.a0_2.z0(name, "." + extension, true)) {
                                    String lowerCase = nj.j_2.b0(file).toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                    // The base name is compared with a lower-cased value, so
                                    // baseName must already be lower case for any file to match.
                                    if (lowerCase.equals(baseName) || kotlin.text.a0_2.H0(lowerCase, baseName.concat("."), false) || kotlin.text.a0_2.H0(lowerCase, baseName.concat("_"), false)) {
                                        arrayList.add(file);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    SubtitleFormats subtitleFormats = (SubtitleFormats) this.context;
                    // Results are appended to the caller's list in extra; entries already in it
                    // are kept.
                    ArrayList arrayList2 = (ArrayList) this.extra;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        File file2 = (File) it.next();
                        String name2 = file2.getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                        List extensionList = SubtitleFormats.subtitleExtensions;
                        subtitleFormats.getClass();
                        Object canonicalCodes = SubtitleLanguages.canonicalLanguageCodes;
                        String language = SubtitleLanguages.detectLanguageFromFileName(name2);
                        // Each subtitle gets an id from a4.c_2.d over its absolute path hash and
                        // "local_", a file URI, a language detected from its name and a format
                        // from FileNames.formatOf.
                        arrayList2.add(new SubtitleInfo(a4.c_2.d(file2.getAbsolutePath().hashCode(), "local_"), Uri.fromFile(file2), file2.getName(), language, FileNames.formatOf(file2.getName()), 224));
                    }
                    return unit;
                case 5:
                    // Receiver is the launch scope, which both list collectors are handed.
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    kotlin.ResultKt.throwOnFailure(obj);
                    SelectServerFragment fragment = (SelectServerFragment) this.argument;
                    SmbBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ProgressBar) binding.progressBar).setVisibility(0);
                    SmbBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((RecyclerView) binding1.serverList).setVisibility(0);
                    SmbBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((RecyclerView) binding2.serverList).setFocusable(false);
                    h1_2 savedServers = fragment.getStartupViewModel().storedServers;
                    // Saved and discovered servers each get their own model and collector, told
                    // apart by the final 0 or 1.
                    ServerListCollector savedCollector = new ServerListCollector((ServerListModel) this.context, fragment, null, 0);
                    ym.n_2.s(new ym.s_2(savedServers, savedCollector), coroutineScope);
                    h1_2 discoveredServers = fragment.getStartupViewModel().discoveredServers;
                    ServerListCollector discoveredCollector = new ServerListCollector((ServerListModel) this.extra, fragment, null, 1);
                    ym.n_2.s(new ym.s_2(discoveredServers, discoveredCollector), coroutineScope);
                    SmbBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((ProgressBar) binding3.progressBar).setVisibility(8);
                    return unit;
                case 6:
                    kotlin.ResultKt.throwOnFailure(obj);
                    ServerEvent serverEvent = (ServerEvent) this.receiver;
                    // Only ServerConnected navigates away; every other event updates the list in
                    // place.
                    boolean z = serverEvent instanceof ServerConnected;
                    androidx.fragment.app.i0_2 componentActivity = (SelectServerFragment) this.argument;
                    if (z) {
                        d1_2 w = componentActivity.w();
                        androidx.fragment.app.a_2 aVar = new androidx.fragment.app.a_2(w);
                        // The content view is replaced by the toolbar fragment, ServerFragment is
                        // added with the server id as a string under "server_id", and g() commits
                        // both.
                        aVar.n(com.garretec.tv.R.id_2.content_view, StartupToolbarFragment.class, null, null);
                        Pair[] pairs = new Pair[1];
                        pairs[0] = new Pair("server_id", ((ServerConnected) serverEvent).serverId.toString());
                        Bundle bundleOf = so.b_2.o(pairs);
                        aVar.b(ServerFragment.class, bundleOf);
                        aVar.g();
                    } else {
                        ServerListModel model = (ServerListModel) this.context;
                        Iterable iterable = model.items;
                        ServerInfo serverInfo = (ServerInfo) this.extra;
                        // Builds a new list in which only the item whose server id equals
                        // serverInfo.id is replaced by a ServerItem carrying this event; all other
                        // items are kept as they are.
                        ArrayList arrayList3 = new ArrayList(kotlin.collections.t_2.A(iterable, 10));
                        for (ServerItem serverItem : (Iterable<ServerItem>) iterable) {
                            if (Intrinsics.areEqual(serverItem.server.id, serverInfo.id)) {
                                serverItem = new ServerItem(serverEvent, serverItem.server);
                            }
                            arrayList3.add(serverItem);
                        }
                        model.submit(arrayList3);
                        // Unreachable servers also get a long toast listing their candidates.
                        if (serverEvent instanceof ServerUnreachable) {
                            Context context = componentActivity.d0();
                            LinkedHashMap map = ((ServerUnreachable) serverEvent).candidates;
                            ArrayList arrayList4 = new ArrayList(map.size());
                            Iterator it2 = map.entrySet().iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                Map.Entry entry = (Map.Entry) it2.next();
                                Object serverId = entry.getKey();
                                Collection collection = (Collection) entry.getValue();
                                Context context2 = componentActivity.d0();
                                // Each candidate entry becomes one line holding its key followed
                                // by its collection formatted by androidx.work.impl.a0_2.C.
                                arrayList4.add(serverId + " " + androidx.work.impl.a0_2.C(collection, context2));
                            }
                            // The lines are joined by s_2.a0 with newline arguments and inserted
                            // into the failure string resource.
                            String string = componentActivity.z(com.garretec.tv.R.string.server_connection_failed_candidates, kotlin.collections.s_2.a0(arrayList4, "\n", "\n", null, null, 60));
                            Toast.makeText(context, string, 1).show();
                        }
                    }
                    return unit;
                case 7:
                    kotlin.ResultKt.throwOnFailure(obj);
                    componentActivity = (ServerFragment) this.argument;
                    ConnectResult connectResult = (ConnectResult) this.receiver;
                    // Authenticating and Authenticated need no UI action here.
                    if (!Intrinsics.areEqual(connectResult, Authenticating.INSTANCE) && !Intrinsics.areEqual(connectResult, Authenticated.INSTANCE)) {
                        if (Intrinsics.areEqual(connectResult, SignInRequired.INSTANCE)) {
                            // Sign-in opens UserLoginFragment with the server id and user name, in
                            // the fragment manager of the hosting activity.
                            Pair[] pairs2 = new Pair[2];
                            pairs2[0] = new Pair("server_id", ((ServerInfo) this.context).id.toString());
                            pairs2[1] = new Pair("user_name", ((UserInfo) this.extra).getName());
                            Bundle bundleOf2 = so.b_2.o(pairs2);
                            androidx.fragment.app.e1_2 supportFragmentManager = componentActivity.b0().t();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                            androidx.fragment.app.a_2 aVar2 = new androidx.fragment.app.a_2(supportFragmentManager);
                            aVar2.n(com.garretec.tv.R.id_2.content_view, UserLoginFragment.class, bundleOf2, null);
                            aVar2.d(null);
                            aVar2.g();
                        } else if (!Intrinsics.areEqual(connectResult, ServerUnavailable.INSTANCE) && !(connectResult instanceof ConnectError)) {
                            if (!(connectResult instanceof UnsupportedServerVersion)) {
                                // Any other ConnectResult type throws, so each new result type
                                // needs its own branch here.
                                throw new androidx.fragment.app.e0_2();
                            }
                            Context context4 = componentActivity.t();
                            Object[] formatArgs = new Object[2];
                            // The message gets the server's reported version and the value of
                            // ub.g_2.c as its two format arguments.
                            formatArgs[0] = ((UnsupportedServerVersion) connectResult).server.version;
                            ub.h_2.a.getClass();
                            formatArgs[1] = ub.g_2.c.toString();
                            String string3 = componentActivity.z(com.garretec.tv.R.string.server_issue_outdated_version, formatArgs);
                            Toast.makeText(context4, string3, 1).show();
                        } else {
                            Toast.makeText(componentActivity.t(), com.garretec.tv.R.string.server_connection_failed, 1).show();
                        }
                    }
                    return unit;
                case 8:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // Receiver is the scope; both child jobs are launched in it with the same
                    // session, the first before the second.
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    vm.h0_2 startMode = vm.h0_2.UNDISPATCHED;
                    m2.d0_2 session = (m2.d0_2) this.argument;
                    e1_2 detailActionStateHolder = (e1_2) this.context;
                    vm.i0_2.p(scope, null, startMode, new m0.d0_2(session, detailActionStateHolder, null, 0), 1);
                    r1_2 scopeViewModel = (r1_2) this.extra;
                    vm.i0_2.p(scope, null, startMode, new fg.d_2(session, scopeViewModel, null, 25), 1);
                    return unit;
                case 9:
                    // Receiver is the DiskShare passed to invoke for this label.
                    DiskShare discDir = (DiskShare) this.receiver;
                    kotlin.ResultKt.throwOnFailure(obj);
                    DiscScanner discScanner = (DiscScanner) this.argument;
                    SmbLocation location = (SmbLocation) this.context;
                    // A null location or a null path both pass an empty string as the share path.
                    String sharePath = location == null ? null : location.path;
                    discScanner.scan(discDir, sharePath == null ? "" : sharePath, (androidx.media3.extractor.text.dvb.g_2) this.extra);
                    return unit;
                case 10:
                    kotlin.ResultKt.throwOnFailure(obj);
                    // findViewWithTag returns null when no view carries the "logo" tag, and that
                    // result goes straight to bindLogo.
                    AsyncImageView asyncImageView = (AsyncImageView) ((View) this.receiver).findViewWithTag("logo");
                    LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.context;
                    MediaEntity mediaEntity = (MediaEntity) this.extra;
                    int stateIdle = LocalDetailsActivity.STATE_IDLE;
                    // The logo is bound before the badges, under the label "initial_entity".
                    localDetailsActivity.bindLogo(mediaEntity, asyncImageView, "initial_entity");
                    String path = (String) this.argument;
                    Timber.i("[BadgeSource] path=%s sourceId=%s video=%s hdr=%s audio=%s", new Object[]{path, mediaEntity.getSourceId(), mediaEntity.getVideoIdentity(), mediaEntity.getHdrIdentity(), mediaEntity.getAudioIdentity()});
                    // t_2.r1 runs twice, once per separator character, with the current string
                    // also passed as the last argument; the second result is what
                    // renderDetailSection gets.
                    String slash = kotlin.text.t_2.r1('/', path, path);
                    String backslash = kotlin.text.t_2.r1('\\', slash, slash);
                    LinearLayout linearLayout = localDetailsActivity.badgeContainer;
                    // Throws if badgeContainer has not been set yet.
                    Intrinsics.checkNotNull(linearLayout);
                    localDetailsActivity.renderDetailSection(mediaEntity, linearLayout, backslash);
                    return unit;
                default:
                    kotlin.ResultKt.throwOnFailure(obj);
                    z4_2 isDialogOpenPrevious = (k2_2) this.argument;
                    List categories = SettingsScreenKt.categories;
                    // Acts only when argument's value is true and context's value is false.
                    if (((Boolean) isDialogOpenPrevious.getValue()).booleanValue() && !((Boolean) ((k2_2) this.context).getValue()).booleanValue()) {
                        w1.d0_2 gridFocusRequester = (w1.d0_2) this.extra;
                        try {
                            // A null focus requester counts as not accepted and is still logged.
                            boolean focusRestored = gridFocusRequester != null ? w1.d0_2.a(gridFocusRequester) : false;
                            Timber.i("[LogReport][UI] restore grid focus after dismiss accepted=" + focusRestored);
                            obj2 = unit;
                        } catch (Throwable throwable) {
                            // A failure is kept as a Result failure instead of being thrown, so a
                            // focus error only logs a warning.
                            obj2 = kotlin.ResultKt.createFailure(throwable);
                        }
                        Throwable throwableException = obj2 instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj2).exception : null;
                        if (throwableException != null) {
                            Timber.w(throwableException, "[LogReport][UI] restore grid focus failed");
                        }
                    }
                    return unit;
            }
        } catch (Throwable throwable) {
            // Passes any throwable on unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.label) {
            case 0:
                return new TaskCoroutine((SessionRecoveryManager) this.receiver, (String) this.argument, (String) this.context, (String) this.extra, completion, 0);
            case 1:
                return new TaskCoroutine((uj.d0_2) this.receiver, (TextView) this.argument, (e4_2) this.context, (androidx.appcompat.app.r_2) this.extra, completion, 1);
            case 2:
                return new TaskCoroutine((Exception) this.receiver, (TextView) this.argument, (e4_2) this.context, (Button) this.extra, completion, 2);
            case 3:
                return new TaskCoroutine((SearchRequest) this.receiver, (String) this.argument, (Integer) this.context, (Integer) this.extra, completion, 3);
            case 4:
                return new TaskCoroutine((File) this.receiver, (String) this.argument, (SubtitleFormats) this.context, (ArrayList) this.extra, completion, 4);
            case 5:
                // For labels 5 to 9 and 11 the three-value constructor leaves receiver empty, so
                // the launch value is assigned right after.
                SelectServerFragment fragment = (SelectServerFragment) this.argument;
                TaskCoroutine coroutine = new TaskCoroutine(fragment, (ServerListModel) this.context, (ServerListModel) this.extra, completion, 5);
                coroutine.receiver = value;
                return coroutine;
            case 6:
                SelectServerFragment fragment6 = (SelectServerFragment) this.argument;
                TaskCoroutine coroutine6 = new TaskCoroutine(fragment6, (ServerListModel) this.context, (ServerInfo) this.extra, completion, 6);
                coroutine6.receiver = value;
                return coroutine6;
            case 7:
                ServerFragment fragment7 = (ServerFragment) this.argument;
                TaskCoroutine coroutine7 = new TaskCoroutine(fragment7, (ServerInfo) this.context, (UserInfo) this.extra, completion, 7);
                coroutine7.receiver = value;
                return coroutine7;
            case 8:
                m2.d0_2 session8 = (m2.d0_2) this.argument;
                TaskCoroutine coroutine8 = new TaskCoroutine(session8, (e1_2) this.context, (r1_2) this.extra, completion, 8);
                coroutine8.receiver = value;
                return coroutine8;
            case 9:
                DiscScanner discScanner = (DiscScanner) this.argument;
                TaskCoroutine coroutine9 = new TaskCoroutine(discScanner, (SmbLocation) this.context, (androidx.media3.extractor.text.dvb.g_2) this.extra, completion, 9);
                coroutine9.receiver = value;
                return coroutine9;
            case 10:
                // Label 10 uses its own constructor, whose parameter order differs from the
                // general one.
                return new TaskCoroutine((View) this.receiver, (LocalDetailsActivity) this.context, (MediaEntity) this.extra, (String) this.argument, completion);
            default:
                // Every label without its own case is rebuilt with label 11.
                k2_2 isDialogOpenPrevious = (k2_2) this.argument;
                TaskCoroutine coroutine11 = new TaskCoroutine(isDialogOpenPrevious, (k2_2) this.context, (w1.d0_2) this.extra, completion, 11);
                coroutine11.receiver = value;
                return coroutine11;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.label) {
            case 0:
                // Labels 0 and 3 return the body's result; the other labels discard it and return
                // Unit.
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((TaskCoroutine) create((ServerEvent) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((TaskCoroutine) create((ConnectResult) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ((TaskCoroutine) create((DiskShare) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((TaskCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
