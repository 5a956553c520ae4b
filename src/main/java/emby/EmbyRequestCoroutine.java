/*
 * A coroutine block that makes one blocking HTTP GET through EmbyApi's client, and caseIndex picks
 * one of three requests for the given user. Each branch builds a URL from embyApi.baseUrl and
 * userId, passes the request builder to embyApi.authorize, executes the call, decodes the body
 * with embyApi.json and closes the response in a finally block. The resume branch returns null on
 * any failure. The libraries branch logs and rethrows, turning status 401 into
 * TokenExpiredException. The count branch throws on a failed status and returns null when the
 * total fails its check. invokeSuspend has no suspension point, so one call runs a branch to
 * completion.
 */
package emby;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// caseIndex 0 fetches resume items, 1 fetches libraries, any other value fetches the total video count.
public final class EmbyRequestCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invokeSuspend; create carries it into each new instance.
     */
    public final int caseIndex;
    public final EmbyApi source;
    public final String userId;

    /**
     * The arity of 2 passed to super matches the Function2 shape (scope, completion) used by
     * invoke.
     */
    public EmbyRequestCoroutine(EmbyApi embyApi, String str, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.source = embyApi;
        this.userId = str;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // All three cases do the same thing: build a fresh instance through create and run it with
        // Unit. The real choice of request is made later, in invokeSuspend.
        switch (caseIndex) {
            case 0:
                return ((EmbyRequestCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EmbyRequestCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EmbyRequestCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies source and userId into a new instance bound to the given continuation. Any
        // caseIndex other than 0 or 1 becomes 2, which still selects the count branch.
        switch (caseIndex) {
            case 0:
                return new EmbyRequestCoroutine(source, userId, continuation, 0);
            case 1:
                return new EmbyRequestCoroutine(source, userId, continuation, 1);
            default:
                return new EmbyRequestCoroutine(source, userId, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Stays as its initial value unless the response has body text, which replaces it
            // before decoding.
            String str = "";
            String str2 = this.userId;
            EmbyApi embyApi = this.source;
            // Fallback result when the decoded response has no items list; the branches also reuse
            // it for their filtered results.
            List emptyList = EmptyList.INSTANCE;
            switch (caseIndex) {
                case 0:
                    String str3 = embyApi.serverId;
                    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(obj);
                    try {
                        String trimmedBaseUrl = kotlin.text.t_2.D1(embyApi.baseUrl, '/');
                        vn.w_2 baseUrlBuilder = new vn.w_2();
                        baseUrlBuilder.j(null, trimmedBaseUrl);
                        vn.w_2 resumeUrlBuilder = baseUrlBuilder.d().g();
                        // The resume URL gets the path segments Users, the user id, Items and
                        // Resume, followed by query pairs asking for up to 50 recursive video
                        // items with user data, runtime and provider ids, and no total record
                        // count.
                        resumeUrlBuilder.b("Users");
                        resumeUrlBuilder.b(str2);
                        resumeUrlBuilder.b("Items");
                        resumeUrlBuilder.b("Resume");
                        resumeUrlBuilder.c("Limit", String.valueOf(50));
                        resumeUrlBuilder.c("Recursive", "true");
                        resumeUrlBuilder.c("MediaTypes", "Video");
                        resumeUrlBuilder.c("Fields", "UserData,RunTimeTicks,ProviderIds");
                        resumeUrlBuilder.c("EnableTotalRecordCount", "false");
                        vn.x_2 resumeUrl = resumeUrlBuilder.d();
                        vn.g0_2 httpRequestBuilder = new vn.g0_2();
                        httpRequestBuilder.a = resumeUrl;
                        // Authorization must be applied to the builder before it is wrapped into
                        // the request passed to the client.
                        embyApi.authorize(httpRequestBuilder);
                        zn.p_2 httpCallNewCall = embyApi.client.a(new vn.h0_2(httpRequestBuilder));
                        // Only this branch passes an 8-second value to the call before executing
                        // it; the other two branches use the client as it is.
                        httpCallNewCall.E.g(8L, TimeUnit.SECONDS);
                        vn.q0_2 httpResponseExecute = httpCallNewCall.execute();
                        try {
                            // When the response flag O is false, the status code C is logged and
                            // null is returned, so callers can tell a failure apart from a
                            // successful empty list.
                            if (!httpResponseExecute.O) {
                                String str4 = "[EmbyResume][" + str3 + "] getResumeItems failed: HTTP %d";
                                Object[] objArr = new Object[1];
                                objArr[0] = new Integer(httpResponseExecute.C);
                                pw.c_2.a.n(str4, objArr);
                                return null;
                            }
                            vn.u0_2 body = httpResponseExecute.F;
                            String string = null;
                            if (body != null) {
                                string = body.string();
                            }
                            if (string != null) {
                                str = string;
                            }
                            // A missing items list in the decoded response leaves the empty list
                            // as the result, which is returned and logged with count=0.
                            EmbyItemsResponse embyItemsResponse = (EmbyItemsResponse) embyApi.json.decodeFromString(EmbyItemsResponse.Companion.serializer(), str);
                            List items = embyItemsResponse.items;
                            if (items != null) {
                                emptyList = items;
                            }
                            String str4 = "[EmbyResume][" + str3 + "] getResumeItems ok: count=%d";
                            Object[] objArr = new Object[1];
                            objArr[0] = new Integer(emptyList.size());
                            pw.c_2.a.f(str4, objArr);
                            return emptyList;
                        } finally {
                            // Runs on the success path, on the early null return and when decoding
                            // throws, so the response is closed in every case.
                            httpResponseExecute.close();
                        }
                    } catch (Exception e) {
                        String strI = androidx.work.impl.background.systemjob.c_2.i("[EmbyResume][", str3, "] getResumeItems exception");
                        pw.c_2.a.o(e, strI);
                        return null;
                    }
                case 1:
                    String str5 = embyApi.serverId;
                    Object coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(obj);
                    try {
                        // This URL is built by plain string concatenation rather than the URL
                        // builder used in the resume branch.
                        String str6 = embyApi.baseUrl + "/Users/" + str2 + "/Views";
                        pw.c_2.a.b("📁 [Emby][" + str5 + "] Fetching libraries: url=" + str6);
                        vn.g0_2 httpRequestBuilder2 = new vn.g0_2();
                        httpRequestBuilder2.f(str6);
                        embyApi.authorize(httpRequestBuilder2);
                        vn.q0_2 httpResponseExecute2 = embyApi.client.a(new vn.h0_2(httpRequestBuilder2)).execute();
                        try {
                            if (!httpResponseExecute2.O) {
                                // Status 401 becomes TokenExpiredException. Any other failed
                                // status becomes a generic Exception carrying the code C and the
                                // text in B. Both are thrown inside the try, so the response is
                                // closed first and then the catch below logs them.
                                if (httpResponseExecute2.C == 401) {
                                    pw.c_2.a.n("📁 [Emby][" + str5 + "] Token expired (401)");
                                    throw new TokenExpiredException("Token expired, please login again");
                                }
                                throw new Exception("HTTP " + httpResponseExecute2.C + ": " + httpResponseExecute2.B);
                            }
                            vn.u0_2 body = httpResponseExecute2.F;
                            if (body != null) {
                                String string = body.string();
                                if (string != null) {
                                    str = string;
                                }
                            }
                            pw.c_2.a.b("📁 [Emby][" + str5 + "] Response: " + kotlin.text.t_2.z1(200, str));
                            // The views response is decoded as LogLayer, whose items are treated
                            // as EmbyView entries below.
                            LogLayer logLayer = (LogLayer) embyApi.json.decodeFromString(LogLayer.Companion.serializer(), str);
                            List list = logLayer.items;
                            if (list != null) {
                                // Keeps a view when its collectionType, lowercased, is one of
                                // movies, tvshows, mixed or boxsets, or is null. For example,
                                // "TvShows" becomes "tvshows" and is kept, "music" is dropped, and
                                // a view with no collectionType is kept.
                                Iterable iterable = list;
                                ArrayList arrayList = new ArrayList();
                                for (Object obj2 : iterable) {
                                    String str7 = ((EmbyView) obj2).collectionType;
                                    // Locale.ROOT makes the lowercasing the same on every device
                                    // locale; under a Turkish locale, for example, "I" would not
                                    // become "i".
                                    String lowerCase = str7 != null ? str7.toLowerCase(Locale.ROOT) : null;
                                    if (kotlin.collections.e0_2.n(new String[]{"movies", "tvshows", "mixed", "boxsets", null}).contains(lowerCase)) {
                                        arrayList.add(obj2);
                                    }
                                }
                                emptyList = arrayList;
                            }
                            // The count logged is the number of views left after filtering, not
                            // the number returned by the server.
                            pw.c_2.a.f("📁 [Emby][" + str5 + "] Got " + emptyList.size() + " video libraries");
                            List<EmbyView> list2 = emptyList;
                            ArrayList arrayList2 = new ArrayList();
                            // Skips views with a null id or name. Each kept category stores the
                            // original, non-lowercased collectionType and an image URL built by
                            // EmbyApi.imageUrl from the view and its id.
                            for (EmbyView embyView : list2) {
                                String str8 = embyView.id;
                                String str9 = embyView.name;
                                EmbyCategory embyCategory = str8 != null && str9 != null ? new EmbyCategory(str8, str9, embyView.collectionType, EmbyApi.imageUrl(embyApi, embyView, str8)) : null;
                                if (embyCategory != null) {
                                    arrayList2.add(embyCategory);
                                }
                            }
                            return arrayList2;
                        } finally {
                            httpResponseExecute2.close();
                        }
                    } catch (Exception e2) {
                        String strI2 = androidx.work.impl.background.systemjob.c_2.i("📁 [Emby][", str5, "] Failed to get libraries");
                        pw.c_2.a.e(e2, strI2);
                        // Logs and then rethrows the same exception, so this branch reports
                        // failures to the caller, unlike the resume branch.
                        throw e2;
                    }
                default:
                    Object coroutine_suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    x6.c_2.j0(obj);
                    pw.c_2.a.f("[EmbyVideoCount] request sourceId=%s recursive=true mediaType=Video limit=1", embyApi.serverId);
                    vn.g0_2 httpRequestBuilder3 = new vn.g0_2();
                    // Asks for at most one non-folder video item, with the total record count
                    // turned on and images and user data turned off. The total, not the item list,
                    // is what this branch reads.
                    httpRequestBuilder3.f(embyApi.baseUrl + "/Users/" + str2 + "/Items?Recursive=true&MediaTypes=Video&IsFolder=false&Limit=1&EnableTotalRecordCount=true&EnableImages=false&EnableUserData=false");
                    embyApi.authorize(httpRequestBuilder3);
                    vn.q0_2 httpResponseExecute3 = embyApi.client.a(new vn.h0_2(httpRequestBuilder3)).execute();
                    try {
                        // A failed status is logged and thrown as IllegalStateException. This
                        // branch has no inner catch, so the error reaches the outer catch after
                        // the response is closed.
                        if (!httpResponseExecute3.O) {
                            pw.c_2.a.n("[EmbyVideoCount] request failed sourceId=%s http=%d countHidden=true", embyApi.serverId, new Integer(httpResponseExecute3.C));
                            throw new IllegalStateException("Emby video count HTTP " + httpResponseExecute3.C);
                        }
                        vn.u0_2 body2 = httpResponseExecute3.F;
                        String string2 = null;
                        if (body2 != null) {
                            string2 = body2.string();
                        }
                        if (string2 != null) {
                            str = string2;
                        }
                        EmbyItemsResponse embyItemsResponse2 = (EmbyItemsResponse) embyApi.json.decodeFromString(EmbyItemsResponse.Companion.serializer(), str);
                        // The total is kept only if it is non-negative and at least the number of
                        // items returned. For example, total 120 with 1 item returns 120, total -1
                        // returns null, total 0 with 1 item returns null, and a missing total
                        // returns null.
                        Number number = embyItemsResponse2.totalRecordCount;
                        if (number != null) {
                            int iIntValue = number.intValue();
                            boolean z = false;
                            if (iIntValue >= 0) {
                                List list3 = embyItemsResponse2.items;
                                if (iIntValue >= (list3 != null ? list3.size() : 0)) {
                                    z = true;
                                }
                            }
                            number = z ? number : null;
                        }
                        // countHidden is logged as true exactly when the returned count is null.
                        pw.c_2.a.f("[EmbyVideoCount] response sourceId=%s total=%s countHidden=%s", embyApi.serverId, number, Boolean.valueOf(number == null));
                        Object number2 = number;
                        return number2;
                    } finally {
                        httpResponseExecute3.close();
                    }
            }
        } catch (Throwable th) {
            // Rethrows any Throwable unchanged through sneakyThrow. That method never returns
            // normally; the throw keyword here only satisfies the compiler's need for a returned
            // value.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown as it is, with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
