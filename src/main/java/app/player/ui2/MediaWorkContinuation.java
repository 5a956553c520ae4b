/*
 * Runs twenty-one separate suspend blocks in one class. They cover subtitle download and
 * activation, a server user list, streaming JSON decoding, SMB file sizing, media-server user data
 * and playback reports, image-cache lookup, child-job launching, file-list updates, ranged WebDAV
 * requests, home hero selection, episode progress, trailer parsing, logo display, ratings
 * bookkeeping and letterbox persistence. A caller builds an instance with up to three captured
 * inputs and a label. invoke then copies it through create, which for some labels moves invoke's
 * first argument into L$0, and runs invokeSuspend on the copy. invokeSuspend switches on label and
 * runs exactly one block from start to end. No block ever returns the suspended marker, so each
 * finishes within one call.
 */
package app.player.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.e4_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import actions.ScopedTaskAction;
import actions.ScopedTaskArgs;
import calls.HttpCall;
import channels.ByteChannelReader;
import checks.Holder;
import kotlin.jvm.internal.Intrinsics;
import com.hierynomus.smbj.share.DiskShare;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import concurrent.CoroutineJob2;
import concurrent.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import concurrent.StartMode;
import kotlin.coroutines.Continuation;
import core.Lazy2;
import core.Pair2;
import kotlin.Unit;
import app.episodes.DetailTaskProvider;
import app.episodes.EpisodeAdapter;
import app.episodes.EpisodeBrowser;
import app.episodes.MovieDetailItem;
import app.episodes.RatingsDisplay;
import app.episodes.TvDetailItem;
import emby.EmbyApi;
import emby.EmbyItemsResponse;
import emby.EmbyReportBody;
import emby.EmbyReportType;
import app.files.FilesViewModel;
import kotlin.jvm.functions.Function2;
import app.home2.HomeHeroSelection;
import app.home2.HomeHeroState;
import app.home2.HomeLoadStatus;
import app.home2.HomeViewModel;
import app.home2.MediaKeys;
import app.home2.PauseReason;
import http.CoroutineContextProvider;
import http.HttpClientBuilder;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpUrl;
import http.HttpUtils;
import http.MediaType;
import http.RequestBody;
import http.RequestBodyCompanion;
import http.ResponseBody;
import http.TimeoutConfig;
import app.smb.SmbFileSource;
import app.smb.Success;
import app.media3.ImageCache;
import app.media3.ImageType2;
import app.media.support.MediaUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import json.JsonCodec;
import json.JsonFormat;
import app.coroutine2.SuspendLambdaBase;
import app.mitenex.MiteNexLetterbox;
import lexing.JsonArrayIterator;
import lexing.JsonLexer;
import lexing.JsonWhitespaceIterator;
import logging.AppLog;
import app.scraper.LogoCacheResult;
import app.trailer.TrailerInfo;
import app.trailer.TrailerItem;
import app.media.model.ProgressStatus;
import readers.CharReader;
import kotlin.ResultKt;
import scoped.ScopedTask;
import scopes.PlayerScope;
import sequences.IteratorSequence;
import sequences.Sequences;
import kotlinx.serialization.KSerializer;
import serialization.SerializationStrategy;
import app.playback5.MediaSessionServiceFactory;
import app.smb2.SmbConfig2;
import tmdb.TmdbVideo;
import tmdb.TmdbVideoResponse;
import types.TypeReference;
import typing.TypeUtils;
import users.ServerUserAdapter;
import app.di2.AppUtils;
import app.webdav.ServerConfig;
import app.webdav.WebDavClient;
import app.tasks.DispatchFunction;
import app.tasks.MultiTaskCoroutine;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

// Suspend blocks of several screens in one class; label selects the block that runs.
public final class MediaWorkContinuation extends SuspendLambdaBase implements Function2 {
    /**
     * Chosen at construction and never changed. It picks the branch in invoke, create and
     * invokeSuspend; any value other than 0 to 19 falls to the default branch, which create
     * rebuilds with label 20.
     */
    public final int label;
    /**
     * Captured inputs that every block reads but never reassigns; their runtime types depend on
     * label, so each block casts them to what it expects.
     */
    public final Object L$1;
    public final Object L$2;
    /**
     * Not final because create assigns it after construction for labels 2, 4, 8, 9, 10 and 11,
     * where it carries invoke's first argument rather than a captured value.
     */
    public Object L$0;

    /**
     * Two-input form: L$0 stays null here and is filled by create from the invoke argument when
     * the label needs it.
     */
    public MediaWorkContinuation(Object obj, Object obj2, Continuation continuation, int i) {
        this.label = i;
        this.L$1 = obj;
        this.L$2 = obj2;
        super(2, continuation);
    }

    /**
     * Three-input form used by labels whose block needs no invoke argument; create copies all
     * three fields into the new instance.
     */
    public MediaWorkContinuation(Object obj, Object obj2, Object obj3, Continuation continuation, int i) {
        this.label = i;
        this.L$0 = obj;
        this.L$1 = obj2;
        this.L$2 = obj3;
        super(2, continuation);
    }

    /**
     * Every call builds a fresh instance through create and runs it, so this object acts as a
     * template that is never resumed itself. Labels 1, 2, 9, 10, 11, 14, 16, 17, 19 and the
     * default discard the block's result and return Unit; the other labels return whatever
     * invokeSuspend produced, for example a File for label 0 or a Boolean for label 6.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                MediaWorkContinuation mediaWorkContinuation = (MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                mediaWorkContinuation.invokeSuspend(unit);
                return unit;
            case 2:
                MediaWorkContinuation mediaWorkContinuation2 = (MediaWorkContinuation) create((List) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                mediaWorkContinuation2.invokeSuspend(unit2);
                return unit2;
            case 3:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((MediaWorkContinuation) create((DiskShare) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                // Label 9 accepts only a null first argument; any other value ends in a
                // ClassCastException before a copy is made.
                if (obj != null) {
                    throw new ClassCastException();
                }
                MediaWorkContinuation mediaWorkContinuation3 = (MediaWorkContinuation) create(null, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                mediaWorkContinuation3.invokeSuspend(unit3);
                return unit3;
            case 10:
                MediaWorkContinuation mediaWorkContinuation4 = (MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                mediaWorkContinuation4.invokeSuspend(unit4);
                return unit4;
            case 11:
                MediaWorkContinuation mediaWorkContinuation5 = (MediaWorkContinuation) create((ProgressStatus) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                mediaWorkContinuation5.invokeSuspend(unit5);
                return unit5;
            case 12:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                MediaWorkContinuation mediaWorkContinuation6 = (MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                mediaWorkContinuation6.invokeSuspend(unit6);
                return unit6;
            case 15:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                MediaWorkContinuation mediaWorkContinuation7 = (MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit7 = Unit.INSTANCE;
                mediaWorkContinuation7.invokeSuspend(unit7);
                return unit7;
            case 17:
                MediaWorkContinuation mediaWorkContinuation8 = (MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit8 = Unit.INSTANCE;
                mediaWorkContinuation8.invokeSuspend(unit8);
                return unit8;
            case 18:
                return ((MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                MediaWorkContinuation mediaWorkContinuation9 = (MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit9 = Unit.INSTANCE;
                mediaWorkContinuation9.invokeSuspend(unit9);
                return unit9;
            default:
                MediaWorkContinuation mediaWorkContinuation10 = (MediaWorkContinuation) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit10 = Unit.INSTANCE;
                mediaWorkContinuation10.invokeSuspend(unit10);
                return unit10;
        }
    }

    /**
     * Builds the copy that invoke runs. For labels 2, 4, 8, 9, 10 and 11 the incoming obj becomes
     * L$0 of the copy, such as the user list, the disk share or the coroutine scope. Every other
     * label ignores obj and copies L$0 through L$2 unchanged, keeping the same label so the copy
     * runs the same block.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                return new MediaWorkContinuation((LocalVideoPlayerFragment) this.L$0, (Success) this.L$1, (File) this.L$2, continuation, 0);
            case 1:
                return new MediaWorkContinuation((MpvPlayer) this.L$0, (SubtitleEngine) this.L$1, (List) this.L$2, continuation, 1);
            case 2:
                MediaWorkContinuation mediaWorkContinuation = new MediaWorkContinuation((ServerUserAdapter) this.L$1, (ServerFragment) this.L$2, continuation, 2);
                mediaWorkContinuation.L$0 = obj;
                return mediaWorkContinuation;
            case 3:
                return new MediaWorkContinuation((io.ktor.utils.io.o_2) this.L$0, (TypeReference) this.L$1, (JsonCodec) this.L$2, continuation, 3);
            case 4:
                MediaWorkContinuation mediaWorkContinuation2 = new MediaWorkContinuation((SmbFileSource) this.L$1, (SmbConfig2) this.L$2, continuation, 4);
                mediaWorkContinuation2.L$0 = obj;
                return mediaWorkContinuation2;
            case 5:
                return new MediaWorkContinuation((List) this.L$0, (EmbyApi) this.L$1, (String) this.L$2, continuation, 5);
            case 6:
                return new MediaWorkContinuation((EmbyReportType) this.L$0, (EmbyApi) this.L$1, (EmbyReportBody) this.L$2, continuation, 6);
            case 7:
                return new MediaWorkContinuation((ImageCache) this.L$0, (String) this.L$1, (ImageType2) this.L$2, continuation, 7);
            case 8:
                MediaWorkContinuation mediaWorkContinuation3 = new MediaWorkContinuation((ScopedTask) this.L$1, (ScopedTaskArgs) this.L$2, continuation, 8);
                mediaWorkContinuation3.L$0 = obj;
                return mediaWorkContinuation3;
            case 9:
                MediaWorkContinuation mediaWorkContinuation4 = new MediaWorkContinuation((MediaSessionServiceFactory) this.L$1, (androidx.media3.session.g2_2) this.L$2, continuation, 9);
                mediaWorkContinuation4.L$0 = obj;
                return mediaWorkContinuation4;
            case 10:
                MediaWorkContinuation mediaWorkContinuation5 = new MediaWorkContinuation((ArrayList) this.L$1, (FilesViewModel) this.L$2, continuation, 10);
                mediaWorkContinuation5.L$0 = obj;
                return mediaWorkContinuation5;
            case 11:
                MediaWorkContinuation mediaWorkContinuation6 = new MediaWorkContinuation((FilesViewModel) this.L$1, (String) this.L$2, continuation, 11);
                mediaWorkContinuation6.L$0 = obj;
                return mediaWorkContinuation6;
            case 12:
                return new MediaWorkContinuation((String) this.L$0, (String) this.L$1, (WebDavClient) this.L$2, continuation, 12);
            case 13:
                return new MediaWorkContinuation((HomeViewModel) this.L$0, (HomeHeroState) this.L$1, (List) this.L$2, continuation, 13);
            case 14:
                return new MediaWorkContinuation((EpisodeBrowser) this.L$0, (Map) this.L$1, (DetailTaskProvider) this.L$2, continuation, 14);
            case 15:
                return new MediaWorkContinuation((MediaEntity) this.L$0, (LocalDetailsActivity) this.L$1, this.L$2, continuation, 15);
            case 16:
                return new MediaWorkContinuation((LocalDetailsActivity) this.L$0, (LinearLayout) this.L$1, (Holder) this.L$2, continuation, 16);
            case 17:
                return new MediaWorkContinuation((LocalDetailsActivity) this.L$0, (FrameLayout) this.L$1, (MediaEntity) this.L$2, continuation, 17);
            case 18:
                return new MediaWorkContinuation((View) this.L$0, (LocalDetailsActivity) this.L$1, (LogoCacheResult) this.L$2, continuation, 18);
            case 19:
                return new MediaWorkContinuation((RatingsDisplay) this.L$0, (String) this.L$1, (CoroutineJob2) this.L$2, continuation, 19);
            default:
                return new MediaWorkContinuation((androidx.compose.foundation.text.selection.d1_2) this.L$0, (String) this.L$1, (MiteNexLetterbox) this.L$2, continuation, 20);
        }
    }

    /**
     * Each case first calls throwOnFailure, so a failed resume value is rethrown before any work
     * starts. The blocks that call execute() on an HTTP call, and the SMB size lookup, hold the
     * running thread until the remote side answers or a timeout fires.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.label) {
                case 0:
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Label 0 downloads the file named in the Success result into directory L$2
                    // and returns the written File.
                    LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) this.L$0;
                    Success success = (Success) this.L$1;
                    String str = success.downloadUrl;
                    File file = (File) this.L$2;
                    String str2 = success.fileName;
                    PlayerScope playerScope = LocalVideoPlayerFragment.playerScope;
                    // A name that X0 accepts is treated as absent; an absent name falls back to
                    // the fixed "subtitle_download".
                    if (kotlin.text.t_2.X0(str2)) {
                        str2 = null;
                    }
                    if (str2 == null) {
                        str2 = "subtitle_download";
                    }
                    // The stored name is the chosen name passed through E0 together with "/" and
                    // "_"; the file lands directly inside the given directory.
                    File file2 = new File(file, kotlin.text.a0_2.E0(str2, "/", "_", false));
                    HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
                    httpRequestBuilder.url(str);
                    httpRequestBuilder.get();
                    HttpRequest httpRequest = new HttpRequest(httpRequestBuilder);
                    // A new client is derived from the builder of the lazily created value so
                    // these timeouts apply only to this request: 15 s connect, 30 s read, 15 s
                    // write.
                    TimeoutConfig builder = ((CoroutineContextProvider) ((Lazy2) localVideoPlayerFragment.episodeLazy).getValue()).newBuilder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    builder.connectTimeout(15L, timeUnit);
                    builder.readTimeout(30L, timeUnit);
                    builder.writeTimeout(15L, timeUnit);
                    HttpResponse execute = new CoroutineContextProvider(builder).newCall(httpRequest).execute();
                    try {
                        // A failed status throws with its code and message, for example "HTTP 404
                        // Not Found", so no partial file is written for it.
                        if (!execute.successful) {
                            throw new IllegalStateException("HTTP " + execute.code + " " + execute.message);
                        }
                        ResponseBody responseBody = execute.body;
                        if (responseBody == null) {
                            throw new IllegalStateException("Empty body");
                        }
                        // The whole body is read into memory by bytes() and written in one call; a
                        // failure while writing closes the stream through closeFinally and
                        // rethrows the original error.
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        try {
                            fileOutputStream.write(responseBody.bytes());
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } catch (Throwable th2) {
                                AppUtils.closeFinally(fileOutputStream, th);
                                throw th2;
                            }
                        }
                        fileOutputStream.close();
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } finally {
                            // Any error after the response arrives still closes the response
                            // before it propagates; on success it is closed just below.
                            AppUtils.closeFinally(execute, th3);
                        }
                    }
                    execute.close();
                    // On success the caller receives the path even if a file of that name already
                    // existed, since FileOutputStream overwrites it.
                    return file2;
                case 1:
                    // Label 1 calls execute on the player, then swaps in a new cue list and makes
                    // the subtitle engine active.
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((MpvPlayer) this.L$0).execute();
                    SubtitleEngine subtitleEngine = (SubtitleEngine) this.L$1;
                    // Sync is stopped first so no running update can read the old cues while the
                    // list is replaced.
                    subtitleEngine.stopSync();
                    List list = (List) this.L$2;
                    subtitleEngine.cues = list;
                    subtitleEngine.active = true;
                    // The last shown cues are reset so the next update treats every visible cue as
                    // new.
                    subtitleEngine.lastCues = kotlin.collections.x_2.i;
                    AppLog.logger.info("[SubtitleEngine] activated cues=%d", Integer.valueOf(list.size()));
                    // Cues for the current playback position are applied at once, so subtitles
                    // appear even while paused.
                    subtitleEngine.updateCues(subtitleEngine.player.getPosition());
                    // The periodic sync is restarted only while playing; a paused player gets it
                    // later from whatever resumes playback.
                    if (subtitleEngine.player.isPlaying()) {
                        subtitleEngine.startSync();
                    }
                    return Unit.INSTANCE;
                case 2:
                    // Label 2: L$0 is the user list that create took from invoke's argument.
                    List list2 = (List) this.L$0;
                    CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((ServerUserAdapter) this.L$1).setUsers(list2);
                    // The binding is checked for null before each use, so running this after the
                    // fragment view is gone throws instead of touching a dead view.
                    ServerFragment serverFragment = (ServerFragment) this.L$2;
                    e4_2 serverBinding = serverFragment.binding;
                    Intrinsics.checkNotNull(serverBinding);
                    ((HorizontalGridView) serverBinding.G).setFocusable(kotlin.collections.s_2.I(list2));
                    e4_2 serverBinding2 = serverFragment.binding;
                    Intrinsics.checkNotNull(serverBinding2);
                    TextView textView = (TextView) serverBinding2.C;
                    Intrinsics.checkNotNullExpressionValue(textView, "noUsersWarning");
                    // 0 is View.VISIBLE and 8 is View.GONE: the warning shows only when the list
                    // is empty, for example zero users shows it and two users hide it.
                    textView.setVisibility(list2.isEmpty() ? 0 : 8);
                    // Focus is requested again after the list changes so remote-control navigation
                    // has a starting point.
                    e4_2 serverBinding3 = serverFragment.binding;
                    Intrinsics.checkNotNull(serverBinding3);
                    ((ConstraintLayout) serverBinding3.A).requestFocus();
                    return Unit.INSTANCE;
                case 3:
                    CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Label 3 turns a byte channel into a lazy sequence of values decoded with
                    // codec L$2 as type L$1.
                    io.ktor.utils.io.o_2 byteReadChannel = (io.ktor.utils.io.o_2) this.L$0;
                    Intrinsics.checkNotNullParameter(byteReadChannel, "<this>");
                    ByteChannelReader byteChannelReader = new ByteChannelReader(0, byteReadChannel);
                    TypeReference typeReference = TypeUtils.resolve((TypeReference) this.L$1);
                    JsonCodec json = (JsonCodec) this.L$2;
                    // The serializer is looked up from the codec's module for the resolved type,
                    // so the type must be registered there or lookup fails here rather than during
                    // iteration.
                    KSerializer kSerializer = (KSerializer) android.support.v4.media.session.h_2.N(json.serializersModule, typeReference);
                    JsonFormat jsonFormat = JsonFormat.WHITESPACE_SEPARATED;
                    CharReader charReader = new CharReader(byteChannelReader);
                    // The lexer reads through a 16384-character buffer, so a large stream is never
                    // loaded whole.
                    char[] buffer = new char[16384];
                    JsonLexer jsonLexer = new JsonLexer(charReader, buffer);
                    // A leading '[' means the values are wrapped in one JSON array.
                    JsonFormat format;
                    if (jsonLexer.peekNextToken() == 8) {
                        jsonLexer.consumeNextToken((byte) 8);
                        format = JsonFormat.ARRAY_WRAPPED;
                    } else {
                        format = JsonFormat.WHITESPACE_SEPARATED;
                    }
                    // Ordinal 0 yields values separated by whitespace and ordinal 1 yields array
                    // elements; ordinal 2 throws an IllegalStateException, and any other ordinal
                    // throws e0_2.
                    int formatOrdinal = format.ordinal();
                    Object iterator;
                    if (formatOrdinal != 0) {
                        if (formatOrdinal != 1) {
                            if (formatOrdinal != 2) {
                                throw new androidx.fragment.app.e0_2();
                            }
                            throw new IllegalStateException("AbstractJsonLexer.determineFormat must be called beforehand.");
                        }
                        iterator = new JsonArrayIterator(json, jsonLexer, kSerializer);
                    } else {
                        iterator = new JsonWhitespaceIterator(json, jsonLexer, kSerializer);
                    }
                    // The returned sequence decodes one value per step as it is consumed, and
                    // constrainOnce makes a second iteration fail because the channel cannot be
                    // rewound.
                    return Sequences.constrainOnce(new IteratorSequence(1, iterator));
                case 4:
                    CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Label 4: L$0 is the share from invoke's argument; the path inside it comes
                    // from the source URI minus the configured share name.
                    DiskShare diskShare = (DiskShare) this.L$0;
                    SmbFileSource smbFileSource = (SmbFileSource) this.L$1;
                    String extractRelativePath = SmbFileSource.extractRelativePath(smbFileSource, smbFileSource.uri, ((SmbConfig2) this.L$2).shareName);
                    AppLog.logger.debug("[SmbFileSource] Resolved relative path: " + extractRelativePath);
                    // The end-of-file offset from the standard information is the file size in
                    // bytes.
                    long endOfFile = diskShare.getFileInformation(extractRelativePath).getStandardInformation().getEndOfFile();
                    AppLog.logger.debug("[SmbFileSource] File size retrieved: " + endOfFile + " bytes");
                    // The size is stored on the source so later length queries can reuse it
                    // without another remote lookup; the same value is returned.
                    smbFileSource.cachedLength = new Long(endOfFile);
                    return new Long(endOfFile);
                case 5:
                    // Label 5 fetches user data for a list of item ids. It returns the default
                    // list x_2.i when the id list is empty, the decoded items on success, or null
                    // when the server refuses or anything throws.
                    List list3 = kotlin.collections.x_2.i;
                    EmbyApi embyApi = (EmbyApi) this.L$1;
                    String str3 = embyApi.tag;
                    CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    List list4 = (List) this.L$0;
                    // An empty id list sends no request and returns the default list unchanged.
                    if (!list4.isEmpty()) {
                        try {
                            String trimEnd = kotlin.text.t_2.D1(embyApi.baseUrl, '/');
                            Intrinsics.checkNotNullParameter(trimEnd, "<this>");
                            HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                            httpClientBuilder.parse(null, trimEnd);
                            HttpClientBuilder newBuilder = httpClientBuilder.build().newBuilder();
                            // Path segments give Users/{L$2}/Items under the base URL, with the id
                            // in L$2 added as its own segment.
                            newBuilder.addPathSegment("Users");
                            newBuilder.addPathSegment((String) this.L$2);
                            newBuilder.addPathSegment("Items");
                            // The Ids parameter is built from the id list by a0 with the ","
                            // argument, and only UserData and RunTimeTicks fields are requested;
                            // the total count is switched off.
                            newBuilder.addQueryParameter("Ids", kotlin.collections.s_2.a0((List) this.L$0, ",", null, null, null, 62));
                            newBuilder.addQueryParameter("Fields", "UserData,RunTimeTicks");
                            newBuilder.addQueryParameter("EnableTotalRecordCount", "false");
                            HttpUrl build = newBuilder.build();
                            HttpRequestBuilder httpRequestBuilder2 = new HttpRequestBuilder();
                            httpRequestBuilder2.httpUrl = build;
                            // Authorization headers come from the API object, so every request
                            // here is sent as its configured user.
                            embyApi.authorize(httpRequestBuilder2);
                            HttpCall newCall = embyApi.httpClient.newCall(new HttpRequest(httpRequestBuilder2));
                            // The call-wide timeout of 8 seconds covers the whole exchange, not
                            // just connect or read.
                            newCall.timeout.setTimeout(8L, TimeUnit.SECONDS);
                            HttpResponse execute2 = newCall.execute();
                            try {
                                // A non-success status logs the status code and the number of ids
                                // requested, then yields null, not the empty default, so callers
                                // can tell failure from no data.
                                if (!execute2.successful) {
                                    AppLog.logger.warn("[EmbyResume][" + str3 + "] getItemsUserData failed: HTTP %d count=%d", Integer.valueOf(execute2.code), Integer.valueOf(list4.size()));
                                    list3 = null;
                                } else {
                                    JsonCodec jsonCodec = embyApi.decoder;
                                    ResponseBody responseBody2 = execute2.body;
                                    String string = responseBody2 != null ? responseBody2.string() : null;
                                    // A missing body is decoded as an empty string; whatever the
                                    // decoder throws for it is caught below and turned into null.
                                    if (string == null) {
                                        string = "";
                                    }
                                    jsonCodec.getClass();
                                    List list5 = ((EmbyItemsResponse) jsonCodec.decode((KSerializer) EmbyItemsResponse.Companion.serializer(), string)).items;
                                    // A response whose items field is null keeps the default list,
                                    // so a success always yields a non-null list.
                                    if (list5 != null) {
                                        list3 = list5;
                                    }
                                }
                            } catch (Throwable th4) {
                                try {
                                    throw th4;
                                } catch (Throwable th5) {
                                    AppUtils.closeFinally(execute2, th4);
                                    throw th5;
                                }
                            }
                            execute2.close();
                        } catch (Exception e) {
                            AppLog.logger.error(e, "[EmbyResume][" + str3 + "] getItemsUserData exception: count=%d", Integer.valueOf(list4.size()));
                            return null;
                        }
                    }
                    return list3;
                case 6:
                    // Label 6 sends one playback report and returns TRUE only for a successful
                    // status.
                    EmbyReportBody embyReportBody = (EmbyReportBody) this.L$2;
                    EmbyApi embyApi2 = (EmbyApi) this.L$1;
                    String str4 = embyApi2.tag;
                    CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    EmbyReportType embyReportType = (EmbyReportType) this.L$0;
                    // Ordinal 0 posts to /Sessions/Playing, 1 to /Sessions/Playing/Progress and 2
                    // to /Sessions/Playing/Stopped; any other ordinal throws e0_2 before the try,
                    // so that error is not turned into FALSE.
                    int ordinal = embyReportType.ordinal();
                    String str5 = "/Sessions/Playing/Stopped";
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            str5 = "/Sessions/Playing/Progress";
                        } else {
                            if (ordinal != 2) {
                                throw new androidx.fragment.app.e0_2();
                            }
                        }
                    } else {
                        str5 = "/Sessions/Playing";
                    }
                    try {
                        // The body is encoded with the API's encoder and posted as JSON in UTF-8.
                        String encodeToString = embyApi2.encoder.encodeToString((SerializationStrategy) EmbyReportBody.Companion.serializer(), embyReportBody);
                        HttpRequestBuilder httpRequestBuilder3 = new HttpRequestBuilder();
                        // The base URL goes through D1 with '/' before the path is appended, for
                        // example a progress report goes to that result plus
                        // "/Sessions/Playing/Progress".
                        httpRequestBuilder3.url(kotlin.text.t_2.D1(embyApi2.baseUrl, '/') + str5);
                        embyApi2.authorize(httpRequestBuilder3);
                        RequestBodyCompanion requestBodyCompanion = RequestBody.Companion;
                        kotlin.text.r_2 pattern = MediaType.PATTERN;
                        MediaType mediaType2 = HttpUtils.mediaTypeOf("application/json; charset=utf-8");
                        requestBodyCompanion.getClass();
                        httpRequestBuilder3.post(RequestBodyCompanion.create(encodeToString, mediaType2));
                        HttpCall newCall2 = embyApi2.httpClient.newCall(new HttpRequest(httpRequestBuilder3));
                        // A 10-second call timeout bounds the whole report.
                        newCall2.timeout.setTimeout(10L, TimeUnit.SECONDS);
                        HttpResponse execute3 = newCall2.execute();
                        Boolean bool = Boolean.TRUE;
                        try {
                            // A failed status logs the report type, code and item id and returns
                            // FALSE; the response is still closed.
                            if (!execute3.successful) {
                                AppLog.logger.warn("[EmbyReport][" + str4 + "] %s failed: HTTP %d itemId=%s", embyReportType, Integer.valueOf(execute3.code), embyReportBody.itemId);
                                bool = Boolean.FALSE;
                            }
                        } catch (Throwable th6) {
                            try {
                                throw th6;
                            } catch (Throwable th7) {
                                AppUtils.closeFinally(execute3, th6);
                                throw th7;
                            }
                        }
                        execute3.close();
                        return bool;
                    } catch (Exception e2) {
                        AppLog.logger.error(e2, "[EmbyReport][" + str4 + "] %s exception: itemId=%s", embyReportType, embyReportBody.itemId);
                        return Boolean.FALSE;
                    }
                case 7:
                    CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ImageCache imageCache = (ImageCache) this.L$0;
                    // Label 7 returns the absolute path of a cached image for URL L$1 and type
                    // L$2, or null.
                    String buildCacheFileName = ImageCache.buildCacheFileName(imageCache, (String) this.L$1, (ImageType2) this.L$2);
                    File file3 = new File((File) imageCache.cacheDir.getValue(), buildCacheFileName);
                    // A file counts as a hit only if it exists, has at least one byte and has not
                    // expired; a zero-length leftover is treated as a miss.
                    if (file3.exists() && file3.length() > 0 && !ImageCache.isExpired(imageCache, file3)) {
                        return file3.getAbsolutePath();
                    }
                    return null;
                case 8:
                    CoroutineSingletons coroutineSingletons9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.L$0;
                    // Label 8 starts two actions built from the same task and arguments, differing
                    // only in their last constructor argument, 1 and then 2.
                    StartMode startMode = StartMode.UNDISPATCHED;
                    ScopedTask scopedTask = (ScopedTask) this.L$1;
                    ScopedTaskArgs scopedTaskArgs = (ScopedTaskArgs) this.L$2;
                    // UNDISPATCHED runs each action on the current thread until its first
                    // suspension, so action 1 begins before action 2 is even created; its Job is
                    // not kept.
                    CoroutineLauncher.launch(coroutineScope2, null, startMode, new ScopedTaskAction(scopedTask, scopedTaskArgs, null, 1), 1);
                    // Only the Job of the second action is returned, so a caller that cancels it
                    // does not cancel the first through this value.
                    return CoroutineLauncher.launch(coroutineScope2, null, startMode, new ScopedTaskAction(scopedTask, scopedTaskArgs, null, 2), 1);
                case 9:
                    MediaSessionServiceFactory mediaSessionServiceFactory = (MediaSessionServiceFactory) this.L$1;
                    // The copy made by create carries invoke's argument here, which must be null.
                    if (this.L$0 != null) {
                        throw new ClassCastException();
                    }
                    CoroutineSingletons coroutineSingletons10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // When an id is cached, the notification with that id is cancelled and the id
                    // cleared, so a repeated run does nothing.
                    Integer num = mediaSessionServiceFactory.cachedId;
                    if (num != null) {
                        mediaSessionServiceFactory.notificationManager.b.cancel(null, num.intValue());
                        mediaSessionServiceFactory.cachedId = null;
                    }
                    return Unit.INSTANCE;
                case 10:
                    // Label 10: L$0 is the scope from invoke's argument; one child coroutine is
                    // launched per source entity.
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.L$0;
                    CoroutineSingletons coroutineSingletons11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ArrayList sourceEntities = (ArrayList) this.L$1;
                    FilesViewModel filesViewModel = (FilesViewModel) this.L$2;
                    // Children run concurrently in that scope and this block returns without
                    // waiting for them; an empty list launches nothing.
                    for (MediaSourceEntity mediaSourceEntity : (ArrayList<MediaSourceEntity>) sourceEntities) {
                        CoroutineLauncher.launch(coroutineScope3, null, null, new MultiTaskCoroutine(mediaSourceEntity, filesViewModel, null, 10), 3);
                    }
                    return Unit.INSTANCE;
                case 11:
                    ProgressStatus progressStatus = (ProgressStatus) this.L$0;
                    CoroutineSingletons coroutineSingletons12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Label 11 applies the progress status to the item whose id is L$2, through a
                    // function object that carries the status.
                    FilesViewModel.updateItem((FilesViewModel) this.L$1, (String) this.L$2, new DispatchFunction(19, progressStatus));
                    return Unit.INSTANCE;
                case 12:
                    CoroutineSingletons coroutineSingletons13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    HttpRequestBuilder httpRequestBuilder4 = new HttpRequestBuilder();
                    // Label 12 sends one request to URL L$0 with the Range header value L$1,
                    // authenticated with the WebDAV server's stored user name and password.
                    httpRequestBuilder4.url((String) this.L$0);
                    httpRequestBuilder4.header("Range", (String) this.L$1);
                    WebDavClient webDavClient = (WebDavClient) this.L$2;
                    ServerConfig serverConfig = webDavClient.config;
                    // A client whose config was never set fails here with an
                    // uninitialized-property error before any request is sent.
                    if (serverConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    httpRequestBuilder4.header("Authorization", HttpUtils.basicAuth(serverConfig.username, serverConfig.password));
                    httpRequestBuilder4.header("User-Agent", "Jellyfin-AndroidTV/1.0");
                    HttpRequest httpRequest2 = new HttpRequest(httpRequestBuilder4);
                    // The client is derived from the WebDAV client's own builder with 8-second
                    // connect and read timeouts, leaving the shared client unchanged.
                    TimeoutConfig timeoutConfig = webDavClient.okHttpClient.newBuilder();
                    TimeUnit timeUnit2 = TimeUnit.SECONDS;
                    timeoutConfig.connectTimeout(8L, timeUnit2);
                    timeoutConfig.readTimeout(8L, timeUnit2);
                    // The response is returned open, so the caller owns its body and must close
                    // it.
                    return new CoroutineContextProvider(timeoutConfig).newCall(httpRequest2).execute();
                case 13:
                    // Label 13 rebuilds the home hero selection from the trailer items in L$2,
                    // using L$1 as the state seen when those items were read.
                    List list6 = (List) this.L$2;
                    CoroutineSingletons coroutineSingletons14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    HomeViewModel homeViewModel = (HomeViewModel) this.L$0;
                    // Current pending and active keys are read from the live state, not from the
                    // snapshot, so a change made meanwhile is detected.
                    HomeHeroSelection homeHeroSelection = ((HomeHeroState) homeViewModel.heroState.getValue()).selection;
                    String str6 = homeHeroSelection.pendingKey;
                    String str7 = homeHeroSelection.activeKey;
                    // On a mismatch FALSE tells the caller to retry; nothing is published.
                    HomeHeroState homeHeroState = (HomeHeroState) this.L$1;
                    // The selection may have changed while the candidates were read.
                    if (!Intrinsics.areEqual(str7, homeHeroState.selection.activeKey) || !Intrinsics.areEqual(str6, homeHeroState.selection.pendingKey)) {
                        AppLog.logger.debug("[HomeHeroState] candidate validation retry: selection changed during database read");
                        return Boolean.FALSE;
                    }
                    // One media key per trailer item, in the same order as the items.
                    ArrayList keys = new ArrayList(kotlin.collections.t_2.A(list6, 10));
                    for (TrailerItem trailerItem : (List<TrailerItem>) list6) {
                        keys.add(MediaKeys.keyOf(trailerItem));
                    }
                    Set pauseReasons = homeHeroSelection.pauseReasons;
                    long j = homeHeroSelection.generation;
                    // The key list passes through O and then x0 with a limit of 6, so at most six
                    // candidates remain.
                    List take = kotlin.collections.s_2.x0(kotlin.collections.s_2.O(keys), 6);
                    // Fewer than three keys counts as no candidates: with two keys the list
                    // becomes empty and the EMPTY branch is taken.
                    if (take.size() < 3) {
                        take = null;
                    }
                    List candidateKeys = take == null ? kotlin.collections.x_2.i : take;
                    HomeHeroSelection homeHeroSelection3;
                    // With no candidates the copy gets the empty key list, generation plus one,
                    // status EMPTY, and pause reasons recomputed by p with LOADING.
                    if (candidateKeys.isEmpty()) {
                        homeHeroSelection3 = HomeHeroSelection.copy(homeHeroSelection, candidateKeys, null, null, j + 1L, null, false, HomeLoadStatus.EMPTY, kotlin.collections.e0_2.p(pauseReasons, PauseReason.LOADING), 48);
                    } else {
                        // The active key survives only if it is still a candidate; otherwise it is
                        // dropped.
                        String str8 = homeHeroSelection.activeKey;
                        if (str8 == null || !candidateKeys.contains(str8)) {
                            str8 = null;
                        }
                        // The pending key is kept only when it is among the candidates; when it is
                        // kept, the selection copy below is final.
                        String str9 = (str6 != null && candidateKeys.contains(str6)) ? str6 : null;
                        // The candidate keys and the surviving active key go into the copy; the
                        // remaining fields take their defaults.
                        homeHeroSelection3 = HomeHeroSelection.copy(homeHeroSelection, candidateKeys, str8, null, 0L, null, false, null, null, 252);
                        if (str9 == null) {
                            if (str8 != null) {
                                HomeLoadStatus status = homeHeroSelection.status;
                                // No pending key but the active one survives: the generation goes
                                // up by one only if a pending key existed and was dropped, and
                                // LOADING becomes READY while other statuses stay. For example,
                                // with keys a, b, c, active b and a pending x that is not a
                                // candidate, the generation rises by one and status becomes READY.
                                homeHeroSelection3 = HomeHeroSelection.copy(homeHeroSelection3, null, null, null, j + (str6 != null ? 1 : 0), null, false, status == HomeLoadStatus.LOADING ? HomeLoadStatus.READY : status, kotlin.collections.e0_2.p(pauseReasons, PauseReason.LOADING), 51);
                            } else {
                                // Neither key survives, so the selection moves to the key that U
                                // picks from the candidates.
                                homeHeroSelection3 = homeHeroSelection3.nextKey((String) kotlin.collections.s_2.U(candidateKeys));
                            }
                        }
                    }
                    // Only items whose key is in the final selection are published, keeping items
                    // and keys aligned.
                    ArrayList list7 = new ArrayList();
                    for (Object item : list6) {
                        if (homeHeroSelection3.keys.contains(MediaKeys.keyOf((TrailerItem) item))) {
                            list7.add(item);
                        }
                    }
                    // The new state is published with the reason "candidates", and TRUE tells the
                    // caller the update took effect.
                    homeViewModel.publishHeroState(new HomeHeroState(list7, homeHeroSelection3), "candidates");
                    return Boolean.TRUE;
                case 14:
                    Unit unit2 = Unit.INSTANCE;
                    CoroutineSingletons coroutineSingletons15 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Label 14 pushes a new progress map to the episode list; the view is held
                    // weakly, so a collected view or a different adapter makes this a no-op.
                    Reference recyclerRef = ((EpisodeBrowser) this.L$0).recyclerRef;
                    if (recyclerRef != null) {
                        RecyclerView recyclerView = (RecyclerView) recyclerRef.get();
                        if (recyclerView != null) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            EpisodeAdapter episodeAdapter = adapter instanceof EpisodeAdapter ? (EpisodeAdapter) adapter : null;
                            if (episodeAdapter != null) {
                                Map map = (Map) this.L$1;
                                Intrinsics.checkNotNullParameter(map, "newProgressMap");
                                // The whole map is replaced, not merged, before the adapter
                                // refreshes.
                                episodeAdapter.progressMap = map;
                                episodeAdapter.refresh();
                                // The provider's follow-up is posted to the view's queue, so it
                                // runs after the current refresh work on the UI thread.
                                recyclerView.post(new DispatchRunnable(19, (DetailTaskProvider) this.L$2));
                            }
                        }
                    }
                    return unit2;
                case 15:
                    // Label 15 returns a pair of local trailers parsed from the entity and trailer
                    // infos from the detail item, each falling back to x_2.i.
                    List defaultList = kotlin.collections.x_2.i;
                    CoroutineSingletons coroutineSingletons16 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    List list9;
                    try {
                        MediaEntity mediaEntity = (MediaEntity) this.L$0;
                        String trailersJson;
                        // A null entity or a null trailers JSON gives no local trailers, and the
                        // fallback list is used.
                        if (mediaEntity != null && (trailersJson = mediaEntity.getTrailersJson()) != null) {
                            list9 = LocalDetailsActivity.parseTrailers(trailersJson);
                        } else {
                            list9 = null;
                        }
                        if (list9 == null) {
                            list9 = defaultList;
                        }
                    } catch (CancellationException e3) {
                        throw e3;
                    } catch (Exception e4) {
                        AppLog.logger.warn("[MiteNexTV] source parse failed type=%s elapsedMs=0", e4.getClass().getSimpleName());
                        list9 = defaultList;
                    }
                    List list8 = null;
                    // Videos come from the TV or movie detail depending on the runtime type of
                    // L$2; any other type, or null results, gives the fallback list.
                    Object obj2 = this.L$2;
                    if (obj2 instanceof TvDetailItem) {
                        TmdbVideoResponse tmdbVideoResponse = ((TvDetailItem) obj2).detail.getTvVideos();
                        if (tmdbVideoResponse != null) {
                            list8 = tmdbVideoResponse.results();
                        }
                    } else if (obj2 instanceof MovieDetailItem) {
                        TmdbVideoResponse tmdbVideoResponse2 = ((MovieDetailItem) obj2).detail.getMovieVideos();
                        if (tmdbVideoResponse2 != null) {
                            list8 = tmdbVideoResponse2.results();
                        }
                    }
                    if (list8 != null) {
                        defaultList = list8;
                    }
                    // Each video becomes a TrailerInfo with key, name, official flag, site and
                    // type copied in that order.
                    ArrayList arrayList = new ArrayList(kotlin.collections.t_2.A(defaultList, 10));
                    for (TmdbVideo tmdbVideo : (List<TmdbVideo>) defaultList) {
                        arrayList.add(new TrailerInfo(tmdbVideo.key(), tmdbVideo.name(), tmdbVideo.official(), tmdbVideo.site(), tmdbVideo.type()));
                    }
                    return new Pair2(list9, arrayList);
                case 16:
                    CoroutineSingletons coroutineSingletons17 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    LocalDetailsActivity localDetailsActivity = (LocalDetailsActivity) this.L$0;
                    int i = LocalDetailsActivity.STATE_IDLE;
                    // Label 16 prefetches for the entity currently held in the holder, read at run
                    // time rather than when the block was created.
                    localDetailsActivity.getPrefetchController().prefetch(localDetailsActivity, (LinearLayout) this.L$1, (MediaEntity) ((Holder) this.L$2).value);
                    return Unit.INSTANCE;
                case 17:
                    CoroutineSingletons coroutineSingletons18 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    LocalDetailsActivity localDetailsActivity2 = (LocalDetailsActivity) this.L$0;
                    FrameLayout frameLayout = (FrameLayout) this.L$1;
                    // Label 17 asks the activity to keep the frame's focus visible under the
                    // reason "db_update", passing a callback built from the activity, the entity
                    // and the frame.
                    LocalDetailsActivity.ensureFocusVisible(localDetailsActivity2, frameLayout, "db_update", new androidx.work.impl.constraints.e_2(localDetailsActivity2, (MediaEntity) this.L$2, frameLayout, 14));
                    return Unit.INSTANCE;
                case 18:
                    CoroutineSingletons coroutineSingletons19 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Label 18 looks up the logo view by its "logo" tag inside L$0; the view may
                    // be missing.
                    AsyncImageView asyncImageView = (AsyncImageView) ((View) this.L$0).findViewWithTag("logo");
                    LocalDetailsActivity localDetailsActivity3 = (LocalDetailsActivity) this.L$1;
                    LogoCacheResult logoCacheResult = (LogoCacheResult) this.L$2;
                    // The normalized logo path is stored on the activity even when no logo view is
                    // found.
                    localDetailsActivity3.itemType = MediaUtils.normalizeImageUrl(logoCacheResult.logoPath);
                    if (asyncImageView != null) {
                        asyncImageView.setVisibility(0);
                    }
                    // Request the logo at twice the laid-out height when one is set.
                    Integer logoHeight = null;
                    if (asyncImageView != null) {
                        ViewGroup.LayoutParams layoutParams = asyncImageView.getLayoutParams();
                        if (layoutParams != null && layoutParams.height > 0) {
                            logoHeight = Integer.valueOf(layoutParams.height * 2);
                        }
                    }
                    // The normalized path is requested with the doubled height when set, for
                    // example a 120-pixel layout height asks for 240; with no positive height the
                    // height argument stays null.
                    if (asyncImageView != null) {
                        AsyncImageView.requestImage$default(asyncImageView, MediaUtils.normalizeImageUrl(logoCacheResult.logoPath), null, null, 0.0, 0, logoHeight, 30);
                        return Unit.INSTANCE;
                    }
                    // Null instead of Unit marks that no logo view was found.
                    return null;
                case 19:
                    CoroutineSingletons coroutineSingletons20 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    RatingsDisplay ratingsDisplay = (RatingsDisplay) this.L$0;
                    String str10 = (String) this.L$1;
                    // The entry is removed only if the map still holds this exact job, so a newer
                    // request for the same key, registered since, is left in place.
                    if (ratingsDisplay.activeRequests.get(str10) == ((CoroutineJob2) this.L$2)) {
                        ratingsDisplay.activeRequests.remove(str10);
                    }
                    return Unit.INSTANCE;
                default:
                    CoroutineSingletons coroutineSingletons21 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    androidx.compose.foundation.text.selection.d1_2 letterboxStore = (androidx.compose.foundation.text.selection.d1_2) this.L$0;
                    String str11 = (String) this.L$1;
                    MiteNexLetterbox miteNexLetterbox = (MiteNexLetterbox) this.L$2;
                    // Label 20 and any other unlisted label store letterbox bounds for key L$1,
                    // then rewrite the whole stored list; holding the store's lock keeps the map
                    // and the saved copy in step.
                    synchronized (letterboxStore) {
                        // j is run on the store before the put, within the same lock.
                        androidx.compose.foundation.text.selection.d1_2.j(letterboxStore);
                        ((LinkedHashMap) letterboxStore.C).put(str11, miteNexLetterbox);
                        // Keep at most 200 entries, dropping the oldest first.
                        while (((LinkedHashMap) letterboxStore.C).size() > 200) {
                            // Each pass removes the first key that T returns from the key set; a
                            // LinkedHashMap iterates in its own order, so repeated passes shrink
                            // the map to the limit.
                            LinkedHashMap linkedHashMap = (LinkedHashMap) letterboxStore.C;
                            Set keySet = linkedHashMap.keySet();
                            Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
                            linkedHashMap.remove(kotlin.collections.s_2.T((Iterable) keySet));
                        }
                        // Every remaining entry is written as an object with key, top and bottom,
                        // so the saved list mirrors the map after eviction.
                        JSONArray jSONArray = new JSONArray();
                        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) letterboxStore.C).entrySet()) {
                            jSONArray.put(new JSONObject().put("key", (String) entry.getKey()).put("top", new Float(((MiteNexLetterbox) entry.getValue()).top)).put("bottom", new Float(((MiteNexLetterbox) entry.getValue()).bottom)));
                        }
                        // The JSON text replaces the single "entries" string; apply saves it to
                        // disk without waiting, so the in-memory map is the newest copy right
                        // away.
                        SharedPreferences.Editor edit = ((SharedPreferences) letterboxStore.B).edit();
                        edit.putString("entries", jSONArray.toString()).apply();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every error, checked or not, leaves through sneakyThrow unchanged, so this catch
            // adds no handling of its own.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast never fails and the original throwable object is
        // thrown as is; the method never returns normally.
        throw (T) thrown;
    }
}
