/*
 * The server list is rebuilt from the activity-scoped view model's servers flow, with one button
 * per server, while the view is at least started, and a refresh is requested once per view. A
 * button first selects its server in the view model and then swaps the screens. The add button
 * pushes ServerAddFragment onto the back stack, so back returns to this list.
 */
package com.garretec.tv.ui.startup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.background.ServerSelectionViewModel
import com.garretec.tv.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Lists the stored servers. Choosing one connects to it and opens the server screen; the add
 * button opens ServerAddFragment.
 */
class SelectServerFragment : Fragment() {
    /** Shared with the activity, as the callers resolve it from requireActivity(). */
    val viewModel: ServerSelectionViewModel by activityViewModel()

    /**
     * Returns the same activity-scoped instance as viewModel, so both names see one shared state.
     */
    val startupViewModel: ServerSelectionViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_select_server, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val serverList = view.findViewById<LinearLayout>(R.id.server_list)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
        view.findViewById<Button>(R.id.add_server).setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.content_view, ServerAddFragment::class.java, null, null)
                .addToBackStack(null)
                .commit()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // the list is drawn again from the flow each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.servers.collect { servers ->
                    progressBar.visibility = View.GONE
                    // Clearing first makes each emission replace the buttons instead of appending
                    // duplicates.
                    serverList.removeAllViews()
                    for (server in servers) {
                        val button = Button(requireContext())
                        button.text = server.toString()
                        button.setOnClickListener {
                            // The selection is made before the transaction. The transaction is not
                            // added to the back stack, so back does not bring this list back.
                            viewModel.selectServer(server)
                            // The toolbar takes content_view and the server screen goes on top,
                            // with the id as a string under "server_id".
                            parentFragmentManager.beginTransaction()
                                .replace(R.id.content_view, StartupToolbarFragment::class.java, null, null)
                                .add(R.id.content_view, ServerFragment::class.java, bundleOf("server_id" to server.id.toString()), null)
                                .commit()
                        }
                        serverList.addView(button)
                    }
                    // Null-safe: with no servers nothing is focused.
                    serverList.getChildAt(0)?.requestFocus()
                }
            }
        }
        // Called after the collector is launched, so the refresh result is drawn through the same
        // path.
        viewModel.onRefresh()
    }
}
