/*
 * Handles key events for the player overlay, with the kind choosing between two rules applied to
 * one shared visibility state; the Boolean result reports whether the handler dealt with the key.
 */
package app.media3;

import android.view.KeyEvent;

import input.ComposeKeyEvent;
import input.KeyCodes;
import input.Keys;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KeyEventHandler implements Function1 {
    public final int switching_field;
    public final PlayerOverlayVisibilityState state;

    public KeyEventHandler(PlayerOverlayVisibilityState playerOverlayVisibilityState, int i) {
        this.switching_field = i;
        this.state = playerOverlayVisibilityState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                Intrinsics.checkNotNull("it", ((ComposeKeyEvent) obj).event);
                PlayerOverlayVisibilityState playerOverlayVisibilityState = this.state;
                // Kind 0 only refreshes an overlay that is already visible, through show, and
                // always returns FALSE, so it never claims the key.
                if (playerOverlayVisibilityState.visible) {
                    playerOverlayVisibilityState.show.invoke();
                }
                return Boolean.FALSE;
            default:
                KeyEvent keyEvent = ((ComposeKeyEvent) obj).event;
                Intrinsics.checkNotNull("it", keyEvent);
                boolean isDismissKey = Keys.isSame(KeyCodes.toKey(keyEvent.getKeyCode()), Keys.DISMISS);
                PlayerOverlayVisibilityState playerOverlayVisibilityState2 = this.state;
                // The dismiss key hides a visible overlay; any other non-system key shows a hidden one.
                if (isDismissKey && playerOverlayVisibilityState2.visible) {
                    playerOverlayVisibilityState2.hide.invoke();
                    return Boolean.TRUE;
                }
                // Example: with the overlay hidden, a letter key matches neither branch, so show
                // runs and TRUE is returned; with the overlay visible, a non-dismiss key returns
                // FALSE and changes nothing.
                if (keyEvent.isSystem() || playerOverlayVisibilityState2.visible) {
                    return Boolean.FALSE;
                }
                playerOverlayVisibilityState2.show.invoke();
                return Boolean.TRUE;
        }
    }
}
