/*
 * Runnable that logs how a view looks after focus: its index, horizontal scale, whether it has
 * focus and the state of a tagged FocusBorderView inside it. Mode 0 looks up the cast border tag
 * and any other mode the trailer border tag; the view itself is not changed.
 */
package app.episodes;

import android.view.View;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.tvui.FocusBorderView;
import pw.AppLog;

public final class FocusCheckRunnable implements Runnable {
    public final View view;
    public final int index;
    public final int mode;

    public FocusCheckRunnable(View view, int index, int mode) {
        this.mode = mode;
        this.index = index;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                int marker = LocalDetailsActivity.classMarker;
                // If no view carries the tag, the overlay field is logged as null instead of
                // calling describeState.
                FocusBorderView border = (FocusBorderView) this.view.findViewWithTag("cast_focus_border");
                AppLog.logger.info("[DetailsFocus] cast focus visual check index=%d scaleX=%.3f hasFocus=%s overlay=%s", Integer.valueOf(this.index), Float.valueOf(this.view.getScaleX()), Boolean.valueOf(this.view.hasFocus()), border != null ? border.describeState() : null);
                return;
            }

            default: {
                int marker = LocalDetailsActivity.classMarker;
                FocusBorderView border = (FocusBorderView) this.view.findViewWithTag("trailer_focus_border");
                AppLog.logger.info("[DetailsFocus] trailer focus visual check index=%d scaleX=%.3f hasFocus=%s overlay=%s", Integer.valueOf(this.index), Float.valueOf(this.view.getScaleX()), Boolean.valueOf(this.view.hasFocus()), border != null ? border.describeState() : null);
                return;
            }
        }
    }
}
