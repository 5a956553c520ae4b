/*
 * Supplies work for a tabbed main activity, chosen by kind: kind 0 obtains the AppUpdateViewModel,
 * and kinds 1 to 3 and the default select tabs 0 to 3. The view model comes from a provider built
 * on the activity's store, factory and creation extras and is looked up under the default key, so
 * repeated calls against the same store return the same instance.
 */
package app.tasks;

import app.update.AppUpdateViewModel;

import com.garretec.tv.ui.browsing.DualTabMainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DualTabViewModelSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final DualTabMainActivity activity;

    public DualTabViewModelSupplier(DualTabMainActivity dualTabMainActivity, int i) {
        this.kind = i;
        this.activity = dualTabMainActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        DualTabMainActivity dualTabMainActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = DualTabMainActivity.initialTab;
                androidx.lifecycle.j1_2 viewModelStore = dualTabMainActivity.i();
                androidx.lifecycle.h1_2 factory = dualTabMainActivity.q();
                p5.c_2 extras = dualTabMainActivity.g();
                // Throws if the factory is null, before the provider is built.
                Intrinsics.checkNotNullParameter(factory, "factory");
                pk.b_2 provider = new pk.b_2(viewModelStore, factory, extras);
                kotlin.reflect.d_2 modelClass = androidx.media3.session.legacy.n_2.D(AppUpdateViewModel.class);
                String qualifiedName = modelClass.k();
                // A class without a qualified name, such as a local or anonymous class, cannot
                // form the default key, so it is rejected before lookup.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the standard default-key prefix followed by the class name, so this
                // lookup shares the instance with any other default-key lookup of the same class.
                return (AppUpdateViewModel) provider.n("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            case 1:
                // The tab index is kind minus 1; kind 4 and any other value outside 0 to 3 fall to
                // the default and select tab 3.
                DualTabMainActivity.selectTab(dualTabMainActivity, 0);
                return unit;
            case 2:
                DualTabMainActivity.selectTab(dualTabMainActivity, 1);
                return unit;
            case 3:
                DualTabMainActivity.selectTab(dualTabMainActivity, 2);
                return unit;
            default:
                DualTabMainActivity.selectTab(dualTabMainActivity, 3);
                return unit;
        }
    }
}
