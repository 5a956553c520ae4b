/*
 * Menu click callback that either runs a Kotlin lambda or launches a RemoteAction, chosen by the
 * kind given at construction.
 */
package app.media5;

import android.app.RemoteAction;
import android.view.MenuItem;

import app.ui.menu.RemoteActionLauncher;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final Object payload;
    public final int kind;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Kind 0 expects a Function0 payload and every other kind expects a RemoteAction, so a
        // mismatched payload fails with a ClassCastException.
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) payload;
                Intrinsics.checkNotNullParameter(menuItem, "it");
                function0.invoke();
                break;
            default:
                RemoteActionLauncher.launch((RemoteAction) payload);
        }
        // Returning true marks the click as handled.
        return true;
    }

    public MenuClickListener(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
