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
     * Variants 0 to 4 select the subtitle, audio, speed, danmaku and episode action, and any other
     * value runs the quality action. Every branch then saves the clicked view as panel focus, after
     * the action runs.
     */
    @Override
    public final void onClick(View v) {
        int i = this.variant;
        PlayerFocusPilot playerFocusPilot = this.pilot;
        switch (i) {
            case 0:
                playerFocusPilot.subtitleAction.invoke();
                playerFocusPilot.onPanelOpened(v);
                return;
            case 1:
                playerFocusPilot.audioAction.invoke();
                playerFocusPilot.onPanelOpened(v);
                return;
            case 2:
                playerFocusPilot.speedAction.invoke();
                playerFocusPilot.onPanelOpened(v);
                return;
            case 3:
                playerFocusPilot.danmakuAction.invoke();
                playerFocusPilot.onPanelOpened(v);
                return;
            case 4:
                playerFocusPilot.episodeAction.invoke();
                playerFocusPilot.onPanelOpened(v);
                return;
            default:
                playerFocusPilot.qualityAction.invoke();
                playerFocusPilot.onPanelOpened(v);
                return;
        }
    }
}
