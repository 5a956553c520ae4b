/*
 * Runs one of six requests against an Emby server for a single user and item: post a zero playback
 * position (0), load item detail (1), load people (2), load the item with only user data and run
 * time fields (3), load similar items (4), or post to the PlayedItems path (any other state). C
 * makes a fresh copy through create and runs invokeSuspend on it, and create carries client,
 * userId and itemId over unchanged. The fetching branches build a request, pass it to
 * client.applyAuthHeaders, execute it through client.httpClient and decode the body with
 * client.json. Branches 2 and 4 walk three fallback URLs in turn, and branch 2 parses its bodies
 * through parsePeople.
 */
package emby;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend lambda that runs one Emby item request; {@code state} selects which one.
 */
public final class EmbyItemLoader extends hj.j_2 implements tj.p_2 {
    /**
     * Selects the branch in invokeSuspend: 0 to 4 pick their own case and every other value takes
     * the default; create turns any such value into 5.
     */
    public final int state;
    /**
     * Shared by every branch for the base URL, server name, auth headers, HTTP client and JSON
     * decoder.
     */
    public final EmbyApi client;
    public final String userId;
    public final String itemId;

    /**
     * Argument order differs from field order: userId comes before itemId and client comes last,
     * and create passes its values in this order.
     */
    public EmbyItemLoader(int state, fj.d_2 continuation, String userId, String itemId, EmbyApi client) {
        super(2, continuation);
        this.state = state;
        this.client = client;
        this.userId = userId;
        this.itemId = itemId;
    }

    /** Parses a people response that is either a bare list or an object wrapping the list. */
    public static final List parsePeople(EmbyApi client, String body) {
        // Both attempts decode with the client's shared JSON instance, and neither lets an
        // exception out: a body that fits neither shape yields `empty`.
        qn.d_2 json = client.json;
        List empty = kotlin.collections.x_2.i;
        List<EmbyPerson> result = empty;
        try {
            json.getClass();
            // A bare list is tried first, so a body such as [ {...}, {...} ] returns two people
            // here; an object body makes this decode throw and falls through to the wrapper
            // attempt.
            pn.d_2 peopleSerializer = new pn.d_2(EmbyPerson.Companion.serializer(), 0);
            result = (List) json.b(peopleSerializer, body);
            return result;
        } catch (Exception e) {
            try {
                json.getClass();
                List items = ((EmbyPeopleResponse) json.b(EmbyPeopleResponse.Companion.serializer(), body)).items;
                // A wrapper whose list is null keeps `empty` as the result rather than returning
                // null.
                if (items != null) {
                    result = items;
                }
                return result;
            } catch (Exception ignored) {
                return empty;
            }
        }
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        // Every case does the same thing, creating a fresh loader through create and running it
        // with Unit, so the switch does not change behavior between states.
        final int i = this.state;
        final vm.f0_2 scope = (vm.f0_2) obj;
        final fj.d_2 continuation = (fj.d_2) obj2;
        switch (i) {
            case 0:
                return ((EmbyItemLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EmbyItemLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((EmbyItemLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((EmbyItemLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((EmbyItemLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EmbyItemLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final fj.d_2 create(Object obj, fj.d_2 continuation) {
        // Copies the three request values into a new loader; states 0 to 4 keep their number, and
        // any other value, for example 7, becomes 5, which invokeSuspend also sends to the default
        // branch.
        final int i = this.state;
        final String itemId = this.itemId;
        switch (i) {
            case 0:
                return new EmbyItemLoader(0, continuation, this.userId, itemId, this.client);
            case 1:
                return new EmbyItemLoader(1, continuation, this.userId, itemId, this.client);
            case 2:
                return new EmbyItemLoader(2, continuation, this.userId, itemId, this.client);
            case 3:
                return new EmbyItemLoader(3, continuation, this.userId, itemId, this.client);
            case 4:
                return new EmbyItemLoader(4, continuation, this.userId, itemId, this.client);
            default:
                return new EmbyItemLoader(5, continuation, this.userId, itemId, this.client);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any Throwable that escapes a branch, including the EmbyException from branch 2, reaches
        // the outer catch and is thrown again unchanged through rethrowUnchecked.
        try {
            EmbyItem view;
            final int classId = this.state;
            final String itemId = this.itemId;
            final EmbyApi client = this.client;
            final String userId = this.userId;
            switch (classId) {
                case 0: {
                    final gj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(result);
                    final String baseUrl = kotlin.text.t_2.D1(client.baseUrl, '/');
                    Intrinsics.checkNotNullParameter(baseUrl, "<this>");
                    final vn.w_2 urlBuilder = new vn.w_2();
                    urlBuilder.j(null, baseUrl);
                    vn.w_2 urlBuilder2 = urlBuilder.d().g();
                    // The five strings go to b in this order; case 3 and the default case build
                    // their URLs through the same builder steps.
                    urlBuilder2.b("Users");
                    urlBuilder2.b(userId);
                    urlBuilder2.b("Items");
                    urlBuilder2.b(itemId);
                    urlBuilder2.b("UserData");
                    final vn.x_2 url = urlBuilder2.d();
                    // The fixed JSON body sets PlaybackPositionTicks to 0 and the call's return
                    // value is passed straight back; no catch in this branch applies, so a failure
                    // reaches the outer catch.
                    return EmbyApi.postUserData(client, "UserData/ClearResume", url, "{\"PlaybackPositionTicks\":0}");
                }

                case 1: {
                    final gj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(result);
                    // serverName is used only to tag the messages below.
                    final String serverName = client.serverName;
                    try {
                        final String baseUrl = client.baseUrl;
                        // Built by concatenation, so baseUrl, userId and itemId are inserted
                        // exactly as given, unlike cases 0, 3 and the default, which go through
                        // the URL builder.
                        final String url2 = baseUrl + "/Users/" + userId
                                + "/Items/" + itemId
                                + "?Fields=Overview,Genres,RunTimeTicks,"
                                + "ParentBackdropItemId,ParentLogoItemId,"
                                + "ParentLogoImageTag,OfficialRating,"
                                + "CommunityRating,CriticRating,ProviderIds,People,"
                                + "MediaSources,ImageTags,"
                                + "SeriesId,SeasonId,SeriesName,"
                                + "ParentIndexNumber,IndexNumber&EnableImageTypes=Primary,Backdrop,Thumb,Logo";
                        pw.c_2.a.b("📂 [Emby][" + serverName + "] Fetching item detail: itemId=" + itemId);
                        vn.g0_2 builder = new vn.g0_2();
                        builder.f(url2);
                        client.applyAuthHeaders(builder);
                        // An exception while building or executing the request lands in this
                        // case's outer catch, which returns null.
                        final vn.q0_2 response = client.httpClient.a(new vn.h0_2(builder)).execute();
                        try {
                            // Only a response with O set is decoded; any other response yields
                            // null after its status C is reported.
                            if (response.O) {
                                vn.u0_2 responseBody = response.F;
                                String body = responseBody != null ? responseBody.string() : null;
                                // A missing body is treated as an empty string, so the decode
                                // below always gets a string and a decode failure goes to the
                                // catch.
                                if (body == null) body = "";
                                pw.c_2.a.b("📂 [Emby][" + serverName + "] Item detail loaded: "
                                        + kotlin.text.t_2.z1(100, body));
                                qn.d_2 json = client.json;
                                json.getClass();
                                // A body that does not decode as an EmbyItem throws here; the
                                // handler below passes the response and exception to i8.a_2.h,
                                // catches the rethrow as an Exception, reports it and returns
                                // null.
                                view = (EmbyItem) json.b(EmbyItem.Companion.serializer(), body);
                            } else {
                                pw.c_2.a.d("📂 [Emby][" + serverName + "] Get item detail failed: HTTP " + response.C);
                                view = null;
                            }
                        } catch (Throwable t) {
                            try {
                                throw t;
                            } catch (Throwable t2) {
                                try {
                                    i8.a_2.h(response, t);
                                    throw t2;
                                } catch (Exception exc) {
                                    pw.c_2.a.e(exc, androidx.work.impl.background.systemjob.c_2.i("📂 [Emby][",
                                            serverName, "] Get item detail exception"));
                                    return null;
                                }
                            }
                        }
                        // Reached only when no exception was thrown, so this close runs only on
                        // the normal path.
                        response.close();
                        return view;
                    } catch (Exception exc) {
                        pw.c_2.a.e(exc, androidx.work.impl.background.systemjob.c_2.i("📂 [Emby][",
                                serverName, "] Get item detail exception"));
                        return null;
                    }
                }

                case 2: {
                    final gj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(result);
                    final String serverName = client.serverName;
                    final String baseUrl = client.baseUrl;
                    // The people list is tried under each known path until one answers.
                    final List urls = kotlin.collections.e0_2.n(new String[]{
                        baseUrl + "/Users/" + userId + "/Items/" + itemId + "/People",
                        baseUrl + "/Items/" + itemId + "/People?UserId=" + userId,
                        baseUrl + "/Items/" + itemId + "/People"});
                    // Any accepted response ends the loop, even when parsePeople finds nobody.
                    // Only a rejected status other than 401, or another Exception, moves on to the
                    // next URL.
                    Iterator iterator = urls.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            // All three URLs gave a non-success status other than 401, or an
                            // exception other than EmbyException; the result is the same value
                            // parsePeople uses as `empty`.
                            return kotlin.collections.x_2.i;
                        }
                        String next = (String) iterator.next();
                        try {
                            pw.c_2.a.b("📂 [Emby][" + serverName + "] Fetching item people: itemId=" + itemId
                                    + ", url=" + next);
                            vn.g0_2 builder = new vn.g0_2();
                            builder.f(next);
                            client.applyAuthHeaders(builder);
                            final vn.q0_2 response = client.httpClient.a(new vn.h0_2(builder)).execute();
                            // Stays null unless a success response is parsed; null after the block
                            // means the next URL is tried.
                            List people = null;
                            try {
                                if (response.O) {
                                    vn.u0_2 responseBody = response.F;
                                    String body = responseBody != null ? responseBody.string() : null;
                                    if (body == null) body = "";
                                    // parsePeople catches its own decode failures, so a malformed
                                    // body does not reach the catch below.
                                    people = parsePeople(client, body);
                                    pw.c_2.a.f("📂 [Emby][" + serverName + "] Got " + people.size()
                                            + " people for item " + itemId);
                                } else {
                                    int code = response.C;
                                    // The EmbyException thrown for 401 is reported by the nested
                                    // handler and then rethrown rather than skipped, so a 401
                                    // stops the loop at the URL that returned it.
                                    if (code == 401) {
                                        pw.c_2.a.n("📂 [Emby][" + serverName + "] Token expired (401)");
                                        throw new EmbyException("Token expired, please login again");
                                    } else if (code != 404) {
                                        pw.c_2.a.n("📂 [Emby][" + serverName + "] Get item people failed: HTTP " + code);
                                    }
                                }
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } catch (Throwable t2) {
                                    try {
                                        i8.a_2.h(response, t);
                                        throw t2;
                                    } catch (Exception exc) {
                                        pw.c_2.a.e(exc, androidx.work.impl.background.systemjob.c_2.i("📂 [Emby][",
                                                serverName, "] Get item people exception"));
                                        // EmbyException leaves through rethrowUnchecked, the catch
                                        // of this iteration sees it again and rethrows it, and so
                                        // it reaches the caller. Other exceptions continue to the
                                        // next URL, with the response handed to i8.a_2.h instead
                                        // of being closed.
                                        if (exc instanceof EmbyException) throw rethrowUnchecked(exc);
                                        continue;
                                    }
                                }
                            }
                            response.close();
                            if (people != null) {
                                return people;
                            }
                        } catch (Exception exc) {
                            // Covers failures before a response exists, such as in execute; apart
                            // from EmbyException the loop goes on to the next URL.
                            if (exc instanceof EmbyException) throw rethrowUnchecked(exc);
                            pw.c_2.a.e(exc, androidx.work.impl.background.systemjob.c_2.i("📂 [Emby][",
                                    serverName, "] Get item people exception"));
                        }
                    }
                }

                case 3: {
                    final gj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(result);
                    final String serverName = client.serverName;
                    try {
                        // Same builder steps as case 0, but with no UserData segment and with the
                        // Fields pair passed to c.
                        final String baseUrl = kotlin.text.t_2.D1(client.baseUrl, '/');
                        Intrinsics.checkNotNullParameter(baseUrl, "<this>");
                        final vn.w_2 urlBuilder = new vn.w_2();
                        urlBuilder.j(null, baseUrl);
                        vn.w_2 urlBuilder2 = urlBuilder.d().g();
                        urlBuilder2.b("Users");
                        urlBuilder2.b(userId);
                        urlBuilder2.b("Items");
                        urlBuilder2.b(itemId);
                        urlBuilder2.c("Fields", "UserData,RunTimeTicks");
                        final vn.x_2 url = urlBuilder2.d();
                        final vn.g0_2 reqBuilder = new vn.g0_2();
                        // The built URL is stored directly in the request builder's field a, where
                        // the other branches pass a string to f.
                        reqBuilder.a = url;
                        client.applyAuthHeaders(reqBuilder);
                        final zn.p_2 call = client.httpClient.a(new vn.h0_2(reqBuilder));
                        // Only this branch passes 3 seconds to call.E.g before executing.
                        call.E.g(3L, TimeUnit.SECONDS);
                        final vn.q0_2 response = call.execute();
                        try {
                            if (response.O) {
                                qn.d_2 json = client.json;
                                vn.u0_2 responseBody = response.F;
                                String body = responseBody != null ? responseBody.string() : null;
                                if (body == null) body = "";
                                json.getClass();
                                view = (EmbyItem) json.b(EmbyItem.Companion.serializer(), body);
                            } else {
                                // The message carries %d and %s placeholders, and the status C and
                                // itemId are passed after it to fill them.
                                pw.c_2.a.n("[EmbyResume][" + serverName + "] getItemUserData failed: HTTP %d itemId=%s",
                                        Integer.valueOf(response.C), itemId);
                                view = null;
                            }
                        } catch (Throwable t) {
                            try {
                                throw t;
                            } catch (Throwable t2) {
                                try {
                                    i8.a_2.h(response, t);
                                    throw t2;
                                } catch (Exception exc) {
                                    // As in case 1, the response goes to i8.a_2.h on this path and
                                    // null is returned for any Exception.
                                    pw.c_2.a.o(exc, androidx.work.impl.background.systemjob.c_2.i("[EmbyResume][",
                                            serverName, "] getItemUserData exception: itemId=%s"), itemId);
                                    return null;
                                }
                            }
                        }
                        response.close();
                        // The caller gets null for a failure status and for an exception alike, so
                        // null alone does not tell the two apart.
                        return view;
                    } catch (Exception exc) {
                        pw.c_2.a.o(exc, androidx.work.impl.background.systemjob.c_2.i("[EmbyResume][",
                                serverName, "] getItemUserData exception: itemId=%s"), itemId);
                        return null;
                    }
                }

                case 4: {
                    final gj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(result);
                    final String serverName = client.serverName;
                    try {
                        // The same three parameters are added to every one of the three URLs
                        // below.
                        List queryParams = kotlin.collections.e0_2.r(new String[]{
                            "Limit=8",
                            "Fields=ProductionYear,CommunityRating,OfficialRating,RunTimeTicks,Genres,"
                                + "ImageTags,BackdropImageTags,PrimaryImageItemId,ProviderIds",
                            "EnableImageTypes=Primary,Backdrop,Thumb,Logo"});
                        final String baseUrl = client.baseUrl;
                        // Same three-path fallback as case 2, with Similar in place of People;
                        // only the second path already carries a query string.
                        final List urls = kotlin.collections.e0_2.n(new String[]{
                            baseUrl + "/Users/" + userId + "/Items/" + itemId + "/Similar",
                            baseUrl + "/Items/" + itemId + "/Similar?UserId=" + userId,
                            baseUrl + "/Items/" + itemId + "/Similar"});
                        Iterator iterator = urls.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                return kotlin.collections.x_2.i;
                            }
                            String url3 = (String) iterator.next();
                            // Each path gets the joined queryParams after '&' or after '?',
                            // depending on L0(url3, "?", false).
                            String requestUrl = kotlin.text.t_2.L0(url3, "?", false)
                                    ? url3 + "&" + kotlin.collections.s_2.a0(queryParams, "&", null, null, null, 62)
                                    : url3 + "?" + kotlin.collections.s_2.a0(queryParams, "&", null, null, null, 62);
                            pw.c_2.a.b("[Emby][" + serverName + "] Fetching similar items: url=" + requestUrl);
                            vn.g0_2 builder = new vn.g0_2();
                            builder.f(requestUrl);
                            client.applyAuthHeaders(builder);
                            final vn.q0_2 response = client.httpClient.a(new vn.h0_2(builder)).execute();
                            // Stays null only for a non-success status other than 401, which is
                            // the only case that moves on to the next URL.
                            List similarItems = null;
                            try {
                                String body;
                                if (response.O) {
                                    vn.u0_2 responseBody = response.F;
                                    String bodyText = responseBody != null ? responseBody.string() : null;
                                    body = bodyText != null ? bodyText : "";
                                    pw.c_2.a.b("[Emby][" + serverName + "] Similar items response: "
                                            + kotlin.text.t_2.z1(200, body));
                                    try {
                                        qn.d_2 json = client.json;
                                        json.getClass();
                                        // The wrapped form is tried first, the reverse of
                                        // parsePeople's order; a wrapper with a null list gives
                                        // kotlin.collections.x_2.i, and a failed decode falls back
                                        // to the bare list form and then to x_2.i.
                                        similarItems = ((EmbyItemsResponse) json.b(EmbyItemsResponse.Companion.serializer(), body)).items;
                                        if (similarItems == null) {
                                            similarItems = kotlin.collections.x_2.i;
                                        }
                                    } catch (Exception ignored) {
                                        try {
                                            qn.d_2 json = client.json;
                                            json.getClass();
                                            similarItems = (List) json.b(new pn.d_2(EmbyItem.Companion.serializer(), 0), body);
                                        } catch (Exception ignored3) {
                                            similarItems = kotlin.collections.x_2.i;
                                        }
                                    }
                                    // size() is called here, so past this point similarItems is
                                    // non-null and the loop ends even when the count is zero.
                                    pw.c_2.a.f("[Emby][" + serverName + "] Got " + similarItems.size()
                                            + " similar items for item " + itemId + " via " + url3);
                                } else {
                                    int code = response.C;
                                    pw.c_2.a.n("[Emby][" + serverName + "] Similar endpoint failed: HTTP " + code
                                            + ", url=" + url3);
                                    // Unlike case 2, this EmbyException is caught by the nested
                                    // handler below and turned into x_2.i, so the caller gets that
                                    // list rather than the exception.
                                    if (code == 401) {
                                        throw new EmbyException("Token expired");
                                    }
                                }
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } catch (Throwable t2) {
                                    try {
                                        i8.a_2.h(response, t);
                                        throw t2;
                                    } catch (Exception exc) {
                                        // Any exception while handling a response ends the whole
                                        // lookup with x_2.i; no further URL is tried.
                                        pw.c_2.a.e(exc, androidx.work.impl.background.systemjob.c_2.i("[Emby][",
                                                serverName, "] Get similar items exception"));
                                        return kotlin.collections.x_2.i;
                                    }
                                }
                            }
                            response.close();
                            if (similarItems != null) {
                                return similarItems;
                            }
                        }
                    } catch (Exception exc) {
                        pw.c_2.a.e(exc, androidx.work.impl.background.systemjob.c_2.i("[Emby][",
                                serverName, "] Get similar items exception"));
                        return kotlin.collections.x_2.i;
                    }
                }

                default: {
                    final gj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(result);
                    // Same builder steps as case 0, with PlayedItems in place of Items and no
                    // UserData segment after itemId.
                    final String baseUrl = kotlin.text.t_2.D1(client.baseUrl, '/');
                    Intrinsics.checkNotNullParameter(baseUrl, "<this>");
                    final vn.w_2 urlBuilder = new vn.w_2();
                    urlBuilder.j(null, baseUrl);
                    vn.w_2 urlBuilder2 = urlBuilder.d().g();
                    urlBuilder2.b("Users");
                    urlBuilder2.b(userId);
                    urlBuilder2.b("PlayedItems");
                    urlBuilder2.b(itemId);
                    final vn.x_2 url = urlBuilder2.d();
                    // A null body is passed where case 0 passes JSON; as in case 0, no catch local
                    // to this branch applies.
                    return EmbyApi.postUserData(client, "UserData/Played", url, null);
                }
            }
        } catch (Throwable th3) {
            throw rethrowUnchecked(th3);
        }
    }

    /**
     * Throws th as it is while declaring only an unchecked return type, so checked exceptions pass
     * without a throws clause; it never returns, and the RuntimeException return type only lets
     * callers write throw rethrowUnchecked(x).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable th) throws T {
        throw (T) th;
    }
}
