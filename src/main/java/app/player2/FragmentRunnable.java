/*
 * Runnable that performs one of several deferred UI tasks on the local player fragment, chosen by
 * caseIndex, which is fixed at construction. Case 0 and the default both move focus back to the
 * progress bar and differ only in their log tag. Case 1 focuses the first row of the side panel
 * list, case 2 wires the play and pause buttons, and case 3 hides the loading view. Each branch
 * reads the fragment's views at run time and null-checks each view it uses.
 */
package app.player2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garretec.tv.R;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import app.keys.DanmakuSidePanel;
import timber.log.Timber;

public final class FragmentRunnable implements Runnable {

    public final int caseIndex;

    public final LocalVideoPlayerFragment fragment;

    public FragmentRunnable(LocalVideoPlayerFragment localVideoPlayerFragment, int index) {
        this.caseIndex = index;
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final void run() {
        int index = this.caseIndex;
        LocalVideoPlayerFragment localVideoPlayerFragment = this.fragment;
        switch (index) {
            case 0:
                View view = localVideoPlayerFragment.playerView;
                View progressView;
                // The logged value is null when the player view or its progress bar is missing;
                // otherwise it is whether requestFocus was accepted.
                Boolean bool = (view == null || (progressView = view.findViewById(R.id.exo_progress)) == null) ? null : Boolean.valueOf(progressView.requestFocus());
                Timber.i("[Segment][Focus] restore progress accepted=%s", bool);
                break;
            case 1:
                DanmakuSidePanel danmakuSidePanel = localVideoPlayerFragment.captionLoader;
                // Acts only while the panel is visible. If the list already holds focus nothing
                // changes; otherwise the item container inside the first laid-out child gets
                // focus, and an empty list leaves focus as it is.
                if (danmakuSidePanel != null && danmakuSidePanel.isVisible()) {
                    DanmakuSidePanel danmakuSidePanel2 = localVideoPlayerFragment.captionLoader;
                    RecyclerView recyclerView = null;
                    View view2 = danmakuSidePanel2 != null ? (View) danmakuSidePanel2.rootView : null;
                    if (view2 != null) {
                        recyclerView = (RecyclerView) view2.findViewById(R.id.panel_list);
                    }
                    if (recyclerView != null && recyclerView.hasFocus()) {
                        break;
                    }
                    if (recyclerView != null) {
                        View childAt = recyclerView.getChildAt(0);
                        View findViewById2 = childAt != null ? childAt.findViewById(R.id.item_container) : null;
                        if (findViewById2 != null) {
                            findViewById2.requestFocus();
                            break;
                        }
                    }
                }
                break;
            case 2:
                View view3 = localVideoPlayerFragment.playerView;
                localVideoPlayerFragment.localControlsView = view3 != null ? view3.findViewById(R.id.exo_play) : null;
                View view4 = localVideoPlayerFragment.playerView;
                localVideoPlayerFragment.castControlsView = view4 != null ? view4.findViewById(R.id.exo_pause) : null;
                // Both buttons share one listener instance, and updateControlVisibility runs even
                // when neither button was found.
                androidx.media3.ui.SharedClickListener clickListener = new androidx.media3.ui.SharedClickListener(8, localVideoPlayerFragment);
                View view5 = localVideoPlayerFragment.localControlsView;
                if (view5 != null) {
                    view5.setOnClickListener(clickListener);
                }
                View view6 = localVideoPlayerFragment.castControlsView;
                if (view6 != null) {
                    view6.setOnClickListener(clickListener);
                }
                localVideoPlayerFragment.updateControlVisibility();
                break;
            case 3:
                View view7 = localVideoPlayerFragment.loadingView;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                }
                View view8 = localVideoPlayerFragment.loadingView;
                if (view8 != null) {
                    // Alpha is reset to 1 after hiding, so the view is fully opaque the next time
                    // it is made visible.
                    view8.setAlpha(1.0f);
                    break;
                }
                break;
            default:
                View view9 = localVideoPlayerFragment.playerView;
                View progressView2;
                Boolean bool2 = (view9 == null || (progressView2 = view9.findViewById(R.id.exo_progress)) == null) ? null : Boolean.valueOf(progressView2.requestFocus());
                Timber.i("[AutoNext][Focus] restore progress accepted=%s", bool2);
                break;
        }
    }
}
