/*
 * Supplies a new StateHolder whose MutableState starts at null, through a shared no-argument
 * instance.
 */
package app.fragment.view;

import androidx.compose.runtime.MutableState;
import app.media.internal.SharedStateFactory;

import functions.Supplier;

import kotlin.jvm.internal.Lambda;

public final class DefaultStateHolderFactory extends Lambda implements Supplier {
    public static final DefaultStateHolderFactory instance = new DefaultStateHolderFactory(0);

    public DefaultStateHolderFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object d() {
        // FragmentAttachAction reads a null value here as having no saved state and gives the
        // fragment a null bundle.
        MutableState state = SharedStateFactory.create(null);
        return new StateHolder(state);
    }
}
