/*
 * Serves as the AndroidView factory: invoke builds a FragmentContainerView for the context, gives
 * it the fixed id and stores it. getContainer returns the stored view and throws
 * IllegalStateException until invoke has run.
 */
package tv.rows;

import android.content.Context;

import androidx.fragment.app.FragmentContainerView;

import app.compose.pipeline.Strings;
import kotlin.jvm.functions.Function1;

public final class ContainerHolder implements Function1 {

    public final int id;

    public FragmentContainerView container;

    public ContainerHolder(int id) {
        this.id = id;
    }

    public final FragmentContainerView getContainer() {
        FragmentContainerView fragmentContainerView = this.container;
        if (fragmentContainerView != null) {
            return fragmentContainerView;
        }
        throw new IllegalStateException(Strings.concat(new StringBuilder("AndroidView has not created a container for "), this.id, " yet").toString());
    }

    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        FragmentContainerView fragmentContainerView = new FragmentContainerView(context);
        fragmentContainerView.setId(this.id);
        // Each invoke replaces the stored view, so getContainer returns the most recent one.
        this.container = fragmentContainerView;
        return fragmentContainerView;
    }
}
