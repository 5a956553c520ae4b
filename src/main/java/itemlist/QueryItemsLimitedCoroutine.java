/*
 * Builds an Emby /Users/{userId}/Items URL from the captured arguments, sends it with the client's
 * auth headers over its HTTP client, and decodes the reply with client.primaryJson into a Pair of
 * the item list and the total count. invoke hands a fresh copy from create to invokeSuspend, which
 * does all the work in one pass. The request is a blocking execute with no suspension point, so it
 * holds whatever thread runs the coroutine. Unlike queryItems, recursion and the item types are
 * fixed and no sort order is sent.
 */
package itemlist;

import app.emby.EmbyClient;
import app.emby.EmbyItemsResponse;
import app.emby.TokenExpiredException;
import java.util.List;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * Body of EmbyClient.queryItemsLimited: the first limit media items under parentId, searched
 * recursively, from /Users/{userId}/Items, with only the projected fields, as (items,
 * TotalRecordCount). A 401 throws TokenExpiredException; any other failure is logged and thrown.
 */
public final class QueryItemsLimitedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the log tag (sourceId), serverUrl, auth headers, httpClient and primaryJson used
     * below.
     */
    public final EmbyClient client;
    public final String parentId;
    public final String userId;
    public final int startIndex;
    public final int limit;
    /**
     * Only null leaves out the Fields parameter; an empty or blank string is still sent, unlike
     * sortBy.
     */
    public final String projectedFields;
    public final String sortBy;

    public QueryItemsLimitedCoroutine(EmbyClient client, String parentId, String userId, int startIndex, int limit, String projectedFields, String sortBy, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.parentId = parentId;
        this.userId = userId;
        this.startIndex = startIndex;
        this.limit = limit;
        this.projectedFields = projectedFields;
        this.sortBy = sortBy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs a new instance resumed with Unit, so no state carries over from an
        // earlier run.
        return ((QueryItemsLimitedCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every captured field must be passed on here; a field left out would be missing from the
        // copy that actually runs.
        return new QueryItemsLimitedCoroutine(this.client, this.parentId, this.userId, this.startIndex, this.limit, this.projectedFields, this.sortBy, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String sourceId = this.client.sourceId;
        // Trailing slashes are trimmed so that the path has exactly one slash before Users. A
        // malformed server URL makes HttpUrl.get throw here, outside the try, so that failure is
        // not logged below.
        HttpUrl.Builder urlBuilder = HttpUrl.get(StringsKt.trimEnd(this.client.serverUrl, new char[]{'/'})).newBuilder();
        urlBuilder.addPathSegment("Users");
        urlBuilder.addPathSegment(this.userId);
        urlBuilder.addPathSegment("Items");
        urlBuilder.addQueryParameter("ParentId", this.parentId);
        urlBuilder.addQueryParameter("StartIndex", String.valueOf(this.startIndex));
        urlBuilder.addQueryParameter("Limit", String.valueOf(this.limit));
        urlBuilder.addQueryParameter("Recursive", "true");
        urlBuilder.addQueryParameter("IncludeItemTypes", "Movie,Series,BoxSet,Video,MusicVideo,Trailer");
        if (this.projectedFields != null) {
            urlBuilder.addQueryParameter("Fields", this.projectedFields);
        }
        if (this.sortBy != null && !StringsKt.isBlank(this.sortBy)) {
            urlBuilder.addQueryParameter("SortBy", this.sortBy);
        }
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        this.client.addAuthHeaders(requestBuilder);
        Timber.Forest.d("[Emby][" + sourceId + "] queryItemsLimited: " + url.encodedPath() + "?" + url.encodedQuery());
        try {
            Response response = this.client.httpClient.newCall(requestBuilder.build()).execute();
            Throwable failure = null;
            try {
                // Checked before isSuccessful so that an expired token surfaces as
                // TokenExpiredException and not as the generic HTTP error.
                if (response.code() == 401) {
                    Timber.Forest.w("[Emby][" + sourceId + "] Token expired (401)");
                    throw new TokenExpiredException("Token expired, please login again");
                }
                if (!response.isSuccessful()) {
                    throw new Exception("HTTP " + response.code() + ": " + response.message());
                }
                ResponseBody body = response.body();
                // A null body is read as empty text instead of failing at this line.
                String text = body != null ? body.string() : "";
                EmbyItemsResponse parsed = (EmbyItemsResponse) this.client.primaryJson.decodeFromString(EmbyItemsResponse.Companion.serializer(), text);
                // Missing items become an empty list, so callers get a list even when the server
                // omits it; the total is passed on as decoded.
                List items = parsed.items != null ? parsed.items : CollectionsKt.emptyList();
                Timber.Forest.i("[Emby][" + sourceId + "] queryItemsLimited: got " + items.size() + " items (total: " + parsed.totalRecordCount + ") from parent " + this.parentId);
                return new Pair(items, parsed.totalRecordCount);
            } catch (Throwable t) {
                // Recorded so that closeFinally adds any exception from closing as suppressed
                // instead of replacing this one.
                failure = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(response, failure);
            }
        } catch (Exception e) {
            Timber.Forest.e(e, "[Emby][" + sourceId + "] queryItemsLimited failed for parent " + this.parentId);
            // sneaky throws e itself, so the caller gets the original exception; the outer throw
            // is never reached.
            throw sneaky(e);
        }
    }

    // Rethrows a checked exception without declaring it, as the Kotlin code it stands for does.
    private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
