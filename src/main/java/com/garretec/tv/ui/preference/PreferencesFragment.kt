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
    override fun f(caller: PreferenceFragmentCompat, preference: DialogPreference): Boolean {
        val key = preference.key
        val fragment = when (preference) {
            is ButtonRemapPreference -> ButtonRemapDialogFragment().apply {
                h0(Bundle().apply { putString("key", key!!) })
            }

            is RichListPreference<*> -> RichListDialogFragment().apply {
                h0(
                    Bundle().apply {
                        putString(
                            "key",
                            key!!
                        )
                    })
            }

            is ColorListPreference -> ColorPickerDialogFragment().apply {
                h0(
                    Bundle().apply {
                        putString(
                            "key",
                            key!!
                        )
                    })
            }

            is ListPreference -> RichListDialogFragment().apply {
                h0(
                    Bundle().apply { putString("key", key!!) })
            }

            is MultiSelectListPreference -> LeanbackListPreferenceDialogFragmentCompat().apply {
                h0(
                    Bundle(1).apply {
                        putString(
                            "key",
                            key
                        )
                    }
                )
            }

            is EditTextPreference -> LeanbackEditTextPreferenceDialogFragmentCompat().apply {
                h0(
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

        @Suppress("DEPRECATION")
        fragment.i0(caller)
        l0(fragment)
        return true
    }

    override fun m(
        caller: PreferenceFragmentCompat,
        pref: PreferenceScreen
    ) {
    }

    override fun k0() {
        val screen = c0().getString("screen")!!
        val args = c0().getBundle("screen_args")!!

        val fragmentFactory = s().K()
        // fails early if the fragment is not attached
        d0().classLoader
        val fragment = fragmentFactory.a(screen)
        fragment.h0(args)
        l0(fragment)
    }

    override fun l(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ): Boolean {
        val key = pref.L ?: return false
        val args = Bundle(0)

        val fragmentFactory = s().K()
        // fails early if the fragment is not attached
        d0().classLoader
        val fragment = fragmentFactory.a(key)
        fragment.h0(args)

        @Suppress("DEPRECATION")
        fragment.i0(caller)
        fragment.h0(pref.g())
        l0(fragment)
        return true
    }
}
