/*
 * Builds a zero-argument function whose every call requests one of four types,
 * CollectionTypeFilter, TrailerSource, ItemRepository or ApiClient, and returns the answer as a
 * plain Object. The constructor fixes two final values: an integer selector that picks the type
 * and a scope object that picks where the request goes. invoke takes the target from scope.c()
 * when scope is a vv.b_2 and from rb.a_2.y().c.d otherwise. It then calls a(...) on that target
 * with e0_2.a.b applied to the chosen class and two nulls. Nothing is written between calls, so
 * every invocation repeats the whole request.
 */
package app.providers;

import app.auth.ItemRepository;
import app.remote.CollectionTypeFilter;
import app.trailer.TrailerSource;
import uj.e0_2;
import org.jellyfin.sdk.api.client.ApiClient;

/**
 * As a Kotlin Function0, callers see only a no-argument invoke() returning Object, so the runtime
 * type of the result depends on the selector's row in the switch below.
 */
public final class ServiceTableProviderA implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed for the object's life; explicit cases cover 0 through 28, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int selector;
    /**
     * invoke uses only its runtime class: a vv.b_2 supplies the target through c(), while anything
     * else, null included, sends the call to rb.a_2.y().c.d.
     */
    public final CharsetDetector scope;

    /**
     * Neither argument is checked here, so an out-of-range selector is accepted and only shows its
     * effect as the default branch when invoked.
     */
    public ServiceTableProviderA(CharsetDetector charsetdetector, int i) {
        selector = i;
        scope = charsetdetector;
    }

    // Resolves the dependency picked by the selector from the owner's own scope, or from the root scope.
    @Override
    public final Object invoke() {
        // Local copy of scope, used only for the instanceof test and the cast in each branch.
        Object   obj;
        Object    result;
        // Branches differ only in the class literal passed on; the target-choosing expression is
        // identical in each, so changing where requests go means editing every branch.
        switch (selector) {
        // Listed first but taken only when no case label matches; it requests TrailerSource, the
        // same as cases 1, 5, 9, 14, 18, 23 and 27.
        default:
            obj = scope;
            // Traced: scope is a vv.b_2, so the target is scope.c(); otherwise it is
            // rb.a_2.y().c.d; target.a(e0_2.a.b(TrailerSource.class), null, null) becomes the
            // result.
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;
        case 0:
            obj = scope;
            // Selector 0 requests CollectionTypeFilter here but ApiClient in ServiceTableProviderB
            // and ServiceTableProviderC, so the numbers mean different types in each table.
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 1:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 2:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 3:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 4:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 5:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 6:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 7:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 8:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 9:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 10:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 11:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 12:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 13:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 14:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 15:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 16:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 17:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 18:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 19:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 20:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 21:
            obj = scope;
            // Cases 21 and 22 both request CollectionTypeFilter, the only neighbouring pair in
            // this table with the same type.
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 22:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 23:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 24:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 25:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 26:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 27:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 28:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            // Highest explicit selector, requesting ItemRepository; 29 and above go to default
            // instead.
            break;


        }
        // result is set on every path because default covers all unlisted values; whatever a(...)
        // returns, null included, is passed back unchanged.
        return result;
    }
}
