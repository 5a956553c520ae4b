/*
 * Runs one of two suspend bodies, chosen by mode. Mode 0 hands the stored value to a
 * ScrollConsumer. Mode 1 fetches one bangumi record over HTTP from the DanmuApi base URL and turns
 * the JSON into a BangumiDetail. The constructor used fixes mode, create builds a fresh instance
 * of the same mode, and invoke runs that instance through invokeSuspend. In mode 0 the scope comes
 * from the first invoke argument; in mode 1 it is the DanmuApi captured at construction. Failures
 * inside the request come back as failure values wrapped in a Result rather than thrown.
 */
package app.compose.pipeline;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.Result;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.log.Logger2;
import app.log.Loggers;
import app.util2.AppUtils;
import calls.Call;
import kotlin.coroutines.Continuation;
import danmaku.BangumiDetail;
import danmaku.DanmuApi;
import danmaku.EpisodeInfo;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import net.CloseUtils;
import text.StringUtil;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import http.ResponseBody;

/// 协程：模式 0 把数值交给 ScrollConsumer，模式 1 获取番剧详情
public final class BangumiFetchCoroutine extends SuspendLambda implements Function2 {
   @Override
   public final Object invoke(Object p1, Object p2) {
      // Mode 0 discards whatever invokeSuspend returns and reports Unit; mode 1 passes the Result
      // from invokeSuspend back to the caller.
      switch (mode) {
         case 0: {
            BangumiFetchCoroutine coroutine = (BangumiFetchCoroutine)this.create(p1, (Continuation)p2);
            Unit unit = Unit.INSTANCE;
            coroutine.invokeSuspend(unit);
            return unit;
         }
         default:
            return ((BangumiFetchCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
      }
   }
/**
 * 0 is set by the (long, Continuation) constructor for the scroll hand-off, 1 by the DanmuApi
 * constructor for the fetch; every switch treats any value other than 0 as the fetch.
 */
public final int mode;
/**
 * The distance passed to toDistance in mode 0, the requested animeId in mode 1.
 */
public final long value;
   public BangumiFetchCoroutine(long value, Continuation continuation) {
      super(2, continuation);
      this.mode = 0;
      this.value = value;
   }

    @Override
   public final Object invokeSuspend(Object obj) {
      long value = this.value;
      switch (mode) {
         case 0: {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resume value carries a failure, so a failed start never reaches the
            // scroll call.
            AppUtils.throwIfFailed(obj);
            ((ScrollConsumer)scope).toDistance(value);
            return Unit.INSTANCE;
         }
         default: {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.throwIfFailed(obj);
            DanmuApi api = (DanmuApi)scope;
            AtomicBoolean cancelled = api.cancelled;
            // Reads the api's shared cancel flag and in-flight call slot once; the episode loop
            // and the outer catch both check this same flag.
            AtomicReference currentCall = api.currentCall;
            DanmuApi.prepare(api);
            Object result;
            try {
               Logger2 log = Loggers.LOG;
               log.info("[DanmuApi] Get bangumi started: animeId=" + value);
               // For example, value 42 requests baseUrl + "/api/v2/bangumi/42" with a GET.
               String url = api.baseUrl + "/api/v2/bangumi/" + value;
               RequestBuilder builder = new RequestBuilder();
               builder.url(url);
               builder.get();
               HttpRequest request = new HttpRequest(builder);
               Call call = api.client.newCall(request);
               // Publishes the call in the api's shared slot while execute blocks, and clears it
               // as soon as a response comes back.
               currentCall.set(call);
               HttpResponse response = call.execute();
               Throwable failure = null;
               // Every return inside this block still passes through the finally, so the response
               // is closed on each early exit.
               try {
                  currentCall.set(null);
                  boolean successful = response.isSuccessful;
                  int code = response.code;
                  if (!successful) {
                     log.error("[DanmuApi] Get bangumi failed: HTTP " + code);
                     // An unsuccessful response, for example code 404, becomes a failure with the
                     // message "HTTP 404".
                     return new Result(AppUtils.createFailure(new Exception("HTTP " + code)));
                  }
                  ResponseBody body = response.body;
                  if (body == null) {
                     return new Result(AppUtils.createFailure(new Exception("Empty response")));
                  }
                  long contentLength = body.contentLength();
                  // 20 MB
                  if (contentLength > 20971520L) {
                     log.error("[DanmuApi] Response too large: " + contentLength + " bytes");
                     return new Result(AppUtils.createFailure(new Exception("Response too large")));
                  }
                  JSONObject json = new JSONObject(body.string());
                  // A missing "success" key counts as false, so the body must carry success true
                  // to go on.
                  if (!json.optBoolean("success", false)) {
                     String message = json.optString("errorMessage", "Unknown error");
                     log.error("[DanmuApi] API returned error: " + message);
                     return new Result(AppUtils.createFailure(new Exception(message)));
                  }
                  JSONObject bangumi = json.optJSONObject("bangumi");
                  if (bangumi == null) {
                     log.warn("[DanmuApi] No bangumi data for animeId=" + value);
                     // An absent "bangumi" object is a success holding null, not a failure.
                     return new Result(null);
                  }
                  JSONArray episodes = bangumi.optJSONArray("episodes");
                  ArrayList<EpisodeInfo> list = new ArrayList<>();
                  if (episodes != null) {
                     int length = episodes.length();
                     // Setting the cancel flag stops the loop between entries, and the episodes
                     // gathered so far still go into the result.
                     for (int index = 0; index < length && !cancelled.get(); index++) {
                        JSONObject episode = episodes.getJSONObject(index);
                        String episodeId = episode.optString("episodeId", "");
                        // Entries with a missing or empty episodeId are skipped; the other three
                        // fields become null when absent.
                        if (episodeId.length() > 0) {
                           String seasonId = episode.optString("seasonId", null);
                           String episodeTitle = episode.optString("episodeTitle", null);
                           String episodeNumber = episode.optString("episodeNumber", null);
                           list.add(new EpisodeInfo(seasonId, episodeId, episodeTitle, episodeNumber));
                        }
                     }
                  }
                  // Falls back to the requested id when the body omits animeId, and to "Unknown"
                  // for a missing title.
                  long animeId = bangumi.optLong("animeId", value);
                  String bangumiId = bangumi.optString("bangumiId", null);
                  String animeTitle = bangumi.optString("animeTitle", "Unknown");
                  result = new BangumiDetail(animeId, bangumiId, animeTitle, list);
                  Loggers.LOG.info("[DanmuApi] Get bangumi success: " + list.size()
                        + " episodes for animeId=" + value);
               } catch (Throwable t) {
                  failure = t;
                  // Recorded so the finally can attach it while closing, then rethrown to the
                  // outer catch.
                  throw t;
               } finally {
                  // a failed body closes with the failure attached, a finished one closes plainly
                  if (failure == null) {
                     response.close();
                  } else {
                     CloseUtils.closeFinally(response, failure);
                  }
               }
            } catch (Exception e) {
               // Any exception seen while the cancel flag is set is reported as "Cancelled"
               // instead of its own message, and logged at info rather than error level.
               if (cancelled.get()) {
                  Loggers.LOG.info("[DanmuApi] Get bangumi cancelled");
                  result = AppUtils.createFailure(new Exception("Cancelled"));
               } else {
                  Loggers.LOG.error(e, StringUtil.concat(value, "[DanmuApi] Get bangumi failed for animeId="));
                  result = AppUtils.createFailure(e);
               }
            }
            // result holds either the BangumiDetail or a failure value; both leave wrapped in the
            // same Result type.
            return new Result(result);
         }
      }
   }


    @Override
   public final Continuation create(Object obj, Continuation continuation) {
      switch (mode) {
         case 0: {
            // Mode 0 binds the first invoke argument as the scroll target.
            BangumiFetchCoroutine coroutine = new BangumiFetchCoroutine(value, continuation);
            coroutine.scope = obj;
            return coroutine;
         }
         default:
            // Mode 1 keeps the DanmuApi it already holds and ignores the argument.
            return new BangumiFetchCoroutine((DanmuApi)scope, value, continuation);
      }
   }

    /**
     * A ScrollConsumer in mode 0 and a DanmuApi in mode 1; invokeSuspend casts it according to
     * mode.
     */
    public Object scope;

    public BangumiFetchCoroutine(DanmuApi api, long value, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.scope = api;
        this.value = value;
    }



  }
