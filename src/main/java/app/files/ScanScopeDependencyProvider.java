/*
 * Deferred supplier for ScanScopeManagerActivity's dependencies: kind 0 resolves a
 * BackgroundService from the activity's scope, and any other kind obtains a MediaSourceViewModel
 * from the activity's view model store, creation extras and scope.
 */
package app.files;

import app.background2.BackgroundService;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ScanScopeDependencyProvider implements Function0 {

    // 0 = background service, otherwise the view model
    public final int kind;

    public final ScanScopeManagerActivity activity;

    public ScanScopeDependencyProvider(ScanScopeManagerActivity scanScopeManagerActivity, int kind) {
        this.kind = kind;
        this.activity = scanScopeManagerActivity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Nothing is cached here; each invoke repeats the lookup, so any reuse depends on
                // how the caller holds this function.
                return i8.a_2.v(this.activity).a(Reflection.a.b(BackgroundService.class), null, null);

            default:
                final androidx.activity.p_2 componentActivity = this.activity;
                androidx.lifecycle.j1_2 viewModelStore = componentActivity.i();

                p5.c_2 creationExtras = componentActivity.g();
                final iw.a_2 koinScope = i8.a_2.v(componentActivity);

                return androidx.work.impl.a0_2.U(Reflection.a.b(MediaSourceViewModel.class), viewModelStore, (p5.d_2) creationExtras, koinScope);
        }
    }
}
