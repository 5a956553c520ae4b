/*
 * Builds a zero-argument function that requests one of four types by a fixed integer selector and
 * returns the answer untyped. It follows the same steps as ServiceTableProviderA and
 * ServiceTableProviderB. The target is scope.c() for a vv.b_2 scope and rb.a_2.y().c.d otherwise,
 * and a(...) is called on it with e0_2.a.b of the class and two nulls. Its explicit table is
 * shorter, selectors 0 through 18, and anything else asks for ApiClient.
 */
package app.providers;

import app.auth.ItemRepository;
import app.remote.CollectionTypeFilter;
import app.trailer.TrailerSource;
import uj.e0_2;
import org.jellyfin.sdk.api.client.ApiClient;

/**
 * Callers get an Object from invoke() whose type is set by the selector's row below.
 */
public final class ServiceTableProviderC implements kotlin.jvm.functions.Function0 {
    /**
     * Labelled values are 0 to 18; 19 and above, or any negative value, reach default and ask for
     * ApiClient, as cases 0, 5, 9 and 14 do.
     */
    public final int selector;
    /**
     * Only tested with instanceof vv.b_2; a non-matching or null value sends the request to
     * rb.a_2.y().c.d.
     */
    public final CharsetDetector scope;

    public ServiceTableProviderC(CharsetDetector charsetdetector, int i) {
        selector = i;
        scope = charsetdetector;
    }

    // Resolves the dependency picked by the selector from the owner's own scope, or from the root scope.
    @Override
    public final Object invoke() {
        Object   obj;
        Object    result;
        // Same target expression in each branch; only the class literal changes.
        switch (selector) {
        default:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;
        // Selector 0 and every out-of-range selector both ask for ApiClient, so they cannot be
        // told apart by the result's type.
        case 0:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 1:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        // Cases 1 and 2 both ask for CollectionTypeFilter.
        case 2:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 3:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 4:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 5:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 6:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 7:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 8:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 9:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 10:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 11:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        // Cases 11 and 12 both ask for TrailerSource.
        case 12:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 13:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 14:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 15:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 16:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 17:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        // Highest labelled selector; it and case 17 both ask for ItemRepository.
        case 18:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        }
        // Set on every path by the default branch; the value from a(...) is returned as is.
        return result;
    }
}
