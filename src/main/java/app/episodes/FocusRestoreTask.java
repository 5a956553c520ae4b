/*
 * Posted as one step in retrying focus on an episode row. run asks the activity's focusEpisode to
 * try again with the same list, position, reason and callback, passing the attempt count raised by
 * one.
 */
package app.episodes;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class FocusRestoreTask implements Runnable {

    public final LocalDetailsActivity activity;

    public final RecyclerView recyclerView;

    public final int position;

    public final String reason;

    /**
     * The try that scheduled this task; run sends attempt + 1, so a task built with 2 asks for try
     * 3.
     */
    public final int attempt;

    public final Function0 onFocused;

    public FocusRestoreTask(LocalDetailsActivity localDetailsActivity, RecyclerView recyclerView, int position, String str, int attempt, Function0 onFocused) {
        this.activity = localDetailsActivity;
        this.recyclerView = recyclerView;
        this.position = position;
        this.reason = str;
        this.attempt = attempt;
        this.onFocused = onFocused;
    }

    @Override
    public final void run() {
        int state = LocalDetailsActivity.STATE_IDLE;
        this.activity.focusEpisode(this.recyclerView, this.position, this.reason, this.attempt + 1, this.onFocused);
    }
}
