package app.emby;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;

/**
 * Runs one Emby request chosen by resumeState: 0 clears the resume position, 1 loads item detail,
 * 2 loads people, 3 loads user data, 4 loads similar items, and any other value marks the item
 * played. Cases 1 to 4 catch exceptions, log them and return null or kotlin.collections.w_2.i
 * instead.
 */
public final class EmbyItemTask extends ij.j_2 implements uj.p_2 {
    public final int resumeState;
    public final EmbyClient session;
    public final String userId;
    public final String itemId;

    public EmbyItemTask(int resumeState, gj.d_2 continuation, String userId, String itemId, EmbyClient client) {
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
        // kotlin.collections.w_2.i, so the fallback path never yields null.
        rn.d_2 json = client.json;
        List people = kotlin.collections.w_2.i;
        try {
            return (List) json.b(new qn.d_2(EmbyPerson.Companion.serializer(), 0), body);
        } catch (Exception e) {
            try {
                List items = ((EmbyPeopleResponse) json.b((mn.c_2) EmbyPeopleResponse.Companion.serializer(), body)).items;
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
    public final Object C(Object scope, Object continuation) {
        wm.f0_2 coroutineScope = (wm.f0_2) scope;
        gj.d_2 completion = (gj.d_2) continuation;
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
     * Copies userId, itemId and session. resumeState is kept for 0 to 4; any other value becomes
     * 5, which still reaches the default branch of invokeSuspend.
     */
    @Override
    public final gj.d_2 create(Object value, gj.d_2 continuation) {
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

    @Override
    public final Object invokeSuspend(Object result) {
        List emptyList = kotlin.collections.w_2.i;
        switch (this.resumeState) {
            case 0: {
                dc.e_2.W(result);
                String serverUrl = kotlin.text.t_2.B1(this.session.serverUrl, '/');
                wn.w_2 parser = new wn.w_2();
                parser.j(null, serverUrl);
                wn.w_2 urlBuilder = parser.d().g();
                urlBuilder.b("Users");
                urlBuilder.b(this.userId);
                urlBuilder.b("Items");
                urlBuilder.b(this.itemId);
                urlBuilder.b("UserData");
                // The body sets PlaybackPositionTicks to 0 for this user's copy of the item.
                return EmbyClient.postUserData(this.session, "UserData/ClearResume", urlBuilder.d(), "{\"PlaybackPositionTicks\":0}");
            }
            case 1: {
                EmbyClient client = this.session;
                String sourceId = client.sourceId;
                dc.e_2.W(result);
                qw.a_2 logger;
                wn.q0_2 response;
                try {
                    // This URL is concatenated straight from serverUrl rather than built segment
                    // by segment. The Fields list decides which parts of EmbyItem the server fills
                    // in.
                    String url = client.serverUrl + "/Users/" + this.userId + "/Items/" + this.itemId + "?Fields=Overview,Genres,RunTimeTicks,ParentBackdropItemId,ParentLogoItemId,ParentLogoImageTag,OfficialRating,CommunityRating,CriticRating,ProviderIds,People,MediaSources,ImageTags,SeriesId,SeasonId,SeriesName,ParentIndexNumber,IndexNumber&EnableImageTypes=Primary,Backdrop,Thumb,Logo";
                    logger = qw.c_2.a;
                    logger.b("📂 [Emby][" + sourceId + "] Fetching item detail: itemId=" + this.itemId);
                    wn.g0_2 requestBuilder = new wn.g0_2();
                    requestBuilder.f(url);
                    client.addAuthHeaders(requestBuilder);
                    wn.h0_2 request = new wn.h0_2(requestBuilder);
                    response = client.httpClient.a(request).execute();
                } catch (Exception e) {
                    qw.c_2.a.e(e, "📂 [Emby][" + sourceId + "] Get item detail exception");
                    return null;
                }
                // A null body is replaced by an empty string before decoding. Any exception from
                // reading or decoding is logged and turned into null.
                try {
                    EmbyItem embyItem = null;
                    try {
                        if (!response.N) {
                            logger.d("📂 [Emby][" + sourceId + "] Get item detail failed: HTTP " + response.B);
                        } else {
                            wn.u0_2 responseBody = response.E;
                            String body;
                            if (responseBody == null || (body = responseBody.string()) == null) {
                                body = "";
                            }
                            logger.b("📂 [Emby][" + sourceId + "] Item detail loaded: " + kotlin.text.t_2.x1(100, body));
                            embyItem = (EmbyItem) client.json.b((mn.c_2) EmbyItem.Companion.serializer(), body);
                        }
                    } catch (Throwable t) {
                        // On any throwable the response goes to io.g_2.o together with the cause
                        // before rethrowing; close is called directly only on the normal path.
                        io.g_2.o(response, t);
                        throw t;
                    }
                    response.close();
                    return embyItem;
                } catch (Exception e) {
                    qw.c_2.a.e(e, "📂 [Emby][" + sourceId + "] Get item detail exception");
                    return null;
                }
            }
            case 2: {
                dc.e_2.W(result);
                EmbyClient client = this.session;
                String sourceId = client.sourceId;
                // Three endpoint forms are tried in order: the user-scoped path, the item path
                // with a UserId query, then the bare item path. The first successful response is
                // returned even if it parses to no people.
                String[] urls = new String[3];
                String serverUrl = client.serverUrl;
                urls[0] = serverUrl + "/Users/" + this.userId + "/Items/" + this.itemId + "/People";
                urls[1] = serverUrl + "/Items/" + this.itemId + "/People?UserId=" + this.userId;
                urls[2] = serverUrl + "/Items/" + this.itemId + "/People";
                for (String url : (List<String>) kotlin.collections.d0_2.n(urls)) {
                    try {
                        qw.a_2 logger = qw.c_2.a;
                        logger.b("📂 [Emby][" + sourceId + "] Fetching item people: itemId=" + this.itemId + ", url=" + url);
                        wn.g0_2 requestBuilder = new wn.g0_2();
                        requestBuilder.f(url);
                        client.addAuthHeaders(requestBuilder);
                        wn.h0_2 request = new wn.h0_2(requestBuilder);
                        wn.q0_2 response = client.httpClient.a(request).execute();
                        List people = null;
                        try {
                            if (response.N) {
                                wn.u0_2 responseBody = response.E;
                                String body = responseBody != null ? responseBody.string() : null;
                                if (body == null) {
                                    body = "";
                                }
                                people = parsePeople(client, body);
                                logger.f("📂 [Emby][" + sourceId + "] Got " + people.size() + " people for item " + this.itemId);
                            } else {
                                int code = response.B;
                                if (code == 401) {
                                    logger.n("📂 [Emby][" + sourceId + "] Token expired (401)");
                                    throw new TokenExpiredException("Token expired, please login again");
                                }
                                // A 404 moves on to the next form without a log line; other failed
                                // codes are logged first.
                                if (code != 404) {
                                    logger.n("📂 [Emby][" + sourceId + "] Get item people failed: HTTP " + code);
                                }
                            }
                        } catch (Throwable t) {
                            io.g_2.o(response, t);
                            throw t;
                        }
                        response.close();
                        if (people != null) {
                            return people;
                        }
                    } catch (Exception e) {
                        qw.c_2.a.e(e, "📂 [Emby][" + sourceId + "] Get item people exception");
                    }
                }
                // Reached only when no endpoint form produced a parsed list.
                return emptyList;
            }
            case 3: {
                EmbyClient client = this.session;
                String sourceId = client.sourceId;
                dc.e_2.W(result);
                wn.q0_2 response;
                try {
                    String serverUrl = kotlin.text.t_2.B1(client.serverUrl, '/');
                    wn.w_2 parser = new wn.w_2();
                    parser.j(null, serverUrl);
                    wn.w_2 urlBuilder = parser.d().g();
                    urlBuilder.b("Users");
                    urlBuilder.b(this.userId);
                    urlBuilder.b("Items");
                    urlBuilder.b(this.itemId);
                    // Only UserData and RunTimeTicks are requested, so the decoded EmbyItem is
                    // partial, not the full detail that case 1 loads.
                    urlBuilder.c("Fields", "UserData,RunTimeTicks");
                    wn.x_2 url = urlBuilder.d();
                    wn.g0_2 requestBuilder = new wn.g0_2();
                    requestBuilder.a = url;
                    client.addAuthHeaders(requestBuilder);
                    wn.h0_2 request = new wn.h0_2(requestBuilder);
                    ao.p_2 call = client.httpClient.a(request);
                    // call.D.g receives 3 seconds before execute; no other case sets anything on
                    // the call.
                    call.D.g(3L, TimeUnit.SECONDS);
                    response = call.execute();
                } catch (Exception e) {
                    qw.c_2.a.o(e, "[EmbyResume][" + sourceId + "] getItemUserData exception: itemId=%s", this.itemId);
                    return null;
                }
                try {
                    EmbyItem embyItem = null;
                    try {
                        if (!response.N) {
                            qw.a_2 logger = qw.c_2.a;
                            String message = "[EmbyResume][" + sourceId + "] getItemUserData failed: HTTP %d itemId=%s";
                            Object[] args = new Object[2];
                            args[0] = new Integer(response.B);
                            args[1] = this.itemId;
                            logger.n(message, args);
                        } else {
                            rn.d_2 json = client.json;
                            wn.u0_2 responseBody = response.E;
                            String body = responseBody != null ? responseBody.string() : null;
                            embyItem = (EmbyItem) json.b((mn.c_2) EmbyItem.Companion.serializer(), body == null ? "" : body);
                        }
                    } catch (Throwable t) {
                        io.g_2.o(response, t);
                        throw t;
                    }
                    response.close();
                    return embyItem;
                } catch (Exception e) {
                    qw.c_2.a.o(e, "[EmbyResume][" + sourceId + "] getItemUserData exception: itemId=%s", this.itemId);
                    return null;
                }
            }
            case 4: {
                EmbyClient client = this.session;
                rn.d_2 json = client.json;
                String[] urls = new String[3];
                String serverUrl = client.serverUrl;
                String sourceId = client.sourceId;
                dc.e_2.W(result);
                try {
                    // Uses the same three endpoint forms as case 2, each carrying these
                    // parameters. Limit=8 caps the number of similar items per request.
                    ArrayList params = kotlin.collections.d0_2.r(new String[]{"Limit=8",
                            "Fields=ProductionYear,CommunityRating,OfficialRating,RunTimeTicks,Genres,ImageTags,BackdropImageTags,PrimaryImageItemId,ProviderIds",
                            "EnableImageTypes=Primary,Backdrop,Thumb,Logo"});
                    urls[0] = serverUrl + "/Users/" + this.userId + "/Items/" + this.itemId + "/Similar";
                    urls[1] = serverUrl + "/Items/" + this.itemId + "/Similar?UserId=" + this.userId;
                    urls[2] = serverUrl + "/Items/" + this.itemId + "/Similar";
                    Iterator iterator = kotlin.collections.d0_2.n(urls).iterator();
                    // Any failure stops the search; an unsuccessful status moves on to the next endpoint.
                    while (iterator.hasNext()) {
                        String url = (String) iterator.next();
                        String fullUrl;
                        // urls[1] already contains "?UserId=", so its parameters follow "&", e.g.
                        // .../Similar?UserId={userId}&Limit=8&Fields=...; the other two forms get
                        // "?" instead.
                        if (kotlin.text.t_2.J0(url, "?", false)) {
                            fullUrl = url + "&" + kotlin.collections.r_2.a0(params, "&", null, null, null, 62);
                        } else {
                            fullUrl = url + "?" + kotlin.collections.r_2.a0(params, "&", null, null, null, 62);
                        }
                        qw.a_2 logger = qw.c_2.a;
                        logger.b("[Emby][" + sourceId + "] Fetching similar items: url=" + fullUrl);
                        wn.g0_2 requestBuilder = new wn.g0_2();
                        requestBuilder.f(fullUrl);
                        client.addAuthHeaders(requestBuilder);
                        wn.h0_2 request = new wn.h0_2(requestBuilder);
                        wn.q0_2 response = client.httpClient.a(request).execute();
                        List items = null;
                        try {
                            boolean successful = response.N;
                            int code = response.B;
                            if (!successful) {
                                logger.n("[Emby][" + sourceId + "] Similar endpoint failed: HTTP " + code + ", url=" + url);
                                // A 401 throws out of the loop, so the remaining endpoint forms
                                // are skipped and the outer catch returns w_2.i.
                                if (code == 401) {
                                    throw new TokenExpiredException("Token expired");
                                }
                            } else {
                                wn.u0_2 responseBody = response.E;
                                String body = responseBody != null ? responseBody.string() : null;
                                if (body == null) {
                                    body = "";
                                }
                                logger.b("[Emby][" + sourceId + "] Similar items response: " + kotlin.text.t_2.x1(200, body));
                                try {
                                    // Accepts either an object with Items or a bare array. A null
                                    // Items or two failed decodes give w_2.i, so any successful
                                    // status ends the search, even with zero items.
                                    items = ((EmbyItemsResponse) json.b((mn.c_2) EmbyItemsResponse.Companion.serializer(), body)).items;
                                    if (items == null) {
                                        items = emptyList;
                                    }
                                } catch (Exception e) {
                                    try {
                                        items = (List) json.b(new qn.d_2(EmbyItem.Companion.serializer(), 0), body);
                                    } catch (Exception e2) {
                                        items = emptyList;
                                    }
                                }
                                qw.c_2.a.f("[Emby][" + sourceId + "] Got " + items.size() + " similar items for item " + this.itemId + " via " + url);
                            }
                        } catch (Throwable t) {
                            io.g_2.o(response, t);
                            throw t;
                        }
                        response.close();
                        if (items != null) {
                            return items;
                        }
                    }
                    // Reached when every endpoint form returned a failed status.
                    return emptyList;
                } catch (Exception e) {
                    qw.c_2.a.e(e, "[Emby][" + sourceId + "] Get similar items exception");
                }
                return emptyList;
            }
            default: {
                dc.e_2.W(result);
                String serverUrl = kotlin.text.t_2.B1(this.session.serverUrl, '/');
                wn.w_2 parser = new wn.w_2();
                parser.j(null, serverUrl);
                wn.w_2 urlBuilder = parser.d().g();
                urlBuilder.b("Users");
                urlBuilder.b(this.userId);
                urlBuilder.b("PlayedItems");
                urlBuilder.b(this.itemId);
                // POSTs to Users/{userId}/PlayedItems/{itemId} with a null body.
                return EmbyClient.postUserData(this.session, "UserData/Played", urlBuilder.d(), null);
            }
        }
    }
}
