/*
 * Holds loading and visibility flags for a hero section. It starts a load job when the
 * ConfigService enabled setting is on, loaded is false and activeCount is 0; the constructor runs
 * this check once with a reset.
 */
package app.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.settings.SuspendTaskLambda;
import app.settings2.ConfigService;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class HeroViewModel extends ViewModel {
    public Job loadJob;
    public int activeCount;
    public boolean loaded;
    public final ConfigService settings;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow visibleState;

    public HeroViewModel(ConfigService settings) {
        this.settings = settings;
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.visibleState = StateFlowKt.MutableStateFlow(Boolean.valueOf(isEnabled()));
        updateState(true);
    }

    public final boolean isEnabled() {
        return ((Boolean) this.settings.get(ConfigService.KEY_ENABLED)).booleanValue();
    }

    /**
     * Every call cancels the current job first and then may start a new one. Loading is cleared
     * when reset is true, the setting is off or loaded is true. Visibility is true while the
     * setting is enabled or activeCount > 0, so disabled with activeCount 1 stays visible but
     * starts no job.
     */
    public final void updateState(boolean reset) {
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow loading = this.loadingState;
        if (((Boolean) loading.getValue()).booleanValue() && (reset || !isEnabled() || this.loaded)) {
            loading.setValue(Boolean.FALSE);
        }
        if (isEnabled() && !this.loaded && this.activeCount == 0) {
            this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTaskLambda(this, null, 11));
        }
        this.visibleState.setValue(Boolean.valueOf(isEnabled() || this.activeCount > 0));
    }
}
