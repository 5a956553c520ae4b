/*
 * Project bodies that stood in BackgroundTaskLambda as its kinds 0, 1, 2, 4, 5, 6, 7, 12, 13, 14, 15, 17 and 18,
 * moved here verbatim (NOTES items 14 and 22), with the imports only they used. No built or tangle project file
 * constructs BackgroundTaskLambda with these kinds (the built kinds are 8, 9, 10, 11, 16, 19 and 20); their
 * callers are in renderings the tree lacks, and they stand on classes it lacks (ServerStore/ServerFragment,
 * SmbConfig2, SyncTask/ScanTask, HomeViewModel, ...). Kept out of the build (build/excluded.txt) as a leftover.
 * Below: the imports, then the cases of invoke, of create and of invokeSuspend, in that order.
 */
package app.player2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.e4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import app.emby.EmbyClient;
import app.emby.EmbyItemsResponse;
import app.emby.EmbyPlaybackReportBody;
import app.emby.PlaybackEventType;
import app.episodes.DetailsStateSupplier;
import app.episodes.EpisodeBrowser;
import app.episodes.MovieItem;
import app.episodes.TvItem;
import app.home2.HeroStatus;
import app.home2.HomeHeroSelection;
import app.home2.HomeHeroState;
import app.home2.HomeLayer;
import app.home2.HomeViewModel;
import app.home2.MediaKeys;
import app.items.CatalogItem;
import app.items.TrailerInfo;
import app.scrape.LogoCacheResult;
import app.server2.ServerStore;
import app.settings.DetailTask;
import app.smb.SmbConfig2;
import app.subtitle.SmbFileSource;
import app.subtitle.SuccessResult;
import app.sync.SyncTask;
import app.tasks2.ScanLambda;
import app.tasks2.ScanTask;
import app.webdav.ServerConfig;
import app.webdav.WebDavClient;
import tmdb.TmdbVideo;
import tmdb.TmdbVideos;
import com.hierynomus.smbj.share.DiskShare;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import java.io.FileOutputStream;
import java.lang.ref.Reference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * Three groups of switch cases, one per method, keyed by the lambda's kind. invoke builds a fresh
 * instance with create for the argument and continuation, then runs invokeSuspend with Unit.
 * create puts the captured values into first, second and third. invokeSuspend reads them back by
 * the same positions, so a value's position in create must match the cast in the body.
 */
final class BackgroundTaskLambdaLeftovers {
    // invoke
            case 0:
                /**
                 * Returns whatever the body returns, here the downloaded File. Kinds 1, 2, 14 and
                 * 17 instead drop that result and return Unit.
                 */
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                {
                    // The body's own result is discarded and Unit returned, so a caller of this
                    // kind never sees what invokeSuspend produced.
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    // Unlike most kinds, the argument is a List rather than a CoroutineScope.
                    // create stores it as first, which is where the body reads the user list from.
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((List) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                /**
                 * The argument here is the DiskShare that the body asks for file information, so
                 * it has to be the share the SMB file lives on.
                 */
                return ((BackgroundTaskLambda) create((DiskShare) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                {
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 15:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                {
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 18:
                return ((BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    // create
            case 0:
                /**
                 * Order matters: the body casts first to the fragment, second to the subtitle
                 * result and third to the target directory.
                 */
                return new BackgroundTaskLambda((LocalVideoPlayerFragment) first, (SuccessResult) second, (File) third, continuation, 0);
            case 1:
                return new BackgroundTaskLambda((PlayerActions) first, (SubtitleEngine) second, (List) third, continuation, 1);
            case 2:
                {
                    // The constructor takes only second and third. The invoke argument, value, is
                    // stored into first afterwards, which is how the user list reaches
                    // invokeSuspend. Kinds 6, 7, 10 and 11 hand over their argument the same way.
                    BackgroundTaskLambda lambda = new BackgroundTaskLambda((ServerStore) second, (ServerFragment) third, continuation, 2);
                    lambda.first = value;
                    return lambda;
                }
            case 4:
                return new BackgroundTaskLambda((List) first, (EmbyClient) second, (String) third, continuation, 4);
            case 5:
                return new BackgroundTaskLambda((PlaybackEventType) first, (EmbyClient) second, (EmbyPlaybackReportBody) third, continuation, 5);
            case 6:
                {
                    // value becomes first, the DiskShare that the body reads the file information
                    // from.
                    BackgroundTaskLambda lambda = new BackgroundTaskLambda((SmbFileSource) second, (SmbConfig2) third, continuation, 6);
                    lambda.first = value;
                    return lambda;
                }
            case 7:
                {
                    // value becomes first, the CoroutineScope that both scan coroutines are
                    // launched in.
                    BackgroundTaskLambda lambda = new BackgroundTaskLambda((SyncTask) second, (ScanTask) third, continuation, 7);
                    lambda.first = value;
                    return lambda;
                }
            case 12:
                return new BackgroundTaskLambda((String) first, (String) second, (WebDavClient) third, continuation, 12);
            case 13:
                return new BackgroundTaskLambda((HomeViewModel) first, (HomeHeroState) second, (List) third, continuation, 13);
            case 14:
                return new BackgroundTaskLambda((EpisodeBrowser) first, (Map) second, (DetailsStateSupplier) third, continuation, 14);
            case 15:
                /**
                 * third is kept untyped because the body sorts it with instanceof into MovieItem,
                 * TvItem or neither.
                 */
                return new BackgroundTaskLambda((MediaEntity) first, (LocalDetailsActivity) second, third, continuation, 15);
            case 17:
                return new BackgroundTaskLambda((LocalDetailsActivity) first, (FrameLayout) second, (MediaEntity) third, continuation, 17);
            case 18:
                return new BackgroundTaskLambda((View) first, (LocalDetailsActivity) second, (LogoCacheResult) third, continuation, 18);
    // invokeSuspend
                case 0:
                    {
                        // Each body begins with kotlin.ResultKt.throwOnFailure(result), so a
                        // lambda resumed with a failed Result throws that failure before touching
                        // any captured value.
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) first;
                        SuccessResult subtitle = (SuccessResult) second;
                        String url = subtitle.url;
                        File directory = (File) third;
                        String fileName = subtitle.fileName;
                        LocalVideoPlayerFragment.Companion companion = LocalVideoPlayerFragment.Companion;
                        if (!kotlin.text.t_2.V0(fileName)) {
                            name = fileName;
                            output = name;
                        }
                        if (output == null) {
                            name = "subtitle_download";
                            output = name;
                        }
                        // safeName, not the raw subtitle name, becomes the file name, and the file
                        // is created directly inside directory.
                        String safeName = kotlin.text.a0_2.C0(name, "/", "_", false);
                        File target = new File(directory, safeName);
                        wn.g0_2 builder = new wn.g0_2();
                        builder.f(url);
                        builder.b();
                        wn.h0_2 request = new wn.h0_2(builder);
                        // newBuilder derives a builder from the fragment's lazily created shared
                        // client. The second values given below therefore apply only to the client
                        // built for this download, and the shared client keeps its own settings.
                        okhttp3.OkHttpClient.Builder clientBuilder = ((okhttp3.OkHttpClient) ((kotlin.Lazy) fragment.httpClient).getValue()).newBuilder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        // The three builder calls receive 15, 30 and 15 seconds, all in
                        // TimeUnit.SECONDS.
                        clientBuilder.b(15L, unit);
                        clientBuilder.c(30L, unit);
                        clientBuilder.d(15L, unit);
                        // execute runs the call on the current thread. This body must therefore
                        // run off the main thread, and it does not suspend while the download is
                        // in progress.
                        wn.q0_2 response = new wn.e0_2(clientBuilder).a(request).execute();
                        Throwable failure;
                        // Every Throwable from the status check up to closing the stream jumps out
                        // of this block with failure set. Only a download that gets through all of
                        // these steps closes the response and returns target.
                        download: {
                            wn.u0_2 body;
                            FileOutputStream stream;
                            try {
                                // When response.N is false, the body is never read. The exception
                                // message is "HTTP " followed by response.B and response.A.
                                if (!response.N) {
                                    throw new IllegalStateException("HTTP " + response.B + " " + response.A);
                                }
                                body = response.E;
                                // A missing body fails before the FileOutputStream is opened, so
                                // no target file is created in that case.
                                if (body == null) {
                                    throw new IllegalStateException("Empty body");
                                }
                                stream = new FileOutputStream(target);
                            } catch (Throwable error) {
                                failure = error;
                                break download;
                            }
                            try {
                                // bytes() reads the whole body into memory and writes it in one
                                // call, so the memory used grows with the subtitle's size.
                                stream.write(body.bytes());
                            } catch (Throwable error) {
                                try {
                                    throw error;
                                } catch (Throwable rethrown) {
                                    try {
                                        // On a write failure, the stream and the original error
                                        // are handed to io.g_2.o before the error is rethrown.
                                        // Whatever escapes from that becomes failure.
                                        io.g_2.o(stream, error);
                                        throw rethrown;
                                    } catch (Throwable closeError) {
                                        failure = closeError;
                                        break download;
                                    }
                                }
                            }
                            try {
                                // A failure while closing also counts as failure even though every
                                // byte was written, and target is then not returned.
                                stream.close();
                            } catch (Throwable error) {
                                failure = error;
                                break download;
                            }
                            // On the success path the response is closed here. On every failure
                            // path it goes to io.g_2.o in the finally below.
                            response.close();
                            return target;
                        }
                        // The failure is rethrown out of invokeSuspend, so the caller receives the
                        // error. A target file already opened can remain partly written.
                        Throwable error = failure;
                        try {
                            throw error;
                        } finally {
                            // The finally hands the response and the failure to io.g_2.o while the
                            // error propagates.
                            io.g_2.o(response, error);
                        }
                    }
                case 1:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        ((PlayerActions) first).prepare();
                        SubtitleEngine engine = (SubtitleEngine) second;
                        engine.reset();
                        Object[] args = new Object[1];
                        // The new cues come from third. The engine is marked active, its visible
                        // cues are set to kotlin.collections.w_2.i, and rendered is cleared so the
                        // next update draws again.
                        List cues = engine.cues = (List) third;
                        engine.active = true;
                        engine.visibleCues = kotlin.collections.w_2.i;
                        engine.rendered = false;
                        Timber.Forest tree = Timber.Forest;
                        int size = cues.size();
                        args[0] = new Integer(size);
                        // The log carries the cue count: a list of 120 cues logs "activated
                        // cues=120".
                        tree.i("[SubtitleEngine] activated cues=%d", args);
                        // updatePosition runs once straight away with engine.player.p0(). The
                        // periodic updates are scheduled only when engine.player.R() is true.
                        engine.updatePosition(engine.player.p0());
                        if (engine.player.R()) {
                            engine.scheduleUpdates();
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        List users = (List) first;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        ((ServerStore) second).submitUsers(users);
                        ServerFragment fragment = (ServerFragment) third;
                        // checkNotNull throws when the fragment's binding is null, so this body
                        // must run while the fragment's view binding exists. Each of the three
                        // reads checks again.
                        e4_2 gridBinding = fragment.binding;
                        Intrinsics.checkNotNull(gridBinding);
                        ((HorizontalGridView) gridBinding.F).setFocusable(kotlin.collections.r_2.I(users));
                        e4_2 warningBinding = fragment.binding;
                        Intrinsics.checkNotNull(warningBinding);
                        View warning = (TextView) warningBinding.B;
                        Intrinsics.checkNotNullExpressionValue(warning, "noUsersWarning");
                        // Visibility 0 is View.VISIBLE, so the no-users warning is shown only when
                        // the list is empty.
                        warning.setVisibility(users.isEmpty() ? 0 : gone);
                        e4_2 rootBinding = fragment.binding;
                        Intrinsics.checkNotNull(rootBinding);
                        ((ConstraintLayout) rootBinding.z).requestFocus();
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        // items keeps this starting value, kotlin.collections.w_2.i, unless a
                        // parsed list replaces it.
                        List items = kotlin.collections.w_2.i;
                        EmbyClient client = (EmbyClient) second;
                        String serverName = client.serverName;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        List ids = (List) first;
                        fetch: {
                            // An empty id list sends no request at all and falls through to the
                            // final return of items.
                            if (!ids.isEmpty()) {
                                Exception failure;
                                request: {
                                    wn.q0_2 response;
                                    try {
                                        // The request path is the client's base URL passed to
                                        // kotlin.text.t_2.B1 with '/', followed by the segments
                                        // Users, third and Items. For a third of "u1", the path
                                        // ends in Users/u1/Items.
                                        String base = kotlin.text.t_2.B1(client.baseUrl, '/');
                                        Intrinsics.checkNotNullParameter(base, "<this>");
                                        wn.w_2 urlBuilder = new wn.w_2();
                                        urlBuilder.j(null, base);
                                        wn.w_2 itemsUrl = urlBuilder.d().g();
                                        itemsUrl.b("Users");
                                        itemsUrl.b((String) third);
                                        itemsUrl.b("Items");
                                        // The Ids query value comes from kotlin.collections.r_2.a0
                                        // applied to the id list in first with "," as an argument.
                                        itemsUrl.c("Ids", kotlin.collections.r_2.a0((List) first, ",", null, null, null, 62));
                                        // Fields asks for UserData and RunTimeTicks alongside the
                                        // items, and EnableTotalRecordCount is sent as "false".
                                        itemsUrl.c("Fields", "UserData,RunTimeTicks");
                                        itemsUrl.c("EnableTotalRecordCount", "false");
                                        wn.x_2 url = itemsUrl.d();
                                        wn.g0_2 builder = new wn.g0_2();
                                        builder.a = url;
                                        // applyHeaders receives the builder before the request is
                                        // built, so the client's headers are part of the request.
                                        client.applyHeaders(builder);
                                        wn.h0_2 httpRequest = new wn.h0_2(builder);
                                        ao.p_2 call = client.httpClient.a(httpRequest);
                                        // This call gets 8 seconds, in TimeUnit.SECONDS, through
                                        // call.D.g before it is executed synchronously.
                                        call.D.g(8L, TimeUnit.SECONDS);
                                        response = call.execute();
                                    } catch (Exception error) {
                                        failure = error;
                                        break request;
                                    }
                                    List parsed;
                                    parse: {
                                        try {
                                            // Only when response.N is true is the body read. A
                                            // missing body parses as "", and the EmbyItemsResponse
                                            // items become parsed.
                                            if (response.N) {
                                                rn.d_2 json = client.json;
                                                wn.u0_2 body = response.E;
                                                String text;
                                                if (body != null) {
                                                    text = body.string();
                                                } else {
                                                    text = null;
                                                }
                                                String content = text == null ? "" : text;
                                                json.getClass();
                                                parsed = ((EmbyItemsResponse) json.b((mn.c_2) EmbyItemsResponse.Companion.serializer(), content)).items;
                                                break parse;
                                            }
                                            // The other branch only logs response.B and the number
                                            // of ids asked for. Three ids give count=3. The items
                                            // are left as they were.
                                            Timber.Forest tree = Timber.Forest;
                                            String message = "[EmbyResume][" + serverName
                                                    + "] getItemsUserData failed: HTTP %d count=%d";
                                            Object[] args = new Object[2];
                                            int code = response.B;
                                            args[0] = new Integer(code);
                                            int size = ids.size();
                                            args[1] = new Integer(size);
                                            tree.w(message, args);
                                        } catch (Throwable error) {
                                            // An error while reading or parsing hands the response
                                            // and the error to io.g_2.o, then rethrows. Only an
                                            // Exception coming out of that becomes failure. Any
                                            // other Throwable leaves the body.
                                            try {
                                                throw error;
                                            } catch (Throwable rethrown) {
                                                try {
                                                    io.g_2.o(response, error);
                                                    throw rethrown;
                                                } catch (Exception closeError) {
                                                    failure = closeError;
                                                    break request;
                                                }
                                            }
                                        }
                                        try {
                                            // The branch where response.N is false closes the
                                            // response and returns without touching items.
                                            response.close();
                                            return output;
                                        } catch (Exception error) {
                                            failure = error;
                                            break request;
                                        }
                                    }
                                    try {
                                        // A null parsed list keeps the starting items, so the
                                        // caller always gets a list back.
                                        if (parsed != null) {
                                            items = parsed;
                                        }
                                        response.close();
                                        break fetch;
                                    } catch (Exception error) {
                                        failure = error;
                                    }
                                }
                                // Exceptions from building, executing, parsing or closing are
                                // logged with the id count and the exception attached, instead of
                                // being thrown.
                                Timber.Forest tree = Timber.Forest;
                                String message = b0.h_2.i("[EmbyResume][", serverName, "] getItemsUserData exception: count=%d");
                                Object[] args = new Object[1];
                                int size = ids.size();
                                args[0] = new Integer(size);
                                tree.w(failure, message, args);
                                return output;
                            }
                        }
                        // The success path, and the empty-id path, return items.
                        output = items;
                        return output;
                    }
                case 5:
                    {
                        EmbyPlaybackReportBody body = (EmbyPlaybackReportBody) third;
                        EmbyClient client = (EmbyClient) second;
                        String serverName = client.serverName;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        PlaybackEventType event = (PlaybackEventType) first;
                        // The event's ordinal picks the endpoint: 0 is /Sessions/Playing, 1 is
                        // /Sessions/Playing/Progress and 2 is /Sessions/Playing/Stopped. Any other
                        // ordinal throws NoWhenBranchMatchedException before any request is made.
                        int ordinal = event.ordinal();
                        String path;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                path = "/Sessions/Playing/Stopped";
                            } else {
                                path = "/Sessions/Playing/Progress";
                            }
                        } else {
                            path = "/Sessions/Playing";
                        }
                        Boolean reported;
                        report: {
                            Exception failure;
                            send: {
                                wn.q0_2 response;
                                try {
                                    // The report body is serialized with client.reportJson, which
                                    // is a different instance from the json used when reading
                                    // items.
                                    String payload = client.reportJson.a((mn.x_2) EmbyPlaybackReportBody.Companion.serializer(), body);
                                    wn.g0_2 builder = new wn.g0_2();
                                    // The URL is the base URL passed to kotlin.text.t_2.B1 with
                                    // '/', with the endpoint path appended. A progress report goes
                                    // to that base followed by /Sessions/Playing/Progress.
                                    builder.f(kotlin.text.t_2.B1(client.baseUrl, '/') + path);
                                    client.applyHeaders(builder);
                                    wn.n0_2 bodyFactory = wn.o0_2.Companion;
                                    kotlin.text.r_2 mediaTypePattern = wn.z_2.e;
                                    // The body is sent as "application/json; charset=utf-8".
                                    wn.z_2 mediaType = wn.c_2.e("application/json; charset=utf-8");
                                    bodyFactory.getClass();
                                    builder.e(wn.n0_2.a(payload, mediaType));
                                    wn.h0_2 httpRequest = new wn.h0_2(builder);
                                    ao.p_2 call = client.httpClient.a(httpRequest);
                                    // This call gets 10 seconds through call.D.g before it is
                                    // executed synchronously.
                                    call.D.g(10L, TimeUnit.SECONDS);
                                    response = call.execute();
                                } catch (Exception error) {
                                    failure = error;
                                    break send;
                                }
                                ok: {
                                    try {
                                        // A response with N set leaves the ok block, and the
                                        // response is closed before the report block is left.
                                        if (response.N) {
                                            break ok;
                                        }
                                        // When N is false, the event, response.B and body.itemId
                                        // are logged, the result is FALSE, and the response is
                                        // closed before that FALSE is returned.
                                        Timber.Forest tree = Timber.Forest;
                                        String message = "[EmbyReport][" + serverName + "] %s failed: HTTP %d itemId=%s";
                                        Object[] args = new Object[3];
                                        args[0] = event;
                                        int code = response.B;
                                        args[1] = new Integer(code);
                                        args[2] = body.itemId;
                                        tree.w(message, args);
                                        reported = Boolean.FALSE;
                                    } catch (Throwable error) {
                                        try {
                                            throw error;
                                        } catch (Throwable rethrown) {
                                            try {
                                                // An error while logging hands the response and the
                                                // error to io.g_2.o. Only an Exception from that
                                                // becomes failure.
                                                io.g_2.o(response, error);
                                                throw rethrown;
                                            } catch (Exception closeError) {
                                                failure = closeError;
                                                break send;
                                            }
                                        }
                                    }
                                    try {
                                        response.close();
                                        return reported;
                                    } catch (Exception error) {
                                        failure = error;
                                        break send;
                                    }
                                }
                                try {
                                    response.close();
                                    break report;
                                } catch (Exception error) {
                                    failure = error;
                                }
                            }
                            // Exceptions from serializing, sending or closing are logged with the
                            // event and item id, not thrown, so a failed report cannot stop
                            // playback code that awaits it.
                            Timber.w(failure, b0.h_2.i("[EmbyReport][", serverName, "] %s exception: itemId=%s"), event, body.itemId);
                            success = false;
                        }
                        reported = success;
                        return reported;
                    }
                case 6:
                    {
                        DiskShare share = (DiskShare) first;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        SmbFileSource source = (SmbFileSource) second;
                        // The path on the share is resolved from the source's base path together
                        // with the configured SMB path.
                        String relativePath = SmbFileSource.resolveRelativePath(source, source.basePath, ((SmbConfig2) third).path);
                        Timber.Forest tree = Timber.Forest;
                        tree.d(b0.h_2.h("[SmbFileSource] Resolved relative path: ", relativePath));
                        // The smbj standard information's end of file is the file's size in bytes,
                        // read from the share held in first.
                        long endOfFile = share.getFileInformation(relativePath).getStandardInformation().getEndOfFile();
                        tree.d(k2.a_2.k(endOfFile, "[SmbFileSource] File size retrieved: ", " bytes"));
                        // The size is stored on the source as well as returned, so later reads can
                        // use source.fileSize.
                        source.fileSize = new Long(endOfFile);
                        return new Long(endOfFile);
                    }
                case 7:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                        // With UNDISPATCHED, each launch runs its coroutine on the current thread
                        // until that coroutine first suspends. The first ScanLambda therefore
                        // starts before the second is launched.
                        kotlinx.coroutines.CoroutineStart start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED;
                        SyncTask syncTask;
                        ScanTask scanTask;
                        // Both launched coroutines share the same syncTask and scanTask and differ
                        // only in their ScanLambda kind, 1 or 2.
                        kotlinx.coroutines.BuildersKt.launch$default(scope, null, start, new ScanLambda(syncTask = (SyncTask) second, scanTask = (ScanTask) third, null, 1), 1, null);
                        // Only the second coroutine's Job is returned. The first one stays
                        // reachable only through the scope.
                        return kotlinx.coroutines.BuildersKt.launch$default(scope, null, start, new ScanLambda(syncTask, scanTask, null, 2), 1, null);
                    }
                case 12:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        wn.g0_2 builder = new wn.g0_2();
                        // first is the URL, and second is sent unchanged as the Range header, so
                        // the caller chooses the byte range.
                        builder.f((String) first);
                        builder.c("Range", (String) second);
                        WebDavClient client = (WebDavClient) third;
                        ServerConfig config = client.config;
                        // Reading config before it is set throws
                        // UninitializedPropertyAccessException. The following throw null only
                        // satisfies the compiler and never runs.
                        if (config == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            throw null;
                        }
                        // Authorization is built with wn.c_2.b from the config's username and
                        // password, and is sent with every range request.
                        builder.c("Authorization", wn.c_2.b(config.username, config.password));
                        builder.c("User-Agent", "Jellyfin-AndroidTV/1.0");
                        wn.h0_2 request = new wn.h0_2(builder);
                        // A new client is derived from client.httpClient for each request and
                        // given 8 and 8 seconds.
                        wn.d0_2 clientBuilder = client.httpClient.b();
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.b(8L, unit);
                        clientBuilder.c(8L, unit);
                        // The response is returned without being closed, so whoever receives it is
                        // responsible for closing it.
                        return new wn.e0_2(clientBuilder).a(request).execute();
                    }
                case 13:
                    {
                        Iterable candidates = (List) third;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        HomeViewModel viewModel = (HomeViewModel) first;
                        HomeHeroSelection selection = ((HomeHeroState) viewModel.heroState.getValue()).selection;
                        String pendingId = selection.pendingId;
                        String selectedId = selection.selectedId;
                        // second is the hero state that was captured before the candidates were
                        // read. Its selection is compared with the current one to detect a change
                        // in the meantime.
                        HomeHeroState expected = (HomeHeroState) second;
                        // Only apply the candidates if the selection did not change while they were being read
                        if (Intrinsics.areEqual(selectedId, expected.selection.selectedId) && Intrinsics.areEqual(pendingId, expected.selection.pendingId)) {
                            // The candidate keys come from MediaKeys.identityKey, the same key
                            // used further down to decide which candidates are kept.
                            ArrayList keys = new ArrayList<>(kotlin.collections.s_2.A(candidates, 10));
                            for (CatalogItem item : (Iterable<CatalogItem>) candidates) {
                                keys.add(MediaKeys.identityKey(item));
                            }
                            Set loadingLayers = selection.loadingLayers;
                            long version = selection.version;
                            // limited comes from kotlin.collections.r_2.x0 over
                            // kotlin.collections.r_2.O of the keys with 6.
                            List limited = kotlin.collections.r_2.x0(kotlin.collections.r_2.O(keys), 6);
                            // Fewer than three ids count as none, so two candidate keys give an
                            // empty ids and the EMPTY branch.
                            if (limited.size() < 3) {
                                limited = null;
                            }
                            List ids = limited == null ? kotlin.collections.w_2.i : limited;
                            HomeHeroSelection updated;
                            if (ids.isEmpty()) {
                                // With no ids, the version goes up by one, the status becomes
                                // EMPTY, and the LOADING layer is passed to
                                // kotlin.collections.d0_2.p with the loading layers.
                                updated = HomeHeroSelection.copy(selection, ids, null, null, version + 1L, null, false, HeroStatus.EMPTY,
                                        kotlin.collections.d0_2.p(loadingLayers, HomeLayer.LOADING), 48);
                            } else {
                                String keptId = selection.selectedId;
                                // A previous selection survives only if its id is still among the
                                // new ids.
                                if (keptId == null || !ids.contains(keptId)) {
                                    keptId = null;
                                }
                                Object keptPending = pendingId != null && ids.contains(pendingId) ? pendingId : output;
                                updated = HomeHeroSelection.copy(selection, ids, keptId, null, 0L, null, false, null, null, 252);
                                if (keptPending == null) {
                                    if (keptId != null) {
                                        // When only the kept selection remains, the version rises
                                        // by one if a pending id existed. A LOADING status turns
                                        // READY, and any other status is kept.
                                        long nextVersion = version + (pendingId != null ? 1 : zero);
                                        HeroStatus status = selection.status;
                                        updated = HomeHeroSelection.copy(updated, null, null, null, nextVersion, null, false,
                                                status == HeroStatus.LOADING ? HeroStatus.READY : status,
                                                kotlin.collections.d0_2.p(loadingLayers, HomeLayer.LOADING), 51);
                                    } else {
                                        // When neither a pending id nor the previous selection
                                        // survives, the selection moves to
                                        // kotlin.collections.r_2.U of the ids.
                                        updated = updated.withSelected((String) kotlin.collections.r_2.U(ids));
                                    }
                                }
                            }
                            // Only candidates whose identity key is in the updated candidateIds
                            // are kept, in their original order, so the stored list matches the
                            // ids.
                            ArrayList kept = new ArrayList<>();
                            for (Object candidate : candidates) {
                                Object entry;
                                Object element = entry = candidate;
                                CatalogItem item = (CatalogItem) entry;
                                if (updated.candidateIds.contains(MediaKeys.identityKey(item))) {
                                    kept.add(element);
                                }
                            }
                            // The new state is published with the reason "candidates".
                            viewModel.setHeroState(new HomeHeroState(kept, updated), "candidates");
                        } else {
                            // The false result marks that nothing was applied because the
                            // selection changed during the read.
                            Timber.d("[HomeHeroState] candidate validation retry: selection changed during database read");
                            success = false;
                        }
                        return success;
                    }
                case 14:
                    {
                        Unit unit = Unit.INSTANCE;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        // The recycler view may be gone. A null reference or a cleared one makes
                        // the body return Unit without doing anything.
                        Reference reference = ((EpisodeBrowser) first).recyclerViewRef;
                        if (reference != null) {
                            RecyclerView view = (RecyclerView) reference.get();
                            if (view != null) {
                                androidx.recyclerview.widget.s0_2 adapter = view.getAdapter();
                                // The progress is applied only when the view's adapter is an
                                // EpisodeAdapter.
                                if (adapter instanceof EpisodeAdapter) {
                                    episodeAdapter = (EpisodeAdapter) adapter;
                                    output = episodeAdapter;
                                }
                                if (output != null) {
                                    Map progress = (Map) second;
                                    Intrinsics.checkNotNullParameter(progress, "newProgressMap");
                                    // The adapter's map is replaced, then f() is called on it. The
                                    // supplier's PostedAction kind 18 is posted to the view, so it
                                    // runs later on the view's thread, after this body returns.
                                    episodeAdapter.progressMap = progress;
                                    episodeAdapter.f();
                                    DetailsStateSupplier supplier = (DetailsStateSupplier) third;
                                    view.post(new PostedAction(18, supplier));
                                }
                            }
                        }
                        return unit;
                    }
                case 15:
                    {
                        // entries, kotlin.collections.w_2.i, serves as the fallback for both the
                        // trailer list and the video list.
                        List entries = kotlin.collections.w_2.i;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        List trailers;
                        try {
                            MediaEntity entity = (MediaEntity) first;
                            String trailersJson;
                            // A null entity or a null trailers JSON yields no parse, and the
                            // fallback is used.
                            if (entity != null && (trailersJson = entity.getTrailersJson()) != null) {
                                trailers = LocalDetailsActivity.parseTrailers(trailersJson);
                            } else {
                                trailers = null;
                            }
                            if (trailers == null) {
                                trailers = entries;
                            }
                        } catch (CancellationException e) {
                            // CancellationException is rethrown so that cancelling the coroutine
                            // is not swallowed by the general catch below.
                            throw e;
                        } catch (Exception e) {
                            Object[] args = new Object[1];
                            Timber.Forest tree = Timber.Forest;
                            args[0] = e.getClass().getSimpleName();
                            // Any other parse error is logged with the exception's simple class
                            // name only, and the trailers fall back.
                            tree.w("[MiteNexTV] source parse failed type=%s elapsedMs=0", args);
                            trailers = entries;
                        }
                        Object details = third;
                        // Videos are read only from MovieItem or TvItem details. Any other third,
                        // or details without videos, leaves the fallback list.
                        if (details instanceof MovieItem) {
                            TmdbVideos videos = ((MovieItem) details).details.getVideos();
                            if (videos != null) {
                                videoResults = videos.getResults();
                                output = videoResults;
                            }
                        } else if (details instanceof TvItem) {
                            TmdbVideos videos = ((TvItem) details).details.getVideos();
                            if (videos != null) {
                                videoResults = videos.getResults();
                                output = videoResults;
                            }
                        }
                        if (output != null) {
                            entries = videoResults;
                        }
                        ArrayList infos = new ArrayList<>(kotlin.collections.s_2.A(entries, 10));
                        // Each video maps to a TrailerInfo with its key, site, name, type and
                        // language, in the same order.
                        for (TmdbVideo video : (List<TmdbVideo>) entries) {
                            infos.add(new TrailerInfo(video.getKey(), video.getSite(), video.getName(), video.getType(), video.getLanguage()));
                        }
                        // The pair holds the parsed trailers first and the video infos second.
                        return new kotlin.Pair(trailers, infos);
                    }
                case 17:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        LocalDetailsActivity activity = (LocalDetailsActivity) first;
                        FrameLayout layout = (FrameLayout) second;
                        MediaEntity entity = (MediaEntity) third;
                        // The database update runs through runWithTag on the layout with the tag
                        // "db_update", as DetailTask kind 17 for this activity and entity.
                        LocalDetailsActivity.runWithTag(layout, "db_update", new DetailTask(activity, entity, layout, 17));
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        // The logo view is looked up by the tag "logo" inside first. A missing
                        // view skips showing and loading the logo, but logoUrl is still set.
                        AsyncImageView logo = (AsyncImageView) ((View) first).findViewWithTag("logo");
                        LocalDetailsActivity activity = (LocalDetailsActivity) second;
                        LogoCacheResult cached = (LogoCacheResult) third;
                        // activity.logoUrl is set from android.support.v4.media.session.h_2.W of
                        // the cached logo path, the same value that is later passed to loadImage.
                        activity.logoUrl = android.support.v4.media.session.h_2.W(cached.logoPath);
                        if (logo != null) {
                            // Visibility 0 is View.VISIBLE, so the logo view is shown before its
                            // image is loaded.
                            logo.setVisibility(0);
                        }
                        Integer maxHeight;
                        if (logo != null) {
                            ViewGroup.LayoutParams layoutParams = logo.getLayoutParams();
                            if (layoutParams != null) {
                                int height = layoutParams.height;
                                Number number = new Integer(height);
                                // Only a positive layout height counts. The negative MATCH_PARENT
                                // and WRAP_CONTENT values give no maximum.
                                if (number.intValue() <= 0) {
                                    number = null;
                                }
                                if (number != null) {
                                    // The maximum is twice the layout height: a height of 120
                                    // gives 240.
                                    int doubled = number.intValue() * 2;
                                    maxHeight = new Integer(doubled);
                                } else {
                                    maxHeight = null;
                                }
                            } else {
                                maxHeight = null;
                            }
                        } else {
                            maxHeight = null;
                        }
                        if (logo != null) {
                            AsyncImageView.loadImage(logo, android.support.v4.media.session.h_2.W(cached.logoPath), null, null, 0.0, 0,
                                    maxHeight, 30);
                            output = Unit.INSTANCE;
                        }
                        return output;
                    }
}

/*
 * Session 6: kinds 10 and 11 (the Files tab's source import and scan-phase update on
 * app.filebrowser.FilesSourcesViewModel), moved here verbatim the same way. Only the decompiled Java helpers of
 * app/filebrowser/FilesViewModel.kt (FilesFlowCollector, ReasoningStageCoroutine, outside the start) build them;
 * FilesViewModel.kt, which the start reaches, runs these bodies as its own lambdas. Below: the imports only they
 * used, then their cases of invoke, of create and of invokeSuspend.
 */
import app.filebrowser.FilesSourcesViewModel;
import app.scan.ScanPhase;
import app.task.ActionHandler;
import app.tasks2.BackgroundTaskRunner;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

            /**
             * The argument is the scope the source imports are launched in. The body's result is
             * dropped and Unit returned.
             */
            case 10:
                {
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((kotlinx.coroutines.CoroutineScope) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    // The argument is the ScanPhase reported for a source, and the caller gets
                    // Unit back.
                    BackgroundTaskLambda lambda = (BackgroundTaskLambda) create((ScanPhase) arg, (kotlin.coroutines.Continuation) continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }

            case 10:
                {
                    // second is the list of sources to import, third the view model, and value,
                    // the scope, becomes first.
                    BackgroundTaskLambda lambda = new BackgroundTaskLambda((ArrayList) second, (FilesSourcesViewModel) third, continuation, 10);
                    lambda.first = value;
                    return lambda;
                }
            case 11:
                {
                    // second is the view model and third the source's id string. The phase given
                    // to invoke becomes first.
                    BackgroundTaskLambda lambda = new BackgroundTaskLambda((FilesSourcesViewModel) second, (String) third, continuation, 11);
                    lambda.first = value;
                    return lambda;
                }

                case 10:
                    {
                        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        ArrayList sources = (ArrayList) second;
                        FilesSourcesViewModel viewModel = (FilesSourcesViewModel) third;
                        // One BackgroundTaskRunner kind 18 is launched per source entity, in the
                        // scope from first. The body returns as soon as all of them are launched
                        // and does not wait for any of them.
                        for (MediaSourceEntity entity : (ArrayList<MediaSourceEntity>) sources) {
                            kotlinx.coroutines.BuildersKt.launch$default(scope, null, null, new BackgroundTaskRunner(entity, viewModel, null, 18), 3, null);
                        }
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        ScanPhase phase = (ScanPhase) first;
                        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(result);
                        // The phase is applied through updateSource for the source named by third,
                        // wrapped as ActionHandler kind 24.
                        FilesSourcesViewModel.updateSource((FilesSourcesViewModel) second, (String) third, new ActionHandler(24, phase));
                        return Unit.INSTANCE;
                    }
