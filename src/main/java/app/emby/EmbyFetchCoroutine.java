package app.emby;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Runs one of three Emby requests chosen by caseIndex. Resume items return null on any failure,
 * libraries throw on failure, and the video count throws on HTTP errors but returns null when the
 * reported total cannot be trusted.
 */
public final class EmbyFetchCoroutine extends ij.j_2 implements uj.p_2 {
    // 0: resume items, 1: video libraries, otherwise: total video count
    public final int caseIndex;
    public final EmbyClient client;
    public final String userId;

    public EmbyFetchCoroutine(EmbyClient client, String userId, gj.d_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.client = client;
        this.userId = userId;
    }

    @Override
    public final Object C(Object scope, Object continuation) {
        int caseIndex = this.caseIndex;
        wm.f0_2 coroutineScope = (wm.f0_2) scope;
        gj.d_2 completion = (gj.d_2) continuation;
        // Every branch does the same thing: it builds a fresh instance through create, so each
        // invocation starts with its own state.
        switch (caseIndex) {
            case 0:
                return ((EmbyFetchCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EmbyFetchCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EmbyFetchCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final gj.d_2 create(Object value, gj.d_2 continuation) {
        // Any index other than 0 and 1 is rebuilt as 2, which still lands in the count branch.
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
            // items keeps this initial list when a response has no items field, so the sizes
            // logged and the results returned then come from it.
            List items = kotlin.collections.w_2.i;
            String responseText = "";
            switch (caseIndex) {
                case 0: {
                    String sourceId = client.sourceId;
                    hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    dc.e_2.W(result);
                    wn.q0_2 response;
                    try {
                        String baseUrl = kotlin.text.t_2.B1(client.serverUrl, '/');
                        Intrinsics.checkNotNullParameter(baseUrl, "<this>");
                        wn.w_2 parser = new wn.w_2();
                        parser.j(null, baseUrl);
                        wn.w_2 urlBuilder = parser.d().g();
                        urlBuilder.b("Users");
                        urlBuilder.b(userId);
                        urlBuilder.b("Items");
                        urlBuilder.b("Resume");
                        urlBuilder.c("Limit", String.valueOf(50));
                        urlBuilder.c("Recursive", "true");
                        urlBuilder.c("MediaTypes", "Video");
                        urlBuilder.c("Fields", "UserData,RunTimeTicks,ProviderIds");
                        // This branch reads only the items list, so the server is not asked for a
                        // total.
                        urlBuilder.c("EnableTotalRecordCount", "false");
                        wn.x_2 url = urlBuilder.d();
                        wn.g0_2 requestBuilder = new wn.g0_2();
                        requestBuilder.a = url;
                        client.addAuthHeaders(requestBuilder);
                        ao.p_2 call = client.httpClient.a(new wn.h0_2(requestBuilder));
                        call.D.g(8L, TimeUnit.SECONDS);
                        response = call.execute();
                    } catch (Exception e) {
                        // Failures before a response exists are logged and yield null instead of
                        // propagating.
                        qw.c_2.a.o(e, "[EmbyResume][" + sourceId + "] getResumeItems exception");
                        return null;
                    }
                    Object resumeItems;
                    try {
                        // A non-success status also yields null, but the response is still closed
                        // below.
                        if (!response.N) {
                            qw.c_2.a.n("[EmbyResume][" + sourceId + "] getResumeItems failed: HTTP %d", response.B);
                            resumeItems = null;
                        } else {
                            rn.d_2 json = client.primaryJson;
                            wn.u0_2 responseBody = response.E;
                            String text;
                            if (responseBody != null) {
                                text = responseBody.string();
                            } else {
                                text = null;
                            }
                            String input = text != null ? text : responseText;
                            json.getClass();
                            List parsedItems = ((EmbyItemsResponse) json.b(
                                    (mn.c_2) EmbyItemsResponse.Companion.serializer(), input)).items;
                            if (parsedItems != null) {
                                items = parsedItems;
                            }
                            qw.c_2.a.f("[EmbyResume][" + sourceId + "] getResumeItems ok: count=%d", items.size());
                            resumeItems = items;
                        }
                    } catch (Throwable failure) {
                        // closes the response with the failure attached, then rethrows it
                        try {
                            // Only Exception is caught below, so a parse failure returns null
                            // while an Error rethrown here escapes to the outer handler.
                            io.g_2.o(response, failure);
                            throw failure;
                        } catch (Exception e) {
                            qw.c_2.a.o(e, "[EmbyResume][" + sourceId + "] getResumeItems exception");
                            return null;
                        }
                    }
                    try {
                        // A failure while closing also returns null and discards items already
                        // read.
                        response.close();
                        return resumeItems;
                    } catch (Exception e) {
                        qw.c_2.a.o(e, "[EmbyResume][" + sourceId + "] getResumeItems exception");
                        return null;
                    }
                }
                // Unlike the resume branch, every failure here is logged and rethrown to the
                // caller.
                case 1: {
                    String sourceId = client.sourceId;
                    hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    dc.e_2.W(result);
                    qw.a_2 log;
                    wn.q0_2 response;
                    try {
                        String url = client.serverUrl + "/Users/" + userId + "/Views";
                        log = qw.c_2.a;
                        log.b("\ud83d\udcc1 [Emby][" + sourceId + "] Fetching libraries: url=" + url);
                        wn.g0_2 requestBuilder = new wn.g0_2();
                        requestBuilder.f(url);
                        client.addAuthHeaders(requestBuilder);
                        response = client.httpClient.a(new wn.h0_2(requestBuilder)).execute();
                    } catch (Exception e) {
                        qw.c_2.a.e(e, "\ud83d\udcc1 [Emby][" + sourceId + "] Failed to get libraries");
                        throw e;
                    }
                    ArrayList libraries;
                    try {
                        boolean successful = response.N;
                        int code = response.B;
                        if (!successful) {
                            // A 401 becomes EmbyApiException asking for a new login. Any other
                            // non-success status becomes a plain Exception carrying the code.
                            if (code == 401) {
                                log.n("\ud83d\udcc1 [Emby][" + sourceId + "] Token expired (401)");
                                throw new EmbyApiException("Token expired, please login again");
                            }
                            throw new Exception("HTTP " + code + ": " + response.A);
                        }
                        wn.u0_2 responseBody = response.E;
                        if (responseBody != null) {
                            String text = responseBody.string();
                            if (text != null) {
                                responseText = text;
                            }
                        }
                        log.b("\ud83d\udcc1 [Emby][" + sourceId + "] Response: " + kotlin.text.t_2.x1(200, responseText));
                        rn.d_2 json = client.primaryJson;
                        json.getClass();
                        Iterable views = ((EmbyViewsResponse) json.b(
                                (mn.c_2) EmbyViewsResponse.Companion.serializer(), responseText)).items;
                        if (views != null) {
                            ArrayList videoViews = new ArrayList<>();
                            items = videoViews;
                            for (Object view : views) {
                                // Type matching ignores case: "TvShows" is kept and "music" is
                                // dropped.
                                String collectionType = ((EmbyView) view).collectionType;
                                String lowerType;
                                if (collectionType != null) {
                                    // Locale.ROOT keeps matching independent of the device locale.
                                    // Under a Turkish locale, "TVSHOWS" would lower to a dotless i
                                    // and miss "tvshows".
                                    lowerType = collectionType.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(lowerType, "toLowerCase(...)");
                                } else {
                                    lowerType = null;
                                }
                                // views without a collection type count as video libraries too
                                if (kotlin.collections.d0_2.n(new String[]{"movies", "tvshows", "mixed",
                                        "boxsets", null}).contains(lowerType)) {
                                    videoViews.add(view);
                                }
                            }
                        }
                        // This count is taken before views without an id or name are skipped, so
                        // it can exceed the number of libraries returned.
                        qw.c_2.a.f("\ud83d\udcc1 [Emby][" + sourceId + "] Got " + items.size() + " video libraries");
                        libraries = new ArrayList<>();
                        for (EmbyView view : (List<EmbyView>) items) {
                            String id = view.id;
                            String name = view.name;
                            EmbyLibrary library;
                            if (id != null && name != null) {
                                String imageUrl = EmbyClient.pickViewImageUrl(client, view, id);
                                // collectionType is passed in its original case, not the lowered
                                // form used for filtering.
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
                            io.g_2.o(response, failure);
                            throw failure;
                        } catch (Exception e) {
                            qw.c_2.a.e(e, "\ud83d\udcc1 [Emby][" + sourceId + "] Failed to get libraries");
                            throw e;
                        }
                    }
                    try {
                        response.close();
                        return libraries;
                    } catch (Exception e) {
                        qw.c_2.a.e(e, "\ud83d\udcc1 [Emby][" + sourceId + "] Failed to get libraries");
                        throw e;
                    }
                }
                // The request itself sits outside any try here, so network failures propagate
                // without logging.
                default: {
                    hj.a_2 suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    dc.e_2.W(result);
                    qw.a_2 log = qw.c_2.a;
                    String sourceId = client.sourceId;
                    log.f("[EmbyVideoCount] request sourceId=%s recursive=true mediaType=Video limit=1", sourceId);
                    wn.g0_2 requestBuilder = new wn.g0_2();
                    // Limit=1 keeps the page small. Only TotalRecordCount is used, and
                    // EnableTotalRecordCount=true asks the server to fill it.
                    requestBuilder.f(client.serverUrl + "/Users/" + userId
                            + "/Items?Recursive=true&MediaTypes=Video&IsFolder=false&Limit=1&EnableTotalRecordCount=true&EnableImages=false&EnableUserData=false");
                    client.addAuthHeaders(requestBuilder);
                    wn.q0_2 response = client.httpClient.a(new wn.h0_2(requestBuilder)).execute();
                    Object videoCount = null;
                    try {
                        boolean successful = response.N;
                        int code = response.B;
                        if (!successful) {
                            log.n("[EmbyVideoCount] request failed sourceId=%s http=%d countHidden=true", sourceId,
                                    code);
                            // An HTTP failure throws, while an untrustworthy count below returns
                            // null.
                            throw new IllegalStateException("Emby video count HTTP " + code);
                        }
                        rn.d_2 json = client.primaryJson;
                        wn.u0_2 responseBody = response.E;
                        String text;
                        if (responseBody != null) {
                            text = responseBody.string();
                        } else {
                            text = null;
                        }
                        String input = text != null ? text : responseText;
                        json.getClass();
                        EmbyItemsResponse parsed = (EmbyItemsResponse) json.b(
                                (mn.c_2) EmbyItemsResponse.Companion.serializer(), input);
                        Number totalCount = parsed.totalRecordCount;
                        // the count is only trusted when it is not smaller than the returned page
                        if (totalCount != null) {
                            int total = totalCount.intValue();
                            // Negative totals are dropped. For example, a total of 3 with 1 item
                            // on the page returns 3, and a total of 0 with 1 item returns null.
                            if (total >= 0) {
                                List pageItems = parsed.items;
                                if (total >= (pageItems != null ? pageItems.size() : 0)) {
                                    // The original Number is returned, not the int used for the
                                    // checks.
                                    videoCount = totalCount;
                                }
                            }
                        }
                        log.f("[EmbyVideoCount] response sourceId=%s total=%s countHidden=%s", sourceId, videoCount,
                                videoCount == null);
                    } catch (Throwable failure) {
                        // The response is closed with the failure attached, then the failure goes
                        // on unlogged.
                        io.g_2.o(response, failure);
                        throw failure;
                    }
                    response.close();
                    return videoCount;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns. The RuntimeException return type only lets call sites write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
