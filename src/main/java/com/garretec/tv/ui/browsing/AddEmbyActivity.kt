/*
 * Builds the add-or-edit screen for an Emby source and forwards input and state to a
 * BrowseViewModel. onCreate inflates the layout, pre-fills the port, wires the protocol and
 * connect listeners, and subscribes six AddEmbyStateHandler instances, one per view-model stream,
 * each created with a different index. With a source id extra it loads that source on the IO
 * dispatcher, then starts the view model's config server unless one already exists; onDestroy
 * stops and clears that server.
 */
package com.garretec.tv.ui.browsing

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.ValueProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.SharedClickListener
import com.garretec.tv.databinding.ActivityAddEmbyBinding
import app.tv.layout.UiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.task.AddEmbyStateHandler
import app.task.BrowseViewModel
import app.task.DelegatingObserver
import app.task.PortPrefillListener
import timber.log.Timber

/**
 * Activity for adding or editing an Emby server source.
 *
 * Offers manual entry of the server's protocol, host, port and credentials, shows a QR code,
 * and starts a QR config server while it is open.
 */
class AddEmbyActivity : AppCompatActivity() {

    /**
     * With LazyThreadSafetyMode.NONE, the first access must happen on the main thread, as it does
     * in onCreate.
     */
    val viewModel: BrowseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ValueProvider(29, this).invoke() as BrowseViewModel
    }

    /**
     * Set in onCreate and cleared in onDestroy; the `!!` uses below depend on that order.
     */
    @JvmField var binding: ActivityAddEmbyBinding? = null

    /**
     * The base context can only be replaced here, before onCreate inflates anything with it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "AddEmbyActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("[AddEmby] Activity onCreate")

        binding = ActivityAddEmbyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Pre-fill port number 8096
        binding!!.etPort.setText("8096")

        // Protocol selection listener
        binding!!.rgProtocol.setOnCheckedChangeListener(PortPrefillListener(this, 0))

        // ── Button listeners ─────────────────────────────────────────────
        binding!!.btnConnect.setOnClickListener(SharedClickListener(18, this))

        // ── Observe viewmodel states ─────────────────────────────────────
        viewModel.loadStateView.observe(
            this,
            DelegatingObserver(0, AddEmbyStateHandler(this, 0)),
        )

        // Each observer is tied to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.errorStateView.observe(
            this,
            DelegatingObserver(0, AddEmbyStateHandler(this, 1)),
        )

        viewModel.sortStateView.observe(
            this,
            DelegatingObserver(0, AddEmbyStateHandler(this, 2)),
        )

        viewModel.resultStateView.observe(
            this,
            DelegatingObserver(0, AddEmbyStateHandler(this, 3)),
        )

        viewModel.eventChannelView.observe(
            this,
            DelegatingObserver(0, AddEmbyStateHandler(this, 4)),
        )

        viewModel.emptyStateView.observe(
            this,
            DelegatingObserver(0, AddEmbyStateHandler(this, 5)),
        )

        // ── Edit mode: load existing source ──────────────────────────────
        val sourceId = intent.getStringExtra("extra_source_id")
        // Without the extra the screen is in add mode and nothing is loaded.
        if (sourceId != null) {
            Timber.i("[AddEmby] Edit mode: sourceId=$sourceId")
            // The load runs off the main thread in viewModelScope, so it is not cancelled with the
            // activity.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.loadSource(sourceId)
            }
        }

        // ── Start QR Code config server automatically ─────────────────────
        if (viewModel.configServer != null) {
            // An existing server is kept as is; the return is the last step, so nothing else is
            // skipped.
            Timber.w("[QrConfig] startServer skipped: ConfigServer already exists")
            return
        }
        // viewModelScope launches on the main dispatcher by default.
        viewModel.viewModelScope.launch {
            viewModel.startConfigServer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("[AddEmby] Activity onDestroy")
        // Stopped and cleared on every destroy, including recreation, so the next startup check
        // finds null and starts a fresh server.
        viewModel.configServer?.stop()
        viewModel.configServer = null
        // Dropping the binding stops this field from holding the destroyed view tree.
        binding = null
    }

    companion object {
        @JvmField
        val DEFAULT_MODE = 0
    }
}
