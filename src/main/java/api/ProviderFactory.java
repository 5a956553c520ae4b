/*
 * A Function0 whose invoke result is chosen by a kind number fixed at construction. The results
 * include fixed error messages, Unit, null, TRUE, a random UUID string, a cache strategy, the IO
 * dispatcher, new home or local-browse fragments, or the default API base URL.
 */
package api;




import com.garretec.tv.ui.browsing.LocalBrowseFragment;
import com.garretec.tv.ui.home.HomeFragment;

import kotlin.Unit;


import coil3.network.CacheStrategy;

import kotlin.jvm.functions.Function0;


import java.util.UUID;


import kotlinx.coroutines.Dispatchers;

public final class ProviderFactory implements Function0 {
    /**
     * Never changes after construction; kinds without a case, such as 4, 22 or anything above 28,
     * take the default branch.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Every kind not listed below, for example 4, 22 or 29, yields this message.
                return "Unknown IO error occurred!";
            }
            case 28: {
                return "Unknown SSL error occurred";
            }
            case 27: {
                return "Serialization failed";
            }
            case 26: {
                return "Connection failed";
            }
            case 25: {
                return "Connection timed out or was interrupted";
            }
            case 24: {
                return "HTTP host unreachable";
            }
            case 23: {
                return Unit.INSTANCE;
            }
            case 21: {
                return null;
            }
            case 20: {
                return null;
            }
            case 19: {
                return Unit.INSTANCE;
            }
            case 18: {
                // A new UUID is made on each call, so repeated invokes return different strings.
                return UUID.randomUUID().toString();
            }
            case 14: {
                return CacheStrategy.DEFAULT;
            }
            case 11: {
                return Boolean.TRUE;
            }
            case 10: {
                return Boolean.TRUE;
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 7: {
                return null;
            }
            case 6: {
                return Dispatchers.getIO();
            }
            case 3: {
                // Kind 3 throws on every call and never returns a value.
                throw new IllegalStateException("No router provided");
            }
            case 2: {
                return new LocalBrowseFragment();
            }
            case 1: {
                return new HomeFragment();
            }
            // Kind 0, used by AuthRefresher for its base URL, falls out of the switch and returns
            // the address below.
            case 0: 
        }
        return "https://api.media-service.example/";
    }
}
