/*
 * Two key-event functions over one shared player overlay state, selected by variant. Variant 0
 * runs the interaction hook while the overlay is visible and always returns false. Any other
 * variant runs the dismiss hook for one matching key on a visible overlay, or the interaction hook
 * for a non-system key on a hidden one, and reports true only in those two cases.
 */
package app.player.ui;

import android.view.KeyEvent;

import tj.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventHandler implements l_2 {
    public final int variant;
    public final PlayerOverlayVisibilityState state;

    public KeyEventHandler(PlayerOverlayVisibilityState playerOverlayVisibilityState, int i) {
        this.variant = i;
        this.state = playerOverlayVisibilityState;
    }

    @Override // tj.l_2
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Only the wrapped event is checked for null, and its contents are never read in
                // this variant.
                Intrinsics.checkNotNullParameter(((k2.b_2) obj).a, "it");
                PlayerOverlayVisibilityState playerOverlayVisibilityState = this.state;
                if (playerOverlayVisibilityState.visible) {
                    playerOverlayVisibilityState.onUserInteraction.d();
                }
                // Always false, so this variant never reports the key as handled.
                return Boolean.FALSE;
            default:
                KeyEvent keyEvent = ((k2.b_2) obj).a;
                Intrinsics.checkNotNullParameter(keyEvent, "it");
                // Compares the event's key code, converted through k2.c_2.a, against the single
                // constant k2.a_2.a.
                boolean matchesKey = k2.a_2.a(k2.c_2.a(keyEvent.getKeyCode()), k2.a_2.a);
                boolean z = true;
                PlayerOverlayVisibilityState overlayState = this.state;
                // The matching key dismisses a visible overlay; any other non-system key shows a hidden one.
                if (matchesKey && overlayState.visible) {
                    overlayState.onDismiss.d();
                } else if (!keyEvent.isSystem() && !overlayState.visible) {
                    overlayState.onUserInteraction.d();
                } else {
                    z = false;
                }
                return z;
        }
    }
}
