/*
 * Kinds 2 and 3 of the merged focus listener app/detail/FocusChangeHandler (the player controls' and the
 * player overlay's focus handling), moved here verbatim (NOTES item 22), with the imports only they used.
 * No project file builds FocusChangeHandler with these kinds, and they stand on app.player.controls.PlayerControls
 * and PlayerOverlay, which the tree lacks. Kept out (build/excluded.txt) as a leftover. Below: the imports,
 * then the cases of onFocusChange.
 */
package app.detail;

import app.player.controls.PlayerControls;
import app.player.controls.PlayerOverlay;

final class FocusChangeHandlerLeftovers {
    // onFocusChange
            case 2:
                PlayerControls playerControls = (PlayerControls) obj;
                // Runs on every focus change, whether focus was gained or lost.
                playerControls.apply(playerControls.getState());
                return;
            case 3:
                PlayerOverlay playerOverlay = (PlayerOverlay) obj;
                playerOverlay.focused = hasFocus;
                playerOverlay.refresh();
                // Losing focus hides the overlay. Gaining focus only refreshes it.
                if (!hasFocus) {
                    playerOverlay.setVisible(false);
                    playerOverlay.visible = false;
                    return;
                }
                return;
}
