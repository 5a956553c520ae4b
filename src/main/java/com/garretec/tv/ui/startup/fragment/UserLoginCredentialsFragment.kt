package com.garretec.tv.ui.startup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.server3.AuthenticateByNameMethod
import com.garretec.tv.R

/**
 * The user name and password form of UserLoginFragment. The name starts from the "user_name"
 * argument; the confirm button builds the by-name request for the login and tells UserLoginFragment
 * (a fragment result under [LOGIN_REQUEST]), which signs in with it.
 */
class UserLoginCredentialsFragment : Fragment() {
    var request: AuthenticateByNameMethod? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_user_login_credentials, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val username = view.findViewById<EditText>(R.id.username)
        val password = view.findViewById<EditText>(R.id.password)
        val error = view.findViewById<TextView>(R.id.error)
        val userName = arguments?.getString("user_name")
        if (userName.isNullOrEmpty()) {
            username.requestFocus()
        } else {
            username.setText(userName)
            password.requestFocus()
        }
        view.findViewById<Button>(R.id.confirm).setOnClickListener {
            val name = username.text.toString()
            if (name.isBlank()) {
                error.setText(R.string.login_username_field_empty)
            } else {
                error.text = null
                request = AuthenticateByNameMethod(name, password.text.toString())
                parentFragmentManager.setFragmentResult(LOGIN_REQUEST, Bundle.EMPTY)
            }
        }
    }

    companion object {
        /** The fragment result key of a confirmed form. */
        const val LOGIN_REQUEST = "login_request"
    }
}
