package com.garretec.tv.ui.startup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.garretec.tv.R

/**
 * Login to the server named by the "server_id" argument, optionally for "user_name". Holds the
 * credentials form or the Quick Connect screen as a child, switched by its two buttons.
 */
class UserLoginFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_user_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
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
