/*
 * Lists the scan scopes of one media source for a TV screen and lets the user select, add, rescan
 * or remove them. The source id from the intent becomes the view model's path before the first
 * scan. Four view-model flows feed the adapter, selection pruning and `updateActionState`, which
 * recomputes button enablement and visibility from the same flow values. Focus is restored by
 * posting tasks that carry a generation number, so only the newest request may move focus, and
 * `restoreFocus` retries while a row is still laying out.
 */
package com.garretec.tv.ui.files

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ai.BackgroundService
import com.garretec.tv.R
import app.player2.KeyNavigationListener
import app.player2.MixedListAdapter
import app.tv.layout.UiConfig
import kotlinx.coroutines.launch
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.filebrowser.FilesUiStates
import app.filebrowser.ScanScopeClickListener
import app.filebrowser.ScanScopeViewModel
import app.filebrowser.ScopeFocusListener
import app.filebrowser.ScopeFocusTarget
import app.filebrowser.ScopeManagerRescanTask

class ScanScopeManagerActivity : AppCompatActivity() {

    val viewModel: ScanScopeViewModel by viewModel()
    val bridge: BackgroundService by inject()
    lateinit var titleText: TextView
    lateinit var statsText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var emptyText: TextView
    lateinit var loadingBar: ProgressBar
    lateinit var selectedCountText: TextView
    lateinit var addButton: Button
    lateinit var rescanButton: Button
    lateinit var removeButton: Button
    @JvmField val adapter = MixedListAdapter(this)
    /**
     * Ids of checked scopes in selection order, kept as the saved list order; pruned to ids still
     * present whenever the scope list changes.
     */
    @JvmField val selectedIds = LinkedHashSet<String>()
    @JvmField var sourceId: String = ""
    @JvmField
    var sourceName: String = ""
    @JvmField var focusedScopeId: String? = null
    /**
     * Starts non-null so the first restore always runs instead of keeping whatever view already
     * has focus; cleared only once focus is actually placed.
     */
    @JvmField
    var focusTarget: ScopeFocusTarget? = ScopeFocusTarget()
    /**
     * Bumped by every `requestFocusRestore`; `restoreFocus` drops any posted task whose captured
     * generation is older.
     */
    var generation = 0
    /** 当前弹出的 Dialog，显示期间不恢复焦点 */
    @JvmField var dialog: AlertDialog? = null
    /**
     * `onCreate` already calls `startScan`, so the first `onResume` after it is skipped to avoid a
     * second scan.
     */
    var skipNextResume = true
    /**
     * When set, the next non-skipped `onResume` promotes it to `focusTarget` before rescanning.
     */
    @JvmField var pendingFocusTarget: ScopeFocusTarget? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "ScanScopeManagerActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_scope_manager)
        bridge.setLoadingDone()
        val bgCompose = findViewById<androidx.compose.ui.platform.ComposeView>(R.id.background_compose)
        bgCompose.isFocusable = false
        bgCompose.isFocusableInTouchMode = false
        bgCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        bgCompose.setContent { com.garretec.tv.ui.background.AmbientBackground() }

        sourceId = intent.getStringExtra("SOURCE_ID") ?: ""
        sourceName = intent.getStringExtra("SOURCE_NAME") ?: ""
        Timber.i("[ScopeManager] onCreate sourceId=%s sourceName=%s", sourceId, sourceName)

        // Returning here leaves every lateinit view unbound, which is why `onWindowFocusChanged`
        // checks `recyclerView.isInitialized`.
        if (sourceId.isBlank()) {
            Timber.e("[ScopeManager] onCreate aborted: missing SOURCE_ID extra")
            Toast.makeText(this, "缺少媒体来源信息，无法管理扫描范围", Toast.LENGTH_LONG).show()
            finish()
            return
        }

        titleText = findViewById(R.id.scope_manager_title)
        statsText = findViewById(R.id.scope_manager_stats)
        recyclerView = findViewById(R.id.scope_recycler)
        emptyText = findViewById(R.id.scope_empty)
        loadingBar = findViewById(R.id.scope_loading)
        selectedCountText = findViewById(R.id.scope_selected_count)
        addButton = findViewById(R.id.scope_add_button)
        rescanButton = findViewById(R.id.scope_rescan_button)
        removeButton = findViewById(R.id.scope_remove_button)

        titleText.text = "刮削文件夹管理"
        statsText.text = " • " + sourceName.ifBlank { "当前来源" }
        // 空态文本不可聚焦，仅作提示；向上键跳转到新增按钮
        emptyText.isFocusable = false
        emptyText.isFocusableInTouchMode = false
        emptyText.nextFocusUpId = R.id.scope_add_button
        updateActionState()

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // 关闭条目变更动画
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // RecyclerView 自身不接收焦点，焦点交给子项
        recyclerView.isFocusable = false
        recyclerView.isFocusableInTouchMode = false
        recyclerView.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        // 列表不声明向上的焦点目标
        recyclerView.nextFocusUpId = View.NO_ID
        // 三个操作按钮共用同一个焦点变化监听，并各自处理按键导航
        val scopeFocusListener = ScopeFocusListener(this, 0)

        // All three buttons share one focus listener; the index passed to `ScanScopeClickListener`
        // below (0, 1, 2) is what tells add, rescan and remove apart.
        listOf(addButton, rescanButton, removeButton).forEach { btn ->
            btn.isFocusableInTouchMode = true
            btn.onFocusChangeListener = scopeFocusListener
            btn.setOnKeyListener(KeyNavigationListener(4, this, btn))
        }

        addButton.setOnClickListener(ScanScopeClickListener(this, 0))
        rescanButton.setOnClickListener(ScanScopeClickListener(this, 1))
        removeButton.setOnClickListener(ScanScopeClickListener(this, 2))

        lifecycleScope.launch {
            // Example: selected {a, b} and a new list [b, c] leave selection {b}, so rescan and
            // remove never act on ids that vanished.
            viewModel.scopes.collect {
                adapter.payload = it; adapter.notifyDataSetChanged()
                emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                val newIds = it.mapTo(mutableSetOf()) { scope -> scope.id }
                selectedIds.retainAll(newIds)
                updateActionState()
                requestFocusRestore("scopes_updated")
            }
        }
        lifecycleScope.launch {
            viewModel.isLoading.collect {
                loadingBar.visibility = if (it) View.VISIBLE else View.GONE
                updateActionState()
                // Restoring only when loading ends, since `requestFocusRestore` returns early
                // while loading anyway.
                if (!it) requestFocusRestore("loading_done")
            }
        }
        lifecycleScope.launch {
            viewModel.message.collect {
                // An empty string neither shows a toast nor triggers a restore; only null counts
                // as cleared.
                if (!it.isNullOrEmpty()) {
                    Toast.makeText(this@ScanScopeManagerActivity, it, Toast.LENGTH_LONG).show()
                }
                updateActionState()
                if (it == null) requestFocusRestore("message_cleared")
            }
        }
        lifecycleScope.launch {
            viewModel.uiState.collect { updateActionState() }
        }
        lifecycleScope.launch {
            // A rescan request's outcome (ScanScopeClickListener) is shown once, then cleared.
            viewModel.statusMessage.collect {
                if (it != null) {
                    Toast.makeText(this@ScanScopeManagerActivity, it, Toast.LENGTH_LONG).show()
                    viewModel.statusMessage.value = null
                }
            }
        }

        savedInstanceState?.getStringArrayList("selectedIds")?.let { selectedIds.addAll(it) }
        focusedScopeId = savedInstanceState?.getString("focusedScopeId")

        // The path must be set before `startScan`, which scans from it.
        viewModel.currentPath = sourceId
        viewModel.startScan()
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
            return
        }
        Timber.i("[ScopeManager] onResume refresh sourceId=%s", sourceId)
        pendingFocusTarget?.let {
            focusTarget = it
            pendingFocusTarget = null
            Timber.i("[ScopeFocus] picker returned target=%s", it)
        }
        viewModel.startScan()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before `super` so the values land in the bundle the framework saves.
        outState.putStringArrayList("selectedIds", ArrayList(selectedIds))
        outState.putString("focusedScopeId", focusedScopeId)
        super.onSaveInstanceState(outState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Restores focus each time the window regains focus, covering the case where
        // `restoreFocus` bailed on `hasWindowFocus()`.
        if (hasFocus && ::recyclerView.isInitialized) requestFocusRestore("window_ready")
    }

    /**
     * Called from every flow collector; reads the flows' current values directly, so the result
     * does not depend on which flow emitted.
     */
    fun updateActionState() {
        val selectedCount = selectedIds.size
        // True only when not loading, no message is pending, and the selected source's type passes
        // `isNetworkSource`; a null selected source gives false.
        val isSourceSelected = !viewModel.isLoading.value &&
            viewModel.message.value == null &&
            viewModel.selectedSourceState.value?.let { app.scope.ScopeRepository.isNetworkSource(it.type) } == true
        val hasScopes = viewModel.scopes.value.isNotEmpty()
        val hasBusy = viewModel.uiState.value
        // Example: 2 selected, source ready, `uiState` false gives true; any busy state or an
        // empty selection disables rescan and remove.
        val canOperate = selectedCount > 0 && isSourceSelected && !hasBusy

        selectedCountText.text = "已选择 ${selectedCount} 项"

        // 操作栏在无源或无范围时整体隐藏；有范围且有源时显示
        val actionBar = findViewById<View>(R.id.scope_action_bar)
        actionBar.apply {
            visibility = if (hasScopes && isSourceSelected) View.VISIBLE else View.GONE
        }

        // 添加：源 ready 即可用（即使无范围也要能点进来新增）
        addButton.isEnabled = (viewModel.isLoading.value == false)
            && (viewModel.message.value != null || (isSourceSelected && !hasBusy))

        // 重扫/移除：依赖有选中项 + 源满足 + 操作闲置
        rescanButton.isEnabled = canOperate
        // True when at least one scope still has `membershipReady` false.
        val staleKeys = viewModel.scopes.value
            .any { scope -> !scope.membershipReady }
        val missingSelectedScopes = viewModel.scopes.value
            .any { scope -> scope.id !in selectedIds }
        // 存在待重建的范围时，只有全部选中才允许移除
        removeButton.isEnabled = canOperate && (!staleKeys || !missingSelectedScopes)

        val legacyPfs = findViewById<TextView>(R.id.scope_busy_status)
        legacyPfs.apply {
            // The busy text takes precedence whenever both conditions hold.
            visibility = if (hasBusy || staleKeys) View.VISIBLE else View.GONE
            text = when {
                hasBusy  -> "正在扫描，完成后可修改"
                else     -> "历史范围需要重建归属：请选中所有文件夹重新刮削；也可移出全部范围"
            }
        }

        rescanButton.alpha = if (canOperate) 1.0f else 0.4f
        removeButton.alpha = if (removeButton.isEnabled) 1.0f else 0.4f

        // 按钮焦点落点：重扫与移除之间只指向可用的按钮，避免焦点卡在禁用按钮
        run {
            // If the focused view was just hidden or disabled by the changes above, focus is sent
            // back toward the last focused scope row.
            currentFocus?.let { f ->
                if (!f.isShown || !f.isEnabled) {
                    focusTarget = ScopeFocusTarget(scopeId = focusedScopeId)
                    requestFocusRestore("action_visibility_changed")
                }
            }
            // Cleared links make D-pad left and right stop at the edge instead of landing on a
            // disabled button.
            rescanButton.nextFocusRightId = if (removeButton.isEnabled) removeButton.id else View.NO_ID
            removeButton.nextFocusLeftId = if (canOperate) rescanButton.id else View.NO_ID
        }
    }

    /** After the removal of the selected scopes (the confirm dialog's listener): nothing stays selected. */
    fun clearSelection() {
        selectedIds.clear()
        adapter.notifyDataSetChanged()
        updateActionState()
    }

    fun requestFocusRestore(reason: String) {
        // Activity 销毁时不恢复焦点，避免抢走新 Activity 的焦点
        if (isFinishing || isDestroyed) return
        // 加载中不恢复焦点，等加载完成后再定位
        if (viewModel.isLoading.value) return
        // 覆盖层 Dialog 显示中不恢复焦点，避免抢走根窗口焦点导致 Dialog 无法关闭
        if (dialog?.isShowing == true) return
        // 当前焦点仍有效且没有待恢复目标时不做处理
        val hasValidFocus = currentFocus?.let { f ->
            f.isShown && f.isAttachedToWindow &&
            (f.tag is String || (f is Button && f.isEnabled))
        } ?: false
        // With no pending target and valid focus there is nothing to do; otherwise the target
        // falls back to the last focused scope id and is stored so later calls reuse it until
        // focus succeeds.
        val target = focusTarget ?: if (hasValidFocus) return else ScopeFocusTarget(scopeId = focusedScopeId)
        focusTarget = target
        val requestGeneration = ++generation

        // 恢复时的 position 解析优先级：
        //  1) message != null：保持 -1；
        //  2) 解析 scopeId 在 adapter 中的真实 index；
        //  3) target.buttonId != null：保持 -1，交给目标按钮；
        //  4) 否则列表非空时 fallback 到 0（首条 scope）。
        val position = when {
            viewModel.message.value != null -> -1
            else -> {
                val scopeIdx = adapter.indexOfScope(target.scopeId)
                when {
                    scopeIdx >= 0 -> scopeIdx
                    target.buttonId != null -> -1
                    // Example: target scope not in the list, no button id, three items gives
                    // position 0.
                    (adapter.payload as List<*>).isNotEmpty() -> 0
                    else -> -1
                }
            }
        }
        if (position >= 0) recyclerView.scrollToPosition(position)
        // The task captures this generation, position and target, so a newer request makes it
        // obsolete.
        recyclerView.postOnAnimation(ScopeManagerRescanTask(requestGeneration, this, position, target, reason))
    }

    fun restoreFocus(
        generation: Int,
        position: Int,
        retriesLeft: Int,
        reason: String,
        target: ScopeFocusTarget
    ) {
        // Example: requests 5 and 6 posted in one frame; the task carrying 5 returns here and only
        // 6 moves focus.
        if (generation != this.generation || isFinishing || isDestroyed) return
        // 加载中不恢复焦点，等加载完成后再定位
        if (viewModel.isLoading.value) return
        // 覆盖层 Dialog 显示中不恢复焦点，避免抢走焦点导致 Dialog 无法交互
        if (dialog?.isShowing == true) return
        // Activity 未获得窗口焦点时不抢焦点
        if (!hasWindowFocus()) return

        val rowView = if (position >= 0) recyclerView.findViewHolderForAdapterPosition(position)?.itemView else null
        val targetButton = target.buttonId
            ?.let { buttonId -> findViewById<Button>(buttonId)?.takeIf { it.isEnabled && it.isShown } }

        if (position >= 0) {
            val rowReady = rowView != null && !recyclerView.isLayoutRequested && !recyclerView.hasPendingAdapterUpdates()
            if (!rowReady) {
                // 行尚未布局完成时在下一帧重试
                if (retriesLeft > 0) {
                    recyclerView.postOnAnimation(
                        ScopeManagerRescanTask(retriesLeft, generation, position, this, reason, target)
                    )
                    return
                }
                Timber.w("[ScopeFocus] row not ready reason=%s target=%s index=%d; fallback to add", reason, target, position)
            }
        }

        // Order: the row if it is shown and layout is settled, then the target button, then the
        // first usable action button.
        val view = rowView?.takeIf { !recyclerView.isLayoutRequested && it.isShown }
            ?: targetButton
            ?: getFocusableActionButtons().firstOrNull()
        val requested = view?.requestFocus() ?: false
        // A refused request keeps the target, so the next trigger such as a window focus change
        // tries again.
        if (requested) focusTarget = null
        Timber.i(
            "[ScopeFocus] restore reason=%s target=%s index=%d accepted=%s actualId=%d actualScope=%s generation=%d",
            reason,
            target,
            position,
            requested,
            currentFocus?.id ?: View.NO_ID,
            currentFocus?.tag,
            generation
        )
    }

    /**
     * Order is add, rescan, remove, so the fallback prefers add whenever it is usable.
     */
    fun getFocusableActionButtons(): ArrayList<Button> {
        // 仅返回当前可见且可用的操作按钮
        return listOf(addButton, rescanButton, removeButton).filterTo(ArrayList()) { it.isShown && it.isEnabled }
    }

    companion object {
        /** The retry task's entry (ScopeManagerRescanTask, with one attempt fewer). */
        @JvmStatic
        fun restoreFocus(generation: Int, position: Int, retriesLeft: Int, activity: ScanScopeManagerActivity, reason: String, target: ScopeFocusTarget) {
            activity.restoreFocus(generation, position, retriesLeft, reason, target)
        }
    }
}
