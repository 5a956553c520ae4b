package app.detail;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.x0_2;

import app.settings.SuspendTaskLambda;
import app.settings2.ConfigService;

import kotlinx.coroutines.Job;
import wm.i0_2;
import wm.j2_2;

import zm.i1_2;

public final class HeroViewModel extends d1_2 {
    public j2_2 loadJob;
    public int activeCount;
    public boolean loaded;
    public final ConfigService settings;
    public final i1_2 loadingState;
    public final i1_2 visibleState;

    public HeroViewModel(ConfigService settings) {
        this.settings = settings;
        this.loadingState = zm.m_2.c(Boolean.FALSE);
        this.visibleState = zm.m_2.c(Boolean.valueOf(isEnabled()));
        // May launch the first load straight from the constructor.
        updateState(true);
    }

    public final boolean isEnabled() {
        return ((Boolean) this.settings.C(ConfigService.KEY_ENABLED)).booleanValue();
    }

    public final void updateState(boolean reset) {
        b2_2 job = this.loadJob;
        if (job != null) {
            job.q(null);
        }
        i1_2 loading = this.loadingState;
        // The only place the loading flag is turned off. It happens when a reset is asked for, the
        // feature is disabled, or loading has finished.
        if (((Boolean) loading.getValue()).booleanValue() && (reset || !isEnabled() || this.loaded)) {
            loading.q(null, Boolean.FALSE);
        }
        // A new load starts only when enabled, not yet loaded, and with no active observers.
        if (isEnabled() && !this.loaded && this.activeCount == 0) {
            this.loadJob = i0_2.p(x0_2.j(this), null, null, new SuspendTaskLambda(this, null, 11), 3);
        }
        // Stays visible while activeCount is above 0, even when disabled.
        this.visibleState.q(null, Boolean.valueOf(isEnabled() || this.activeCount > 0));
    }
}
