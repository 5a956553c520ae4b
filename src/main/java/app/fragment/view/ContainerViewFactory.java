/*
 * Builds a FragmentContainerView with a fixed id whenever it is called with a Context, and keeps
 * the view so later code can fetch it through requireView. invoke must run before requireView, or
 * requireView throws an IllegalStateException naming the id.
 */
package app.fragment.view;

import android.content.Context;

import androidx.fragment.app.FragmentContainerView;

import kotlin.jvm.functions.Function1;

public final class ContainerViewFactory implements Function1 {
    public final int containerId;
    public FragmentContainerView container;

    public ContainerViewFactory(int containerId) {
        this.containerId = containerId;
    }

    /**
     * Returns the view from the most recent invoke; each invoke replaces the stored view.
     */
    public final FragmentContainerView requireView() {
        if (this.container != null) {
            return this.container;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(new StringBuilder("AndroidView has not created a container for ").append(this.containerId).append(" yet").toString());
            throw new IllegalStateException(builder.toString());
        }
    }

    @Override
    public final Object invoke(Object p0) {
        Context context = (Context) p0;
        FragmentContainerView view = new FragmentContainerView(context);
        // FragmentAttachAction reads this id back through requireView to look up and add the
        // fragment.
        view.setId(this.containerId);
        this.container = view;
        return view;
    }
}
