/*
 * Shows a form for adding an SMB share, whose Connect button hands the entered fields to
 * AddSmbViewModel.save, and whose views follow the view model's LiveData values for the QR image,
 * server address, loading and connecting flags and status text. onCreate wires the listeners and
 * observers, puts the initial focus on the name field and starts the view model's config server on
 * the IO dispatcher. onDestroy stops and clears that server and drops the binding. D-pad presses
 * are logged after normal dispatch.
 */
package com.garretec.tv.ui.browsing

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.tv.layout.UiConfig
import com.garretec.tv.databinding.ActivityAddSmbBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.tasks.AddSmbViewModel
import app.tasks.SuccessWithSourceName
import app.task.DependencyFactory

/**
 * SMB source configuration screen using QR code browser config.
 * D-pad key presses are logged together with the currently focused view.
 */
class AddSmbActivity : AppCompatActivity() {

    /**
     * Set in onCreate and cleared in onDestroy, so every binding!! here assumes a call between
     * those two points.
     */
    var binding: ActivityAddSmbBinding? = null

    /**
     * The unsynchronized lazy expects first access from a single thread; the cast throws
     * ClassCastException if the factory returns another type.
     */
    val viewModel: AddSmbViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DependencyFactory(0, this).invoke() as AddSmbViewModel
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "AddSmbActivity"))
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Normal dispatch runs first, so the log can report whether the view tree consumed the
        // key; logging never changes the returned value.
        val handled = super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                    val focused = currentFocus
                    val focusedId = focused?.id?.takeIf { it != View.NO_ID }
                    val focusLabel = focusedId?.let {
                        // Views without a resource entry make getResourceEntryName throw;
                        // runCatching turns that into null, which is logged as "-".
                        runCatching { resources.getResourceEntryName(it) }.getOrNull()
                    }
                    Timber.d(
                        "[SmbFocus] key=%s handled=%s focus=%s id=%s",
                        KeyEvent.keyCodeToString(event.keyCode),
                        handled,
                        focused?.javaClass?.simpleName,
                        focusLabel ?: "-",
                    )
                }
            }
        }
        return handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("[SmbQrConfig] Activity onCreate")
        val inflated = ActivityAddSmbBinding.inflate(layoutInflater)
        binding = inflated
        setContentView(inflated.root)
        // The port field starts at 445 and can still be edited.
        binding!!.etPort.setText("445")

        binding!!.btnConnect.setOnClickListener {
            val current = binding!!
            // The raw, possibly null texts go through unchanged; this code does no checking or
            // trimming.
            viewModel.save(
                current.etName.text?.toString(),
                current.etHost.text?.toString(),
                current.etPort.text?.toString(),
                current.etShareName.text?.toString(),
                current.etUsername.text?.toString(),
                current.etPassword.text?.toString(),
            )
        }

        viewModel.qrCode.observe(this) { bitmap ->
            binding!!.ivQrCode.setImageBitmap(bitmap)
        }
        viewModel.serverAddress.observe(this) { address ->
            binding!!.tvServerAddress.text = address
        }
        viewModel.qrLoading.observe(this) { loading ->
            binding!!.pbQrLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.status.observe(this) { status ->
            binding!!.tvStatus.text = status
        }
        viewModel.connecting.observe(this) { connecting ->
            binding!!.pbConnecting.visibility = if (connecting) View.VISIBLE else View.GONE
            // Connect stays disabled while connecting is true, so one pending attempt cannot be
            // started again.
            binding!!.btnConnect.isEnabled = !connecting
        }
        // A saved share: the screen returns RESULT_OK to the Files tab (which refreshes its sources
        // and offers the import choice) and closes, with a toast as the only confirmation.
        viewModel.testStateLiveData.observe(this) { state ->
            if (state is SuccessWithSourceName) {
                Toast.makeText(this, "成功添加 SMB 源: " + state.sourceName, Toast.LENGTH_SHORT).show()
                setResult(RESULT_OK)
                finish()
            }
        }

        val requestFocus = binding!!.etName.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Records whether the name field actually took focus, whether the input method is active
        // and the soft-input mode in hex.
        Timber.i(
            "[SmbFocus] ensureInitialFocus etName requestFocus=%s hasFocus=%s imeActive=%s softInputMode=%s",
            requestFocus,
            binding!!.etName.hasFocus(),
            inputManager.isActive,
            Integer.toHexString(window.attributes.softInputMode),
        )
        binding!!.etName.post {
            // The posted block can run after onDestroy has nulled the binding, so it reads the
            // binding safely and returns early in that case.
            val name = binding?.etName ?: return@post
            if (name.hasFocus()) {
                name.setSelectAllOnFocus(true)
            }
        }

        // Start QR code browser config server
        val model = viewModel
        // Runs on Dispatchers.IO, so starting the server does not block the main thread.
        model.viewModelScope.launch(Dispatchers.IO) {
            model.startConfigServer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("[SmbQrConfig] Activity onDestroy")
        val model = viewModel
        // onDestroy also runs when the activity is recreated, so the server stops here and a new
        // one is started by the next onCreate.
        model.configServer?.stop()
        model.configServer = null
        binding = null
    }

    companion object {
        /** The mode word the screen's Java callbacks read (no modes are defined). */
        @JvmField
        val DEFAULT_MODE = 0
    }
}
