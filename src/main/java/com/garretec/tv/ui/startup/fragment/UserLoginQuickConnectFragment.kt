/*
 * Shows the Quick Connect sign-in screen: a code, a progress bar while there is no code, and an
 * error line. onCreateView inflates the layout, checks that its three child views exist and keeps
 * them in binding until onDestroyView clears it. onViewCreated clears the shared view model's code
 * and error, then launches a coroutine in the fragment's lifecycle scope. onQuickConnectState and
 * onLoginState set the views from QuickConnectResult and ServerSelectionState values, and do
 * nothing while binding is null.
 */
package com.garretec.tv.ui.startup.fragment

import android.os.Bundle
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.ValueProvider
import app.metadata.CompositeHelper
import com.garretec.tv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlinx.coroutines.launch
import app.settings.SuspendTaskLambda
import app.startup.PlaybackState
import app.server3.AuthenticationFailed
import app.server3.ConnectionFailed
import app.server3.ServerSelectionState
import org.jellyfin.sdk.model.api.QuickConnectResult

class UserLoginQuickConnectFragment : Fragment() {
    /**
     * Scoped to the host activity, so values set on an earlier screen stay until onViewCreated
     * clears them.
     */
    val viewModel: PlaybackState by activityViewModel()
    /**
     * Non-null only between onCreateView and onDestroyView; first holds the error TextView, second
     * the ProgressBar and extra the code TextView.
     */
    private var binding: CompositeHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_user_login_quick_connect, container, false)
        // Each required child view must be present; the id of the first missing one is reported
        var missingId = R.id.error
        val error = ViewBindings.findChildViewById<android.view.View>(root, R.id.error) as TextView?
        if (error != null) {
            // missingId moves ahead before each lookup, so if error and loading exist but the code
            // view does not, it ends as quick_connect_code.
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<android.view.View>(root, R.id.loading) as ProgressBar?
            if (loading != null) {
                missingId = R.id.quick_connect_code
                val code = ViewBindings.findChildViewById<android.view.View>(root, R.id.quick_connect_code) as TextView?
                if (code != null) {
                    // The layout's root must be a LinearLayout; any other root type makes this
                    // cast throw.
                    val layout = root as LinearLayout
                    binding = CompositeHelper(layout, error, loading, code)
                    return layout
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the views makes the state callbacks below return early instead of writing to
        // views that no longer exist.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Cleared before the launch so a code or error left in the activity-scoped model does not
        // carry over into this screen.
        viewModel.code.value = null
        viewModel.error.value = null
        // Fragment.lifecycleScope lasts until the fragment itself is destroyed, not just its view,
        // so this work can outlast onDestroyView.
        lifecycleScope.launch(
            block = SuspendTaskLambda(
                this,
                null,
                21,
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )
    }

    /** LaunchBlock kind 19: shows the Quick Connect code, and the progress bar until there is one. */
    fun onQuickConnectState(state: QuickConnectResult?) {
        val binding = binding ?: return
        // A null state and a state with no code both give null, which clears the text and shows
        // the bar; a code such as 123456 is shown and the bar is hidden.
        val code = state?.code
        (binding.extra as TextView).text = code
        (binding.second as ProgressBar).visibility = if (code == null) View.VISIBLE else View.GONE
    }

    /** LaunchBlock kind 19: a failed sign-in shows why; the other states hide the error. */
    fun onLoginState(state: ServerSelectionState?) {
        val binding = binding ?: return
        val error = binding.first as TextView
        val message = when (state) {
            is AuthenticationFailed -> state.error.message ?: state.error.toString()
            // Matched by equality rather than by type.
            ConnectionFailed -> getString(R.string.server_connection_failed)
            else -> null
        }
        error.text = message
        // Any other state, including null, hides the line.
        error.visibility = if (message == null) View.GONE else View.VISIBLE
    }
}
