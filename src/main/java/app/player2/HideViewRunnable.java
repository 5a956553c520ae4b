/*
 * Runnable that hides its TextView with GONE, so the view also stops taking layout space. Both
 * switch_field branches end the same way, and the 0 branch first reads
 * LocalVideoPlayerFragment.Companion. Running it on a view that is already gone changes nothing.
 */
package app.player2;

import android.view.View;
import android.widget.TextView;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

public final class HideViewRunnable implements Runnable {
    public final int switch_field;
    public final TextView view;

    public HideViewRunnable(TextView textView, int i) {
        this.switch_field = i;
        this.view = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switch_field;
        View view = this.view;
        switch (i) {
            case 0:
                LocalVideoPlayerFragment.Companion coroutineScopeWrapper = LocalVideoPlayerFragment.Companion;
                view.setVisibility(View.GONE);
                break;
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }
}
