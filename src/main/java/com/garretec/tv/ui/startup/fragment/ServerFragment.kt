/*
 * The server id is read from arguments and looked up in the shared view model. The server's text
 * is shown, or the raw id when the lookup returns null. Login replaces content_view through the
 * activity's fragment manager with UserLoginFragment, passing the id and a null user name, on the
 * back stack.
 */
package com.garretec.tv.ui.startup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.background.ServerSelectionViewModel
import com.garretec.tv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.UUID

/**
 * The screen of one server, named by the "server_id" argument (a UUID as a string). Its login
 * button opens UserLoginFragment for that server, on the back stack.
 */
class ServerFragment : Fragment() {
    val viewModel: ServerSelectionViewModel by activityViewModel()

    /**
     * Parsed again on each read. A missing or malformed "server_id" makes this throw.
     */
    val serverId: UUID
        get() = UUID.fromString(requireArguments().getString("server_id"))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_server, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val server = viewModel.findById(serverId)
        view.findViewById<TextView>(R.id.server_name).text = server?.toString() ?: serverId.toString()
        val login = view.findViewById<Button>(R.id.login)
        login.setOnClickListener {
            // Goes through the activity's fragment manager rather than parentFragmentManager.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.content_view, UserLoginFragment::class.java, bundleOf("server_id" to serverId.toString(), "user_name" to null), null)
                .addToBackStack(null)
                .commit()
        }
        // Focus starts on login.
        login.requestFocus()
    }
}
