/*
 * Function0 that supplies one dependency of a ScanScopeManagerActivity. Kind 0 resolves the
 * background service from the activity's Koin scope. Any other kind returns the result of n_2.L,
 * called with the ScanScopeViewModel class, the activity's i() and g() results and its Koin scope.
 */
package app.filebrowser;

import app.ai.BackgroundService;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;

public final class ScanScopeServiceProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ScanScopeManagerActivity activity;

    public ScanScopeServiceProvider(ScanScopeManagerActivity scanScopeManagerActivity, int i) {
        this.kind = i;
        this.activity = scanScopeManagerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BackgroundService.class), null, null);
            default:
                androidx.activity.p_2 componentActivity = this.activity;
                return androidx.media3.session.legacy.n_2.L(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScanScopeViewModel.class), componentActivity.i(), componentActivity.g(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity), null);
        }
    }
}
