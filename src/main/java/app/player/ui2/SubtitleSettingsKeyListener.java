/*
 * Handles key presses on one row of the subtitle settings panel. Each key-down is first mapped to
 * an action: Center leaves the event unhandled, Start consumes it with no change, Adjust steps the
 * row's value by one, and End resets. An Adjust or a reset is applied to the host's SubtitlePrefs,
 * and the new config is then passed back to the host through applyConfig. Key-up events are never
 * handled.
 */
package app.player.ui2;

import android.view.KeyEvent;
import android.view.View;

import app.coroutine.PanelController;
import logging.AppLog;
import app.db.query.DispatchFunction;
import app.remote.SubtitlePrefs;
import kotlin.jvm.internal.Intrinsics;
import app.text.saver.SaverValueMapper;
import app.subtitle2.Adjust;
import app.subtitle2.Alignment;
import subtitle.SubtitleRow;

public final class SubtitleSettingsKeyListener implements View.OnKeyListener {
    public final PanelController host;
    /**
     * True for the last row, so D-pad down is consumed there rather than moving focus out of the
     * panel.
     */
    public final boolean isBottomRow;
    /**
     * True for the first row, so D-pad up is consumed there for the same reason.
     */
    public final boolean isTopRow;
    public final SubtitleRow row;

    public SubtitleSettingsKeyListener(SubtitleRow subtitleRow, boolean z, boolean z2, PanelController panelController) {
        this.row = subtitleRow;
        this.isTopRow = z;
        this.isBottomRow = z2;
        this.host = panelController;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        PanelController panelController = this.host;
        SubtitlePrefs subtitlePrefs = (SubtitlePrefs) panelController.prefs;
        Alignment alignment3 = Alignment.End;
        // Only key-down (0 is ACTION_DOWN) is handled; any other action returns false.
        if (keyEvent.getAction() == 0) {
            Alignment alignment = Alignment.Center;
            Alignment alignment2 = Alignment.Start;
            SubtitleRow subtitleRow = this.row;
            Intrinsics.checkNotNullParameter(subtitleRow, "row");
            Object action;
            // For Center or Enter, the reset row resets, a slider row steps up by 1, and any other
            // row only consumes the key.
            if (i == 23 || i == 66) {
                if (subtitleRow == SubtitleRow.RESET) {
                    action = alignment3;
                } else if (subtitleRow.hasSlider) {
                    action = new Adjust(1);
                } else {
                    action = alignment2;
                }
            } else {
                switch (i) {
                    case 19:
                        // On the edge rows, up and down are consumed so focus cannot leave the
                        // panel; on inner rows, Center leaves the event to the default focus
                        // search.
                        action = this.isTopRow ? alignment2 : alignment;
                        break;
                    case 20:
                        action = this.isBottomRow ? alignment2 : alignment;
                        break;
                    case 21:
                        // Left and right step the value by -1 and +1 on every row except reset,
                        // whether or not the row has a slider; on reset they are consumed with no
                        // change.
                        action = subtitleRow == SubtitleRow.RESET ? alignment2 : new Adjust(-1);
                        break;
                    case 22:
                        action = subtitleRow == SubtitleRow.RESET ? alignment2 : new Adjust(1);
                        break;
                    default:
                        // Any other key maps to Center and falls through unhandled.
                        action = alignment;
                        break;
                }
            }
            if (!action.equals(alignment)) {
                if (action.equals(alignment2)) {
                    return true;
                }
                if (action instanceof Adjust) {
                    // The update is labelled panel_ plus the row name and carries the row and its
                    // Adjust in a DispatchFunction; the host then receives the new config.
                    subtitlePrefs.updateAppearance("panel_" + subtitleRow, new DispatchFunction(4, subtitleRow, action));
                    panelController.applyConfig(subtitlePrefs.getConfig());
                    return true;
                }
                if (!action.equals(alignment3)) {
                    // Only Center, Start, Adjust and End come out of the mapping above, so only a
                    // new action kind could reach this throw.
                    throw new androidx.fragment.app.e0_2();
                }
                subtitlePrefs.updateAppearance("reset", new SaverValueMapper(17));
                panelController.applyConfig(subtitlePrefs.getConfig());
                AppLog.logger.info("[SubtitlePelroBex] reset to default, focus stays on reset row");
                // Returning true keeps focus on the reset row after the reset.
                return true;
            }
        }
        return false;
    }
}
