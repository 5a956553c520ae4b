/*
 * Coroutine body with two behaviours picked by kind. Kind 0 is built with an anime id, gets a
 * ScopedContext as its receiver in create, and calls start(animeId) on it. Kind 1 is built with a
 * SearchRequest and fetches the bangumi record for the id over HTTP, parsing the JSON reply into a
 * BangumiInfo with its episode list and returning it wrapped in an Outcome. The SearchRequest's
 * cancelled flag and handle reference are the state shared with other code: the running call is
 * published in handle, and the flag is polled while episodes are parsed and checked when an
 * exception occurs.
 */
package app.channelsync;

import kotlinx.coroutines.CoroutineScope;
import app.danmaku.BangumiInfo;
import app.danmaku.EpisodeEntry;
import app.danmaku.SearchRequest;
import app.lang.Outcome;
import timber.log.Timber;
import app.logging.Logger;
import app.net.HttpRequest;
import app.net.HttpRequestBuilder;
import app.net.HttpResponse;
import app.net.ResponseBody;
import app.net.call.HttpCall;
import kotlin.ResultKt;
import descriptors.Utils;
import app.di2.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchBangumiCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the start call on a ScopedContext (0) or the HTTP fetch (1); create keeps it in each
     * new instance by choosing the matching constructor.
     */
    public final int kind;
    public final long animeId;
    /**
     * For kind 0 this is the ScopedContext stored in create; for kind 1 it is the SearchRequest
     * given to the constructor.
     */
    public Object target;

    public FetchBangumiCoroutine(long j, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.animeId = j;
    }

    public FetchBangumiCoroutine(SearchRequest searchRequest, long j, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.target = searchRequest;
        this.animeId = j;
    }

    /**
     * Builds a fresh instance per invocation. Kind 0 stores the incoming receiver as target; kind
     * 1 ignores the receiver and reuses this instance's SearchRequest and id.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                FetchBangumiCoroutine fetchBangumiCoroutine = new FetchBangumiCoroutine(this.animeId, continuation);
                fetchBangumiCoroutine.target = obj;
                return fetchBangumiCoroutine;
            default:
                return new FetchBangumiCoroutine((SearchRequest) this.target, this.animeId, continuation);
        }
    }

    /**
     * Kind 0 runs the body and returns Unit, dropping its result; kind 1 returns the body's value,
     * an Outcome.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                FetchBangumiCoroutine fetchBangumiCoroutine = (FetchBangumiCoroutine) create((ScopedContext) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                fetchBangumiCoroutine.invokeSuspend(unit);
                return unit;
            default:
                return ((FetchBangumiCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if resumed with a failure; otherwise the start call runs at once with
                // no suspension point.
                ResultKt.throwOnFailure(obj);
                ((ScopedContext) this.target).start(this.animeId);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SearchRequest searchRequest = (SearchRequest) this.target;
                AtomicBoolean atomicBoolean = searchRequest.cancelled;
                AtomicReference atomicReference = searchRequest.handle;
                // The flag and handle are captured into locals before prepare and the request, so
                // the catch block below can still consult the flag.
                SearchRequest.prepare(searchRequest);
                long j = this.animeId;
                Object failureCreateFailure;
                try {
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    logger.i("[DanmuApi] Get bangumi started: animeId=" + j);
                    // For animeId 42 this requests baseUrl followed by /api/v2/bangumi/42.
                    String url = searchRequest.baseUrl + "/api/v2/bangumi/" + j;
                    HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder();
                    httpRequestBuilder.url(url);
                    httpRequestBuilder.applyDefaults();
                    HttpCall httpCallNewCall = searchRequest.client.newCall(new HttpRequest(httpRequestBuilder));
                    // The live call sits in handle while execute blocks and is cleared as soon as
                    // a response arrives.
                    atomicReference.set(httpCallNewCall);
                    // Blocks the current thread until the server answers; an exception here goes
                    // straight to the outer catch.
                    HttpResponse httpResponseExecute = httpCallNewCall.execute();
                    Outcome earlyResult = null;
                    BangumiInfo bangumiInfo = null;
                    try {
                        // Each early exit sets earlyResult and breaks out of this block, so the
                        // response is still closed below before anything is returned.
                        parse:
                        {
                            atomicReference.set(null);
                            boolean z = httpResponseExecute.isSuccessful;
                            int i3 = httpResponseExecute.code;
                            if (!z) {
                                logger.w("[DanmuApi] Get bangumi failed: HTTP " + i3);
                                // A non-success status becomes a failure whose message is HTTP
                                // plus the code, for example HTTP 404.
                                earlyResult = new Outcome(ResultKt.createFailure(new Exception("HTTP " + i3)));
                                break parse;
                            }
                            ResponseBody responseBody = httpResponseExecute.body;
                            if (responseBody == null) {
                                earlyResult = new Outcome(ResultKt.createFailure(new Exception("Empty response")));
                                break parse;
                            }
                            long jContentLength = responseBody.contentLength();
                            // Rejects bodies declared larger than 20 MiB
                            if (jContentLength > 20971520L) {
                                logger.w("[DanmuApi] Response too large: " + jContentLength + " bytes");
                                earlyResult = new Outcome(ResultKt.createFailure(new Exception("Response too large")));
                                break parse;
                            }
                            JSONObject jSONObject = new JSONObject(responseBody.string());
                            // A missing or false success field counts as an API error, with
                            // errorMessage, or Unknown error, as the message.
                            if (!jSONObject.optBoolean("success", false)) {
                                String strOptString = jSONObject.optString("errorMessage", "Unknown error");
                                logger.w("[DanmuApi] API returned error: " + strOptString);
                                earlyResult = new Outcome(ResultKt.createFailure(new Exception(strOptString)));
                                break parse;
                            }
                            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("bangumi");
                            if (jSONObjectOptJSONObject == null) {
                                logger.w("[DanmuApi] No bangumi data for animeId=" + j);
                                // A missing bangumi object gives an Outcome wrapping null, which
                                // differs from the failure cases above.
                                earlyResult = new Outcome(null);
                                break parse;
                            }
                            JSONArray jSONArrayOptJSONArray = jSONObjectOptJSONObject.optJSONArray("episodes");
                            ArrayList arrayList = new ArrayList();
                            if (jSONArrayOptJSONArray != null) {
                                int length = jSONArrayOptJSONArray.length();
                                // The cancelled flag is checked before each episode; entries with
                                // an empty or missing episodeId are skipped, while seasonId, title
                                // and number may be null.
                                for (int i4 = 0; i4 < length && !atomicBoolean.get(); i4++) {
                                    JSONObject jSONObject2 = jSONArrayOptJSONArray.getJSONObject(i4);
                                    String strOptString2 = jSONObject2.optString("episodeId", "");
                                    if (strOptString2.length() > 0) {
                                        arrayList.add(new EpisodeEntry(jSONObject2.optString("seasonId", null), strOptString2, jSONObject2.optString("episodeTitle", null), jSONObject2.optString("episodeNumber", null)));
                                    }
                                }
                            }
                            // The record's own animeId wins when present, otherwise the requested
                            // id is used; a missing title becomes Unknown.
                            long jOptLong = jSONObjectOptJSONObject.optLong("animeId", j);
                            String strOptString3 = jSONObjectOptJSONObject.optString("bangumiId", null);
                            String strOptString4 = jSONObjectOptJSONObject.optString("animeTitle", "Unknown");
                            bangumiInfo = new BangumiInfo(jOptLong, strOptString3, strOptString4, arrayList);
                            Timber.i("[DanmuApi] Get bangumi success: " + arrayList.size() + " episodes for animeId=" + j);
                        }
                    } catch (Throwable th) {
                        // Any throwable during parsing closes the response with that throwable
                        // attached and is rethrown, so exceptions reach the outer catch while
                        // errors propagate past it.
                        AppUtils.closeFinally(httpResponseExecute, th);
                        throw th;
                    }
                    // The normal path closes the response exactly once before any result is
                    // returned.
                    httpResponseExecute.close();
                    if (earlyResult != null) {
                        return earlyResult;
                    }
                    failureCreateFailure = bangumiInfo;
                } catch (Exception exc) {
                    // An exception after cancellation becomes a Cancelled failure with no error
                    // log; any other exception is logged with the id and returned as its own
                    // failure.
                    if (atomicBoolean.get()) {
                        Timber.i("[DanmuApi] Get bangumi cancelled");
                        failureCreateFailure = ResultKt.createFailure(new Exception("Cancelled"));
                    } else {
                        Timber.e(exc, Utils.concatLongString(j, "[DanmuApi] Get bangumi failed for animeId="));
                        failureCreateFailure = ResultKt.createFailure(exc);
                    }
                }
                // The success path wraps the BangumiInfo; the catch paths wrap the failure value
                // from createFailure.
                return new Outcome(failureCreateFailure);
        }
    }
}
