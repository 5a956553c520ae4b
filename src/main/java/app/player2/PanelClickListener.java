package app.player2;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener {
    public final int variant;
    public final PlayerFocusPilot pilot;

    public PanelClickListener(PlayerFocusPilot playerFocusPilot, int i) {
        this.variant = i;
        this.pilot = playerFocusPilot;
    }

    /**
     * Variants 0 to 4 select the first to fifth action, and any other value runs lastAction. Every
     * branch then saves the clicked view as panel focus, after the action runs.
     */
    @Override
    public final void onClick(View v) {
        int i = this.variant;
        PlayerFocusPilot playerFocusPilot = this.pilot;
        switch (i) {
            case 0:
                playerFocusPilot.firstAction.d();
                playerFocusPilot.savePanelFocus(v);
                return;
            case 1:
                playerFocusPilot.secondAction.d();
                playerFocusPilot.savePanelFocus(v);
                return;
            case 2:
                playerFocusPilot.thirdAction.d();
                playerFocusPilot.savePanelFocus(v);
                return;
            case 3:
                playerFocusPilot.fourthAction.d();
                playerFocusPilot.savePanelFocus(v);
                return;
            case 4:
                playerFocusPilot.fifthAction.d();
                playerFocusPilot.savePanelFocus(v);
                return;
            default:
                playerFocusPilot.lastAction.d();
                playerFocusPilot.savePanelFocus(v);
                return;
        }
    }
}
