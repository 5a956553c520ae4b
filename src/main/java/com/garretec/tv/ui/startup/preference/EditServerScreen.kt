/*
 * The screen is built in code, and rootKey is ignored. It holds one preference whose summary is
 * the server's text, or its UUID when the view model finds no server with that id.
 */
package com.garretec.tv.ui.startup.preference

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.background.ServerSelectionViewModel
import com.garretec.tv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.UUID

/**
 * The preference screen of one stored server, opened through PreferencesActivity with the
 * server's UUID under "server_uuid" in the screen arguments.
 */
class EditServerScreen : PreferenceFragmentCompat() {
    val viewModel: ServerSelectionViewModel by activityViewModel()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Throws if "server_uuid" is missing, since the cast is to a non-null UUID.
        val serverId = requireArguments().getSerializable("server_uuid") as UUID
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        val server = Preference(requireContext())
        server.key = "server"
        server.setTitle(R.string.edit_server_title)
        server.summary = viewModel.findById(serverId)?.toString() ?: serverId.toString()
        screen.addPreference(server)
        // The built screen is shown only from this assignment.
        preferenceScreen = screen
    }
}
