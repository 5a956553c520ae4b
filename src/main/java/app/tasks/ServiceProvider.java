/*
 * Supplier that resolves one dependency for a MainActivity from the activity's Koin scope,
 * choosing it by mode. Modes 0 to 6 each fetch one class from the scope: LibraryRepository,
 * ItemRepository, AudioFocusController, Navigator, BackgroundService, ValueHolder and
 * MediaRepository, in that order. Any other mode builds a BackdropViewModel instead of a plain
 * lookup. Each call to invoke asks the scope again, so whether the same instance comes back
 * depends on how Koin defines that class.
 */
package app.tasks;

import app.auth.ItemRepository;
import app.auth.LibraryRepository;
import app.background2.BackgroundService;
import app.listeners.BackdropViewModel;
import app.navigation.Navigator;
import app.playback.ValueHolder;
import app.remote.MediaRepository;
import app.work.AudioFocusController;
import com.garretec.tv.ui.browsing.MainActivity;

public final class ServiceProvider implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final MainActivity activity;

    public ServiceProvider(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The two nulls are the Koin qualifier and parameters, so the unqualified
                // definition for the class is returned.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryRepository.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemRepository.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AudioFocusController.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
            case 4:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
            case 5:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ValueHolder.class), null, null);
            case 6:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MediaRepository.class), null, null);
            default:
                // Unlike the other modes, this one does not call get on the scope; it passes the
                // BackdropViewModel class, two values read from the activity and the Koin scope
                // together to a0_2.U.
                androidx.activity.p_2 owner = this.activity;
                androidx.lifecycle.j1_2 store = owner.i();
                p5.c_2 extras = owner.g();
                iw.a_2 scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner);
                return androidx.work.impl.a0_2.U(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackdropViewModel.class), store, (p5.d_2) extras, scope);
        }
    }
}
