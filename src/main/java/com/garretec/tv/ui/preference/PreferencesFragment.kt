/*
 * Routes leanback settings navigation. The first screen comes from arguments set by
 * PreferencesActivity, and nested screens come from a preference's fragment class name. Dialogs
 * are chosen by the preference's type. Each new fragment is built, given its arguments and shown
 * with startPreferenceFragment. Dialog and nested fragments get the calling
 * PreferenceFragmentCompat as their target fragment. Through it, leanback dialog fragments look up
 * their preference by the "key" argument.
 */
package com.garretec.tv.ui.preference

import android.os.Bundle
import androidx.leanback.preference.LeanbackEditTextPreferenceDialogFragmentCompat
import androidx.leanback.preference.LeanbackListPreferenceDialogFragmentCompat
import androidx.leanback.preference.LeanbackSettingsFragmentCompat
import androidx.preference.DialogPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.garretec.tv.ui.preference.custom.ButtonRemapDialogFragment
import com.garretec.tv.ui.preference.custom.ButtonRemapPreference
import com.garretec.tv.ui.preference.custom.ColorListPreference
import com.garretec.tv.ui.preference.custom.ColorPickerDialogFragment
import com.garretec.tv.ui.preference.custom.RichListDialogFragment
import com.garretec.tv.ui.preference.custom.RichListPreference

class PreferencesFragment : LeanbackSettingsFragmentCompat() {
    override fun onPreferenceDisplayDialog(caller: PreferenceFragmentCompat, preference: Preference): Boolean {
        val key = preference.key
        // Branch order matters. ColorListPreference extends ListPreference, so its branch must
        // come first, or it would open RichListDialogFragment instead of the color picker.
        val fragment = when (preference) {
            is ButtonRemapPreference -> ButtonRemapDialogFragment().apply {
                // In the first four branches, key!! throws NullPointerException for a preference
                // without a key. The last two branches pass the key through unchanged.
                setArguments(Bundle().apply { putString("key", key!!) })
            }

            is RichListPreference<*> -> RichListDialogFragment().apply {
                setArguments(
                    Bundle().apply {
                        putString(
                            "key",
                            key!!
                        )
                    })
            }

            is ColorListPreference -> ColorPickerDialogFragment().apply {
                setArguments(
                    Bundle().apply {
                        putString(
                            "key",
                            key!!
                        )
                    })
            }

            is ListPreference -> RichListDialogFragment().apply {
                setArguments(
                    Bundle().apply { putString("key", key!!) })
            }

            is MultiSelectListPreference -> LeanbackListPreferenceDialogFragmentCompat().apply {
                setArguments(
                    Bundle(1).apply {
                        putString(
                            "key",
                            key
                        )
                    }
                )
            }

            is EditTextPreference -> LeanbackEditTextPreferenceDialogFragmentCompat().apply {
                setArguments(
                    Bundle(1).apply {
                        putString(
                            "key",
                            key
                        )
                    }
                )
            }

            else -> return false
        }

        // Reached only when a branch matched. Any other preference type returns false above, which
        // tells the caller that no dialog was shown here.
        @Suppress("DEPRECATION")
        fragment.setTargetFragment(caller, 0)
        startPreferenceFragment(fragment)
        return true
    }

    override fun onPreferenceStartScreen(
        caller: PreferenceFragmentCompat,
        pref: PreferenceScreen
    ): Boolean {
        // Nested PreferenceScreen items are never opened by this fragment.
        return false
    }

    override fun onPreferenceStartInitialScreen() {
        // These keys match PreferencesActivity's EXTRA_SCREEN and EXTRA_SCREEN_ARGS. Both !! hold
        // when the fragment is started by that activity, which always puts a screen name and a
        // Bundle.
        val screen = requireArguments().getString("screen")!!
        val args = requireArguments().getBundle("screen_args")!!

        val fragmentFactory = childFragmentManager.fragmentFactory
        // fails early if the fragment is not attached
        requireContext().classLoader
        // screen must be a fully qualified fragment class name, and instantiate throws if that
        // class cannot be loaded or created.
        val fragment = fragmentFactory.instantiate(requireContext().classLoader, screen)
        fragment.setArguments(args)
        startPreferenceFragment(fragment)
    }

    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        // A preference without a fragment class name returns false, so nothing is opened.
        val key = pref.fragment ?: return false
        val args = Bundle(0)

        val fragmentFactory = childFragmentManager.fragmentFactory
        // fails early if the fragment is not attached
        requireContext().classLoader
        val fragment = fragmentFactory.instantiate(requireContext().classLoader, key)
        fragment.setArguments(args)

        @Suppress("DEPRECATION")
        fragment.setTargetFragment(caller, 0)
        // This replaces the empty Bundle set above, so the new fragment ends up with the
        // preference's extras as its arguments.
        fragment.setArguments(pref.extras)
        startPreferenceFragment(fragment)
        return true
    }
}
