/*
 * Runnable that refreshes the home screen after a resume, provided the fragment still has the same
 * load generation and view. It calls resumeSync with reason home_resumed and then rate-limits a
 * media refresh by switchTimeoutMs measured from unusedCounterMs. When the limit allows, it
 * schedules a refresh, may start a loadJob and launches one more view-model coroutine. It ends by
 * logging timing with the wait since continuationScheduleStartedAtMs and the number of rows kept
 * in the adapter.
 */
package app.home2;

import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.diagnostics2.PerfLifecycleTracker;

import com.garretec.tv.ui.home.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class HomeRefreshRunnable implements Runnable {
    public final HomeFragment fragment;
    public final long expectedGeneration;
    public final View view;
    public final long continuationScheduleStartedAtMs;

    public HomeRefreshRunnable(HomeFragment homeFragment, long j, View view, long j2) {
        this.fragment = homeFragment;
        this.expectedGeneration = j;
        this.view = view;
        this.continuationScheduleStartedAtMs = j2;
    }

    @Override
    public final void run() {
        // The run is skipped if loadGeneration moved past the generation it was posted for, the
        // fragment's view is no longer this view, or the fragment is detached or not resumed.
        if (this.fragment.getLoadGeneration() != this.expectedGeneration || this.fragment.getView() != this.view || this.fragment.isDetached() || !this.fragment.isResumed()) {
            return;
        }
        long jUptimeMillis = SystemClock.uptimeMillis();
        final HomeViewModel viewModel = this.fragment.getHomeViewModel();
        final String reason = "home_resumed";
        final boolean clearFirst = false;
        viewModel.resumeSync(reason, clearFirst);
        // elapsed uses wall-clock time, so unusedCounterMs must hold a currentTimeMillis value for
        // the threshold test to be meaningful.
        final long now = System.currentTimeMillis();
        final long lastMediaAnalysisMs = viewModel.unusedCounterMs;
        final long elapsed = now - lastMediaAnalysisMs;
        final long thresholdMs = viewModel.switchTimeoutMs;
        // e.g. unusedCounterMs 10000, now 12000, switchTimeoutMs 5000: elapsed 2000 < 5000, so
        // only the skip is logged and the timing log below still runs.
        if (elapsed < thresholdMs) {
            timber.log.Timber.d("[HomeVM] refreshMedia 跳过：距上次刷新仅 " + elapsed + "ms < " + thresholdMs + "ms");
        } else {
            // The timestamp is updated before any work starts, so another resume within
            // switchTimeoutMs is skipped even if this refresh is still running.
            viewModel.unusedCounterMs = now;
            viewModel.scheduleRefresh();
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.d("[HomeVM] Refreshing media (elapsed=" + elapsed + "ms)");
            if (viewModel.released) {
                logger.d("[HomeLoad] explicit load skipped: library observation is active");
            } else {
                final kotlinx.coroutines.Job loadJob = viewModel.loadJob;
                // An active loadJob is left running rather than replaced, so this path never
                // starts a second concurrent load.
                if (loadJob != null && loadJob.isActive()) {
                    logger.d("[HomeLoad] refresh skipped: media request is active");
                } else {
                    final kotlinx.coroutines.flow.MutableStateFlow rowsState = viewModel.rowsState;
                    // rowsState moves to Loading before the launch, and the new job is kept in
                    // loadJob so the active check above can see it on the next resume.
                    rowsState.setValue(HomeLoadingState.Loading);
                    viewModel.loadJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeViewModelCoroutine(viewModel, null, 3));
                }
            }
            // This coroutine (argument 4) is launched whenever the time threshold passes, whatever
            // the state of released or loadJob.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HomeViewModelCoroutine(viewModel, null, 4));
        }
        final String tag = "home_resume_refresh";
        // e.g. a start value of 1200 and jUptimeMillis 1500 log waitMs=300.
        final long waitMs = jUptimeMillis - this.continuationScheduleStartedAtMs;
        final androidx.leanback.widget.ArrayObjectAdapter rowsAdapter = this.fragment.rowsAdapter;
        if (rowsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rowsAdapter");
            // Throws NullPointerException after throwUninitializedPropertyAccessException when rowsAdapter was never set.
            throw null;
        }
        final int retainedRows = rowsAdapter.size();
        final String extra = "generation=" + this.expectedGeneration + " waitMs=" + waitMs + " retainedRows=" + retainedRows;
        PerfLifecycleTracker.logTiming(jUptimeMillis, tag, extra);
    }
}
