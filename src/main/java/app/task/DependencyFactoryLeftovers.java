/*
 * Case 3 of DependencyFactory.produce (the recordings screen's ApiClient from its Koin scope), moved here verbatim
 * (NOTES item 22): it stands on the missing BrowseRecordingsFragment, which would be its only builder. Kept out of
 * the build as a leftover.
 */
package app.task;

import com.garretec.tv.ui.browsing.BrowseRecordingsFragment;

final class DependencyFactoryLeftovers {
    static Object produce(int kind, Object target) {
            switch (kind) {
                case 3:
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope((BrowseRecordingsFragment) target)
                            .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null);
            }
            return null;
    }
}
