/*
 * SwitchingKeyListener kind 1 (left and right move focus one step through a FocusHost), moved here
 * verbatim (NOTES items 14 and 22): no built or tangle project file builds SwitchingKeyListener(1, ...)
 * (the built kinds are 0 and 2-8), and its FocusHost is a class the tree lacks. Kept out of the build
 * (build/excluded.txt) as a leftover. Below: the case of onKey.
 */
package app.player2;

final class SwitchingKeyListenerLeftovers {
    // onKey
            case 1:
                // Left and right move focus one step through host and are always consumed. Here v
                // must not be null.
                FocusHost host = (FocusHost) this.target;
                if (event.getAction() != 0) {
                    return false;
                }
                if (keyCode == 21) {
                    Intrinsics.checkNotNull(v);
                    host.moveFocus(v, -1);
                    return true;
                }
                if (keyCode != 22) {
                    return false;
                }
                Intrinsics.checkNotNull(v);
                host.moveFocus(v, 1);
                return true;
}
