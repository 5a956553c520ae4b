package app.task;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

import kotlin.Unit;
import extras.ModelExtras;
import functions.Action;
import app.update.AppUpdateViewModel;
import viewmodel.ModelProvider;

import runtime.Checks;

/**
 * A single Action whose behaviour depends on kind.
 */
public final class MainTabInitializer implements Action {
    public final DualTabMainActivity activity;
    // 0: obtains the update view model, 1..4: selects the matching tab
    public final int kind;

    /**
     * kind 0 builds the update view model. Kinds 1 to 4 select tabs 0 to 3, and any other value
     * also selects tab 3.
     */
    public MainTabInitializer(DualTabMainActivity dualTabMainActivity, int i) {
        this.kind = i;
        this.activity = dualTabMainActivity;
    }

    @Override
    public final Object invoke() {
        final DualTabMainActivity dualTabMainActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int noOp = DualTabMainActivity.NO_OP;
                androidx.lifecycle.h1_2 store = dualTabMainActivity.i();
                androidx.lifecycle.f1_2 factory = dualTabMainActivity.q();
                ModelExtras extras = dualTabMainActivity.g();
                Checks.notNull("factory", factory);
                ModelProvider provider = new ModelProvider(store, factory, extras);
                kotlin.reflect.d_2 modelClass = android.support.v4.media.session.h_2.E(AppUpdateViewModel.class);
                String qualifiedName = modelClass.k();
                // Local and anonymous classes have no qualified name, so no key can be built for
                // them.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key uses ViewModelProvider's default-key format, so this returns the same
                // instance as any default-key lookup on this activity's store.
                return (AppUpdateViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            case 1:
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
