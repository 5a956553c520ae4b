/*
 * Runnable that logs a debug snapshot of one detail-page item: its index, horizontal scale,
 * whether it has focus, and the description of its tagged focus-ring overlay. kind picks which
 * overlay tag and log label are used.
 */
package app.episodes;

import android.view.View;

import app.tv.layout.FocusRingView;
import timber.log.Timber;

public final class FocusVisualCheck implements Runnable {
    public final int kind;
    public final int index;
    public final View view;

    public FocusVisualCheck(View view, int index, int kind) {
        this.kind = kind;
        this.index = index;
        this.view = view;
    }

    @Override
    public final void run() {
        // kind 0 selects the cast row. Every other value, not only 1, takes the trailer branch.
        switch (this.kind) {
            case 0: {
                Timber.Forest log = Timber.Forest;
                // findViewWithTag searches this view and its descendants. When no view carries the
                // tag, the log prints null for the overlay instead of failing.
                FocusRingView overlay = (FocusRingView) this.view.findViewWithTag("cast_focus_border");
                log.d("[DetailsFocus] cast focus visual check index=%d scaleX=%.3f hasFocus=%s overlay=%s",
                        this.index, this.view.getScaleX(), this.view.hasFocus(),
                        overlay != null ? overlay.describe() : null);
                break;
            }
            default: {
                Timber.Forest log = Timber.Forest;
                FocusRingView overlay = (FocusRingView) this.view.findViewWithTag("trailer_focus_border");
                log.d("[DetailsFocus] trailer focus visual check index=%d scaleX=%.3f hasFocus=%s overlay=%s",
                        this.index, this.view.getScaleX(), this.view.hasFocus(),
                        overlay != null ? overlay.describe() : null);
                break;
            }
        }
    }
}
