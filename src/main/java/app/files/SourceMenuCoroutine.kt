/*
 * Two entry points from FilesFragment for a source's scan scopes. openScopePicker refuses while
 * the source is in either scanning store. It then opens the scope manager if a root scope exists,
 * or otherwise launches FileBrowserActivity in pick mode. showSourceMenu loads the scopes and
 * builds label/action pairs from the source type. It shows them in a dialog whose items are
 * disabled while busy, and a collector of observeSourceBusy keeps that flag current until the
 * dialog closes.
 */
package app.files

import android.content.Intent
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.files.FileBrowserActivity
import com.garretec.tv.ui.files.FilesFragment
import app.source.AlertDialogBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import model.MediaSourceType

/**
 * 打开刮削文件夹选择页；来源根目录已是刮削文件夹时改为进入管理页
 */
internal suspend fun openScopePicker(fragment: FilesFragment, source: MediaSourceEntity) {
    try {
        // Throwing sends the scanning notice through the catch below, where it is shown as a Toast
        // and nothing is opened.
        if (fragment.getSourceStore().contains(source.id) || fragment.getSecondarySourceStore().contains(source.id)) {
            throw IllegalStateException("正在扫描，完成后可修改")
        }
        val scopes = fragment.getSourceIndex().getScopes(source.id)
        // locatorValue 为空表示来源根目录
        if (scopes.any { it.locatorValue.isBlank() }) {
            // With a root scope present, adding folders is not offered and the manager opens
            // instead.
            fragment.openScanScopeManager(source)
        }
        else {
            Timber.i("[Scope] open add folders sourceId=%s type=%s", source.id, source.type)
            // 打开来源目录选择页，用于给该来源增加刮削文件夹
            val intent = Intent(fragment.requireContext(), FileBrowserActivity::class.java)
            intent.putExtra("SOURCE_ID", source.id)
            intent.putExtra("SOURCE_NAME", source.name)
            intent.putExtra("PICK_SCOPE", true)
            // The browser's result comes back through importBrowserLauncher.
            fragment.importBrowserLauncher.launch(intent)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(e, "[Scope] picker entry blocked sourceId=%s", source.id)
        // The exception text is shown directly, for example the scanning notice above, and a null
        // message falls back to a generic text.
        Toast.makeText(fragment.requireContext(), e.message ?: "读取失败，请重试", Toast.LENGTH_LONG).show()
    }
}

/**
 * 读取刮削文件夹后显示来源操作菜单，让用户选择操作（打开网盘/开关扫描/删除来源、管理刮削文件夹）
 */
internal suspend fun showSourceMenu(fragment: FilesFragment, source: MediaSourceEntity) {
    val scopes = try {
        if (!fragment.getSourceIndex().supportsScopes(source.type)) {
            // Types without scope support get an empty list, so hasRootScope is false and the
            // scope items are skipped.
            emptyList()
        } else {
            fragment.getSourceIndex().getScopes(source.id)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "[Scope] source menu configuration failed sourceId=%s", source.id)
        Toast.makeText(fragment.requireContext(), "读取刮削文件夹失败，请进入管理页重试", Toast.LENGTH_LONG).show()
        // On a read failure no menu is shown, and the return skips building it.
        fragment.openScanScopeManager(source)
        return
    }
    // 检查 Fragment 是否有效
    if (!fragment.isAdded) return
    
    val hasRootScope = scopes.any { it.locatorValue.isBlank() }
    // These three types get open and scan items, EMBY gets only edit, and every other type gets
    // scan and edit.
    val hasBaiduScan = source.type in setOf(MediaSourceType.BAIDUPAN, MediaSourceType.GUANGYAPAN, MediaSourceType.PAN123)
    val scopesSupported = fragment.getSourceIndex().supportsScopes(source.type)
    
    val items = mutableListOf<Pair<String, () -> Unit>>()
    if (hasBaiduScan) {
        items.add("打开网盘" to { fragment.getViewModelStrict().onAction(FilesAction.OpenSource(source)) })
        items.add("扫描入库" to { startSourceScan(fragment, source) })
    } else if (source.type == MediaSourceType.EMBY) {
        items.add("编辑来源" to { editSource(fragment, source) })
    } else {
        items.add("开启扫描" to { startSourceScan(fragment, source) })
        items.add("编辑来源" to { editSource(fragment, source) })
    }
    if (scopesSupported) {
        // The add entry is hidden when the source root is already a scope, matching the routing in
        // openScopePicker.
        if (!hasRootScope) {
            items.add("新增刮削文件夹" to { fragment.requireContext().startActivity(SourcesActivity.createScopeAddIntent(fragment.requireContext(), source.id)) })
        }
        items.add("刮削文件夹管理" to { fragment.requireContext().startActivity(SourcesActivity.createScopeManageIntent(fragment.requireContext(), source.id)) })
    }
    items.add("删除来源" to { deleteSource(fragment, source) })
    items.add("取消" to {})
    Timber.i("📂 [FilesFragment] Context menu opened sourceId=%s type=%s supportsScopes=%s items=%s", source.id, source.type, scopesSupported, items.joinToString(" | ") { it.first })
    // busy is a var because isEnabled and the click handler read it later. It starts from both
    // stores and is then kept current by the collector below.
    var busy = fragment.getSourceStore().contains(source.id) || fragment.getSecondarySourceStore().contains(source.id)
    val context = fragment.requireContext()
    val labels = items.map { it.first }
    val adapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, labels) {
        // 扫描进行中时禁用菜单项
        override fun isEnabled(position: Int): Boolean = !busy
    }
    var menuJob: Job? = null
    val dialog = AlertDialogBuilder(fragment.requireContext())
        .setTitle(source.name)
        .setAdapter(adapter) { _, which ->
            if (!busy) {
                items[which].second()
            }
        }
        .setOnDismissListener {
            // Stops the busy collector so it does not outlive the dialog, then returns focus to
            // the sources list.
            menuJob?.cancel()
            fragment.requestSourcesFocus()
        }
        .setOnCancelListener {
            // Cancel stops the collector here; dismiss stops it as well.
            menuJob?.cancel()
            fragment.requestSourcesFocus()
        }
        .show()
    // 扫描状态变化时刷新菜单项的可用性
    menuJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.observeSourceBusy(source.id).collect { isBusy ->
            busy = isBusy
            // Redrawing makes the list call isEnabled again with the new value.
            adapter.notifyDataSetChanged()
        }
    }
    Timber.i("[Scope] menu sourceId=%s root=%s busy=%s", source.id, hasRootScope, busy)
    dialog.listView?.let { listView ->
        listView.post {
            listView.setSelection(0)
            listView.requestFocus()
        }
    }
}
