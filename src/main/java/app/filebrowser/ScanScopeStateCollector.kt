/*
 * Picks one of four activity-bound collections by caseIndex and runs it with collectLatest, so a
 * new emission cancels any handling still running for the previous one. Case 0 merges the busy,
 * error and scope flows into one value, cases 1 and 2 watch the error and busy status flows, and
 * any other index follows the activity flow.
 */
package app.filebrowser

import com.garretec.tv.ui.files.ScanScopeManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class ScanScopeStateCollector(
    private val activity: ScanScopeManagerActivity,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    private suspend fun run0() {
        val initialValue = ScanScopeManagerActivity.initialValue
        val viewModel = activity.viewModel
        // combine emits only after all three flows have emitted once, then again on any change,
        // pairing it with the latest values of the other two.
        val combined = combine(viewModel.busyFlow, viewModel.errorFlow, viewModel.scopesFlow, ScopeUpdateSuspend(4))
        combined.collectLatest(ScopeManagerEventSuspend(activity, 0))
    }
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> run0()
            1 -> run1()
            2 -> run2()
            else -> run3()
        }
    }
    private suspend fun run1() {
        val initialValue = ScanScopeManagerActivity.initialValue
        val viewModel = activity.viewModel
        viewModel.errorFlow.collectLatest(ScopeBusyStatusSuspend(activity, 0))
    }
    private suspend fun run2() {
        val initialValue = ScanScopeManagerActivity.initialValue
        val viewModel = activity.viewModel
        viewModel.busyStatusFlow.collectLatest(ScopeBusyStatusSuspend(activity, 1))
    }
    private suspend fun run3() {
        val initialValue = ScanScopeManagerActivity.initialValue
        val viewModel = activity.viewModel
        viewModel.activityFlow.collectLatest(ScopeManagerEventSuspend(activity, 1))
    }
}
