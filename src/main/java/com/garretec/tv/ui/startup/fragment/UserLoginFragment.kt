package com.garretec.tv.ui.startup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.background.ServerSelectionViewModel
import app.startup.PlaybackState
import com.garretec.tv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.UUID

/**
 * Login to the server named by the "server_id" argument, optionally for "user_name". Holds the
 * credentials form or the Quick Connect screen as a child, switched by its two buttons. The
 * server becomes the sign-in view model's current server, and a confirmed credentials form signs in
 * on it.
 */
class UserLoginFragment : Fragment() {
    val viewModel: PlaybackState by activityViewModel()
    val serverSelection: ServerSelectionViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_user_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val server = serverSelection.findById(UUID.fromString(requireArguments().getString("server_id")))
        viewModel.currentServer.value = server
        childFragmentManager.setFragmentResultListener(UserLoginCredentialsFragment.LOGIN_REQUEST, viewLifecycleOwner) { _, _ ->
            val credentials = childFragmentManager.findFragmentById(R.id.user_login_content) as? UserLoginCredentialsFragment
            val request = credentials?.request
            if (server != null && request != null) viewModel.login(server, request)
        }
        if (savedInstanceState == null) show(UserLoginCredentialsFragment::class.java)
        view.findViewById<Button>(R.id.use_credentials).setOnClickListener {
            show(UserLoginCredentialsFragment::class.java)
        }
        view.findViewById<Button>(R.id.use_quick_connect).setOnClickListener {
            show(UserLoginQuickConnectFragment::class.java)
        }
    }

    private fun show(fragment: Class<out Fragment>) {
        childFragmentManager.beginTransaction()
            .replace(R.id.user_login_content, fragment, arguments, null)
            .commit()
    }
}
