/*
 * Supplies services for a folder-browsing fragment by resolving them from the fragment's Koin
 * scope: kind 0 returns the BackgroundService and any other kind the MediaService.
 */
package app.tasks;

import app.background2.BackgroundService;
import app.providers.MediaService;

import com.garretec.tv.ui.browsing.BrowseFolderFragment;

public final class BrowseServiceSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction; only 0 yields the BackgroundService, every other value the
     * MediaService.
     */
    public final int kind;

    public final BrowseFolderFragment fragment;

    public BrowseServiceSupplier(BrowseFolderFragment browseFolderFragment, int i) {
        this.kind = i;
        this.fragment = browseFolderFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BrowseFolderFragment browseFolderFragment = this.fragment;
        switch (i) {
            case 0:
                // Both null arguments mean no qualifier and no parameters, so the unqualified
                // definition of the type is returned.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(browseFolderFragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(browseFolderFragment).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaService.class), null, null);
        }
    }
}
