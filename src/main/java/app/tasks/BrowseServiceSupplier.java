package app.tasks;

import app.background2.BackgroundService;
import app.providers.MediaService;

import com.garretec.tv.ui.browsing.BrowseFolderFragment;

/**
 * kind 0 resolves BackgroundService for this fragment. Any other value resolves MediaService.
 */
public final class BrowseServiceSupplier implements tj.a_2 {
    public final int kind;

    public final BrowseFolderFragment fragment;

    public BrowseServiceSupplier(BrowseFolderFragment browseFolderFragment, int i) {
        this.kind = i;
        this.fragment = browseFolderFragment;
    }

    @Override
    public final Object d() {
        int i = this.kind;
        BrowseFolderFragment browseFolderFragment = this.fragment;
        switch (i) {
            case 0:
                return i8.a_2.v(browseFolderFragment).a(uj.e0_2.a.b(BackgroundService.class), null, null);
            default:
                return i8.a_2.v(browseFolderFragment).a(uj.e0_2.a.b(MediaService.class), null, null);
        }
    }
}
