package com.garretec.tv.ui.files

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filebrowser.BrowserClickListener
import app.filebrowser.BrowserKeyListener
import app.filebrowser.DisplayMode
import app.filebrowser.FileBrowserCountdownTask
import app.filebrowser.FileBrowserDispatchTask
import app.filebrowser.FileBrowserLoader
import app.filebrowser.FileBrowserOpenCountdownTask
import app.filebrowser.FileBrowserViewModel
import app.filebrowser.ImportPhase
import app.filebrowser.KoinServiceProvider
import app.task.MiteNexStateTask
import app.files.FileItem
import app.player2.KeyNavigationListener
import app.player2.MixedListAdapter
import app.scope.ScopeCandidate
import app.scope.ScopeCoordinator
import app.scope.ScopeRepository
import app.tvui.TvUiConfig
import app.ui.dispatch.DispatchRunnable
import com.garretec.tv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.applyAppTheme
import timber.log.Timber

/**
 * Browses one media source (SOURCE_ID, SOURCE_NAME, optional INITIAL_PATH): a list of folders and
 * files, or Emby library and poster grids. With PICK_SCOPE it is the picker of the folders to
 * scrape; with SETUP_IMPORT a newly added source first offers the import-scope choice.
 */
class FileBrowserActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var emptyText: TextView
    lateinit var statsText: TextView
    lateinit var pathText: TextView
    lateinit var clockText: TextView
    lateinit var scopePickerBar: View
    lateinit var scopePickerCurrentButton: Button
    lateinit var scopePickerImportButton: Button
    lateinit var scopePickerCancelButton: Button
    lateinit var browserAdapter: MixedListAdapter

    @JvmField
    var sourceId: String? = null

    @JvmField
    var pickerMode: Boolean = false

    @JvmField
    var importPhase: ImportPhase = ImportPhase.NONE

    @JvmField
    var activeDialog: Dialog? = null

    @JvmField
    var importProgressDialog: ProgressDialog? = null

    /** The directory shown now; focus memory is kept per directory. */
    @JvmField
    var currentPath: String = ""

    /** Per directory, the path of the item that last had focus. */
    @JvmField
    val focusedItems = HashMap<String, String>()

    /** Per directory, whether focus was on a row's scope check rather than on the row. */
    @JvmField
    val focusColumnFlags = HashMap<String, Boolean>()

    /** The display mode the list is laid out for; null until the first render. */
    @JvmField
    var browserMode: DisplayMode? = null

    @JvmField
    var longPressView: View? = null

    @JvmField
    var longPressDownTime: Long = 0L

    @JvmField
    var longPressPending: Boolean = false

    /** Bumped on each render; a focus restore queued for an older render gives up. */
    @JvmField
    var focusGeneration: Int = 0

    @JvmField
    var focusFailed: Boolean = false

    @JvmField
    var scopeChangePending: Boolean = false

    /** Folders picked in picker mode, by path. */
    private val selectedFolders = LinkedHashMap<String, FileItem>()

    val emptyMessage: String
        get() = getString(if (pickerMode) R.string.file_browser_empty_picker else R.string.file_browser_empty)

    val itemId: String?
        get() = sourceId

    val displayMode: DisplayMode
        get() = browserMode ?: DisplayMode.FILE_LIST

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, KoinServiceProvider(4, this))

    /** The image loader the poster and library rows draw with. */
    @JvmField
    val loggerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinServiceProvider(3, this))

    val viewModel: FileBrowserViewModel
        get() = viewModelLazy.value as FileBrowserViewModel

    /** Re-authorization of a cloud source; a matching account reloads the directory. */
    @JvmField
    val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val expected = sourceId
            if (expected != null && result.data?.getStringExtra("evvanor_source_id") != expected) {
                Toast.makeText(this, R.string.file_browser_other_account, Toast.LENGTH_LONG).show()
                return@registerForActivityResult
            }
            viewModel.retryLoad()
        }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(TvUiConfig.createUiContext(newBase, "FileBrowserActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyAppTheme()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_browser)
        recyclerView = findViewById<RecyclerView>(R.id.file_list_recycler)
        emptyText = findViewById<TextView>(R.id.browser_empty_text)
        statsText = findViewById<TextView>(R.id.browser_stats_text)
        pathText = findViewById<TextView>(R.id.browser_path_text)
        clockText = findViewById<TextView>(R.id.browser_clock_text)
        scopePickerBar = findViewById<View>(R.id.scope_picker_bar)
        scopePickerCurrentButton = findViewById<Button>(R.id.scope_picker_current)
        scopePickerImportButton = findViewById<Button>(R.id.scope_picker_import)
        scopePickerCancelButton = findViewById<Button>(R.id.scope_picker_cancel)

        sourceId = intent.getStringExtra("SOURCE_ID")
        pickerMode = intent.getBooleanExtra("PICK_SCOPE", false)
        if (intent.getBooleanExtra("SETUP_IMPORT", false)) importPhase = ImportPhase.PENDING_CHOICE

        browserAdapter = MixedListAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = browserAdapter
        emptyText.setOnClickListener(BrowserClickListener(0, this))
        scopePickerCurrentButton.setOnClickListener(BrowserClickListener(1, this))
        scopePickerCancelButton.setOnClickListener(BrowserClickListener(2, this))
        scopePickerImportButton.setOnClickListener(BrowserClickListener(3, this))
        for (button in listOf(scopePickerCurrentButton, scopePickerCancelButton, scopePickerImportButton)) {
            button.setOnKeyListener(KeyNavigationListener(2, button, this))
        }
        updateScopeBarVisibility()
        clockText.post(DispatchRunnable(18, this))

        for (index in 0..10) {
            lifecycleScope.launch(block = FileBrowserLoader(this, null, index) as suspend CoroutineScope.() -> Unit)
        }
        val id = sourceId
        if (id == null) {
            Timber.w("[FileBrowser] opened without SOURCE_ID")
            finish()
            return
        }
        val name = intent.getStringExtra("SOURCE_NAME")
        viewModel.browse(id, intent.getStringExtra("INITIAL_PATH") ?: "/", name, name)
    }

    @Deprecated("Back walks up the directories before leaving")
    override fun onBackPressed() {
        val path = viewModel.pathFlow.value
        if (path != "/" && path.isNotEmpty()) {
            viewModel.browseTo(viewModel.parentPathFlow.value, null)
            return
        }
        if (pickerMode) {
            cancelPicker()
            return
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    /** Puts focus on the remembered item of the shown directory, or its first row. */
    fun requestInitialFocus() {
        tryRestoreFocus(focusGeneration, "initial")
    }

    fun updatePathText(path: String) {
        val title = intent.getStringExtra("SOURCE_NAME")
        pathText.text = if (path.isEmpty() || path == "/") title ?: "/" else path
    }

    /** The picker bar is shown only in picker mode; the current-folder button needs a folder. */
    fun updateScopeBarVisibility() {
        scopePickerBar.visibility = if (pickerMode) View.VISIBLE else View.GONE
        scopePickerCurrentButton.visibility = scopePickerBar.visibility
        updateScopePicker()
    }

    fun updateScopePicker() {
        if (!pickerMode) return
        val count = selectedFolders.size
        scopePickerImportButton.isEnabled = count > 0
        scopePickerImportButton.text = getString(R.string.file_browser_import_count, count)
        scopePickerCurrentButton.isEnabled = viewModel.currentEntity != null
    }

    /** Rebinds the rows, so their check marks follow the selection. */
    fun refreshScopeList() {
        browserAdapter.notifyDataSetChanged()
        updateScopePicker()
    }

    fun collectSelectedItems(): Map<String, FileItem> = LinkedHashMap(selectedFolders)

    fun toggleSelection(item: FileItem) {
        if (selectedFolders.remove(item.path) == null) selectedFolders[item.path] = item
        Timber.i("[Scope][Picker] toggle path=%s selected=%d", item.path, selectedFolders.size)
        refreshScopeList()
    }

    fun cancelPicker() {
        selectedFolders.clear()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Hands the chosen folders to the view model and adds them as scan scopes of the source (in one
     * batch, as the scope repository stores them), then starts their scan; the picker then returns
     * to the screen that opened it (the scope manager reloads its list on return).
     */
    fun startImport(items: List<FileItem>) {
        Timber.i("[Scope][Picker] start import count=%d sourceId=%s", items.size, sourceId)
        viewModel.addSelectedItems(items)
        val source = viewModel.currentEntity ?: return
        val requestId = java.util.UUID.randomUUID().toString()
        lifecycleScope.launch {
            try {
                val candidates = items.map { ScopeCandidate(it.path, it.path, it.name) }
                val scopes = org.koin.java.KoinJavaComponent.get<ScopeRepository>(ScopeRepository::class.java).insertScopeBatch(source, candidates, requestId)
                val accepted = org.koin.java.KoinJavaComponent.get<ScopeCoordinator>(ScopeCoordinator::class.java)
                    .startScan(source, ArrayList(scopes.map { it.id }), "picker-import", requestId, false)
                val message = getString(R.string.file_browser_import_done, scopes.size)
                if (pickerMode) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("RESULT_MESSAGE", message).putExtra("SCAN_ACCEPTED", accepted))
                    finish()
                } else {
                    Toast.makeText(this@FileBrowserActivity, message, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Timber.e(e, "[Scope][Picker] import failed requestId=%s", requestId)
                Toast.makeText(this@FileBrowserActivity, e.message ?: e.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    /** A long press on a folder row toggles it in picker mode. */
    fun onLongPress(view: View, item: FileItem, trigger: String) {
        if (!pickerMode || !item.isDirectory) return
        longPressPending = true
        handleLongPressToggle(view, item, trigger)
    }

    fun handleLongPressToggle(view: View, item: FileItem, trigger: String) {
        Timber.d("[Scope][Picker] long press trigger=%s path=%s", trigger, item.path)
        toggleSelection(item)
        view.requestFocus()
    }

    /** Scrolls to the row and focuses it once it is laid out. */
    fun scrollAndFocus(position: Int, scopeColumn: Boolean) {
        recyclerView.scrollToPosition(position)
        recyclerView.post(FileBrowserDispatchTask(position, this, currentPath, focusGeneration, scopeColumn))
    }

    fun tryRestoreFocus(generation: Int, reason: String) {
        val items = rows()
        val remembered = focusedItems[currentPath]
        val position = items.indexOfFirst { it.path == remembered }.coerceAtLeast(0)
        Timber.d("[FilesFocusPilot][L2] browser restore reason=%s position=%d of %d", reason, position, items.size)
        if (items.isEmpty()) {
            emptyText.requestFocus()
            return
        }
        recyclerView.scrollToPosition(position)
        recyclerView.post(FileBrowserDispatchTask(position, this, currentPath, generation, focusColumnFlags[currentPath] == true))
    }

    fun toErrorMessage(error: String): String = when {
        error.contains("timeout", ignoreCase = true) -> getString(R.string.file_browser_error_timeout)
        error.contains("auth", ignoreCase = true) || error.contains("401") -> getString(R.string.file_browser_error_auth)
        else -> error
    }

    /** Only the posters of the type the grid shows (e.g. "Movie", "Series"); folders stay. */
    fun filterByGridType(files: List<FileItem>, type: String): List<FileItem> =
        files.filter { it.isDirectory || it.embyType == null || it.embyType == type }

    fun updateStats(files: List<FileItem>) {
        val folders = files.count { it.isDirectory }
        statsText.text = getString(R.string.file_browser_stats, folders, files.size - folders)
    }

    /** Poster grids take a lighter hover: the rows' own focus look is kept, the list's dimmed. */
    fun ensurePosterGridHoverLighter() {
        recyclerView.foreground = null
    }

    fun openScopeManagerFromActivity() {
        val intent = Intent(this, ScanScopeManagerActivity::class.java)
        intent.putExtra("SOURCE_ID", sourceId)
        intent.putExtra("SOURCE_NAME", this.intent.getStringExtra("SOURCE_NAME"))
        startActivity(intent)
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(): List<FileItem> = browserAdapter.payload as? List<FileItem> ?: emptyList()

    companion object {
        @JvmField
        val RESULT_NONE: Int = 0

        /** Number of frames a focus restore waits for its row to be laid out. */
        private const val FOCUS_ATTEMPTS = 8

        @JvmStatic
        fun restoreFocus(activity: FileBrowserActivity, reason: String) {
            activity.tryRestoreFocus(activity.focusGeneration, reason)
        }

        /**
         * D-pad moves out of the list in picker mode: up from the first row to the current-folder
         * button, down from the last row to the import (or cancel) button. Returns true when focus
         * moved.
         */
        @JvmStatic
        fun handleKeyNavigation(activity: FileBrowserActivity, view: View, keyCode: Int, scopeRow: Boolean): Boolean {
            if (!activity.pickerMode) return false
            val holder = activity.recyclerView.findContainingViewHolder(view) ?: return false
            val position = holder.bindingAdapterPosition
            val last = activity.rows().size - 1
            return when {
                keyCode == KeyEvent.KEYCODE_DPAD_UP && position == 0 && activity.scopePickerCurrentButton.isEnabled ->
                    activity.scopePickerCurrentButton.requestFocus()
                keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position == last -> {
                    val target = if (activity.scopePickerImportButton.isEnabled) activity.scopePickerImportButton else activity.scopePickerCancelButton
                    target.requestFocus()
                }
                keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && !scopeRow -> {
                    activity.focusColumnFlags[activity.currentPath] = true
                    false
                }
                else -> false
            }
        }

        /** Folders open in the browser; files open the way the list's file rows do. */
        @JvmStatic
        fun handleItemClick(activity: FileBrowserActivity, item: FileItem) {
            activity.focusedItems[activity.currentPath] = item.path
            if (item.isDirectory) {
                activity.viewModel.browseTo(item.path, item.name)
            } else {
                activity.lifecycleScope.launch(block = MiteNexStateTask(item, activity, null, 5) as suspend CoroutineScope.() -> Unit)
            }
        }

        /** Focuses the row once it is laid out, retrying for a few frames; a newer render wins. */
        @JvmStatic
        fun restoreRowFocus(position: Int, generation: Int, remaining: Int, activity: FileBrowserActivity, path: String, scopeColumn: Boolean) {
            if (generation != activity.focusGeneration || path != activity.currentPath) return
            val holder = activity.recyclerView.findViewHolderForAdapterPosition(position)
            if (holder != null) {
                val target = if (scopeColumn) holder.itemView.findViewById<View>(R.id.folder_scope_state) ?: holder.itemView else holder.itemView
                if (target.requestFocus()) return
            }
            if (remaining > 0) {
                activity.recyclerView.postOnAnimation(FileBrowserCountdownTask(remaining, position, generation, activity, path, scopeColumn))
            } else {
                activity.focusFailed = true
                activity.recyclerView.requestFocus()
            }
        }

        /** After a directory loads, focuses the item with the given path (by name if moved). */
        @JvmStatic
        fun restoreFocusAfterLoad(mode: Int, generation: Int, remaining: Int, activity: FileBrowserActivity, path: String, name: String?, tag: String, items: List<*>) {
            val index = items.indexOfFirst { it is FileItem && it.path == path }
                .takeIf { it >= 0 } ?: items.indexOfFirst { it is FileItem && it.name == name }
            if (index < 0) return
            if (activity.recyclerView.findViewHolderForAdapterPosition(index) == null && remaining > 0) {
                activity.recyclerView.scrollToPosition(index)
                activity.recyclerView.postOnAnimation(FileBrowserOpenCountdownTask(remaining, mode, generation, activity, path, name, tag, items))
                return
            }
            Timber.d("[FilesFocusPilot][L2] focus after load reason=%s index=%d", tag, index)
            restoreRowFocus(index, generation, 0, activity, activity.currentPath, mode == 1)
        }
    }
}
