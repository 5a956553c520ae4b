/*
 * Runs one of several UI-update bodies on the browser activity, chosen by label, each consuming
 * one value delivered from outside: a load error, a render state, a breadcrumb path, the saved
 * scan scopes, a scope message, or an import state. create builds a fresh instance carrying the
 * same activity and label plus the incoming value, and C builds that instance and runs
 * invokeSuspend on it at once. All bodies read and write shared activity fields such as
 * pickerMode, generation, currentPath, importPhase, restorePending and scopeDialog, so what one
 * body does depends on values other bodies have already handled.
 */
package app.files

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutine2.SuspendLambdaBase
import timber.log.Timber
import app.player.ui2.DispatchRunnable
import app.source.AlertDialogBuilder
import app.tvui.CardSpec
import app.util.SharedUtils
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.ui.files.FileBrowserActivity
import fj.d_2
import tj.p_2
import zi.y0_2

class FileBrowserSuspendLambda(
    val activity: FileBrowserActivity,
    completion: d_2<Any?>?,
    // Selects which collector body invokeSuspend runs.
    val label: Int
) : SuspendLambdaBase(2, completion), p_2<Any?, d_2<Any?>, Any?> {
    /**
     * Set only by create. Each branch casts it to the type that branch expects, so pairing a label
     * with the wrong kind of value fails with a ClassCastException.
     */
    var input: Any? = null

    /**
     * Runs the body synchronously on a new instance and returns y0_2.a whatever the body returns,
     * so this instance's own input is never overwritten between calls.
     */
    override fun C(value: Any?, completion: d_2<Any?>): Any? {
        val suspendLambda: FileBrowserSuspendLambda = create(value, completion) as FileBrowserSuspendLambda
        suspendLambda.invokeSuspend(y0_2.a)
        return y0_2.a
    }

    /**
     * Always allocates a new instance instead of reusing this one; the unchecked cast lets a null
     * completion pass straight through.
     */
    override fun create(value: Any?, completion: d_2<*>?): d_2<Any?> {
        val fileBrowserActivity = activity
        val suspendLambda = FileBrowserSuspendLambda(
            fileBrowserActivity, completion as d_2<Any?>?, label
        )
        suspendLambda.input = value
        return suspendLambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            // In picker mode this only refreshes the scope picker and never toasts; outside picker
            // mode a non-null error is shown as a long toast, and null does nothing.
            0 -> {
                val value = input as String?
                if (activity.pickerMode) {
                    activity.updateScopePicker()
                }
                if (value != null && !activity.pickerMode) {
                    Toast.makeText(activity, FileBrowserActivity.describeLoadError(activity, value), Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                val adapter = activity.adapter
                // Destructuring follows the component order of BrowserRenderState: files, path,
                // loading, error.
                val (files, path, loading, error) = input as BrowserRenderState
                val list = files
                val str = path
                // While loading, nothing is redrawn, so the previous list or error stays on
                // screen.
                if (loading) {
                    Timber.d("[FilesFocusPilot][L2] browser defer render while loading path=%s", str)
                } else if (error != null) {
                    val browser = activity
                    // Moves generation past any value handed to an earlier scheduleFocusRestore
                    // call, without scheduling a new restore.
                    browser.generation++
                    activity.focusPending = false
                    // Errors that carry the code 117 marker ask the user to go back to the files
                    // page and re-authorize; every other error offers retry with OK.
                    val authPrompt = if (error.contains("EvvaNor API error: code=117,")) 
                        "按返回键回到文件页重新授权" else "按 OK 重试"
                    
                    val errorView = activity.emptyText
                    errorView.text = "目录读取失败\n${FileBrowserActivity.describeLoadError(activity, error)}\n$authPrompt"
                    
                    activity.emptyText.visibility = View.VISIBLE
                    // The empty-state text is turned into a focusable, clickable card so it can
                    // serve as the retry target while the list is hidden.
                    activity.emptyText.isFocusable = true
                    activity.emptyText.isFocusableInTouchMode = true
                    activity.emptyText.setBackgroundResource(R.drawable.bg_card_glass)
                    activity.emptyText.isClickable = true
                    activity.recyclerView.visibility = View.GONE
                    activity.statsText.text = " • 读取失败"
                    // Focus is taken only when no scope dialog is open and focus is in the list,
                    // absent, or on a hidden view; a visible view elsewhere keeps its focus.
                    var shouldFocus = activity.scopeDialog == null
                    if (shouldFocus) {
                        val focusedView = activity.recyclerView.hasFocus() || activity.currentFocus == null
                        shouldFocus = focusedView || activity.currentFocus?.isShown == false
                    }
                    if (shouldFocus) {
                        activity.emptyText.requestFocus()
                    }
                    Timber.w("[SmbRecovery][Browser] show read failure, empty=false retryAvailable=true picker=%s", activity.pickerMode)
                } else {
                    val emptyView = activity.emptyText
                    // Undoes the error styling: default text, no background, focusable only
                    // outside picker mode, and not clickable.
                    emptyView.text = activity.emptyTextDefault
                    activity.emptyText.background = null
                    activity.emptyText.isFocusable = !activity.pickerMode
                    activity.emptyText.isClickable = false
                    // A render for the directory already shown may be a further page of the same
                    // listing, checked below before a full rebind.
                    val isSamePath = str == activity.currentPath
                    if (isSamePath) {
                        val currentItems = adapter.payload as List<FileItem>
                        val currentMode = activity.getViewModel().viewMode.value as ViewMode?
                        val posterType = activity.getViewModel().posterGridType.value as String?
                        val pagedList = if (currentMode == ViewMode.EMBY_POSTER_GRID && posterType != null) {
                            // The same poster filtering as the full render is applied, so the
                            // comparison is against what the adapter would actually hold.
                            FileBrowserActivity.filterPosterItems(activity, list, posterType)
                        } else {
                            list
                        }
                        // Example: the adapter holds 20 items, the filtered list has 40, the first
                        // 20 paths match and the mode is unchanged, so 20 rows are inserted at
                        // position 20 and the method returns early, leaving generation, focus and
                        // layout untouched.
                        if (currentItems.isNotEmpty() && pagedList.size > currentItems.size && activity.browserMode == currentMode) {
                            val samePrefix = pagedList.subList(0, currentItems.size).map { it.path } == currentItems.map { it.path }

                            if (samePrefix) {
                                Timber.i("📂 [FileBrowser][EmbyPaging] append page path=%s old=%d new=%d", str, currentItems.size, pagedList.size)
                                val itemCountBefore = (adapter.payload as List<*>).size
                                adapter.payload = pagedList
                                val newItemsCount = pagedList.size - itemCountBefore
                                adapter.notifyItemRangeInserted(itemCountBefore, newItemsCount)
                                FileBrowserActivity.updateStatsText(activity, pagedList)
                                val unitResult = y0_2.a
                                return unitResult
                            }
                        }
                    }
                    // The focused item's path is read before the adapter data is replaced, and for
                    // a refresh of the same directory it is remembered under that directory.
                    val isFocused = activity.recyclerView.findFocus()
                    val path1 = (isFocused?.tag as? FileItem)?.path
                    // A new directory always restores focus; a refresh of the same one does so
                    // only when focus was in the list, on the empty text, absent, or on a hidden
                    // view.
                    val shouldRestoreFocus = !isSamePath || activity.recyclerView.hasFocus() || activity.emptyText.hasFocus() || activity.currentFocus == null || activity.currentFocus?.isShown == false
                    if (isSamePath && path1 != null) {
                        activity.focusItemByPath[str] = path1
                    }
                    // Pre-increment, so the value passed to scheduleFocusRestore belongs to this
                    // render alone.
                    val currentGeneration = ++activity.generation
                    activity.currentPath = str
                    // Unlike the nullable cast above, this cast requires viewMode to hold a value
                    // here.
                    val currentMode = activity.getViewModel().viewMode.value as ViewMode
                    val posterType = activity.getViewModel().posterGridType.value as String?
                    Timber.d("📂 [FileBrowser] Data Update: ${list.size} items, mode=$currentMode, posterGridType=$posterType")
                    // Layout is rebuilt only on a mode change: LIST uses a vertical linear layout,
                    // GRID 4 columns, EMBY_POSTER_GRID 6 columns.
                    if (activity.browserMode != currentMode) {
                        activity.browserMode = currentMode
                        val lm = when (currentMode) {
                            ViewMode.LIST -> LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            ViewMode.GRID -> GridLayoutManager(activity, 4)
                            ViewMode.EMBY_POSTER_GRID -> GridLayoutManager(activity, 6)
                        }
                        activity.recyclerView.layoutManager = lm
                        val isPosterGrid = activity.browserMode == ViewMode.EMBY_POSTER_GRID
                        val browserHeader = activity.findViewById<View>(R.id.browser_header)
                        (browserHeader.parent as ViewGroup).apply {
                            // Poster mode turns off clipping on the header's parent so children
                            // may draw past its bounds, and drops the parent's 48dp top padding.
                            clipChildren = !isPosterGrid
                            clipToPadding = !isPosterGrid
                            (browserHeader.parent as View).setPadding(0, if (isPosterGrid) 0 else CardSpec.dpToPx(activity, 48), 0, 0)
                        }
                        val layoutParams = browserHeader.layoutParams
                        // The header is fixed at 96dp with 48dp side padding in poster mode,
                        // otherwise wrap-content with 24dp side padding.
                        layoutParams.height = if (isPosterGrid) CardSpec.dpToPx(activity, 96) else ViewGroup.LayoutParams.WRAP_CONTENT
                        browserHeader.layoutParams = layoutParams
                        browserHeader.setPadding(CardSpec.dpToPx(activity, if (isPosterGrid) 48 else 24), CardSpec.dpToPx(activity, 24), CardSpec.dpToPx(activity, if (isPosterGrid) 48 else 24), CardSpec.dpToPx(activity, 24))
                        activity.clockText.visibility = if (isPosterGrid) View.GONE else View.VISIBLE
                        if (isPosterGrid) {
                            SharedUtils.styleTitleView(activity.pathText)
                        } else {
                            activity.pathText.textSize = 20f
                            activity.pathText.setTypeface(null, Typeface.BOLD)
                        }
                        activity.statsText.textSize = if (isPosterGrid) 16f else 14f
                        activity.recyclerView.setPadding(CardSpec.dpToPx(activity, 48), if (isPosterGrid) 0 else CardSpec.dpToPx(activity, 24), CardSpec.dpToPx(activity, 48), CardSpec.dpToPx(activity, 24))
                        if (isPosterGrid) {
                            // Posted to the view's message queue, so it runs after this body
                            // returns.
                            activity.recyclerView.post(DispatchRunnable(16, activity))
                        }
                        activity.updatePathTitle(activity.getViewModel().breadcrumbPath.value as String?)
                        Timber.i("📺 [FileBrowser] LayoutManager switched -> mode=$currentMode")
                    }
                    // Poster filtering takes precedence: in poster mode with a poster type set,
                    // picker mode does not narrow the list to directories.
                    val finalList = if (currentMode == ViewMode.EMBY_POSTER_GRID && posterType != null) {
                        FileBrowserActivity.filterPosterItems(activity, list, posterType)
                    } else if (activity.pickerMode) {
                        list.filter { it.isDirectory }
                    } else {
                        list
                    }
                    adapter.payload = finalList
                    // The whole data set is reported changed because the list has been replaced
                    // rather than extended.
                    adapter.notifyDataSetChanged()
                    // The empty state appears only when the list is empty and the view model is
                    // not loading; isLoading must hold a non-null Boolean for this cast.
                    val resolvedEmptyState = finalList.isEmpty() && !(activity.getViewModel().isLoading.value as Boolean)
                    activity.emptyText.visibility = if (resolvedEmptyState) View.VISIBLE else View.GONE
                    activity.recyclerView.visibility = if (resolvedEmptyState) View.GONE else View.VISIBLE
                    if (shouldRestoreFocus) {
                        activity.scheduleFocusRestore(currentGeneration, "directory_render")
                    } else {
                        Timber.d("[FilesFocusPilot][L2] browser refresh preserves external focus directory=%s", str)
                    }
                    if (activity.pickerMode) {
                        activity.resetScopeAdapter()
                    }
                    FileBrowserActivity.updateStatsText(activity, finalList)
                }
            }
            2 -> {
                // A null path is passed on to updatePathTitle unchanged.
                val path = input as String?
                val assetPath: String? = path
                activity.updatePathTitle(assetPath)
                Timber.d("[Scope][Breadcrumb] displayed path=%s", assetPath)
            }
            3 -> {
                // The delivered list is used only for the logged count; the root-scope check below
                // reads scanScopes from the view model instead.
                val savedScopes = input as List<*>
                val assim = savedScopes
                if (activity.pickerMode) {
                    Timber.d("[Scope][Picker] scan scopes updated count=%d, refreshing picker", assim.size)
                    activity.resetScopeAdapter()
                    val currentPhase = activity.importPhase
                    // Guidance is skipped during root submission or retry, and while
                    // restorePending is already true.
                    if (currentPhase != ImportChoiceState.SUBMITTING_ROOT && currentPhase != ImportChoiceState.ROOT_RETRY && !activity.restorePending) {
                        val scopeViewModel = activity.getViewModel()
                        val scopes = scopeViewModel.scanScopes.value as Iterable<*>
                        // A blank locator marks the root scope.
                        val rootScopePresent = scopes.any { 
                            (it as ResourceLibraryScopeEntity).locatorValue.isBlank()
                        }
                        // Guidance needs a root scope, a running activity, guidance not
                        // suppressed, and an import state that is not Committed.
                        if (rootScopePresent && !activity.isFinishing) {
                            val gateViewModel = activity.getViewModel()
                            val gateHidden = gateViewModel.suppressScopeGuidance.value as Boolean
                            val stateViewModel = activity.getViewModel()
                            if (!gateHidden && !(stateViewModel.importState.value is Committed)) {
                                // Setting restorePending blocks this guidance from being shown
                                // again while it stays true.
                                activity.restorePending = true
                                Timber.i("[Scope][Picker] root scope present, showing guidance sourceId=%s", activity.sourceId)
                                val builder = AlertDialogBuilder(activity)
                                    .setTitle("所有文件夹已加入刮削")
                                builder.a.f = "所有文件夹已加入刮削。如需只刮削特定文件夹，请在管理页移出「所有文件夹」后重新选择。"
                                builder.c("管理刮削文件夹", ScanScopeDialogListener(3, activity))
                                builder.a("返回", ScanScopeDialogListener(4, activity))
                                builder.a.o = FileBrowserDismissListener(1, activity)
                                val dialog = builder.create()
                                // Storing the dialog in scopeDialog makes the error branch of
                                // label 1 leave focus alone while it is open.
                                activity.scopeDialog = dialog
                                dialog.show()
                                dialog.f(-1).requestFocus()
                            }
                        }
                    }
                }
            }
            4 -> {
                // After the toast the message is set to null, and a null value is ignored here, so
                // the same message does not toast twice.
                val message = input as String?
                if (message != null) {
                    Timber.i("[Scope][FileBrowser] scope operation message=%s", message)
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                    activity.getViewModel().scopeMessage.value = null
                }
            }
            else -> {
                // Every label other than 0 to 4 ends up here and treats input as an import state.
                val state = input
                // Any existing progress dialog is dismissed and dropped first, so at most one is
                // ever held, whatever state arrives.
                val progressDialog = activity.importProgressDialog
                if (progressDialog != null) {
                    if (progressDialog.isShowing) {
                        Timber.d("[Scope][Picker] dismissing import progress dialog")
                        progressDialog.dismiss()
                    }
                    activity.importProgressDialog = null
                }
                if (state == ScopeSubmitting) {
                    // Indeterminate and not cancelable: it stays until a later state arrives and
                    // dismisses it above.
                    activity.importProgressDialog = ProgressDialog.show(
                        activity, 
                        "新增刮削文件夹", 
                        "正在提交，完成后将在后台扫描…", 
                        true, 
                        false
                    )
                } else if (state is Failed) {
                    // A failure during root submission or retry moves to ROOT_RETRY and forces
                    // picker mode, so the retry is offered inside the browser.
                    val currentPhase = activity.importPhase
                    if (currentPhase == ImportChoiceState.SUBMITTING_ROOT || currentPhase == ImportChoiceState.ROOT_RETRY) {
                        activity.importPhase = ImportChoiceState.ROOT_RETRY
                        activity.pickerMode = true
                        activity.updateScopeBarVisibility()
                        Timber.i("[InitialImport] root failure retained; retry shown inside browser")
                    }
                    Toast.makeText(activity, state.message, Toast.LENGTH_LONG).show()
                    activity.resetScopeAdapter()
                    // The folder selection is kept after a failure; only its size is logged.
                    val retainedCount = activity.getSelectedFolders().size
                    Timber.i("[ScopeBatch] UI failed selectionRetained=%d", retainedCount)
                } else if (state is Committed) {
                    // A commit during a root phase resets it to NONE and leaves picker mode, which
                    // sends it to the toast branch below instead of finishing.
                    val currentPhase = activity.importPhase
                    if (currentPhase == ImportChoiceState.SUBMITTING_ROOT || currentPhase == ImportChoiceState.ROOT_RETRY) {
                        activity.importPhase = ImportChoiceState.NONE
                        activity.pickerMode = false
                        activity.updateScopeBarVisibility()
                    }
                    if (activity.pickerMode) {
                        // Only a commit that arrives in picker mode finishes the activity,
                        // returning RESULT_OK with the message under RESULT_MESSAGE.
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("RESULT_MESSAGE", state.message))
                        activity.getViewModel().mutableImportState.value = ScopeIdle
                        activity.finish()
                    } else {
                        Toast.makeText(activity, state.message, Toast.LENGTH_LONG).show()
                        activity.getViewModel().mutableImportState.value = ScopeIdle
                    }
                }
                // In picker mode the scope adapter is refreshed after every state; after a failure
                // this is its second refresh.
                if (activity.pickerMode) {
                    activity.resetScopeAdapter()
                }
            }
        }
        return y0_2.a
    }
}
