package app.filebrowser;

import app.ai.BackgroundService;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;

/**
 * kind 0 looks up BackgroundService from the activity's scope. Any other value yields
 * FilesViewModel created for this activity.
 */
public final class ScanScopeServiceProvider implements uj.a_2 {

    public final int kind;
    public final ScanScopeManagerActivity activity;

    public ScanScopeServiceProvider(ScanScopeManagerActivity scanScopeManagerActivity, int i) {
        this.kind = i;
        this.activity = scanScopeManagerActivity;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                return to.b_2.A(this.activity).a(vj.e0_2.a.b(BackgroundService.class), null, null);
            default:
                // Every non-zero kind reaches this branch, not only 1.
                androidx.activity.p_2 componentActivity = this.activity;
                return androidx.media3.session.legacy.n_2.L(vj.e0_2.a.b(FilesViewModel.class), componentActivity.i(), componentActivity.g(), null, to.b_2.A(componentActivity), null);
        }
    }
}
