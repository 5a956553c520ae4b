/*
 * Client for one server account: it holds the base URL, access token, source id and shared
 * OkHttpClient, and builds image URLs and requests from them. The image pickers turn a view's or
 * an item's tag maps into one URL through buildImageUrl, trying image types in a fixed order. The
 * data fetches hand a coroutine object to withContext on the IO dispatcher, so the blocking OkHttp
 * calls inside those objects run off the caller's thread. Requests built here and in
 * EmbyFetchCoroutine carry the token and source id as headers through addAuthHeaders, while image
 * URLs carry them as query parameters.
 */
package app.emby;

import android.net.Uri;

import itemlist.QueryItemsLimitedCoroutine;
import itemquery.QueryItemsCoroutine;
import jsonconfig.JsonConfigLambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import timber.log.Timber;

public final class EmbyClient {
    /**
     * Base URL; buildImageUrl and the library and count requests append paths to it as given,
     * while the resume request trims trailing slashes first.
     */
    public final String serverUrl;
    public final String accessToken;
    public final String sourceId;
    public final OkHttpClient httpClient;
    /**
     * EmbyFetchCoroutine decodes every response body it reads with this instance.
     */
    public final Json primaryJson;
    public final Json secondaryJson;

    public EmbyClient(String serverUrl, String accessToken, String sourceId, OkHttpClient httpClient) {
        // Each argument is checked, so a null fails here with an exception naming the parameter
        // instead of later inside a request.
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        this.serverUrl = serverUrl;
        this.accessToken = accessToken;
        this.sourceId = sourceId;
        this.httpClient = httpClient;
        this.primaryJson = JsonKt.Json(Json.Default, new JsonConfigLambda(14));
        this.secondaryJson = JsonKt.Json(Json.Default, new JsonConfigLambda(15));
    }

    /**
     * Returns one image URL for a library view, at most 800 pixels wide, or null. The order tried
     * is Thumb, the first backdrop, Primary, the Primary image of primaryImageItemId, then the
     * first type in the merged map.
     */
    public static final String pickViewImageUrl(EmbyClient emby, EmbyView view, String viewId) {
        Integer maxWidth = 800;
        Timber.Forest log = Timber.Forest;
        String sourceId = emby.sourceId;
        Map imageTags = view.imageTags;
        List backdropImageTags = view.backdropImageTags;
        Set imageTypes = imageTags != null ? imageTags.keySet() : null;
        Integer backdropCount = backdropImageTags != null ? Integer.valueOf(backdropImageTags.size()) : null;
        log.d("\uD83D\uDCF7 [Emby][" + sourceId + "] Getting image for view: " + viewId + ", ImageTags=" + imageTypes
                + ", BackdropTags=" + backdropCount);
        // imageTagsByType is put second, so on a shared type its tag wins: imageTags {Primary=a}
        // and imageTagsByType {Primary=b} give Primary=b.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        if (imageTags != null) {
            linkedHashMap.putAll(imageTags);
        }

        Map imageTagsByType = view.imageTagsByType;
        if (imageTagsByType != null) {
            linkedHashMap.putAll(imageTagsByType);
        }

        if (linkedHashMap.containsKey("Thumb")) {
            return buildImageUrl$default(emby, viewId, "Thumb", maxWidth, (String) linkedHashMap.get("Thumb"), 16);
        }

        if (backdropImageTags != null && !backdropImageTags.isEmpty()) {
            // Called directly so it can pass imageIndex 0, naming the first backdrop together with
            // its tag.
            return emby.buildImageUrl(viewId, "Backdrop", maxWidth, (String) CollectionsKt.first(backdropImageTags), 0);
        }

        if (linkedHashMap.containsKey("Primary")) {
            return buildImageUrl$default(emby, viewId, "Primary", maxWidth, (String) linkedHashMap.get("Primary"), 16);
        }

        String primaryImageItemId = view.primaryImageItemId;
        if (primaryImageItemId != null) {
            log.d("\uD83D\uDCF7 [Emby][" + sourceId + "] Using inherited cover from parent: " + primaryImageItemId);
            // Mask 24 keeps maxWidth and nulls the tag, so the URL asks for the parent's Primary
            // image with no tag.
            return buildImageUrl$default(emby, primaryImageItemId, "Primary", maxWidth, null, 24);
        }

        // Reached only when neither Thumb nor Primary is present; keys from imageTags come before
        // those found only in imageTagsByType.
        String firstType = (String) CollectionsKt.firstOrNull((Iterable) linkedHashMap.keySet());
        if (firstType != null) {
            return buildImageUrl$default(emby, viewId, firstType, maxWidth, (String) linkedHashMap.get(firstType), 16);
        }

        log.w("\u26A0\uFE0F [Emby][" + sourceId + "] No image found for view: " + viewId);
        return null;
    }

    /**
     * POSTs json, or an empty body when it is null, and returns whether the answer was 2xx. Any
     * Exception while sending, logging or closing is logged under op and becomes false instead of
     * propagating.
     */
    public static final boolean postUserData(EmbyClient emby, String op, HttpUrl url, String json) {
        String sourceId = emby.sourceId;
        Response response;
        try {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            emby.addAuthHeaders(requestBuilder);
            RequestBody.Companion bodyFactory = RequestBody.Companion;
            String content = json == null ? "" : json;
            MediaType mediaType = MediaType.get("application/json; charset=utf-8");
            bodyFactory.getClass();
            requestBuilder.post(bodyFactory.create(content, mediaType));
            Call call = emby.httpClient.newCall(requestBuilder.build());
            // The call timeout covers the whole exchange, so a stalled server gives an exception
            // and false after 8 seconds.
            call.timeout().timeout(8L, TimeUnit.SECONDS);
            response = call.execute();
        } catch (Exception e) {
            Timber.Forest.e(e, "[EmbyUserData][" + sourceId + "] " + op + " exception");
            return false;
        }

        boolean successful;
        try {
            Timber.Forest.i("[EmbyUserData][" + sourceId + "] " + op + " POST " + url.encodedPath() + " -> HTTP %d", response.code());
            successful = response.isSuccessful();
        } catch (Throwable failure) {
            try {
                // The response is closed with the failure attached and the failure rethrown; an
                // Exception is then logged and gives false, while any other Throwable leaves the
                // method.
                kotlin.io.CloseableKt.closeFinally(response, failure);
                throw failure;
            } catch (Exception e) {
                Timber.Forest.e(e, "[EmbyUserData][" + sourceId + "] " + op + " exception");
                return false;
            }
        }

        try {
            response.close();
            return successful;
        } catch (Exception e) {
            Timber.Forest.e(e, "[EmbyUserData][" + sourceId + "] " + op + " exception");
            return false;
        }
    }

    /**
     * Bit 4 drops maxWidth, bit 8 drops tag, and the image index is always null. Mask 16 keeps
     * both values; mask 24 keeps maxWidth and nulls tag.
     */
    public static String buildImageUrl$default(EmbyClient emby, String itemId, String imageType, Integer maxWidth, String tag, int mask) {
        return emby.buildImageUrl(itemId, imageType, (mask & 4) != 0 ? null : maxWidth, (mask & 8) != 0 ? null : tag, null);
    }

    /**
     * Resolves defaults from mask: bit 8 resets startIndex to 0, bit 0x20 clears sortBy, bit 0x40
     * clears sortOrder, and Fields is the fixed list below unless bit 0x80 makes it null.
     */
    public static Object queryItems(EmbyClient emby, String userId, String parentId, boolean recursive, int startIndex, int limit, String sortBy, String sortOrder, kotlin.coroutines.Continuation continuation, int mask) {
        if ((mask & 8) != 0) {
            startIndex = 0;
        }

        String sortBy2 = (mask & 0x20) != 0 ? null : sortBy;
        String sortOrder2 = (mask & 0x40) != 0 ? null : sortOrder;
        String fields = (mask & 0x80) != 0 ? null : "Overview,RunTimeTicks,ImageTags,PrimaryImageItemId,BackdropImageTags,SeasonId,SeriesId,ParentIndexNumber,IndexNumber,ProductionYear";
        emby.getClass();
        return BuildersKt.withContext(Dispatchers.getIO(), new QueryItemsCoroutine(fields, emby, parentId, userId, startIndex, limit, recursive, sortBy2, sortOrder2, null), continuation);
    }

    /**
     * Bit 0x10 clears projectedFields, bit 0x20 clears sortBy, and the start index is always 0.
     */
    public static Object queryItemsLimited(EmbyClient emby, String userId, String parentId, int limit, String projectedFields, String sortBy, kotlin.coroutines.Continuation continuation, int mask) {
        String projectedFields2 = (mask & 0x10) != 0 ? null : projectedFields;
        String sortBy2 = (mask & 0x20) != 0 ? null : sortBy;
        emby.getClass();
        return BuildersKt.withContext(Dispatchers.getIO(), new QueryItemsLimitedCoroutine(emby, parentId, userId, 0, limit, projectedFields2, sortBy2, null), continuation);
    }

    /**
     * header replaces an earlier token, while addHeader appends, so two calls on one builder leave
     * two source headers.
     */
    public final void addAuthHeaders(Request.Builder requestBuilder) {
        requestBuilder.header("X-Emby-Token", this.accessToken);
        requestBuilder.addHeader("X-Garretec-Emby-Source", this.sourceId);
    }

    /**
     * Null when the item has no id or no image. Unlike pickViewImageUrl, it prefers Primary over
     * Thumb and tries the inherited Primary before the first backdrop.
     */
    public final String getItemImageUrl(EmbyItem item, Integer maxWidth) {
        List backdropImageTags = item.backdropImageTags;
        Map imageTags = item.imageTags;
        String id = item.id;
        if (id != null) {
            if (imageTags != null && imageTags.containsKey("Primary")) {
                return buildImageUrl$default(this, id, "Primary", maxWidth, (String) imageTags.get("Primary"), 16);
            }
            if (imageTags != null && imageTags.containsKey("Thumb")) {
                return buildImageUrl$default(this, id, "Thumb", maxWidth, (String) imageTags.get("Thumb"), 16);
            }
            String primaryImageItemId = item.primaryImageItemId;
            if (primaryImageItemId != null) {
                return buildImageUrl$default(this, primaryImageItemId, "Primary", maxWidth, null, 24);
            }
            if (backdropImageTags != null && !backdropImageTags.isEmpty()) {
                return this.buildImageUrl(id, "Backdrop", maxWidth, (String) CollectionsKt.first(backdropImageTags), 0);
            }
            if (imageTags != null) {
                Set keySet = imageTags.keySet();
                if (keySet != null) {
                    String first = (String) CollectionsKt.firstOrNull((Iterable) keySet);
                    if (first != null) {
                        return buildImageUrl$default(this, id, first, maxWidth, (String) imageTags.get(first), 16);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds serverUrl/Items/itemId/Images/imageType; for maxWidth 800, tag t1 and no index the
     * query is maxWidth=800&tag=t1&api_key=...&sourceId=.... Only the token goes through
     * Uri.encode.
     */
    public final String buildImageUrl(String itemId, String imageType, Integer maxWidth, String tag, Integer index) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        String v2 = this.serverUrl + "/Items/" + itemId + "/Images/" + imageType;
        ArrayList v1 = new ArrayList<>();
        if (maxWidth != null) {
            v1.add("maxWidth=" + maxWidth.intValue());
        }

        if (tag != null) {
            v1.add("tag=".concat(tag));
        }

        if (index != null) {
            v1.add("imageIndex=" + index.intValue());
        }

        v1.add("api_key=" + Uri.encode(this.accessToken));
        v1.add("sourceId=" + this.sourceId);
        // A limit of -1 means joinToString never truncates.
        return v2 + "?" + CollectionsKt.joinToString(v1, "&", "", "", -1, "...", null);
    }

    public final Object fetchItemDetails(String userId, String seasonId, kotlin.coroutines.Continuation continuation) {
        // Builds the same task as getItem, with seasonId in the item id position.
        return BuildersKt.withContext(Dispatchers.getIO(), new EmbyItemTask(1, null, userId, seasonId, this), continuation);
    }

    /** Libraries (user views) of userId, as EmbyLibrary values; throws on failure. */
    public final Object fetchLibraries(String userId, kotlin.coroutines.Continuation continuation) {
        // caseIndex 1 selects the library branch.
        return BuildersKt.withContext(Dispatchers.getIO(), new EmbyFetchCoroutine(this, userId, null, 1), continuation);
    }

    /** Items userId can resume (Items/Resume), or null on any failure. */
    public final Object getResumeItems(String userId, kotlin.coroutines.Continuation continuation) {
        // caseIndex 0 selects the resume branch.
        return BuildersKt.withContext(Dispatchers.getIO(), new EmbyFetchCoroutine(this, userId, null, 0), continuation);
    }

    /** Number of videos userId can see, or null when the server's total can't be trusted. */
    public final Object fetchVideoCount(String userId, kotlin.coroutines.Continuation continuation) {
        // Any caseIndex other than 0 or 1 selects the count branch.
        return BuildersKt.withContext(Dispatchers.getIO(), new EmbyFetchCoroutine(this, userId, null, 2), continuation);
    }

    /** Detail of one item, or null on failure. */
    public final Object getItem(String userId, String itemId, kotlin.coroutines.Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new EmbyItemTask(1, null, userId, itemId, this), continuation);
    }

    /** Up to limit random, well rated movies and series with a backdrop, for the hero row. */
    public final Object getHeroCandidates(String userId, int limit, kotlin.coroutines.Continuation<? super List<EmbyItem>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new EmbyItemsFetch(this, userId, limit, null, 0), continuation);
    }
}
