/*
 * Runs the D-pad driven Files tab: a fragment lists media sources in a RecyclerView under a bar of
 * six add-source buttons, and routes focus, clicks and menu keys between them. Add, edit, import,
 * reauthorization and setup flows run through ActivityResultLaunchers registered at construction.
 * Scans run as coroutines in the view model's scope, while deletions and auth work run in the view
 * lifecycle's scope. An add-source flow is marked by a timestamp that survives recreation in the
 * saved state; lookupImportChoice reads it and applyImportChoice clears it when the import browser
 * opens. One main-thread Handler and one Runnable drive the transient login tip, so a new tip
 * restarts its countdown and onDestroyView removes it.
 */
package com.garretec.tv.ui.files

import kotlin.jvm.internal.Ref
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SourceDialogState
import androidx.fragment.app.Fragment
import app.filebrowser.FilesViewportScrollListener
import app.task.PendingFocusState
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.MergedTaskRunnable
import app.auth.SessionManager
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.ui.browsing.AddEmbyActivity
import app.media.sync.CredentialStore
import app.media.sync.MediaSourceStore
import app.source.ConnectClickListener
import app.source.DialogActionListener
import app.source.DialogDismissListener
import app.source.DialogShowListener
import app.source.TvDialogBuilder
import app.scope.ScopeCoordinator
import app.scope.ScopeRepository
import app.scope.ScopeScanGate
import app.scan.SourceType
import app.player2.SourceListAdapter
import app.player2.SwitchingKeyListener
import java.net.URI
import kotlinx.coroutines.launch
import nk.ViewModelProducer
import app.task.ActiveSource
import app.task.DetailAware
import app.task.FilesDialogCallback
import app.task.HasMainFocus
import app.home.FilesCoroutine
import app.filebrowser.AddSourceClickListener
import app.filebrowser.FilesActivityResultHandler
import app.files.FilesFocusListener
import app.filebrowser.FilesFragmentCallback
import app.filebrowser.FilesFragmentServiceProvider
import app.filebrowser.FilesViewModel
import app.filebrowser.ScanState
import app.auth.TokenStore
import app.auth.TvQrPairingController
import app.media.sync.Pan123SourceImporter
import com.garretec.tv.ui.auth.EvvaNorAuthActivity
import app.filebrowser.Pan123AuthCoroutine
import app.filebrowser.SourceMenuCoroutine
import app.filebrowser.SourceViewHolder
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.webdav.WebDavSource
import timber.log.Timber

/**
 * requestInitialFocus and onBackPressed are the overrides shown here, and onBackPressed always
 * returns false.
 */
class FilesFragment : Fragment(), ActiveSource, DetailAware, HasMainFocus {

    /**
     * Epoch milliseconds from System.currentTimeMillis() when an add-source flow began, or null
     * when none is open; it is written to the saved state only when non-null and restored only
     * when above zero.
     */
    @JvmField
    var addSourceFlowStartedAt: Long? = null
    /**
     * The delegated pendingScan property reads and writes this same field, so both names always
     * hold one value.
     */
    @JvmField
    var pendingPan123: Boolean = false

    /**
     * View references are assigned in onCreateView and stay null before that, which is why the
     * code here reaches them through null checks.
     */
    var recyclerView: RecyclerView? = null
    @JvmField
    var addWebdavButton: LinearLayout? = null
    var addSmbButton: LinearLayout? = null
    var addEmbyButton: LinearLayout? = null
    var addBaiduButton: LinearLayout? = null
    var addEvvanorButton: LinearLayout? = null
    var addPan123Button: LinearLayout? = null
    var emptyStateText: TextView? = null
    var sourceAdapter: SourceListAdapter? = null

    /**
     * Cached reference to the pan123 login-required tip view so it can be hidden
     * after 5 seconds or after the fragment view is destroyed. Nullable because
     * the view may not be attached yet when a showPan123Tip() call fires.
     */
    var pan123LoginTip: TextView? = null

    /** Pending Pan123 login state, persisted across onSaveInstanceState. */
    @JvmField
    var pendingPan123State: String? = null

    // 待重新授权的Guangya来源ID
    @JvmField
    var evvanorReauthSourceId: String? = null

    /**
     * Both lazies are SYNCHRONIZED, so the first access from any thread resolves the service
     * exactly once; the typed accessors further down cast the cached value.
     */
    val scanStateTrackerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 3))
    val scopeScanGateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 4))

    /**
     * Registered in a field initializer, which runs during construction, before the fragment is
     * created, as the Fragment result API requires; each launcher gets its own
     * FilesActivityResultHandler index, so the results are told apart.
     */
    val webdavLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilesActivityResultHandler(this, 0)
    )

    /**
     * Holds a pending key code and the downTime stamp that consumeMenuKey compares incoming key
     * events against.
     */
    @JvmField
    val sourceMenuKeyState = PendingFocusState(9)

    val importBrowserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilesActivityResultHandler(this, 1)
    )

    val folderPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilesActivityResultHandler(this, 2)
    )

    /**
     * Unsynchronized lazy, so its first read must come from a single thread; the view model it
     * yields outlives the view, which is why requestScan launches in its viewModelScope.
     */
    val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProducer(2, this, FilesFragmentServiceProvider(this, 12))
    )
    /**
     * These lazies hold untyped values; the accessors below cast them, so a type mismatch shows up
     * as a ClassCastException at that cast.
     */
    val sourceRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 5))
    val credentialStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 6))
    val mediaSourceStoreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 7))
    val fileIndexerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 8))
    val settingsRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 9))
    val scanSettingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 10))
    val mediaLibraryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 11))
    val thumbnailCacheLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 0))
    val sourceSyncStateLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 1))
    val scopeRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, FilesFragmentServiceProvider(this, 2))

    /**
     * Rows as the focus, scan and menu helpers see them; an empty list sends focus to the WebDAV
     * button, and lookups by id take the first match.
     */
    @JvmField
    val sourceList = mutableListOf<MediaSourceEntity>()
    /**
     * LinkedHashMap keeps insertion order, so iterating it follows the order in which entries were
     * put.
     */
    @JvmField
    val sourceIndex = LinkedHashMap<String, ScanState>()
    @JvmField
    val entryIndex = LinkedHashMap<String, Int>()

    /** Handler used by the post-show countdown that fades the tip out. */
    val uiHandler = Handler(Looper.getMainLooper())

    /** Fades the tip out once its display time has elapsed. */
    val hideTipTask = Runnable { hideTip() }

    val editLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilesActivityResultHandler(this, 3)
    )

    val sourceSetupLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilesActivityResultHandler(this, 4)
    )

    /**
     * Used by editSource for EMBY-type sources instead of the inline dialog.
     */
    val embyEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilesActivityResultHandler(this, 5)
    )

    /**
     * Tries the first source card, then the WebDAV add button. Example: with three sources but row
     * 0 not laid out yet, findViewByPosition(0) is null, so the list scrolls to 0, posts a retry
     * and returns true before focus has moved. With zero sources it returns what the button's
     * requestFocus() gives, or false when the button is null.
     */
    fun requestContentFocus(reason: String): Boolean {
        val rv = recyclerView
        val size = sourceList.size
        val log = Timber
        log.i("[FilesFocusPilot][L1] request content focus reason=$reason sources=$size recyclerVisible=${rv?.visibility} addWebDavVisible=${addWebdavButton?.visibility}")
        if (size > 0 && rv != null && rv.visibility == View.VISIBLE) {
            val first = rv.layoutManager?.findViewByPosition(0)
            if (first != null) {
                val requested = first.requestFocus()
                val target = first.tag ?: "none"
                log.i("[FilesFocusPilot][L1] request default entry result=$requested entry=files.main.first_source reason=$reason targetTag=$target")
                return requested
            }
            // First card not laid out yet: scroll to it and retry after layout.
            rv.scrollToPosition(0)
            // The posted runnable runs on a later main-loop turn, by which time the scroll can
            // have laid out row 0.
            rv.post(MergedTaskRunnable(18, rv, reason))
            log.i("[FilesFocusPilot][L1] request default entry scheduled entry=files.main.first_source reason=$reason")
            // The result is optimistic, so a caller such as requestInitialFocus skips its own
            // fallback even though focus is still pending.
            return true
        }
        val targetButton = addWebdavButton
        // Short-circuit: a null button yields false without calling requestFocus.
        val fallbackResult = targetButton != null && targetButton.requestFocus()
        log.i("[FilesFocusPilot][L1] request default entry result=$fallbackResult entry=files.main.add_webdav reason=$reason buttonVisible=${targetButton?.visibility}")
        return fallbackResult
    }

    /**
     * Launched in viewModelScope rather than the view lifecycle, so the scan coroutine keeps
     * running if the view is destroyed and is cancelled only when the view model is cleared; it is
     * handed a FilesFragmentCallback bound to this fragment.
     */
    fun requestScan(entity: MediaSourceEntity) {
        Timber.i("[Scope][FilesFragment] scan requested sourceId=%s type=%s", entity.id, entity.type)
        val filesViewModel = viewModel()
        val callback = FilesFragmentCallback(this, 1)
        filesViewModel.viewModelScope.launch(block = FilesCoroutine(filesViewModel, entity, callback, null, 7))
    }

    /**
     * A source that still awaits its import mapping (found after an add-source flow or on a scan
     * request): the add flow ends and the import browser opens for it.
     */
    fun applyImportChoice(entity: MediaSourceEntity, trigger: String) {
        // Clearing the timestamp first makes a later lookupImportChoice return early instead of
        // matching the same flow again.
        addSourceFlowStartedAt = null
        openInitialImportBrowser(entity, trigger)
    }

    /**
     * A null button is a no-op; the focus listener receives the fragment, not the button.
     */
    fun bindFocusHighlight(button: LinearLayout?) {
        button?.onFocusChangeListener = FilesFocusListener(this, 1)
    }

    /**
     * SETUP_IMPORT=true separates this launch from the plain browse in onSourceClicked. That path
     * sends the same SOURCE_ID and SOURCE_NAME extras without this flag and uses startActivity, so
     * only this path returns a result, to importBrowserLauncher.
     */
    fun openInitialImportBrowser(entity: MediaSourceEntity, trigger: String) {
        Timber.i("[Scope] opening initial import browser sourceId=%s trigger=%s", entity.id, trigger)
        val intent = Intent(requireContext(), FileBrowserActivity::class.java)
        intent.putExtra("SOURCE_ID", entity.id)
        intent.putExtra("SOURCE_NAME", entity.name)
        intent.putExtra("SETUP_IMPORT", true)
        importBrowserLauncher.launch(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Restore state saved by onSaveInstanceState.
        pendingPan123State = savedInstanceState?.getString("files_pending_pan123_state")
        evvanorReauthSourceId = savedInstanceState?.getString("evvanor_reauth_source_id")
        // Bundle.getLong gives 0 when the key is missing, and takeIf maps 0 or less to null. For
        // example, a bundle without the key restores null, while one holding 42 restores 42.
        addSourceFlowStartedAt = savedInstanceState?.getLong("files_add_source_flow_started_at")?.takeIf { it > 0L }
        val log = Timber
        log.i("[Scope][FilesFragment] onCreateView restored addSourceFlowStartedAt=%s", addSourceFlowStartedAt)
        // Only the first 8 characters of the pending state are logged.
        log.i(
            "[CloudDrive][Pan123] onCreateView restored pendingState=%s",
            pendingPan123State?.take(8) ?: "null"
        )

        val view = inflater.inflate(R.layout.fragment_files, container, false)
        recyclerView = view.findViewById(R.id.file_list_recycler)
        addWebdavButton = view.findViewById(R.id.add_webdav_button)
        addSmbButton = view.findViewById(R.id.add_smb_button)
        addEmbyButton = view.findViewById(R.id.add_emby_button)
        addBaiduButton = view.findViewById(R.id.add_baidu_button)
        addEvvanorButton = view.findViewById(R.id.add_evvanor_button)
        addPan123Button = view.findViewById(R.id.add_pan123_button)
        emptyStateText = view.findViewById(R.id.empty_state_text)
        // The tip starts hidden and can never take focus, so D-pad navigation passes over it even
        // while it is shown.
        val pan123Tip = view.findViewById<TextView>(R.id.pan123_login_tip)
        pan123Tip.visibility = View.GONE
        pan123Tip.isFocusable = false
        pan123Tip.isFocusableInTouchMode = false
        log.i("[CloudDrive][Pan123] login tip view bound id=%s", R.id.pan123_login_tip)
        pan123LoginTip = pan123Tip

        // One shared key listener instance serves all six buttons.
        val keyListener = SwitchingKeyListener(6, this)
        addWebdavButton?.setOnKeyListener(keyListener)
        addSmbButton?.setOnKeyListener(keyListener)
        addEmbyButton?.setOnKeyListener(keyListener)
        addBaiduButton?.setOnKeyListener(keyListener)
        addEvvanorButton?.setOnKeyListener(keyListener)
        addPan123Button?.setOnKeyListener(keyListener)

        // D-pad down from any add button targets the list by id; this works together with the
        // list's focus settings below, which pass focus on to its rows.
        addWebdavButton?.nextFocusDownId = R.id.file_list_recycler
        addSmbButton?.nextFocusDownId = R.id.file_list_recycler
        addEmbyButton?.nextFocusDownId = R.id.file_list_recycler
        addBaiduButton?.nextFocusDownId = R.id.file_list_recycler
        addEvvanorButton?.nextFocusDownId = R.id.file_list_recycler
        addPan123Button?.nextFocusDownId = R.id.file_list_recycler

        // Empty state navigates UP to the WebDAV add button
        emptyStateText?.isFocusable = true
        // Focusable for D-pad navigation only, never in touch mode.
        emptyStateText?.isFocusableInTouchMode = false
        emptyStateText?.nextFocusUpId = R.id.add_webdav_button

        // DPAD UP from the recycler goes back to the first add button
        recyclerView?.nextFocusUpId = R.id.add_webdav_button

        // Bind focus listeners for all 6 add-source buttons
        bindFocusHighlight(addWebdavButton)
        bindFocusHighlight(addSmbButton)
        bindFocusHighlight(addEmbyButton)
        bindFocusHighlight(addBaiduButton)
        bindFocusHighlight(addEvvanorButton)
        bindFocusHighlight(addPan123Button)

        log.i(
            "[FilesSourceButtons][V7.1] 6 add-source buttons bound (LinearLayout + ImageView + TextView, icons aligned with garretec-mobile assets/icons): webdav=%s smb=%s emby=%s baidu=%s evvanor=%s pan123=%s",
            addWebdavButton != null,
            addSmbButton != null,
            addEmbyButton != null,
            addBaiduButton != null,
            addEvvanorButton != null,
            addPan123Button != null
        )

        // The adapter receives the fragment, and bindCurrentContent rebinds through it.
        sourceAdapter = SourceListAdapter(1, this)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            adapter = sourceAdapter
            // The list itself takes no focus, and FOCUS_AFTER_DESCENDANTS gives focus to its rows
            // first, so focus lands on the cards rather than on the container.
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
            // Both the scroll listener and the focus listener are bound to this fragment, not to
            // the list.
            addOnScrollListener(FilesViewportScrollListener(this@FilesFragment))
            onFocusChangeListener = FilesFocusListener(this@FilesFragment, 0)
        }

        // Set add button listeners
        addWebdavButton?.setOnClickListener(AddSourceClickListener(this, 5))
        addSmbButton?.setOnClickListener(AddSourceClickListener(this, 0))
        addEmbyButton?.setOnClickListener(AddSourceClickListener(this, 1))
        addBaiduButton?.setOnClickListener(AddSourceClickListener(this, 2))
        addEvvanorButton?.setOnClickListener(AddSourceClickListener(this, 3))
        addPan123Button?.setOnClickListener(AddSourceClickListener(this, 4))

        // Three coroutines started in the view lifecycle scope, so they are cancelled when the
        // view is destroyed and started again on the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch(block = Pan123AuthCoroutine(this, null, 1))
        viewLifecycleOwner.lifecycleScope.launch(block = Pan123AuthCoroutine(this, null, 2))
        viewLifecycleOwner.lifecycleScope.launch(block = Pan123AuthCoroutine(this, null, 4))

        return view
    }

    override fun onDestroyView() {
        // Removing the pending hide runnable and cancelling the animation keeps hideTip or a fade
        // end action from touching a view that is being released.
        uiHandler.removeCallbacks(hideTipTask)
        pan123LoginTip?.animate()?.cancel()
        pan123LoginTip = null

        val rv = recyclerView
        if (rv != null) {
            var releasedGlowCount = 0
            // childCount counts only attached child views, so holders already recycled off screen
            // are not visited here.
            for (index in 0 until rv.childCount) {
                val holder = rv.getChildViewHolder(rv.getChildAt(index))
                if (holder is SourceViewHolder) {
                    val beam = holder.sourceGlowView
                    // Each glow view is stopped, its animator dropped and the view hidden;
                    // releasedGlowCount feeds only the log line.
                    beam.animationEnabled = false
                    beam.animator?.cancel()
                    beam.animator = null
                    beam.visibility = View.GONE
                    releasedGlowCount++
                }
            }
            Timber.i("[ScrapeGlow][FilesFragment] released glow animators onDestroyView count=%d", releasedGlowCount)
        }
        Timber.d("[CloudDrive][Pan123] files view destroyed; tip view released and pending hide callback removed")
        // super runs last, after every reference to views of this fragment has been released.
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only non-null values are written, which matches the restore side: missing string keys
        // come back null, and a missing Long comes back as 0, which onCreateView turns into null.
        evvanorReauthSourceId?.let { outState.putString("evvanor_reauth_source_id", it) }
        addSourceFlowStartedAt?.let { outState.putLong("files_add_source_flow_started_at", it) }
        pendingPan123State?.let { base64 ->
            outState.putString("files_pending_pan123_state", base64)
            // As on restore, only the first 8 characters of the pending state reach the log.
            Timber.i("[CloudDrive][Pan123] onSaveInstanceState persisted pendingState=%s", base64.take(8))
        } ?: Timber.d("[CloudDrive][Pan123] onSaveInstanceState no pending state to persist")
    }

    override fun requestInitialFocus() {
        val log = Timber
        val list = sourceList
        log.i("[FilesFocusPilot][L1] legacy initial focus requested savedId=null sources=${list.size}")
        // If requestContentFocus reports failure, focus falls back to the list itself when it has
        // sources, otherwise to the WebDAV button; the "== true" check turns a null view into
        // false.
        if (requestContentFocus("legacy_initial_focus")) return
        val result = if (list.isNotEmpty()) {
            recyclerView?.requestFocus() == true
        } else {
            addWebdavButton?.requestFocus() == true
        }
        log.i("[FilesFocusPilot][L1] legacy fallback focus result=$result target=${if (list.isNotEmpty()) "recycler" else "files.main.add_webdav"}")
    }

    override fun onBackPressed(): Boolean = false

    /**
     * Consumes the events of the press whose keyCode and downTime match sourceMenuKeyState.
     * Example: with pending key K stamped 1000, a DOWN or repeat of K with downTime 1000 is
     * consumed and stays pending, and the UP with downTime 1000 is consumed and clears it. A new
     * press of K with downTime 2000 clears the entry and is not consumed.
     */
    fun consumeMenuKey(event: KeyEvent): Boolean {
        val action = event.action
        // Actions other than DOWN and UP, such as ACTION_MULTIPLE, are never consumed.
        if (action != KeyEvent.ACTION_DOWN && event.action != KeyEvent.ACTION_UP) {
            return false
        }
        val keyCode = event.keyCode
        val downTime = event.downTime
        val isUp = event.action == KeyEvent.ACTION_UP
        val keyState = sourceMenuKeyState
        var consumed = false
        // The cast yields null when nothing is pending; a pending value that is not an Int throws
        // here.
        val pendingKey = keyState.pending as Int?
        if (pendingKey != null && pendingKey == keyCode) {
            // downTime stays the same for every event of one press, repeats included, so a
            // different stamp means a new press: the stale entry is dropped and the event passes
            // through.
            if (keyState.stamp != downTime) {
                keyState.pending = null
            } else {
                if (isUp) {
                    keyState.pending = null
                }
                consumed = true
            }
        }
        if (consumed) {
            Timber.i(
                "[SourceMenuKey] consumed key=%d action=%d downTime=%d repeat=%d longFlag=%s",
                event.keyCode,
                event.action,
                event.downTime,
                event.repeatCount,
                event.isLongPress
            )
        }
        return consumed
    }

    /**
     * Refuses with a long toast while the source is scanning or its scope gate reports it. EMBY
     * sources go to their own activity. Every other type opens an inline config dialog prefilled
     * from the stored base URL and credentials, with SMB getting its own protocol list, default
     * port and credential source.
     */
    fun editSource(entity: MediaSourceEntity) {
        if (scanStateTracker().isScanning(entity.id) || scopeScanGate().isScanned(entity.id)) {
            Toast.makeText(
                requireContext(),
                "\u6b63\u5728\u626b\u63cf\uff0c\u5b8c\u6210\u540e\u518d\u7f16\u8f91\u6765\u6e90",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        if (entity.type == SourceType.EMBY) {
            Timber.i("\ud83d\udcc2 [FilesFragment] Edit EMBY source -> AddEmbyActivity(edit) sourceId=${entity.id}")
            val embyContext = requireContext()
            val id: String? = entity.id
            val intent = Intent(embyContext, AddEmbyActivity::class.java)
            if (id != null) {
                intent.putExtra("extra_source_id", id)
            }
            embyEditLauncher.launch(intent)
            return
        }

        val context = requireContext()
        // Kept in a local because it feeds both the dialog controller and the credential prefill
        // below.
        val credentialStore = credentialStoreLazy.value as CredentialStore
        val controller = SourceDialogState(
            context,
            viewLifecycleOwner.lifecycleScope,
            credentialStore,
            mediaSourceStoreLazy.value as MediaSourceStore,
            sourceRepositoryLazy.value as WebDavSource,
            entity,
            FilesDialogCallback(20, this)
        )
        val resources = context.resources
        val packageName = context.packageName
        // The layout and view ids are looked up by name at runtime, so renaming any of these
        // resources is not caught at compile time; getIdentifier returns 0 for an unknown name.
        val dialogView = LayoutInflater.from(context)
            .inflate(resources.getIdentifier("dialog_webdav_config_detailed", "layout", packageName), null)
        val nameInput = dialogView.findViewById<EditText>(resources.getIdentifier("webdav_name_input", "id", packageName))
        val protocolSpinner = dialogView.findViewById<Spinner>(resources.getIdentifier("webdav_protocol_spinner", "id", packageName))
        val addressInput = dialogView.findViewById<EditText>(resources.getIdentifier("webdav_address_input", "id", packageName))
        val portInput = dialogView.findViewById<EditText>(resources.getIdentifier("webdav_port_input", "id", packageName))
        val pathInput = dialogView.findViewById<EditText>(resources.getIdentifier("webdav_path_input", "id", packageName))
        val usernameInput = dialogView.findViewById<EditText>(resources.getIdentifier("webdav_username_input", "id", packageName))
        val passwordInput = dialogView.findViewById<EditText>(resources.getIdentifier("webdav_password_input", "id", packageName))
        val statusText = dialogView.findViewById<TextView>(resources.getIdentifier("webdav_status_text", "id", packageName))

        val isSmb = entity.type == SourceType.SMB
        // SMB offers a single protocol, so its spinner has only one choice.
        val protocols = if (isSmb) arrayOf("smb") else arrayOf("http", "https")
        protocolSpinner.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, protocols)
        nameInput.setText(entity.name)

        // URI.create throws on a malformed or null base URL; that case leaves address, port and
        // path empty and the spinner on its first entry.
        val uri = try {
            URI.create(entity.baseUrl)
        } catch (e: Exception) {
            null
        }
        if (uri != null) {
            // A scheme missing from the list, such as ftp on a WebDAV source, gives -1 and the
            // selection is left alone; a null scheme is looked up as http.
            val protocolIndex = protocols.indexOf(uri.scheme ?: "http")
            if (protocolIndex >= 0) {
                protocolSpinner.setSelection(protocolIndex)
            }
            addressInput.setText(uri.host ?: "")
            portInput.setText((if (uri.port != -1) uri.port else if (isSmb) 445 else if (uri.scheme == "https") 443 else 80).toString())
            pathInput.setText(uri.path ?: "")
        }

        // A null credentials column parses as an empty object; text that is not valid JSON, or not
        // a JSON object, gives null, so both fields fall back to empty.
        val credentialsJson: JsonObject? = try {
            Json.parseToJsonElement(entity.credentials ?: "{}").jsonObject
        } catch (e: Exception) {
            null
        }

        // Stored credentials win; fall back to the JSON credentials of the source.
        var username = credentialStore.getUsername(entity.id)
        // A blank stored username falls through to the JSON field, and contentOrNull turns a JSON
        // null into empty text.
        if (username.isBlank()) {
            val element = credentialsJson?.get("username") as JsonElement?
            username = if (element != null) element.jsonPrimitive.contentOrNull ?: "" else ""
        }
        usernameInput.setText(username)

        var password = credentialStore.getPassword(entity.id)
        if (password.isBlank()) {
            val element = credentialsJson?.get("password") as JsonElement?
            password = if (element != null) element.jsonPrimitive.contentOrNull ?: "" else ""
        }
        passwordInput.setText(password)

        // For SMB, both fields are set again from getSmbCredentials, replacing the values set
        // above, and they become empty when that call gives null.
        if (isSmb) {
            val smbCredentials = credentialStore.getSmbCredentials(entity.id)
            usernameInput.setText(smbCredentials?.username ?: "")
            passwordInput.setText(smbCredentials?.password ?: "")
            pathInput.hint = "\u5171\u4eab\u540d\u79f0"
        }

        val builder = TvDialogBuilder(context)
            .setTitle(if (isSmb) "\u7f16\u8f91 SMB \u6765\u6e90" else "\u914d\u7f6e WebDAV \u670d\u52a1\u5668")
            .setView(dialogView)
        // The positive button gets a null listener here; its real listener is attached after
        // show().
        builder.setPositiveButton("\u4fdd\u5b58\u5e76\u6d4b\u8bd5", null)
        builder.setNegativeButton("\u53d6\u6d88", null)
        builder.setNeutralButton(null, DialogActionListener(0, controller))
        val dialog = builder.create()
        // Shared mutable holder for a Job, handed to both the dismiss listener and the connect
        // listener so each sees what the other stores.
        val dismissState = Ref.ObjectRef<Job?>()
        dialog.setOnDismissListener(DialogDismissListener(0, dismissState))
        dialog.setOnShowListener(DialogShowListener(addressInput, controller))
        dialog.show()
        // The button is fetched after dialog.show(). ConnectClickListener receives every input,
        // the SMB flag, the dialog, the status text, the shared Job holder and the controller, and
        // it runs the positive action.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
            ConnectClickListener(
                nameInput,
                protocolSpinner,
                addressInput,
                portInput,
                isSmb,
                usernameInput,
                passwordInput,
                pathInput,
                dialog,
                statusText,
                dismissState,
                controller
            )
        )
    }

    /**
     * Each call casts the cached lazy value, so the service is resolved once while the cast
     * repeats on every call.
     */
    fun mediaLibrary(): SessionManager = mediaLibraryLazy.value as SessionManager

    fun scopeRepository(): ScopeRepository = scopeRepositoryLazy.value as ScopeRepository

    fun scanStateTracker(): ScopeCoordinator = scanStateTrackerLazy.value as ScopeCoordinator

    fun scopeScanGate(): ScopeScanGate = scopeScanGateLazy.value as ScopeScanGate

    fun viewModel(): FilesViewModel = viewModelLazy.value as FilesViewModel

    // The services and steps under the names that the Files tab's coroutine bodies in
    // app/filebrowser (Pan123AuthCoroutine.kt, SourceMenuCoroutine.kt, DownloadPollingCoroutine.kt)
    // read; the lazies above are the same Koin lookups (FilesFragmentServiceProvider kinds).
    @Suppress("UNCHECKED_CAST")
    val remoteSession: Lazy<Pan123SourceImporter> get() = scanSettingsLazy as Lazy<Pan123SourceImporter>

    /**
     * Another name over thumbnailCacheLazy: both resolve to the same object, and the cast changes
     * only the static type.
     */
    @Suppress("UNCHECKED_CAST")
    val fileIndexer: Lazy<TokenStore> get() = thumbnailCacheLazy as Lazy<TokenStore>

    /**
     * Likewise a typed view of sourceSyncStateLazy; it shares that lazy's single instance.
     */
    @Suppress("UNCHECKED_CAST")
    val tvLoginManager: Lazy<TvQrPairingController> get() = sourceSyncStateLazy as Lazy<TvQrPairingController>

    /**
     * Delegates to mediaLibrary(), so it returns the same instance.
     */
    val sourceConfig: SessionManager get() = mediaLibrary()

    /** Whether an add-source flow waits for the 123pan sign-in (cleared when it cannot open). */
    var pendingScan by this::pendingPan123

    /**
     * Alias that records the flow start through markAddSourceFlowStarted.
     */
    fun startAddSourceFlow(kind: String) = markAddSourceFlowStarted(kind)

    /**
     * showTip and showPan123Tip make the same companion call with this fragment.
     */
    fun showTip(text: String) = showPan123Tip(this, text)

    fun showPan123Tip(text: String) = showPan123Tip(this, text)

    /** After sign-in: (re)starts the view model's source observer, which keeps an active one. */
    fun bootstrapResources() = viewModel().observeSources()

    /**
     * These are getters, so each read goes through the typed accessor; sourceStateStore and
     * sourceBindingStore both return the same ScopeScanGate.
     */
    val scanTracker: ScopeCoordinator get() = scanStateTracker()

    val sourceStateStore: ScopeScanGate get() = scopeScanGate()

    val sourceBindingStore: ScopeScanGate get() = scopeScanGate()

    val scanSettings: ScopeRepository get() = scopeRepository()

    /** The Files tab's view model, which reloads the sources after a cloud drive was bound. */
    val scanCoordinator: FilesViewModel get() = viewModel()

    /**
     * Alias for the plain browse in onSourceClicked.
     */
    fun openSource(source: MediaSourceEntity) = onSourceClicked(source)

    fun scanSource(sourceId: String) {
        // An unknown id does nothing; when several entries share an id, the first one is scanned.
        sourceList.firstOrNull { it.id == sourceId }?.let { requestScan(it) }
    }

    /** The cloud drives' "scan into library": asks first, then scans. */
    fun requestScanConfirmation(sourceId: String) {
        // A source removed before this call returns with no dialog. The positive action looks the
        // id up again through scanSource, so a source that disappears while the dialog is open is
        // skipped.
        val source = sourceList.firstOrNull { it.id == sourceId } ?: return
        TvDialogBuilder(requireContext())
            .setTitle("\u626b\u63cf\u5165\u5e93")
            .setMessage("\u786e\u5b9a\u8981\u626b\u63cf \"" + source.name + "\" \u5417\uff1f")
            .setPositiveButton("\u5f00\u59cb\u626b\u63cf") { _, _ -> scanSource(sourceId) }
            .setNegativeButton("\u53d6\u6d88", null)
            .show()
    }

    /** Signs an EvvaNor source in again; the result (webdavLauncher) reads evvanorReauthSourceId. */
    fun startEvvanorAuth(source: MediaSourceEntity) {
        Timber.i("[CloudDrive][EvvaNor] TV user started reauthorization sourceId=%s", source.id)
        // Stored before launch so the id survives fragment recreation through onSaveInstanceState
        // while the auth activity is in front.
        evvanorReauthSourceId = source.id
        webdavLauncher.launch(
            Intent(requireContext(), EvvaNorAuthActivity::class.java).putExtra("evvanor_expected_source_id", source.id)
        )
    }

    /** Deleting is only offered while the source is not being scanned; it runs from the confirm button. */
    fun confirmDeleteSource(source: MediaSourceEntity) {
        // Same guard as in editSource: scanning, or a positive scope-gate check, blocks the
        // dialog.
        if (scanStateTracker().isScanning(source.id) || scopeScanGate().isScanned(source.id)) {
            Toast.makeText(
                requireContext(),
                "\u6b63\u5728\u626b\u63cf\uff0c\u5b8c\u6210\u540e\u518d\u5220\u9664\u6765\u6e90",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // The delete runs in the view lifecycle scope, so a delete still running when the view is
        // destroyed is cancelled; sourceList is not changed here.
        TvDialogBuilder(requireContext())
            .setTitle("\u786e\u8ba4\u5220\u9664")
            .setMessage("\u786e\u5b9a\u8981\u5220\u9664\u5a92\u4f53\u6e90 \"" + source.name + "\" \u5417\uff1f\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002")
            .setPositiveButton("\u786e\u8ba4\u5220\u9664") { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch { (mediaSourceStoreLazy.value as MediaSourceStore).deleteSource(source.id) }
            }
            .setNegativeButton("\u53d6\u6d88", null)
            .show()
    }

    /** After the source menu closes: the rows are bound again (their busy state may have changed). */
    fun bindCurrentContent() {
        // A full rebind: every row is bound again, because which rows changed is not tracked.
        sourceAdapter?.notifyDataSetChanged()
    }

    /** Fade out the pan123 tip and hide it from layout. Safe to call twice. */
    fun hideTip() {
        // A released view (null) or a tip that is no longer VISIBLE ends the call with no
        // animation.
        val tip = pan123LoginTip ?: return
        if (tip.visibility != View.VISIBLE) {
            Timber.d("[CloudDrive][Pan123] hide tip skipped: already hidden")
            return
        }
        Timber.i("[CloudDrive][Pan123] hiding login-required tip after %dms", TIP_DURATION_MS)
        tip.animate().cancel()
        // Fades over TIP_FADE_DURATION_MS and only then sets GONE, so the tip keeps its layout
        // space during the fade.
        tip.animate()
            .alpha(0f)
            .setDuration(TIP_FADE_DURATION_MS)
            .withEndAction { tip.visibility = View.GONE }
            .start()
    }

    fun markAddSourceFlowStarted(kind: String) {
        // Wall-clock time, which is the value lookupImportChoice later hands to its coroutine.
        val startedAt = System.currentTimeMillis()
        addSourceFlowStartedAt = startedAt
        Timber.i("[Scope][FilesFragment] add-source flow started kind=%s at=%d", kind, startedAt)
    }

    /**
     * A plain browse that uses startActivity, so no result comes back to this fragment.
     */
    fun onSourceClicked(entity: MediaSourceEntity) {
        Timber.i("\ud83d\udcc2 [FilesFragment] Source Clicked: ${entity.name} (ID: ${entity.id})")

        // Open FileBrowserActivity with selected source
        val intent = Intent(
            requireContext(),
            FileBrowserActivity::class.java
        )
        intent.putExtra("SOURCE_ID", entity.id)
        intent.putExtra("SOURCE_NAME", entity.name)
        startActivity(intent)
    }

    /**
     * Opened with startActivity, so changes made there return no result here.
     */
    fun openScanScopeManager(entity: MediaSourceEntity) {
        Timber.i(
            "[Scope][FilesFragment] open scan-scope manager sourceId=%s name=%s type=%s",
            entity.id,
            entity.name,
            entity.type
        )
        val context = requireContext()
        val id = entity.id
        val name = entity.name
        val intent = Intent(context, ScanScopeManagerActivity::class.java)
        intent.putExtra("SOURCE_ID", id)
        intent.putExtra("SOURCE_NAME", name)
        startActivity(intent)
    }

    /**
     * Does work only while an add-source flow is recorded; the stored start time, the fragment and
     * the trigger are all passed to the coroutine.
     */
    fun lookupImportChoice(trigger: String) {
        val startedAt = addSourceFlowStartedAt
        if (startedAt == null) {
            Timber.d("[Scope][FilesFragment] import choice lookup skipped: no add flow recorded trigger=%s", trigger)
            return
        }
        // viewLifecycleOwner throws IllegalStateException when no view exists, so this must run
        // between onCreateView and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch(block = FilesCoroutine(4, null, this, startedAt, trigger))
    }

    companion object {
        /**
         * Example: a tip shown at t=0 fades in over 0 to 250 ms, the hide runs at 5000 ms, and the
         * tip is GONE at about 5250 ms.
         */
        private const val TIP_DURATION_MS = 5000L
        private const val TIP_FADE_DURATION_MS = 250L

        @JvmStatic
        fun isScanLockedAction(scanning: Ref.BooleanRef, items: ArrayList<*>, index: Int): Boolean {
            return scanning.element && listOf(
                "\u65b0\u589e\u522e\u524a\u6587\u4ef6\u5939",
                "\u5f00\u542f\u626b\u63cf",
                "\u626b\u63cf\u5165\u5e93",
                "\u7f16\u8f91\u6765\u6e90",
                "\u5220\u9664\u6765\u6e90"
            ).contains((items[index] as Pair<*, *>).first)
        }

        @JvmStatic
        fun logViewportState(fragment: FilesFragment, reason: String) {
            // Returns early when the view or the list is missing; a layout manager that is not a
            // LinearLayoutManager logs null positions.
            val root = fragment.view ?: return
            val viewport = root.findViewById<ViewGroup>(R.id.source_list_viewport)
            val addSourceBar = root.findViewById<View>(R.id.add_source_bar)
            val list = fragment.recyclerView ?: return
            val manager = list.layoutManager as? LinearLayoutManager
            val barRect = Rect()
            val viewportRect = Rect()
            // Both rects are filled with each view's visible area in global coordinates, so the
            // log shows how the bar and the viewport overlap on screen.
            addSourceBar.getGlobalVisibleRect(barRect)
            viewport.getGlobalVisibleRect(viewportRect)
            val focused = root.findFocus()
            // A focused view's tag is preferred and its id is used otherwise; no focus logs null.
            val focusInfo: Any? = focused?.let { it.tag ?: it.id }
            Timber.i(
                "[FilesViewport] reason=%s sources=%d bar=%s viewport=%s clipChildren=%s clipToPadding=%s listPadding=%d,%d,%d,%d visiblePositions=%s..%s focus=%s",
                reason,
                fragment.sourceList.size,
                barRect,
                viewportRect,
                viewport.clipChildren,
                viewport.clipToPadding,
                list.paddingLeft,
                list.paddingTop,
                list.paddingRight,
                list.paddingBottom,
                manager?.findFirstVisibleItemPosition(),
                manager?.findLastVisibleItemPosition(),
                focusInfo
            )
        }

        /** Show the animated "login required" tip for 5 seconds. */
        @JvmStatic
        fun showPan123Tip(fragment: FilesFragment, text: String) {
            val task = fragment.hideTipTask
            val handler = fragment.uiHandler
            val tip = fragment.pan123LoginTip
            // Before onCreateView or after onDestroyView the tip is null, and nothing is shown or
            // scheduled.
            if (tip == null) {
                Timber.e("[CloudDrive][Pan123] tip view is null (fragment view not ready); aborting tip display")
                return
            }
            Timber.i(
                "[CloudDrive][Pan123] showing tip duration=%dms fade=%dms text=%s",
                TIP_DURATION_MS,
                TIP_FADE_DURATION_MS,
                text.replace('\n', ' ')
            )

            // Cancel any previous countdown so successive calls reset the 5s budget.
            handler.removeCallbacks(task)
            // Cancelling an ongoing fade-out keeps its end action from setting GONE after the new
            // fade-in starts, because withEndAction runs only when an animation ends normally.
            tip.animate().cancel()

            tip.text = text

            // Fade in, then schedule the fade out.
            tip.alpha = 0f
            // Alpha is set to 0 before the tip becomes visible, so it never flashes at full
            // opacity, and repeated calls restart the fade from 0.
            tip.visibility = View.VISIBLE
            tip.animate()
                .alpha(1f)
                .setDuration(TIP_FADE_DURATION_MS)
                .start()

            // Example: calls at t=0 and t=3000 ms leave a single pending hide, at t=8000 ms.
            handler.postDelayed(task, TIP_DURATION_MS)
        }

        @JvmStatic
        fun launchSourceMenuAction(fragment: FilesFragment, entity: MediaSourceEntity) {
            // Launched in the view lifecycle scope, so the menu coroutine is cancelled when the
            // view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch(block = SourceMenuCoroutine(fragment, entity, null, 1))
        }
    }
}
