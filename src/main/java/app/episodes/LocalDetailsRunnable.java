package app.episodes;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class LocalDetailsRunnable implements Runnable {

    /**
     * Mode 0 restores focus after resuming a child screen; any other mode shows the
     * version panel as a fallback after a failure.
     */
    @Override
    public void run() {
        // Only mode 0 restores focus. Every other mode takes the fallback, and the strings are
        // reason tags.
        switch (this.mode) {
            case 0 -> this.activity.restoreFocus("resume_child");
            default -> this.activity.showVersionPanel("failure_fallback");
        }
    }

    public final int mode;

    public final LocalDetailsActivity activity;

    public LocalDetailsRunnable(LocalDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
