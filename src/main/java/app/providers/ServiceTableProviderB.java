/*
 * Builds a zero-argument function that, on each call, requests CollectionTypeFilter,
 * TrailerSource, ItemRepository or ApiClient according to a fixed integer selector and returns the
 * answer as an Object. The selector and a scope object are set once in the constructor and never
 * changed. invoke sends the request to scope.c() when scope is a vv.b_2 and to rb.a_2.y().c.d
 * otherwise, calling a(...) there with e0_2.a.b of the chosen class plus two nulls. Its table
 * assigns types to selectors differently from ServiceTableProviderA and ServiceTableProviderC.
 */
package app.providers;

import app.auth.ItemRepository;
import app.remote.CollectionTypeFilter;
import app.trailer.TrailerSource;
import uj.e0_2;
import org.jellyfin.sdk.api.client.ApiClient;

/**
 * The Function0 contract exposes only invoke() with an Object result; the real type follows from
 * the selector's row in the switch below.
 */
public final class ServiceTableProviderB implements kotlin.jvm.functions.Function0 {
    /**
     * Explicit cases run from 0 to 28; any other value, such as -1 or 29, is handled by default
     * and requests ItemRepository.
     */
    public final int selector;
    /**
     * Decides the request target: a vv.b_2 instance provides it through c(), and any other value,
     * null included, leads to rb.a_2.y().c.d.
     */
    public final CharsetDetector scope;

    /**
     * Takes the scope first and the selector second; nothing is validated, so a bad selector is
     * stored as is.
     */
    public ServiceTableProviderB(CharsetDetector charsetdetector, int i) {
        selector = i;
        scope = charsetdetector;
    }

    // Resolves the dependency picked by the selector from the owner's own scope, or from the root scope.
    @Override
    public final Object invoke() {
        // Holds scope only so each branch can test and cast it.
        Object   obj;
        Object    result;
        // Every branch repeats the same target expression and varies only the class literal, so a
        // change to the lookup path must be made in all thirty branches.
        switch (selector) {
        // Catches every selector without its own label; it asks for ItemRepository, like cases 3,
        // 7, 9, 12, 16, 21 and 25.
        default:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;
        case 0:
            obj = scope;
            // Selector 0 asks for ApiClient here, while the same number asks for
            // CollectionTypeFilter in ServiceTableProviderA.
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 1:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 2:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 3:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 4:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 5:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 6:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 7:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 8:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 9:
            obj = scope;
            // Case 9 asks for ItemRepository directly after case 8's ApiClient, so the types do
            // not simply repeat every four selectors; read each row rather than inferring it from
            // position.
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 10:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 11:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 12:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 13:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 14:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 15:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 16:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 17:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 18:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 19:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 20:
            obj = scope;
            // Cases 20 and 22 both ask for ApiClient, with ItemRepository at 21 between them.
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 21:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 22:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 23:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 24:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;

        case 25:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ItemRepository.class), null, null);
            break;

        case 26:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(ApiClient.class), null, null);
            break;

        case 27:
            obj = scope;
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(CollectionTypeFilter.class), null, null);
            break;

        case 28:
            obj = scope;
            // Highest explicit selector, asking for TrailerSource; anything above it reaches
            // default and gets an ItemRepository request.
            result = (obj instanceof vv.b_2 ? ((vv.b_2) obj).c() : rb.a_2.y().c.d).a(e0_2.a.b(TrailerSource.class), null, null);
            break;


        }
        // Always assigned, because default covers unlisted selectors; the value from a(...) is
        // returned without any check or cast.
        return result;
    }
}
