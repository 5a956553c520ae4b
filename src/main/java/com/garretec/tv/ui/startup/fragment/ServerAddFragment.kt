/*
 * The trimmed address is checked first, and an empty one only shows an error. Otherwise the field
 * and button are disabled and the repository's addServer flow is collected, with each state's text
 * shown in the error view. The controls are enabled again when the flow completes, fails or is
 * cancelled, including when the view's lifecycle scope ends.
 */
package com.garretec.tv.ui.startup.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.AuthRepository
import com.garretec.tv.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Asks for a server address and connects to it. While connecting the field and the button are
 * disabled; each state of the connection is shown under them.
 */
class ServerAddFragment : Fragment() {
    private val repository: AuthRepository by inject()
    /**
     * Holds only the latest connection attempt, which is cancelled before a new one starts.
     */
    private var connectJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_server_add, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val address = view.findViewById<EditText>(R.id.address)
        val confirm = view.findViewById<Button>(R.id.confirm)
        val error = view.findViewById<TextView>(R.id.error)
        confirm.setOnClickListener {
            val text = address.text.toString().trim()
            if (text.isEmpty()) {
                error.setText(R.string.server_address_empty)
                return@setOnClickListener
            }
            address.isEnabled = false
            confirm.isEnabled = false
            // This text stays until the flow emits its first state.
            error.text = getString(R.string.server_connecting, text)
            connectJob?.cancel()
            connectJob = viewLifecycleOwner.lifecycleScope.launch {
                // The finally block runs on cancellation too, so the controls are never left
                // disabled after an attempt ends.
                try {
                    repository.addServer(text).collect { state -> error.text = state.toString() }
                } finally {
                    address.isEnabled = true
                    confirm.isEnabled = true
                }
            }
        }
        address.requestFocus()
    }
}
