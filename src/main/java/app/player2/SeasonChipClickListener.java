package app.player2;

import android.view.View;

/**
 * A season chip of the player's episode panel (EpisodePanel.render builds one a season, kind 1): a click hands
 * the chip's season to the panel's season callback, which loads that season's episodes. Written from that caller.
 */
public final class SeasonChipClickListener implements View.OnClickListener {
    public final int season;
    public final int kind;
    public final EpisodePanel panel;

    public SeasonChipClickListener(int season, int kind, EpisodePanel panel) {
        this.season = season;
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        ((PanelActionHandler) panel.seasonCallback).invoke(Integer.valueOf(season));
    }
}
