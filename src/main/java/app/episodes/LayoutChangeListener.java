/*
 * Loads a backdrop image once the view has been laid out. The listener removes itself on the first
 * layout change, so it runs at most once. position is the request version captured when it was
 * attached; if the host has moved to a newer version since, the plan is dropped. Otherwise it
 * creates the host's loader on first use and passes it the plan.
 */
package app.episodes;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

import app.auth.ui.BackdropProgressLogger;
import ui.menu.PreviewState;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int position;
    public final BackdropImageLoader host;
    public final PreviewPlan plan;

    public LayoutChangeListener(int position, BackdropImageLoader backdropImageLoader, PreviewPlan previewPlan) {
        this.position = position;
        this.host = backdropImageLoader;
        this.plan = previewPlan;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Removing before any early return keeps a stale listener from staying registered.
        view.removeOnLayoutChangeListener(this);
        BackdropImageLoader backdropImageLoader = this.host;
        int requestVersion = backdropImageLoader.requestVersion;
        AppCompatImageView appCompatImageView = backdropImageLoader.view;
        // Example: attached with version 3, but a later request set requestVersion to 4, so this
        // plan is ignored.
        if (this.position != requestVersion) {
            return;
        }
        if (backdropImageLoader.koinLazy == null) {
            LifecycleOwner lifecycleOwner = androidx.lifecycle.x0_2.e(appCompatImageView);
            // Without a lifecycle owner for the view no loader can be built and nothing is loaded.
            if (lifecycleOwner == null) {
                return;
            } else {
                LifecycleCoroutineScope scope = androidx.lifecycle.x0_2.h(lifecycleOwner);
                // The loader is stored on the host, so later listeners reuse it instead of
                // building another.
                backdropImageLoader.koinLazy = new androidx.appcompat.widget.e4_2(scope,
                        new androidx.compose.ui.platform.t_2(backdropImageLoader),
                        new PreviewState(2, backdropImageLoader), new BackdropProgressLogger(2, backdropImageLoader));
            }
        }
        PreviewPlan previewPlan = this.plan;
        if (previewPlan.highUrl == null) {
            // A plan without a high URL clears the old image first, so the previous backdrop does
            // not stay visible.
            appCompatImageView.setImageDrawable(null);
        }
        androidx.appcompat.widget.e4_2 loader = backdropImageLoader.koinLazy;
        if (loader != null) {
            loader.g(previewPlan);
        }
    }
}
