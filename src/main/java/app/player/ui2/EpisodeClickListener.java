/*
 * Click handler for one episode row. It forwards the bound episode to the adapter's onClick
 * callback unless the row was the current episode or clicks were disabled at bind time. Both flags
 * are final, so later adapter changes reach only the listener created at the next bind.
 */
package app.player.ui2;

import android.view.View;

import androidx.compose.foundation.layout.c1_2;

import kotlin.jvm.functions.Function1;

public final class EpisodeClickListener implements View.OnClickListener {

    public final boolean isCurrent;
    public final boolean clickDisabled;
    public final Function1 onClick;
    public final PlayerEpisodeItem episode;

    public EpisodeClickListener(boolean isCurrent, boolean clickDisabled, c1_2 onClick, PlayerEpisodeItem episode) {
        this.isCurrent = isCurrent;
        this.clickDisabled = clickDisabled;
        this.onClick = onClick;
        this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
        if (isCurrent || clickDisabled) {
            return;
        }
        onClick.invoke(episode);
    }
}
