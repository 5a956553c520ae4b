/*
 * A coroutine block that fetches a random selection of items for one user from the
 * /Users/{userId}/Items endpoint, and caseIndex picks one of two queries. Both branches build the
 * query string from a fixed list of pairs, pass the builder to embyApi.authorize, execute the call
 * synchronously, decode an EmbyItemsResponse and close the response in a finally block. Case 0
 * asks for up to limit movies or series rated at least 7 that have a backdrop, and returns the
 * decoded list as it is. The other case asks for twice limit movies, series or box sets, keeps
 * only items with backdrop tags and hands those on together with limit. Both branches turn a
 * failed status or any caught Exception into an empty list.
 */
package emby;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// caseIndex 0 fetches hero candidates, any other value fetches recommendation items.
public final class HeroCandidatesFetch extends SuspendLambda implements Function2 {
    /**
     * Carried into each new instance by create; any value other than 0 becomes 1 there.
     */
    public final int caseIndex;
    public final EmbyApi source;
    public final String userId;
    /**
     * Used directly as the Limit pair in case 0, and doubled for the request in the other case.
     */
    public final int limit;

    /**
     * The arity of 2 passed to super matches the Function2 shape (scope, completion).
     */
    public HeroCandidatesFetch(EmbyApi source, String userId, int limit, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.source = source;
        this.userId = userId;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Both cases build a fresh instance through create and run it with Unit; invokeSuspend
        // makes the real choice of query.
        switch (caseIndex) {
            case 0:
                return ((HeroCandidatesFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((HeroCandidatesFetch) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (caseIndex) {
            case 0:
                return new HeroCandidatesFetch(source, userId, limit, completion, 0);
            default:
                return new HeroCandidatesFetch(source, userId, limit, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List emptyList;
        // Stays as its initial value unless the response has body text, which replaces it before
        // decoding.
        String str = "";
        final String str2 = this.userId;
        final EmbyApi embyApi = this.source;
        final int i = this.limit;
        // Result returned for a failed status, a caught Exception or a decoded response with no
        // items list.
        emptyList = EmptyList.INSTANCE;
        switch (caseIndex) {
            case 0:
                String str3 = embyApi.serverId;
                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                try {
                    final String str4 = embyApi.baseUrl + "/Users/" + str2 + "/Items";
                    // SortBy=Random means repeated calls can return different candidates. For
                    // example, limit 10 produces Limit=10, alongside a rating minimum of 7, movie
                    // and series types only, and a backdrop requirement.
                    String str5 = str4 + "?" + kotlin.collections.s_2.a0(kotlin.collections.e0_2.r(new String[]{"SortBy=Random", "MinCommunityRating=7", "IncludeItemTypes=Movie,Series", "HasBackdrop=true", "Limit=" + i, "Recursive=true", "Fields=CommunityRating,OfficialRating,RunTimeTicks,Genres,ProductionYear,ImageTags,BackdropImageTags,PrimaryImageItemId,ProviderIds", "EnableImageTypes=Primary,Backdrop,Thumb,Logo"}), "&", null, null, null, 62);
                    pw.c_2.a.b("📂 [Emby][" + str3 + "] Fetching hero candidates: " + str5);
                    vn.g0_2 httpRequestBuilder = new vn.g0_2();
                    httpRequestBuilder.f(str5);
                    embyApi.authorize(httpRequestBuilder);
                    vn.q0_2 httpResponseExecute = embyApi.client.a(new vn.h0_2(httpRequestBuilder)).execute();
                    try {
                        // A failed status is logged with its code C and returns the empty list, so
                        // to the caller a failure looks the same as having no candidates.
                        if (!httpResponseExecute.O) {
                            pw.c_2.a.n("📂 [Emby][" + str3 + "] Fetch hero candidates failed: HTTP " + httpResponseExecute.C);
                            return emptyList;
                        }
                        vn.u0_2 body = httpResponseExecute.F;
                        String str6 = null;
                        if (body != null) {
                            str6 = body.string();
                        }
                        if (str6 != null) {
                            str = str6;
                        }
                        EmbyItemsResponse embyItemsResponse = (EmbyItemsResponse) embyApi.json.decodeFromString(EmbyItemsResponse.Companion.serializer(), str);
                        List list = embyItemsResponse.items;
                        if (list == null) {
                            list = emptyList;
                        }
                        pw.c_2.a.b("📂 [Emby][" + str3 + "] Fetched " + list.size() + " hero candidates from API");
                        // Logs id, name and type for the entries the helper returns for a count of
                        // 3. This is for logging only; the returned list is not changed.
                        Iterator it = kotlin.collections.s_2.x0(list, 3).iterator();
                        while (it.hasNext()) {
                            EmbyItem embyItem = (EmbyItem) it.next();
                            pw.c_2.a.m("📂 [Emby][" + str3 + "] Candidate: Id=" + embyItem.id + ", Name=" + embyItem.name + ", Type=" + embyItem.type);
                        }
                        // Returns the decoded list without any client-side filtering; the rating
                        // and backdrop rules are only sent as query pairs.
                        return list;
                    } finally {
                        httpResponseExecute.close();
                    }
                } catch (Exception e) {
                    String strI = androidx.work.impl.background.systemjob.c_2.i("📂 [Emby][", str3, "] Get hero candidates exception");
                    pw.c_2.a.e(e, strI);
                    return emptyList;
                }
            default:
                String str7 = embyApi.serverId;
                Object coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                try {
                    String str8 = embyApi.baseUrl + "/Users/" + str2 + "/Items";
                    // Unlike case 0, this query adds BoxSet, has no rating minimum and asks for
                    // twice limit. For example, limit 10 produces Limit=20, so items can be
                    // dropped by the backdrop check below while enough may still remain.
                    String str9 = str8 + "?" + kotlin.collections.s_2.a0(kotlin.collections.e0_2.r(new String[]{"SortBy=Random", "IncludeItemTypes=Movie,Series,BoxSet", "HasBackdrop=true", "Limit=" + (i * 2), "Recursive=true", "Fields=CommunityRating,OfficialRating,RunTimeTicks,Genres,ProductionYear,ImageTags,BackdropImageTags,PrimaryImageItemId,ProviderIds", "EnableImageTypes=Primary,Backdrop,Thumb,Logo"}), "&", null, null, null, 62);
                    pw.c_2.a.b("🎯 [Emby][" + str7 + "] Fetching recommendation items: " + str9);
                    vn.g0_2 httpRequestBuilder2 = new vn.g0_2();
                    httpRequestBuilder2.f(str9);
                    embyApi.authorize(httpRequestBuilder2);
                    vn.q0_2 httpResponseExecute2 = embyApi.client.a(new vn.h0_2(httpRequestBuilder2)).execute();
                    try {
                        if (!httpResponseExecute2.O) {
                            pw.c_2.a.n("🎯 [Emby][" + str7 + "] Fetch recommendation items failed: HTTP " + httpResponseExecute2.C);
                            return emptyList;
                        }
                        vn.u0_2 body2 = httpResponseExecute2.F;
                        String str10 = null;
                        if (body2 != null) {
                            str10 = body2.string();
                        }
                        if (str10 != null) {
                            str = str10;
                        }
                        EmbyItemsResponse embyItemsResponse2 = (EmbyItemsResponse) embyApi.json.decodeFromString(EmbyItemsResponse.Companion.serializer(), str);
                        List list2 = embyItemsResponse2.items;
                        if (list2 == null) {
                            list2 = emptyList;
                        }
                        List list3 = list2;
                        ArrayList arrayList = new ArrayList();
                        // Keeps only items whose decoded backdropImageTags is non-null and
                        // non-empty, checking the decoded data even though HasBackdrop=true was
                        // also sent.
                        for (Object obj2 : list3) {
                            Collection collection = ((EmbyItem) obj2).backdropImageTags;
                            if (collection != null && !collection.isEmpty()) {
                                arrayList.add(obj2);
                            }
                        }
                        // Logs the count before and after the backdrop filter, so the two numbers
                        // show how many items were dropped.
                        pw.c_2.a.b("🎯 [Emby][" + str7 + "] Fetched " + list2.size() + " items, " + arrayList.size() + " have backdrop");
                        return kotlin.collections.s_2.x0(arrayList, i);
                    } finally {
                        // Closes the response whether the branch returns normally or decoding
                        // throws.
                        httpResponseExecute2.close();
                    }
                } catch (Exception e2) {
                    // Exceptions are logged and swallowed, matching case 0, so the caller receives
                    // an empty list.
                    String strI2 = androidx.work.impl.background.systemjob.c_2.i("🎯 [Emby][", str7, "] Get recommendation items exception");
                    pw.c_2.a.e(e2, strI2);
                    return emptyList;
                }
        }
    }
}
