/*
 * Supplies small actions to DualTabMainActivity as Function0 instances. Kind 0 returns the
 * activity's AppUpdateViewModel, and the other kinds switch tabs and return Unit.
 */
package app.task;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

import kotlin.Unit;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import app.update.AppUpdateViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MainTabInitializer implements Function0 {
    public final DualTabMainActivity activity;
    // 0: obtains the update view model, 1..4: selects the matching tab
    public final int kind;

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
                // Looks the view model up in the activity's store under the default key prefix
                // plus the class name, so repeated calls return the same instance while the store
                // lives.
                androidx.lifecycle.ViewModelStore store = dualTabMainActivity.getViewModelStore();
                ViewModelProvider.Factory factory = dualTabMainActivity.getDefaultViewModelProviderFactory();
                CreationExtras extras = dualTabMainActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(factory, "factory");
                ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
                kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class);
                String qualifiedName = modelClass.getQualifiedName();
                // A class with no qualified name cannot form that key and is rejected.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (AppUpdateViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            case 1:
                // Kind n selects tab n - 1; e.g. kind 2 selects tab 1. Any kind not listed,
                // including negatives, selects tab 3.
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
