package com.garretec.tv.ui.startup.preference

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.background.ServerSelectionViewModel
import com.garretec.tv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.UUID

/**
 * The preference screen of one stored user, opened with the ids of its server and of the user
 * under "server_uuid" and "user_uuid" in the screen arguments.
 */
class EditUserScreen : PreferenceFragmentCompat() {
    val viewModel: ServerSelectionViewModel by activityViewModel()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val args = requireArguments()
        val serverId = args.getSerializable("server_uuid") as UUID
        val userId = args.getSerializable("user_uuid") as UUID
        val screen = preferenceManager.createPreferenceScreen(requireContext())
        val server = Preference(requireContext())
        server.key = "server"
        server.setTitle(R.string.edit_server_title)
        server.summary = viewModel.findById(serverId)?.toString() ?: serverId.toString()
        screen.addPreference(server)
        val user = Preference(requireContext())
        user.key = "user"
        user.setTitle(R.string.edit_user_title)
        user.summary = userId.toString()
        screen.addPreference(user)
        preferenceScreen = screen
    }
}
