/*
 * Publishes whether the backdrop should show and whether a load is pending, as two state flows.
 * They are derived from the backdrop setting, a loaded flag and a count of active loads.
 * refreshState is the single recompute step; it runs from the constructor and from callers such as
 * DestroyObserver. Each call cancels any earlier load job before deciding whether to start a new
 * one.
 */
package app.listeners;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.SuspendTask;
import app.settings.PlaybackSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * ViewModel for managing backdrop state.
 */
public final class BackdropViewModel extends ViewModel {

    public final PlaybackSettings settings;
    /**
     * Count of outstanding loads, decremented by DestroyObserver. While it is above zero the
     * backdrop stays visible and no new load job starts.
     */
    public int activeLoads = 0;

    public final MutableStateFlow loadingFlow;
    public final MutableStateFlow visibleFlow;
    public boolean loaded = false;
    public Job loadJob;

    public BackdropViewModel(PlaybackSettings playbackSettings) {
        this.settings = playbackSettings;
        this.loadingFlow = StateFlowKt.MutableStateFlow(false);
        // The initial visibility comes from the setting alone; refreshState then also folds in
        // activeLoads.
        this.visibleFlow = StateFlowKt.MutableStateFlow(isBackdropEnabled());
        refreshState(true);
    }

    public final boolean isBackdropEnabled() {
        return (Boolean) settings.get(PlaybackSettings.BACKDROP_ENABLED);
    }

    public final void refreshState(boolean z) {
        Job job;
        job = this.loadJob;
        if (job != null) {
            // The old job is cancelled before loadJob can be replaced, so a replaced job is never
            // left running.
            job.cancel(null);
        }

        // Loading is cleared when z forces it, when the setting is off, or once loaded. For
        // example, refreshState(false) with the setting on and nothing loaded leaves it unchanged.
        if (((Boolean) this.loadingFlow.getValue()).booleanValue() && (z || !isBackdropEnabled() || this.loaded)) {
            this.loadingFlow.setValue(false);
        }

        // A load starts only when the setting is on, nothing is loaded yet, and activeLoads is
        // exactly 0.
        if (isBackdropEnabled() && !this.loaded && this.activeLoads == 0) {
            this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new SuspendTask(this, null, 9));
        }

        this.visibleFlow.setValue(isBackdropEnabled() || this.activeLoads > 0);
    }
}
