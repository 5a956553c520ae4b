/*
 * Runs one of three blocking requests to the server, chosen by caseIndex: the resume list, the
 * user's video libraries, or the total video count. EmbyClient passes an instance to withContext,
 * which calls invoke; invoke makes a fresh copy through create and runs invokeSuspend. In
 * invokeSuspend the chosen branch builds the URL, adds the client's auth headers, executes the
 * call and decodes the body with the client's primaryJson. The branches differ on failure: resume
 * returns null, libraries logs and rethrows, and count rethrows. Each branch closes the response
 * on success and on failure.
 */
package app.emby;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmbyFetchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // 0: resume items, 1: video libraries, otherwise: total video count
    public final int caseIndex;
    public final EmbyClient client;
    public final String userId;

    /**
     * Arity 2 matches invoke's two arguments, the scope and the continuation.
     */
    public EmbyFetchCoroutine(EmbyClient client, String userId, kotlin.coroutines.Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.client = client;
        this.userId = userId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int caseIndex = this.caseIndex;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        switch (caseIndex) {
            case 0:
                // Each case builds a fresh instance bound to the completion and runs its body at
                // once with Unit as the resume value.
                return ((EmbyFetchCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EmbyFetchCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EmbyFetchCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The copy keeps the mode, except that any index other than 0 or 1 becomes 2, which still
        // lands in the count branch.
        switch (caseIndex) {
            case 0:
                return new EmbyFetchCoroutine(client, userId, continuation, 0);
            case 1:
                return new EmbyFetchCoroutine(client, userId, continuation, 1);
            default:
                return new EmbyFetchCoroutine(client, userId, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // items starts empty, so a missing items array gives an empty list; responseText is
            // the fallback when the body is null.
            List items = kotlin.collections.EmptyList.INSTANCE;
            String responseText = "";
            switch (caseIndex) {
                case 0: {
                    String sourceId = client.sourceId;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows when the coroutine was resumed with a failure rather than a value.
                    kotlin.ResultKt.throwOnFailure(result);
                    okhttp3.Response response;
                    try {
                        // HttpUrl.get throws on an unparsable URL; the catch below turns that into
                        // a logged null.
                        String baseUrl = kotlin.text.StringsKt.trimEnd(client.serverUrl, new char[]{'/'});
                        Intrinsics.checkNotNullParameter(baseUrl, "<this>");
                        okhttp3.HttpUrl parser = okhttp3.HttpUrl.get(baseUrl);
                        // parsed by HttpUrl.get
                        okhttp3.HttpUrl.Builder urlBuilder = parser.newBuilder();
                        // addPathSegment percent-encodes userId, so an id with reserved characters
                        // stays one segment.
                        urlBuilder.addPathSegment("Users");
                        urlBuilder.addPathSegment(userId);
                        urlBuilder.addPathSegment("Items");
                        urlBuilder.addPathSegment("Resume");
                        // At most 50 videos, searched recursively, with no total count requested.
                        urlBuilder.addQueryParameter("Limit", String.valueOf(50));
                        urlBuilder.addQueryParameter("Recursive", "true");
                        urlBuilder.addQueryParameter("MediaTypes", "Video");
                        urlBuilder.addQueryParameter("Fields", "UserData,RunTimeTicks,ProviderIds");
                        urlBuilder.addQueryParameter("EnableTotalRecordCount", "false");
                        okhttp3.HttpUrl url = urlBuilder.build();
                        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                        requestBuilder.url(url);
                        client.addAuthHeaders(requestBuilder);
                        okhttp3.Call call = client.httpClient.newCall(requestBuilder.build());
                        // A timeout after 8 seconds surfaces as an exception and so a null result.
                        call.timeout().timeout(8L, TimeUnit.SECONDS);
                        response = call.execute();
                    } catch (Exception e) {
                        timber.log.Timber.Forest.e(e, "[EmbyResume][" + sourceId + "] getResumeItems exception");
                        return null;
                    }
                    Object resumeItems;
                    try {
                        // A non-2xx answer is logged and yields null instead of throwing.
                        if (!response.isSuccessful()) {
                            timber.log.Timber.Forest.w("[EmbyResume][" + sourceId + "] getResumeItems failed: HTTP %d", response.code());
                            resumeItems = null;
                        } else {
                            kotlinx.serialization.json.Json json = client.primaryJson;
                            okhttp3.ResponseBody responseBody = response.body();
                            String text;
                            if (responseBody != null) {
                                text = responseBody.string();
                            } else {
                                text = null;
                            }
                            // A null body falls back to the empty string, which fails to decode
                            // and, through the catch below, gives null.
                            String input = text != null ? text : responseText;
                            json.getClass();
                            List parsedItems = ((EmbyItemsResponse) json.decodeFromString(
                                    (kotlinx.serialization.DeserializationStrategy) EmbyItemsResponse.Companion.serializer(), input)).items;
                            // A missing items array keeps the empty list, so a successful answer
                            // without items returns an empty list, not null.
                            if (parsedItems != null) {
                                items = parsedItems;
                            }
                            timber.log.Timber.Forest.i("[EmbyResume][" + sourceId + "] getResumeItems ok: count=%d", items.size());
                            resumeItems = items;
                        }
                    } catch (Throwable failure) {
                        // closes the response with the failure attached, then rethrows it
                        try {
                            kotlin.io.CloseableKt.closeFinally(response, failure);
                            throw failure;
                        } catch (Exception e) {
                            timber.log.Timber.Forest.e(e, "[EmbyResume][" + sourceId + "] getResumeItems exception");
                            return null;
                        }
                    }
                    try {
                        // A failure while closing also gives null, even after a successful decode.
                        response.close();
                        return resumeItems;
                    } catch (Exception e) {
                        timber.log.Timber.Forest.e(e, "[EmbyResume][" + sourceId + "] getResumeItems exception");
                        return null;
                    }
                }
                case 1: {
                    String sourceId = client.sourceId;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    timber.log.Timber.Forest log;
                    okhttp3.Response response;
                    try {
                        // Unlike the resume request, this URL is plain concatenation with no
                        // trimming or encoding, and the call uses the client's default timeouts.
                        String url = client.serverUrl + "/Users/" + userId + "/Views";
                        log = timber.log.Timber.Forest;
                        log.d("\ud83d\udcc1 [Emby][" + sourceId + "] Fetching libraries: url=" + url);
                        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                        requestBuilder.url(url);
                        client.addAuthHeaders(requestBuilder);
                        response = client.httpClient.newCall(requestBuilder.build()).execute();
                    } catch (Exception e) {
                        timber.log.Timber.Forest.e(e, "\ud83d\udcc1 [Emby][" + sourceId + "] Failed to get libraries");
                        // Failures in this branch are logged and rethrown, so fetchLibraries
                        // callers see them.
                        throw e;
                    }
                    ArrayList libraries;
                    try {
                        boolean successful = response.isSuccessful();
                        int code = response.code();
                        if (!successful) {
                            // 401 becomes EmbyApiException, distinct from the plain Exception
                            // other codes get, such as "HTTP 500: " followed by the response
                            // message.
                            if (code == 401) {
                                log.w("\ud83d\udcc1 [Emby][" + sourceId + "] Token expired (401)");
                                throw new EmbyApiException("Token expired, please login again");
                            }
                            throw new Exception("HTTP " + code + ": " + response.message());
                        }
                        okhttp3.ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String text = responseBody.string();
                            if (text != null) {
                                responseText = text;
                            }
                        }
                        // Only the first 200 characters of the body are logged.
                        log.d("\ud83d\udcc1 [Emby][" + sourceId + "] Response: " + kotlin.text.StringsKt.take(responseText, 200));
                        kotlinx.serialization.json.Json json = client.primaryJson;
                        json.getClass();
                        Iterable views = ((EmbyViewsResponse) json.decodeFromString(
                                (kotlinx.serialization.DeserializationStrategy) EmbyViewsResponse.Companion.serializer(), responseText)).items;
                        // With no items array, items stays empty and the result is an empty list.
                        if (views != null) {
                            ArrayList videoViews = new ArrayList<>();
                            items = videoViews;
                            for (Object view : views) {
                                String collectionType = ((EmbyView) view).collectionType;
                                String lowerType;
                                if (collectionType != null) {
                                    // Locale.ROOT lowercasing makes the match case-insensitive:
                                    // TvShows becomes tvshows and is kept, music is dropped.
                                    lowerType = collectionType.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerType, "toLowerCase(...)");
                                } else {
                                    lowerType = null;
                                }
                                // views without a collection type count as video libraries too
                                if (kotlin.collections.CollectionsKt.listOf(new String[]{"movies", "tvshows", "mixed",
                                        "boxsets", null}).contains(lowerType)) {
                                    videoViews.add(view);
                                }
                            }
                        }
                        timber.log.Timber.Forest.i("\ud83d\udcc1 [Emby][" + sourceId + "] Got " + items.size() + " video libraries");
                        libraries = new ArrayList<>();
                        for (EmbyView view : (List<EmbyView>) items) {
                            String id = view.id;
                            String name = view.name;
                            EmbyLibrary library;
                            // Views lacking an id or a name are skipped; the rest get an image URL
                            // from pickViewImageUrl, which may be null.
                            if (id != null && name != null) {
                                String imageUrl = EmbyClient.pickViewImageUrl(client, view, id);
                                library = new EmbyLibrary(id, name, view.collectionType, imageUrl);
                            } else {
                                library = null;
                            }
                            if (library != null) {
                                libraries.add(library);
                            }
                        }
                    } catch (Throwable failure) {
                        try {
                            kotlin.io.CloseableKt.closeFinally(response, failure);
                            throw failure;
                        } catch (Exception e) {
                            timber.log.Timber.Forest.e(e, "\ud83d\udcc1 [Emby][" + sourceId + "] Failed to get libraries");
                            throw e;
                        }
                    }
                    try {
                        response.close();
                        return libraries;
                    } catch (Exception e) {
                        timber.log.Timber.Forest.e(e, "\ud83d\udcc1 [Emby][" + sourceId + "] Failed to get libraries");
                        throw e;
                    }
                }
                default: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(result);
                    // Requests a single video with the total count enabled, so totalRecordCount
                    // carries the answer while the page stays small.
                    timber.log.Timber.Forest log = timber.log.Timber.Forest;
                    String sourceId = client.sourceId;
                    log.i("[EmbyVideoCount] request sourceId=%s recursive=true mediaType=Video limit=1", sourceId);
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    requestBuilder.url(client.serverUrl + "/Users/" + userId
                            + "/Items?Recursive=true&MediaTypes=Video&IsFolder=false&Limit=1&EnableTotalRecordCount=true&EnableImages=false&EnableUserData=false");
                    client.addAuthHeaders(requestBuilder);
                    // There is no local catch or per-call timeout here; an I/O failure reaches the
                    // caller through the outer rethrow.
                    okhttp3.Response response = client.httpClient.newCall(requestBuilder.build()).execute();
                    Object videoCount = null;
                    try {
                        boolean successful = response.isSuccessful();
                        int code = response.code();
                        if (!successful) {
                            log.w("[EmbyVideoCount] request failed sourceId=%s http=%d countHidden=true", sourceId,
                                    code);
                            // The thrown exception is closed over below and reaches
                            // fetchVideoCount's caller, so an HTTP failure is never reported as
                            // null.
                            throw new IllegalStateException("Emby video count HTTP " + code);
                        }
                        kotlinx.serialization.json.Json json = client.primaryJson;
                        okhttp3.ResponseBody responseBody = response.body();
                        String text;
                        if (responseBody != null) {
                            text = responseBody.string();
                        } else {
                            text = null;
                        }
                        String input = text != null ? text : responseText;
                        json.getClass();
                        EmbyItemsResponse parsed = (EmbyItemsResponse) json.decodeFromString(
                                (kotlinx.serialization.DeserializationStrategy) EmbyItemsResponse.Companion.serializer(), input);
                        Number totalCount = parsed.totalRecordCount;
                        // the count is only trusted when it is not smaller than the returned page
                        if (totalCount != null) {
                            // Example: total 120 with one item in the page gives 120, total 0 with
                            // one item gives null, and a negative or missing total gives null.
                            int total = totalCount.intValue();
                            if (total >= 0) {
                                List pageItems = parsed.items;
                                if (total >= (pageItems != null ? pageItems.size() : 0)) {
                                    videoCount = totalCount;
                                }
                            }
                        }
                        log.i("[EmbyVideoCount] response sourceId=%s total=%s countHidden=%s", sourceId, videoCount,
                                videoCount == null);
                    } catch (Throwable failure) {
                        // Here the failure is rethrown after closing with no log line, unlike the
                        // other branches.
                        kotlin.io.CloseableKt.closeFinally(response, failure);
                        throw failure;
                    }
                    response.close();
                    return videoCount;
                }
            }
        } catch (Throwable undeclared) {
            // Every throwable leaving a branch, checked or not, is rethrown unchanged, so callers
            // get the original type, such as EmbyApiException.
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
