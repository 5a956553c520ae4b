package com.garretec.tv.ui.browsing

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.FormBinding
import app.items.WebDavConfigPayload
import app.task.AddWebDavCallback
import app.task.DependencyFactory
import app.task.MediaSourceViewModel
import app.task.PortPrefillListener
import app.tv.layout.UiConfig
import com.garretec.tv.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The WebDAV source screen that the Files tab's add button opens (for a result: RESULT_OK once a
 * source is saved). The form (name, host, port, path, user name, password, HTTP or HTTPS) is
 * tested and saved by the view model; a phone can fill it through the QR code of the
 * configuration server that runs while the screen is open. The view model's values reach the
 * views through AddWebDavCallback: the server address (kind 0), the status line (1), the QR code
 * (2), a configuration sent from the phone (3) and the save state (4); PortPrefillListener moves
 * the port between 80 and 443 (or 5005 and 5006) with the protocol. Written from those callers
 * and the Files tab (AddSourceClickListener), on the SMB screen's pattern.
 */
class AddWebDavActivity : AppCompatActivity() {

    @JvmField var binding: FormBinding? = null

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, DependencyFactory(1, this))

    val viewModel: MediaSourceViewModel
        get() = viewModelLazy.value as MediaSourceViewModel

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "AddWebDavActivity"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("[QrConfig] WebDAV Activity onCreate")
        setContentView(R.layout.activity_add_webdav)
        val form = FormBinding(
            findViewById(R.id.add_webdav_root),
            findViewById(R.id.add_webdav_save),
            findViewById(R.id.add_webdav_host),
            findViewById(R.id.add_webdav_name),
            findViewById(R.id.add_webdav_password),
            findViewById(R.id.add_webdav_path),
            findViewById(R.id.add_webdav_port),
            findViewById(R.id.add_webdav_username),
            findViewById(R.id.add_webdav_qr),
            findViewById(R.id.add_webdav_connecting),
            findViewById(R.id.add_webdav_qr_loading),
            findViewById(R.id.add_webdav_http),
            findViewById(R.id.add_webdav_https),
            findViewById(R.id.add_webdav_protocol),
            findViewById(R.id.add_webdav_address),
            findViewById(R.id.add_webdav_status),
        )
        binding = form
        form.maleButton.isChecked = true
        form.cityInput.setText("80")
        form.genderGroup.setOnCheckedChangeListener(PortPrefillListener(this, 1))

        form.submitButton.setOnClickListener {
            val current = binding ?: return@setOnClickListener
            val host = current.nameInput.text?.toString()?.trim().orEmpty()
            val name = current.emailInput.text?.toString()?.trim().orEmpty()
            val protocol = if (current.femaleButton.isChecked) "https" else "http"
            val port = current.cityInput.text?.toString()?.trim()?.toIntOrNull()
                ?: if (protocol == "https") 443 else 80
            if (host.isEmpty()) {
                current.subtitleView.text = getString(R.string.smb_hint_host)
                current.nameInput.requestFocus()
                return@setOnClickListener
            }
            viewModel.testConnection(
                WebDavConfigPayload(
                    name.ifEmpty { host },
                    protocol,
                    host,
                    port,
                    current.zipInput.text?.toString().orEmpty(),
                    current.phoneInput.text?.toString().orEmpty(),
                    current.addressInput.text?.toString()?.trim().orEmpty(),
                ),
            )
        }

        val model = viewModel
        model.error.observe(this) { AddWebDavCallback(this, 0).invoke(it) }
        model.result.observe(this) { AddWebDavCallback(this, 1).invoke(it) }
        model.status.observe(this) { AddWebDavCallback(this, 2).invoke(it) }
        model.pending.observe(this) { AddWebDavCallback(this, 3).invoke(it) }
        model.state.observe(this) { AddWebDavCallback(this, 4).invoke(it) }

        form.emailInput.requestFocus()
        // The configuration server starts on IO; onDestroy stops it.
        lifecycleScope.launch(Dispatchers.IO) { model.startConfigServer() }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("[QrConfig] WebDAV Activity onDestroy")
        val model = viewModel
        model.session?.stop()
        model.session = null
        binding = null
    }

    companion object {
        /** The flags word the screen's Java callbacks read (no flags are defined). */
        const val DEFAULT_FLAGS = 0
    }
}
