/*
 * Handles D-pad key presses for one row of a subtitle appearance panel and turns key-down events
 * into changes in the dispatcher's SubtitleAppearanceStore. Each press maps to a marker.
 * BACKGROUND means unhandled, NONE means consume silently, an Adjustment of -1 or +1 edits the
 * row, and SHADOW requests a reset. After any store change, the store's current appearance is
 * dispatched.
 */
package app.player2;

import android.view.KeyEvent;
import android.view.View;

import checks.NullChecks;
import app.media.db.DispatchLambda;
import app.ui.dispatch.ActionDispatcher;
import errors.NoMatchingBranchException;
import timber.log.Timber;
import app.nav.Adjustment;
import app.nav.NavRow;
import app.nav.SubtitleEffects;
import app.media.sync.DatabaseQuery;
import app.media.sync.SubtitleAppearanceStore;

public final class SubtitleSettingsKeyListener implements View.OnKeyListener {
    public final boolean canMoveDown;
    public final boolean canMoveUp;
    public final ActionDispatcher dispatcher;
    public final NavRow row;

    public SubtitleSettingsKeyListener(NavRow navRow, boolean canMoveUp, boolean canMoveDown, ActionDispatcher actionDispatcher) {
        this.row = navRow;
        this.canMoveUp = canMoveUp;
        this.canMoveDown = canMoveDown;
        this.dispatcher = actionDispatcher;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        ActionDispatcher dispatcher = this.dispatcher;
        SubtitleAppearanceStore store = (SubtitleAppearanceStore) dispatcher.store;
        SubtitleEffects effect = SubtitleEffects.SHADOW;
        if (event.getAction() == 0) {
            NavRow row = this.row;
            NullChecks.checkParameter("row", row);
            // Starts at the unhandled marker, so keys outside the switch and blocked vertical
            // moves fall through to return false.
            Object obj = SubtitleEffects.BACKGROUND;
            switch (keyCode) {
                case 19:
                    // Up and down are consumed only when the matching flag is set; otherwise they
                    // stay unhandled and the view's default focus handling runs.
                    if (canMoveUp) {
                        obj = SubtitleEffects.NONE;
                    }
                    break;
                case 20:
                    if (canMoveDown) {
                        obj = SubtitleEffects.NONE;
                    }
                    break;
                case 21:
                    obj = row == NavRow.RESET ? SubtitleEffects.NONE : new Adjustment(-1);
                    break;
                case 22:
                    obj = row == NavRow.RESET ? SubtitleEffects.NONE : new Adjustment(1);
                    break;
                case 23:
                case 66:
                    // On the reset row, select resets the appearance. On other rows it steps the
                    // value by +1 only when adjustsOnSelect is true, and otherwise it is
                    // swallowed.
                    obj = row == NavRow.RESET ? effect : !row.adjustsOnSelect ? SubtitleEffects.NONE : new Adjustment(1);
                    break;
            }
            if (!obj.equals(SubtitleEffects.BACKGROUND)) {
                if (obj.equals(SubtitleEffects.NONE)) {
                    return true;
                }
                if (obj instanceof Adjustment) {
                    // The update is keyed by "panel_" plus the row's string form, and the new
                    // appearance is dispatched right after so listeners see the change.
                    store.updateAppearance("panel_" + row, new DispatchLambda(8, row, obj));
                    dispatcher.dispatch(store.getAppearance());
                    return true;
                }
                if (!obj.equals(effect)) {
                    throw new NoMatchingBranchException();
                }
                store.updateAppearance("reset", new DatabaseQuery(2));
                dispatcher.dispatch(store.getAppearance());
                Timber.i("[SubtitlePelroBex] reset to default, focus stays on reset row");
                return true;
            }
        }
        return false;
    }
}
