/*
 * Builds the context menu for a media source and the entry into picking scan-scope folders.
 * showSourceMenu loads scopes for network sources, picks actions by source type and shows a dialog
 * whose items are all disabled while the source is scanning or busy. A coroutine on the view
 * lifecycle keeps that flag current and is cancelled when the dialog is dismissed. openScopePicker
 * rechecks busy state, then either routes to the scope manager or opens FileBrowserActivity in
 * pick-scope mode. Both functions rethrow cancellation and report other failures through a log and
 * a toast.
 */
package app.filebrowser

import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import timber.log.Timber
import app.scan.SourceType
import app.source.TvDialogBuilder
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.files.FileBrowserActivity
import com.garretec.tv.ui.files.FilesFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import androidx.lifecycle.lifecycleScope

suspend fun FilesFragment.openScopePicker(source: MediaSourceEntity) {
    try {
        // Throwing here sends the busy case through the catch below, so its message becomes the
        // toast text.
        if (scanTracker.isScanning(source.id) || sourceStateStore.isBusy(source.id)) {
            throw IllegalStateException("正在扫描，完成后可修改")
        }
        // A scope with a blank locator sends the user to the manager instead of the picker. It is
        // the same test showSourceMenu uses to hide the "add folder" item.
        if (scanSettings.getScopes(source.id).any { it.locatorValue.isBlank() }) {
            openScanScopeManager(source)
            return
        }
        Timber.i("[Scope] open add folders sourceId=%s type=%s", source.id, source.type)
        importBrowserLauncher.launch(
            Intent(requireContext(), FileBrowserActivity::class.java).apply {
                putExtra("SOURCE_ID", source.id)
                putExtra("SOURCE_NAME", source.name)
                putExtra("PICK_SCOPE", true)
            },
        )
    } catch (error: Exception) {
        // Cancellation is rethrown so that coroutine cancellation still propagates; all other
        // errors are only reported.
        if (error is CancellationException) throw error
        Timber.w(error, "[Scope] picker entry blocked sourceId=%s", source.id)
        Toast.makeText(requireContext(), error.message ?: "读取失败，请重试", Toast.LENGTH_LONG).show()
    }
}

suspend fun FilesFragment.showSourceMenu(source: MediaSourceEntity) {
    val scopes = try {
        // Non-network sources get an empty list, which leaves hasConfiguredScope false.
        if (scanSettings.isNetworkSource(source.type)) scanSettings.getScopes(source.id) else emptyList()
    } catch (error: Exception) {
        if (error is CancellationException) throw error
        Timber.e(error, "[Scope] source menu configuration failed sourceId=%s", source.id)
        Toast.makeText(requireContext(), "读取刮削文件夹失败，请进入管理页重试", Toast.LENGTH_LONG).show()
        // On a read failure the user lands in the scope manager rather than seeing a menu built
        // from unknown scopes.
        openScanScopeManager(source)
        return
    }
    // The scope read may suspend, and the fragment may be detached by the time it returns;
    // requireContext below would throw in that case.
    if (!isAdded) return
    val hasConfiguredScope = scopes.any { it.locatorValue.isBlank() }
    val isCloudDriveScan = source.type in listOf(SourceType.BAIDUPAN, SourceType.GUANGYAPAN, SourceType.PAN123)
    val supportsScopeConfig = scanSettings.isNetworkSource(source.type)
    val actions = mutableListOf<Pair<String, () -> Unit>>()
    if (isCloudDriveScan) {
        actions += "打开网盘" to { openSource(source) }
        actions += "扫描入库" to { requestScanConfirmation(source.id) }
        if (source.type == SourceType.GUANGYAPAN) {
            actions += "重新授权" to { startEvvanorAuth(source) }
        }
    } else if (source.type == SourceType.EMBY) {
        actions += "编辑来源" to { editSource(source) }
    } else {
        actions += "开启扫描" to { scanSource(source.id) }
        actions += "编辑来源" to { editSource(source) }
    }
    if (supportsScopeConfig) {
        // 已有根目录范围时不再显示“新增刮削文件夹”，仅保留“刮削文件夹管理”
        if (!hasConfiguredScope) {
            actions += "新增刮削文件夹" to { viewLifecycleOwner.lifecycleScope.launch { openScopePicker(source) } }
        }
        actions += "刮削文件夹管理" to { openScanScopeManager(source) }
    }
    // Every source type ends with delete and cancel items.
    actions += "删除来源" to { confirmDeleteSource(source) }
    actions += "取消" to { }
                Timber.i("\uD83D\uDCC2 [FilesFragment] Context menu opened sourceId=%s type=%s supportsScopes=%s items=%s",
                    source.id, source.type, supportsScopeConfig,
                    actions.joinToString(" | ") { it.first })
    // busy is a captured var read by both the adapter and the click handler. This is only its
    // initial value; the collector below updates it.
    var busy = scanTracker.isScanning(source.id) || sourceStateStore.isBusy(source.id)
    val labels = actions.map { it.first }
    // 扫描进行中时菜单项不可选
    val adapter = object : ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1, labels) {
        // All positions are disabled together, the cancel item included, so while busy the dialog
        // can only be closed by backing out.
        override fun isEnabled(position: Int): Boolean = !busy
    }
    var busyJob: Job? = null
    val dialog = TvDialogBuilder(requireContext())
        .setTitle(source.name)
        .setAdapter(adapter) { dialogInterface, which ->
            if (busy) return@setAdapter
            // Dismissing first fires the dismiss listener, which cancels busyJob and rebinds
            // content, before the chosen action runs.
            dialogInterface.dismiss()
            actions.getOrNull(which)?.second?.invoke()
        }
        .setOnCancelListener { bindCurrentContent() }
        .setOnDismissListener {
            // Stops the busy observer with the dialog so it does not keep collecting after the
            // menu is gone.
            busyJob?.cancel()
            bindCurrentContent()
        }
        .show()
    busyJob = viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Busy is true if an active scan holds this id, or the id is in either store's set.
            // distinctUntilChanged limits list refreshes to real changes.
            combine(
                scanTracker.activeScans.map { it.containsKey(source.id) },
                sourceStateStore.observe(),
                sourceBindingStore.observe(),
            ) { scanning, sourceIds, bindingIds ->
                scanning || source.id in sourceIds || source.id in bindingIds
            }.distinctUntilChanged()
                .collect { latest ->
                    busy = latest
                    // Refreshing the adapter makes the list query isEnabled again with the new
                    // busy value.
                    adapter.notifyDataSetChanged()
                }
        }
    }
    Timber.i("[Scope] menu sourceId=%s root=%s busy=%s", source.id, hasConfiguredScope, busy)
    // Posting waits for the list to be laid out. For example, a non-cloud, non-Emby network source
    // with no blank-locator scope gets six items, so focus lands on cancel at index 5.
    dialog.listView?.post {
        labels.indexOfFirst { it == "取消" }
            .takeIf { it >= 0 }
            ?.let { dialog.listView?.setSelection(it) }
    }
}
