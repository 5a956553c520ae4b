/*
 * Click handler that sends a click to one of six state objects on the owning PlayerFocusPilot,
 * calls d on it, then passes the clicked view to the owner's onPanelOpened. The index fixed at
 * construction picks the state object.
 */
package app.player.ui2;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the state object: 0 through 4 map to hudState, stateF, stateG, stateH and stateI.
     * Any other value, negatives included, falls to stateL, so 5 and -1 both use stateL.
     */
    public final int index;

    public final PlayerFocusPilot owner;

    public ButtonClickListener(PlayerFocusPilot playerFocusPilot, int index) {
        this.index = index;
        this.owner = playerFocusPilot;
    }

    @Override
    public final void onClick(View view) {
        // In every branch d runs before the null check. A null view therefore still reaches d, and
        // then checkNotNull throws before onPanelOpened is called.
        switch (this.index) {
            case 0: {
                PlayerFocusPilot playerFocusPilot = this.owner;
                playerFocusPilot.hudState.d();
                Intrinsics.checkNotNull(view);
                playerFocusPilot.onPanelOpened(view);
                return;
            }
            case 1: {
                PlayerFocusPilot playerFocusPilot2 = this.owner;
                playerFocusPilot2.stateF.d();
                Intrinsics.checkNotNull(view);
                playerFocusPilot2.onPanelOpened(view);
                return;
            }
            case 2: {
                PlayerFocusPilot playerFocusPilot3 = this.owner;
                playerFocusPilot3.stateG.d();
                Intrinsics.checkNotNull(view);
                playerFocusPilot3.onPanelOpened(view);
                return;
            }
            case 3: {
                PlayerFocusPilot playerFocusPilot4 = this.owner;
                playerFocusPilot4.stateH.d();
                Intrinsics.checkNotNull(view);
                playerFocusPilot4.onPanelOpened(view);
                return;
            }
            case 4: {
                PlayerFocusPilot playerFocusPilot5 = this.owner;
                playerFocusPilot5.stateI.d();
                Intrinsics.checkNotNull(view);
                playerFocusPilot5.onPanelOpened(view);
                return;
            }
            default: {
                PlayerFocusPilot playerFocusPilot6 = this.owner;
                playerFocusPilot6.stateL.d();
                Intrinsics.checkNotNull(view);
                playerFocusPilot6.onPanelOpened(view);
                return;
            }
        }
    }
}
