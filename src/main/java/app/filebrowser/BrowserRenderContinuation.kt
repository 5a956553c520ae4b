/*
 * Extension functions that apply view-model outputs to the FileBrowserActivity screen: the
 * directory list, the breadcrumb, the scope picker, one-shot messages and import progress.
 * renderBrowserState does nothing while loading, swaps in a failure panel on error, appends rows
 * when the same directory only grew, and otherwise rebinds the list, switching the layout manager
 * first if the display mode changed. Picker refreshes, the root-scope guidance dialog and
 * import-state handling share pickerMode, importPhase, scopeChangePending and activeDialog.
 * focusGeneration is incremented on each full render and on errors, and the new value goes to
 * tryRestoreFocus.
 */
package app.filebrowser

import app.files.FileItem
import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.tv.layout.CardSpec
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.ui.files.FileBrowserActivity
import dialog.DialogBuilder
import timber.log.Timber
import uidata.UiDataHelpers

/**
 * In picker mode the picker is refreshed and any message is dropped; outside it, a non-null
 * message is shown as a toast.
 */
fun FileBrowserActivity.showScanResult(message: String?) {
    if (pickerMode) updateScopePicker()
    if (message != null && !pickerMode) Toast.makeText(this, toErrorMessage(message), Toast.LENGTH_LONG).show()
}

fun FileBrowserActivity.renderBrowserState(render: BrowserRenderState) {
    val adapter = browserAdapter
    val files = render.files
    val path = render.path
    val loading = render.loading
    val error = render.error
    // Returning early leaves the previous list and empty text on screen until a non-loading state
    // arrives.
    if (loading) {
        Timber.d("[FilesFocusPilot][L2] browser defer render while loading path=%s", path)
        return
    }
    if (error != null) {
        // Incrementing the counter means a generation captured by an earlier render no longer
        // equals focusGeneration.
        focusGeneration++
        focusFailed = false
        // Only an error whose text starts with this exact prefix gets the re-authorize hint; every
        // other error gets the plain retry hint.
        val retry = if (error.startsWith("EvvaNor API error: code=117,")) "按 OK 重新授权" else "按 OK 重试"
        emptyText.text = "目录读取失败\n${toErrorMessage(error)}\n$retry"; emptyText.visibility = View.VISIBLE
        emptyText.isFocusable = true; emptyText.isFocusableInTouchMode = true
        emptyText.setBackgroundResource(R.drawable.bg_card_glass); emptyText.isClickable = true
        recyclerView.visibility = View.GONE; statsText.text = " • 读取失败"
        // Focus moves to the failure panel only when no dialog is open and focus was in the list
        // or on nothing visible, so focus elsewhere stays put.
        if (activeDialog == null && (recyclerView.hasFocus() || currentFocus?.isShown != true)) emptyText.requestFocus()
        Timber.w("[SmbRecovery][Browser] show read failure, empty=false retryAvailable=true picker=%s", pickerMode)
        return
    }
    // Undo the failure styling an earlier error render may have left: clear the background, and
    // stop the text being clickable.
    emptyText.text = emptyMessage; emptyText.background = null
    emptyText.isFocusable = !pickerMode; emptyText.isClickable = false
    val sameDirectoryRefresh = path == currentPath
    if (sameDirectoryRefresh) {
        val oldPayload = adapter.payload
        val currentMode = viewModel.displayMode.value
        val currentPosterGridType = viewModel.posterGridType.value
        // The same filtering as the full render below, so the prefix check compares against
        // exactly what the adapter holds.
        val displayFiles = if (currentMode == DisplayMode.EMBY_POSTER_GRID && currentPosterGridType != null) {
            filterByGridType(files, currentPosterGridType)
        } else if (pickerMode) {
            files.filter { it.isDirectory }
        } else files
        // The directory only grew by a further page: append it instead of rebinding the whole list
        if (oldPayload.isNotEmpty() &&
            displayFiles.size > oldPayload.size &&
            displayFiles.subList(0, oldPayload.size).map { it.path } == oldPayload.map { it.path } &&
            browserMode == currentMode
        ) {
            Timber.i(
                "📂 [FileBrowser][EmbyPaging] append page path=%s old=%d new=%d",
                path,
                oldPayload.size,
                displayFiles.size
            )
            // Example: 50 rows shown and 100 delivered, with the first 50 paths unchanged, gives
            // notifyItemRangeInserted(50, 50), so existing rows and focus are kept.
            val oldCount = adapter.payload.size
            adapter.payload = displayFiles
            adapter.notifyItemRangeInserted(oldCount, displayFiles.size - oldCount)
            updateStats(displayFiles)
            return
        }
    }
    // Read the focused row's FileItem from its view tag before the rebind replaces the views.
    val oldFocusItem = recyclerView.findFocus()?.tag as? FileItem
    // Navigating to a new path always restores focus; a same-directory refresh does so only if
    // focus was in the list, on the empty text, or on nothing visible.
    val shouldRestoreFocus =
        !sameDirectoryRefresh || recyclerView.hasFocus() || emptyText.hasFocus() || (currentFocus?.isShown != true)
    // The focused row is remembered per directory, keyed by path, before the rebind.
    if (sameDirectoryRefresh && oldFocusItem != null) {
        focusedItems[path] = oldFocusItem.path
    }
    val generation = ++focusGeneration
    currentPath = path
    val currentMode = viewModel.displayMode.value
    val currentPosterGridType = viewModel.posterGridType.value
    Timber.d("📂 [FileBrowser] Data Update: ${files.size} items, mode=$currentMode, posterGridType=$currentPosterGridType")
    // The layout manager and header styling are rebuilt only when the mode changes: one column for
    // the file list, 4 spans for the library grid, 6 for the poster grid.
    if (browserMode != currentMode) {
        browserMode = currentMode
        recyclerView.layoutManager = when (currentMode) {
            DisplayMode.FILE_LIST -> LinearLayoutManager(this)
            DisplayMode.EMBY_LIBRARY_GRID -> GridLayoutManager(this, 4)
            DisplayMode.EMBY_POSTER_GRID -> GridLayoutManager(this, 6)
        }
        // Poster grid mode turns off clipping on the header's parent, removes its top padding,
        // fixes the header at 96dp and hides the clock; the other modes restore these.
        val emby = browserMode == DisplayMode.EMBY_POSTER_GRID
        val header = findViewById<View>(R.id.browser_header)
        (header.parent as ViewGroup).clipChildren = !emby
        (header.parent as ViewGroup).clipToPadding = !emby
        (header.parent as View).setPadding(0, if (emby) 0 else CardSpec.dpToPx(this, 48), 0, 0)
        header.layoutParams = header.layoutParams.apply { height = if (emby) CardSpec.dpToPx(this@renderBrowserState, 96) else ViewGroup.LayoutParams.WRAP_CONTENT }
        val headerH = CardSpec.dpToPx(this, if (emby) 48 else 24)
        header.setPadding(headerH, CardSpec.dpToPx(this, 24), CardSpec.dpToPx(this, if (emby) 48 else 24), CardSpec.dpToPx(this, 24))
        clockText.visibility = if (emby) View.GONE else View.VISIBLE
        if (emby) UiDataHelpers.applyPosterGridTitleStyle(pathText) else { pathText.textSize = 20f; pathText.setTypeface(null, Typeface.BOLD) }
        statsText.textSize = if (emby) 16f else 14f
        recyclerView.setPadding(CardSpec.dpToPx(this, 48), if (emby) 0 else CardSpec.dpToPx(this, 24), CardSpec.dpToPx(this, 48), CardSpec.dpToPx(this, 24))
        // post defers the hover setup until after the queued layout pass.
        if (emby) recyclerView.post { ensurePosterGridHoverLighter() }
        updatePathText(viewModel.breadcrumbPath.value)
        Timber.i("📺 [FileBrowser] LayoutManager switched -> mode=$currentMode")
    }
    val displayFiles = if (currentMode == DisplayMode.EMBY_POSTER_GRID && currentPosterGridType != null) {
        filterByGridType(files, currentPosterGridType)
    } else if (pickerMode) {
        files.filter { it.isDirectory }
    } else {
        files
    }
    // Any change other than a page append rebinds the whole list.
    adapter.payload = displayFiles; adapter.notifyDataSetChanged()
    // The empty message is shown only when nothing is displayed and the view model is not loading.
    val empty = displayFiles.isEmpty() && !viewModel.isLoading.value
    emptyText.visibility = if (empty) View.VISIBLE else View.GONE
    recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    if (shouldRestoreFocus) tryRestoreFocus(generation, "directory_render") else Timber.d("[FilesFocusPilot][L2] browser refresh preserves external focus directory=%s", path)
    if (pickerMode) refreshScopeList()
    updateStats(displayFiles)
}

fun FileBrowserActivity.displayBreadcrumb(path: String) {
    updatePathText(path); Timber.d("[Scope][Breadcrumb] displayed path=%s", path)
}

fun FileBrowserActivity.refreshScopePicker(scopes: List<ResourceLibraryScopeEntity>) {
    // Outside picker mode scope updates are ignored entirely.
    if (!pickerMode) return; Timber.d("[Scope][Picker] scan scopes updated count=%d, refreshing picker", scopes.size); refreshScopeList()
    // Guidance is not shown while a root submission or its retry is in progress, or while an
    // earlier guidance dialog is still pending.
    if (importPhase == ImportPhase.SUBMITTING_ROOT || importPhase == ImportPhase.ROOT_RETRY || scopeChangePending) return
    val scopeList = viewModel.scanScopes.value
    // A scope with a blank locator covers the whole source
    if (scopeList.any { it.locatorValue.isBlank() }) {
        // The dialog is skipped if the activity is finishing, guidance is blocked, or the scan was
        // already committed.
        if (!isFinishing && !viewModel.rootGuidanceBlocked.value && viewModel.importState.value !is ScanCommittedState) {
            // Setting the flag blocks a second dialog until the dismiss listener clears it.
            scopeChangePending = true
            Timber.i("[Scope][Picker] root scope present, showing guidance sourceId=%s", itemId)
            val dialog = DialogBuilder(this).setTitle("所有文件夹已加入刮削").setMessage("所有文件夹已加入刮削。如需只刮削特定文件夹，请在管理页移出「所有文件夹」后重新选择。")
                .setPositiveButton("管理刮削文件夹") { _, _ -> Timber.d("[Scope][Picker] opening removal management after guidance"); openScopeManagerFromActivity() }
                .setNegativeButton("返回") { _, _ -> Timber.d("[Scope][Picker] guidance returned to browser") }
                .setOnDismissListener { scopeChangePending = false }.create()
            // While activeDialog is set, the error branch of renderBrowserState does not pull
            // focus to the failure panel.
            activeDialog = dialog
            dialog.show()
            // Focus is put on the positive button after show, so the manage action is preselected.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).requestFocus()
        }
    }
}

/**
 * Setting scopeMessage back to null after the toast means each message is shown only once.
 */
fun FileBrowserActivity.showScopeMessage(message: String?) { message?.let { Timber.i("[Scope][FileBrowser] scope operation message=%s", it); Toast.makeText(this, it, Toast.LENGTH_LONG).show(); viewModel.scopeMessage.value = null } }

fun FileBrowserActivity.handleImportState(state: BrowseState) {
    // Whatever the new state, any progress dialog from the previous one is dismissed and dropped
    // first.
    importProgressDialog?.let { if (it.isShowing) { Timber.d("[Scope][Picker] dismissing import progress dialog"); it.dismiss() }; importProgressDialog = null }
    when (state) {
        // The progress dialog is indeterminate and not cancelable; it stays up until the next
        // state arrives.
        BrowseStateSubmitting -> importProgressDialog = ProgressDialog.show(this, "新增刮削文件夹", "正在提交，完成后将在后台扫描…", true, false)
        is FailedResult -> { if (importPhase == ImportPhase.SUBMITTING_ROOT || importPhase == ImportPhase.ROOT_RETRY) { importPhase = ImportPhase.ROOT_RETRY; pickerMode = true; updateScopeBarVisibility(); Timber.i("[InitialImport] root failure retained; retry shown inside browser") }; Toast.makeText(this, state.message, Toast.LENGTH_LONG).show(); refreshScopeList(); Timber.i("[ScopeBatch] UI failed selectionRetained=%d", collectSelectedItems().size) }
        is ScanCommittedState -> { if (importPhase == ImportPhase.SUBMITTING_ROOT || importPhase == ImportPhase.ROOT_RETRY) { importPhase = ImportPhase.NONE; pickerMode = false; updateScopeBarVisibility() }; if (pickerMode) { setResult(Activity.RESULT_OK, Intent().putExtra("RESULT_MESSAGE", state.message)); viewModel.mutableImportState.value = BrowseStateIdle; finish() } else { Toast.makeText(this, state.message, Toast.LENGTH_LONG).show(); viewModel.mutableImportState.value = BrowseStateIdle } }
        else -> Unit
    }
    // In picker mode the scope list is redrawn after every import state.
    if (pickerMode) refreshScopeList()
}
