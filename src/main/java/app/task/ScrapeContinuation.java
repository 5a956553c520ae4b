package app.task;

import app.continuewatching.ContinueWatchingController;
import com.garretec.tv.ui.home.HomeFragment;

/**
 * The continue-watching row's controller that the row's long-press menu hands its action (ConfirmDialogListener,
 * kind 26 with the home screen): when an action did not go through, the home screen syncs its resume items
 * again at once, so the row shows the stored state. Written from its caller.
 */
public final class ScrapeContinuation implements ContinueWatchingController {
    public final int kind;
    public final Object target;

    public ScrapeContinuation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void refresh() {
        ((HomeFragment) this.target).getHomeViewModel().resumeSync("continue_watching_menu", true);
    }
}
