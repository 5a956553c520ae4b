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

class UserLoginQuickConnectFragment : Fragment() {
    /**
     * NONE skips locking, so the view model must first be read from one thread only, as the
     * lifecycle callbacks here do.
     */
    val viewModel: PlaybackState by activityViewModel()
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
            missingId = R.id.loading
            val loading = ViewBindings.findChildViewById<android.view.View>(root, R.id.loading) as ProgressBar?
            if (loading != null) {
                missingId = R.id.quick_connect_code
                val code = ViewBindings.findChildViewById<android.view.View>(root, R.id.quick_connect_code) as TextView?
                if (code != null) {
                    // Throws ClassCastException if the layout's root is not a LinearLayout.
                    val layout = root as LinearLayout
                    binding = CompositeHelper(layout, error, loading, code)
                    return layout
                }
            }
        }
        // missingId names the first required view that was not found.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Clear any code and error left from an earlier attempt before the new job starts.
        viewModel.code.value = null
        viewModel.error.value = null
        // lifecycleScope cancels this job when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(
            block = SuspendTaskLambda(
                this,
                null,
                21,
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        )
    }
}
