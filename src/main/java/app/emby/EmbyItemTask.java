/*
 * Runs one Emby HTTP call for a single user and item as a coroutine body, with resumeState
 * choosing the call. invoke asks create for a fresh task carrying the same resumeState, userId,
 * itemId and session, then runs that task's invokeSuspend. In invokeSuspend each branch builds a
 * URL from the session's serverUrl. It then either hands the URL to EmbyClient.postUserData or
 * sends it through the session's httpClient with addAuthHeaders and decodes the reply with
 * primaryJson. The people and similar-items branches try three endpoint forms in a fixed order and
 * stop at the first one that yields a list. Runs share nothing beyond the final fields copied into
 * each new task.
 */
package app.emby;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

/**
 * Runs one Emby request chosen by resumeState: 0 clears the resume position, 1 loads item detail,
 * 2 loads people, 3 loads user data, 4 loads similar items, and any other value marks the item
 * played. Cases 1 to 4 catch exceptions, log them and return null or kotlin.collections.EmptyList.INSTANCE
 * instead.
 */
public final class EmbyItemTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Picks the branch in invokeSuspend. create maps any value outside 0 to 4 to 5, and
     * invokeSuspend handles 5 in its default branch, which marks the item played.
     */
    public final int resumeState;
    /**
     * Supplies serverUrl, sourceId, primaryJson, httpClient and addAuthHeaders to every branch,
     * and create passes it on unchanged.
     */
    public final EmbyClient session;
    public final String userId;
    public final String itemId;

    /**
     * The 2 given to super is the lambda's arity: one scope argument and one continuation.
     */
    public EmbyItemTask(int resumeState, kotlin.coroutines.Continuation continuation, String userId, String itemId, EmbyClient client) {
        super(2, continuation);
        this.resumeState = resumeState;
        this.session = client;
        this.userId = userId;
        this.itemId = itemId;
    }

    /**
     * Decodes a people response that is either a bare JSON array or an object with an "Items" list.
     */
    public static final List parsePeople(EmbyClient client, String body) {
        // Tries a bare array of EmbyPerson first. If that decode throws, it reads Items from an
        // EmbyPeopleResponse. If that also throws or Items is null, the result is
        // kotlin.collections.EmptyList.INSTANCE, so the fallback path never yields null.
        kotlinx.serialization.json.Json json = client.primaryJson;
        // Starts as the empty list, so only a non-null Items decoded in the fallback replaces it.
        List people = kotlin.collections.EmptyList.INSTANCE;
        try {
            // Example: a body of [] decodes here and returns an empty list at once, while a body
            // of {"Items":[...]} makes this decode throw and falls through to the
            // EmbyPeopleResponse decode.
            return (List) json.decodeFromString(new kotlinx.serialization.internal.ArrayListSerializer(EmbyPerson.Companion.serializer()), body);
        } catch (Exception e) {
            try {
                List items = ((EmbyPeopleResponse) json.decodeFromString((kotlinx.serialization.DeserializationStrategy) EmbyPeopleResponse.Companion.serializer(), body)).items;
                if (items != null) {
                    people = items;
                }
            } catch (Exception ignored) {
            }
            return people;
        }
    }

    /**
     * Every branch is the same. A new task for the same resumeState is built through create and
     * started with Unit.INSTANCE, so each run uses its own instance carrying userId, itemId and
     * session.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        switch (this.resumeState) {
            case 0:
                return ((EmbyItemTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EmbyItemTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((EmbyItemTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((EmbyItemTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((EmbyItemTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EmbyItemTask) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies userId, itemId and session into a new task and ignores the value argument, which is
     * the scope. A resumeState of 7, for instance, becomes 5 and still reaches the default branch
     * of invokeSuspend.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.resumeState) {
            case 0:
                return new EmbyItemTask(0, continuation, this.userId, this.itemId, this.session);
            case 1:
                return new EmbyItemTask(1, continuation, this.userId, this.itemId, this.session);
            case 2:
                return new EmbyItemTask(2, continuation, this.userId, this.itemId, this.session);
            case 3:
                return new EmbyItemTask(3, continuation, this.userId, this.itemId, this.session);
            case 4:
                return new EmbyItemTask(4, continuation, this.userId, this.itemId, this.session);
            default:
                return new EmbyItemTask(5, continuation, this.userId, this.itemId, this.session);
        }
    }

    /**
     * Returns the postUserData result for 0 and the default branch, an EmbyItem or null for 1 and
     * 3, and a List for 2 and 4. In every branch, throwOnFailure rethrows a failed incoming result
     * before any request is sent.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The single empty result shared by list branches 2 and 4.
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        switch (this.resumeState) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                String serverUrl = kotlin.text.StringsKt.trimEnd(this.session.serverUrl, new char[]{'/'});
                okhttp3.HttpUrl parser = okhttp3.HttpUrl.get(serverUrl);
                // parsed by HttpUrl.get
                okhttp3.HttpUrl.Builder urlBuilder = parser.newBuilder();
                urlBuilder.addPathSegment("Users");
                urlBuilder.addPathSegment(this.userId);
                urlBuilder.addPathSegment("Items");
                urlBuilder.addPathSegment(this.itemId);
                urlBuilder.addPathSegment("UserData");
                // postUserData receives the label, the built URL and a JSON body that sets
                // PlaybackPositionTicks to 0.
                return EmbyClient.postUserData(this.session, "UserData/ClearResume", urlBuilder.build(), "{\"PlaybackPositionTicks\":0}");
            }
            case 1: {
                EmbyClient client = this.session;
                // sourceId is used only to tag log lines.
                String sourceId = client.sourceId;
                kotlin.ResultKt.throwOnFailure(result);
                timber.log.Timber.Forest logger;
                okhttp3.Response response;
                try {
                    // userId and itemId are concatenated straight into the path. The query asks
                    // the server for the extra fields and image types that EmbyItem is decoded
                    // from.
                    String url = client.serverUrl + "/Users/" + this.userId + "/Items/" + this.itemId + "?Fields=Overview,Genres,RunTimeTicks,ParentBackdropItemId,ParentLogoItemId,ParentLogoImageTag,OfficialRating,CommunityRating,CriticRating,ProviderIds,People,MediaSources,ImageTags,SeriesId,SeasonId,SeriesName,ParentIndexNumber,IndexNumber&EnableImageTypes=Primary,Backdrop,Thumb,Logo";
                    logger = timber.log.Timber.Forest;
                    logger.d("📂 [Emby][" + sourceId + "] Fetching item detail: itemId=" + this.itemId);
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    requestBuilder.url(url);
                    client.addAuthHeaders(requestBuilder);
                    okhttp3.Request request = requestBuilder.build();
                    // execute blocks the calling thread. A malformed URL or a network error throws
                    // into the catch below, which logs the error and returns null.
                    response = client.httpClient.newCall(request).execute();
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e, "📂 [Emby][" + sourceId + "] Get item detail exception");
                    return null;
                }
                // This outer catch turns body read errors, decode errors and errors rethrown after
                // closeFinally into a logged null.
                try {
                    EmbyItem embyItem = null;
                    try {
                        // A non-2xx status is only logged, so embyItem stays null and null is
                        // returned once the response is closed.
                        if (!response.isSuccessful()) {
                            logger.d("📂 [Emby][" + sourceId + "] Get item detail failed: HTTP " + response.code());
                        } else {
                            okhttp3.ResponseBody responseBody = response.body();
                            String body;
                            // A missing body becomes an empty string, so decodeFromString is never
                            // handed null.
                            if (responseBody == null || (body = responseBody.string()) == null) {
                                body = "";
                            }
                            // Only the first 100 characters of the body reach the log.
                            logger.d("📂 [Emby][" + sourceId + "] Item detail loaded: " + kotlin.text.StringsKt.take(body, 100));
                            embyItem = (EmbyItem) client.primaryJson.decodeFromString((kotlinx.serialization.DeserializationStrategy) EmbyItem.Companion.serializer(), body);
                        }
                    } catch (Throwable t) {
                        // On any throwable the response goes to CloseableKt.closeFinally together with the cause
                        // before rethrowing; close is called directly only on the normal path.
                        kotlin.io.CloseableKt.closeFinally(response, t);
                        throw t;
                    }
                    response.close();
                    return embyItem;
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e, "📂 [Emby][" + sourceId + "] Get item detail exception");
                    return null;
                }
            }
            case 2: {
                kotlin.ResultKt.throwOnFailure(result);
                EmbyClient client = this.session;
                String sourceId = client.sourceId;
                // Three endpoint forms for the same people list, tried in this order: the
                // user-scoped path, the item path with UserId as a query parameter, and the bare
                // item path.
                String[] urls = new String[3];
                String serverUrl = client.serverUrl;
                urls[0] = serverUrl + "/Users/" + this.userId + "/Items/" + this.itemId + "/People";
                urls[1] = serverUrl + "/Items/" + this.itemId + "/People?UserId=" + this.userId;
                urls[2] = serverUrl + "/Items/" + this.itemId + "/People";
                // Each URL has its own catch, so an Exception thrown for one URL is logged and the
                // loop moves on to the next. A successful status always ends the loop, even when
                // parsePeople yields zero people, because parsePeople never returns null.
                for (String url : (List<String>) kotlin.collections.CollectionsKt.listOf(urls)) {
                    try {
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        logger.d("📂 [Emby][" + sourceId + "] Fetching item people: itemId=" + this.itemId + ", url=" + url);
                        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                        requestBuilder.url(url);
                        client.addAuthHeaders(requestBuilder);
                        okhttp3.Request request = requestBuilder.build();
                        okhttp3.Response response = client.httpClient.newCall(request).execute();
                        List people = null;
                        try {
                            if (response.isSuccessful()) {
                                okhttp3.ResponseBody responseBody = response.body();
                                String body = responseBody != null ? responseBody.string() : null;
                                if (body == null) {
                                    body = "";
                                }
                                people = parsePeople(client, body);
                                logger.i("📂 [Emby][" + sourceId + "] Got " + people.size() + " people for item " + this.itemId);
                            } else {
                                int code = response.code();
                                // A 401 is thrown rather than only logged, so it passes through
                                // closeFinally, which closes the response, before the exception
                                // leaves this block.
                                if (code == 401) {
                                    logger.w("📂 [Emby][" + sourceId + "] Token expired (401)");
                                    throw new TokenExpiredException("Token expired, please login again");
                                }
                                // A 404 is not logged. Like any other failed status, it leaves
                                // people null, and the loop then tries the next URL.
                                if (code != 404) {
                                    logger.w("📂 [Emby][" + sourceId + "] Get item people failed: HTTP " + code);
                                }
                            }
                        } catch (Throwable t) {
                            kotlin.io.CloseableKt.closeFinally(response, t);
                            throw t;
                        }
                        response.close();
                        if (people != null) {
                            return people;
                        }
                    } catch (Exception e) {
                        timber.log.Timber.Forest.e(e, "📂 [Emby][" + sourceId + "] Get item people exception");
                    }
                }
                // Reached only after all three URLs have failed or thrown.
                return emptyList;
            }
            case 3: {
                EmbyClient client = this.session;
                String sourceId = client.sourceId;
                kotlin.ResultKt.throwOnFailure(result);
                okhttp3.Response response;
                try {
                    // Uses the same trimmed, segment-built path as branch 0, here reading the item
                    // with only UserData and RunTimeTicks requested in Fields.
                    String serverUrl = kotlin.text.StringsKt.trimEnd(client.serverUrl, new char[]{'/'});
                    okhttp3.HttpUrl parser = okhttp3.HttpUrl.get(serverUrl);
                    // parsed by HttpUrl.get
                    okhttp3.HttpUrl.Builder urlBuilder = parser.newBuilder();
                    urlBuilder.addPathSegment("Users");
                    urlBuilder.addPathSegment(this.userId);
                    urlBuilder.addPathSegment("Items");
                    urlBuilder.addPathSegment(this.itemId);
                    urlBuilder.addQueryParameter("Fields", "UserData,RunTimeTicks");
                    okhttp3.HttpUrl url = urlBuilder.build();
                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                    requestBuilder.url(url);
                    client.addAuthHeaders(requestBuilder);
                    okhttp3.Request request = requestBuilder.build();
                    okhttp3.Call call = client.httpClient.newCall(request);
                    // Limits the whole call to 3 seconds. When the limit passes, execute throws,
                    // and the catch below logs the error and returns null.
                    call.timeout().timeout(3L, TimeUnit.SECONDS);
                    response = call.execute();
                } catch (Exception e) {
                    // itemId fills the %s placeholder through Timber's format arguments, not
                    // through string concatenation.
                    timber.log.Timber.Forest.e(e, "[EmbyResume][" + sourceId + "] getItemUserData exception: itemId=%s", this.itemId);
                    return null;
                }
                try {
                    EmbyItem embyItem = null;
                    try {
                        if (!response.isSuccessful()) {
                            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                            String message = "[EmbyResume][" + sourceId + "] getItemUserData failed: HTTP %d itemId=%s";
                            Object[] args = new Object[2];
                            // The status code fills %d and itemId fills %s.
                            args[0] = new Integer(response.code());
                            args[1] = this.itemId;
                            logger.w(message, args);
                        } else {
                            kotlinx.serialization.json.Json json = client.primaryJson;
                            okhttp3.ResponseBody responseBody = response.body();
                            String body = responseBody != null ? responseBody.string() : null;
                            embyItem = (EmbyItem) json.decodeFromString((kotlinx.serialization.DeserializationStrategy) EmbyItem.Companion.serializer(), body == null ? "" : body);
                        }
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(response, t);
                        throw t;
                    }
                    response.close();
                    // Null when the status was unsuccessful.
                    return embyItem;
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e, "[EmbyResume][" + sourceId + "] getItemUserData exception: itemId=%s", this.itemId);
                    return null;
                }
            }
            case 4: {
                EmbyClient client = this.session;
                kotlinx.serialization.json.Json json = client.primaryJson;
                String[] urls = new String[3];
                String serverUrl = client.serverUrl;
                String sourceId = client.sourceId;
                kotlin.ResultKt.throwOnFailure(result);
                try {
                    // These are appended to every endpoint form. Joined with &, they give
                    // Limit=8&Fields=...&EnableImageTypes=....
                    ArrayList params = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"Limit=8",
                            "Fields=ProductionYear,CommunityRating,OfficialRating,RunTimeTicks,Genres,ImageTags,BackdropImageTags,PrimaryImageItemId,ProviderIds",
                            "EnableImageTypes=Primary,Backdrop,Thumb,Logo"});
                    urls[0] = serverUrl + "/Users/" + this.userId + "/Items/" + this.itemId + "/Similar";
                    urls[1] = serverUrl + "/Items/" + this.itemId + "/Similar?UserId=" + this.userId;
                    urls[2] = serverUrl + "/Items/" + this.itemId + "/Similar";
                    Iterator iterator = kotlin.collections.CollectionsKt.listOf(urls).iterator();
                    // Any failure stops the search; an unsuccessful status moves on to the next endpoint.
                    while (iterator.hasNext()) {
                        String url = (String) iterator.next();
                        String fullUrl;
                        // The second form already contains ?UserId=..., so it receives
                        // &Limit=8&...; the other two forms receive ?Limit=8&....
                        if (kotlin.text.StringsKt.contains(url, "?", false)) {
                            fullUrl = url + "&" + kotlin.collections.CollectionsKt.joinToString(params, "&", "", "", -1, "...", null);
                        } else {
                            fullUrl = url + "?" + kotlin.collections.CollectionsKt.joinToString(params, "&", "", "", -1, "...", null);
                        }
                        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                        logger.d("[Emby][" + sourceId + "] Fetching similar items: url=" + fullUrl);
                        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                        requestBuilder.url(fullUrl);
                        client.addAuthHeaders(requestBuilder);
                        okhttp3.Request request = requestBuilder.build();
                        okhttp3.Response response = client.httpClient.newCall(request).execute();
                        List items = null;
                        try {
                            boolean successful = response.isSuccessful();
                            int code = response.code();
                            if (!successful) {
                                logger.w("[Emby][" + sourceId + "] Similar endpoint failed: HTTP " + code + ", url=" + url);
                                // A 401 throws out of the loop, so the remaining endpoint forms
                                // are skipped and the outer catch returns EmptyList.
                                if (code == 401) {
                                    throw new TokenExpiredException("Token expired");
                                }
                            } else {
                                okhttp3.ResponseBody responseBody = response.body();
                                String body = responseBody != null ? responseBody.string() : null;
                                if (body == null) {
                                    body = "";
                                }
                                // Only the first 200 characters of the body are logged.
                                logger.d("[Emby][" + sourceId + "] Similar items response: " + kotlin.text.StringsKt.take(body, 200));
                                try {
                                    // Accepts either an object with Items or a bare array. A null
                                    // Items or two failed decodes give EmptyList, so any successful
                                    // status ends the search, even with zero items.
                                    items = ((EmbyItemsResponse) json.decodeFromString((kotlinx.serialization.DeserializationStrategy) EmbyItemsResponse.Companion.serializer(), body)).items;
                                    if (items == null) {
                                        items = emptyList;
                                    }
                                } catch (Exception e) {
                                    try {
                                        items = (List) json.decodeFromString(new kotlinx.serialization.internal.ArrayListSerializer(EmbyItem.Companion.serializer()), body);
                                    } catch (Exception e2) {
                                        items = emptyList;
                                    }
                                }
                                timber.log.Timber.Forest.i("[Emby][" + sourceId + "] Got " + items.size() + " similar items for item " + this.itemId + " via " + url);
                            }
                        } catch (Throwable t) {
                            kotlin.io.CloseableKt.closeFinally(response, t);
                            throw t;
                        }
                        response.close();
                        if (items != null) {
                            return items;
                        }
                    }
                    // Reached when all three statuses were unsuccessful and none was 401.
                    return emptyList;
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e, "[Emby][" + sourceId + "] Get similar items exception");
                }
                // Reached after a logged exception from any endpoint attempt.
                return emptyList;
            }
            default: {
                kotlin.ResultKt.throwOnFailure(result);
                // Marks the item played by posting with no body to
                // Users/{userId}/PlayedItems/{itemId}. As in branch 0, there is no catch, so URL
                // parse errors reach the caller.
                String serverUrl = kotlin.text.StringsKt.trimEnd(this.session.serverUrl, new char[]{'/'});
                okhttp3.HttpUrl parser = okhttp3.HttpUrl.get(serverUrl);
                // parsed by HttpUrl.get
                okhttp3.HttpUrl.Builder urlBuilder = parser.newBuilder();
                urlBuilder.addPathSegment("Users");
                urlBuilder.addPathSegment(this.userId);
                urlBuilder.addPathSegment("PlayedItems");
                urlBuilder.addPathSegment(this.itemId);
                return EmbyClient.postUserData(this.session, "UserData/Played", urlBuilder.build(), null);
            }
        }
    }
}
