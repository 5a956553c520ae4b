/*
 * Defers showing a backdrop until its view is attached, then until the image view is laid out, and
 * only then hands the playback plan to the loader's helper. The captured state is compared with
 * the loader's requestVersion, so a listener left over from an older request does nothing.
 */
package app.episodes;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.e4_2;

import app.screen.BackdropAction;
import r0.BackdropCallback;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final BackdropImageLoader loader;
    public final int state;
    public final PlaybackPlan plan;

    public AttachListener(View view, BackdropImageLoader backdropImageLoader, int state, PlaybackPlan playbackPlan) {
        this.view = view;
        this.loader = backdropImageLoader;
        this.state = state;
        this.plan = playbackPlan;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Unregisters itself first so the work runs on the first attach only.
        this.view.removeOnAttachStateChangeListener(this);
        BackdropImageLoader backdropImageLoader = this.loader;
        AppCompatImageView appCompatImageView = backdropImageLoader.view;
        // An image view without a finished layout passes the same state, loader and plan to a
        // LayoutChangeListener instead of acting now.
        if (!appCompatImageView.isLaidOut() || appCompatImageView.isLayoutRequested()) {
            appCompatImageView.addOnLayoutChangeListener(new LayoutChangeListener(this.state, backdropImageLoader, this.plan));
        } else if (this.state == backdropImageLoader.requestVersion) {
            if (backdropImageLoader.scrollHelper == null) {
                androidx.lifecycle.y_2 owner = androidx.lifecycle.y0_2.e(appCompatImageView);
                // Without a lifecycle owner no helper can be built, so the method returns and
                // nothing is shown.
                if (owner == null) {
                    return;
                }
                androidx.lifecycle.t_2 scope = androidx.lifecycle.y0_2.h(owner);
                backdropImageLoader.scrollHelper = new e4_2(scope, new androidx.compose.ui.platform.t_2(backdropImageLoader), new BackdropCallback(2, backdropImageLoader), new BackdropAction(2, backdropImageLoader));
            }
            // A plan without an image source clears the current drawable before the helper
            // receives it.
            if (this.plan.imageSource == null) {
                appCompatImageView.setImageDrawable(null);
            }
            e4_2 popup = backdropImageLoader.scrollHelper;
            if (popup != null) {
                popup.g(this.plan);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
