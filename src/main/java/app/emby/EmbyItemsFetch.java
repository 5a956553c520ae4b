/*
 * Runs as a two-argument coroutine body that queries an Emby server's per-user Items endpoint and
 * returns a list of items. The variant field picks the request: variant 0 asks for random rated
 * movies and series as hero candidates, and any other value asks for twice the limit of random
 * items and keeps only those with backdrops. invoke builds a fresh instance through create and
 * runs invokeSuspend on it at once. The HTTP call runs blocking inside invokeSuspend. Request
 * exceptions, non-2xx statuses and decode exceptions are logged and become an empty list.
 */
package app.emby;

import timber.log.Timber;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Holds the captured arguments of one fetch, and the same class serves both request kinds.
 */
public final class EmbyItemsFetch extends SuspendLambda implements Function2<Object, Object, Object> {
   // 0: hero candidates, 1: recommendation items
   public final int variant;
   /**
    * Supplies the base URL, auth headers, HTTP client, Json decoder and the source id used in
    * every log tag.
    */
   public final EmbyClient server;
   public final String userId;
   /**
    * In variant 0 this is sent directly as Limit; in the other variant the request asks for twice
    * this many and the result is capped at it.
    */
   public final int limit;

   public EmbyItemsFetch(EmbyClient server, String userId, int limit, Continuation continuation, int variant) {
      // Arity 2 matches the (scope, continuation) pair that invoke receives.
      super(2, continuation);
      this.variant = variant;
      this.server = server;
      this.userId = userId;
      this.limit = limit;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      int variant = this.variant;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation completion = (Continuation)continuation;
      // Both branches do the same thing: create a fresh instance bound to the given completion and
      // run it immediately with Unit as the prior result.
      switch (variant) {
         case 0:
            return ((EmbyItemsFetch)create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((EmbyItemsFetch)create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Copies server, userId and limit into a new instance and fixes the variant to 0 or 1; any
      // non-zero variant becomes 1, which invokeSuspend treats the same way.
      switch (this.variant) {
         case 0:
            {
               int size = this.limit;
               return (Continuation)(new EmbyItemsFetch(this.server, this.userId, size, completion, 0));
            }
         default:
            {
               int maxBackdrops = this.limit;
               return (Continuation)(new EmbyItemsFetch(this.server, this.userId, maxBackdrops, completion, 1));
            }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int variant = this.variant;
      String empty = "";
      String userId = this.userId;
      EmbyClient server = this.server;
      int limit = this.limit;
      // One shared empty result, returned on every failure path and used in place of an absent
      // items array.
      List emptyList = (List)EmptyList.INSTANCE;
      switch (variant) {
         case 0:
            {
               String serverName = server.sourceId;
               Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               // Rethrows if the coroutine was resumed with a failure, before any request is made.
               ResultKt.throwOnFailure(result);
               Response response;
               try {
                  String itemsUrl = server.serverUrl + "/Users/" + userId + "/Items";
                  // Query pairs are joined with '&' and no limit on count. Example: limit 5 gives
                  // Limit=5 alongside the random sort, the rating floor of 7, movie and series
                  // types and the backdrop requirement.
                  String url = itemsUrl + "?"
                        + CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"SortBy=Random",
                        "MinCommunityRating=7", "IncludeItemTypes=Movie,Series", "HasBackdrop=true",
                        "Limit=" + limit, "Recursive=true",
                        "Fields=CommunityRating,OfficialRating,RunTimeTicks,Genres,ProductionYear,ImageTags,BackdropImageTags,PrimaryImageItemId,ProviderIds",
                        "EnableImageTypes=Primary,Backdrop,Thumb,Logo"}), "&", "", "", -1, "...", null);
                  Timber.Forest.d("\ud83d\udcc2 [Emby][" + serverName + "] Fetching hero candidates: " + url);
                  Request.Builder builder = new Request.Builder();
                  builder.url(url);
                  // Headers must be added before build(), since an OkHttp Request cannot be
                  // changed afterwards.
                  server.addAuthHeaders(builder);
                  Request request = builder.build();
                  // execute() blocks the calling thread; an exception here or while building the
                  // URL is caught below and returns an empty list, with no response to close.
                  response = server.httpClient.newCall(request).execute();
               } catch (Exception e) {
                  Timber.Forest.e(e, "\ud83d\udcc2 [Emby][" + serverName + "] Get hero candidates exception");
                  return emptyList;
               }
               // The outer catch turns a body-read or decode exception into an empty list; the
               // inner catch first closes the response on any Throwable and then rethrows it.
               try {
                  List candidates;
                  try {
                     if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String bodyText;
                        if (body != null) {
                           bodyText = body.string();
                        } else {
                           bodyText = null;
                        }
                        // A missing body falls back to the empty text, and any decode exception
                        // that follows goes to the outer catch.
                        String text = bodyText != null ? bodyText : empty;
                        Json json = server.primaryJson;
                        // Decodes with the server's primaryJson settings; an absent items field is
                        // replaced with the empty list below.
                        candidates = ((EmbyItemsResponse)json.decodeFromString(EmbyItemsResponse.Companion.serializer(), text)).items;
                        if (candidates == null) {
                           candidates = emptyList;
                        }
                        Timber.Forest.d("\ud83d\udcc2 [Emby][" + serverName + "] Fetched " + candidates.size() + " hero candidates from API");
                        // take(…, 3) logs at most three candidates at verbose level, fewer if the
                        // list is shorter.
                        for (EmbyItem item : (List<EmbyItem>)CollectionsKt.take(candidates, 3)) {
                           Timber.Forest.v("\ud83d\udcc2 [Emby][" + serverName + "] Candidate: Id=" + item.id + ", Name="
                                 + item.name + ", Type=" + item.type);
                        }
                     } else {
                        // A non-2xx status is logged with its code and treated as no candidates;
                        // the response is still closed below.
                        Timber.Forest.w("\ud83d\udcc2 [Emby][" + serverName + "] Fetch hero candidates failed: HTTP " + response.code());
                        candidates = emptyList;
                     }
                  } catch (Throwable t) {
                     CloseableKt.closeFinally(response, t);
                     throw t;
                  }
                  // Closes the response on the normal path, after the body has been read into a
                  // string.
                  response.close();
                  return candidates;
               } catch (Exception e) {
                  Timber.Forest.e(e, "\ud83d\udcc2 [Emby][" + serverName + "] Get hero candidates exception");
                  return emptyList;
               }
            }
         default:
            {
               String serverName = server.sourceId;
               Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultKt.throwOnFailure(result);
               Response response;
               try {
                  String itemsUrl = server.serverUrl + "/Users/" + userId + "/Items";
                  // Asks for twice the limit, also allows box sets and sets no rating floor,
                  // because items without backdrops are dropped afterwards. Example: limit 6 sends
                  // Limit=12.
                  String url = itemsUrl + "?"
                        + CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"SortBy=Random",
                        "IncludeItemTypes=Movie,Series,BoxSet", "HasBackdrop=true", "Limit=" + limit * 2,
                        "Recursive=true",
                        "Fields=CommunityRating,OfficialRating,RunTimeTicks,Genres,ProductionYear,ImageTags,BackdropImageTags,PrimaryImageItemId,ProviderIds",
                        "EnableImageTypes=Primary,Backdrop,Thumb,Logo"}), "&", "", "", -1, "...", null);
                  Timber.Forest.d("\ud83c\udfaf [Emby][" + serverName + "] Fetching recommendation items: " + url);
                  Request.Builder builder = new Request.Builder();
                  builder.url(url);
                  server.addAuthHeaders(builder);
                  Request request = builder.build();
                  response = server.httpClient.newCall(request).execute();
               } catch (Exception e) {
                  Timber.Forest.e(e, "\ud83c\udfaf [Emby][" + serverName + "] Get recommendation items exception");
                  return emptyList;
               }
               try {
                  List recommendations;
                  try {
                     if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        String bodyText;
                        if (body != null) {
                           bodyText = body.string();
                        } else {
                           bodyText = null;
                        }
                        String text = bodyText != null ? bodyText : empty;
                        Json json = server.primaryJson;
                        List items = ((EmbyItemsResponse)json.decodeFromString(EmbyItemsResponse.Companion.serializer(), text)).items;
                        if (items == null) {
                           items = emptyList;
                        }
                        // keep only items that have at least one backdrop image
                        ArrayList withBackdrop = new ArrayList<>();
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                           Object item = iterator.next();
                           Collection backdropTags = ((EmbyItem)item).backdropImageTags;
                           // A null tag collection and an empty one both exclude the item.
                           if (backdropTags != null && !backdropTags.isEmpty()) {
                              withBackdrop.add(item);
                           }
                        }
                        Timber.Forest.d("\ud83c\udfaf [Emby][" + serverName + "] Fetched " + items.size() + " items, "
                              + withBackdrop.size() + " have backdrop");
                        // Caps the filtered list at limit while keeping the server's order.
                        // Example: limit 6, 12 fetched and 9 with backdrops returns the first 6;
                        // only 4 with backdrops returns all 4.
                        recommendations = CollectionsKt.take(withBackdrop, limit);
                     } else {
                        Timber.Forest.w("\ud83c\udfaf [Emby][" + serverName + "] Fetch recommendation items failed: HTTP " + response.code());
                        recommendations = emptyList;
                     }
                  } catch (Throwable t) {
                     CloseableKt.closeFinally(response, t);
                     throw t;
                  }
                  response.close();
                  return recommendations;
               } catch (Exception e) {
                  // Exceptions from reading, decoding or filtering end here and yield an empty
                  // list.
                  Timber.Forest.e(e, "\ud83c\udfaf [Emby][" + serverName + "] Get recommendation items exception");
                  return emptyList;
               }
            }
      }
   }
}
