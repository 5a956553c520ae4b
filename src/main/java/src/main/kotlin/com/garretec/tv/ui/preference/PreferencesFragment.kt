/*
 * Routes screens and dialogs for the leanback settings host. onPreferenceDisplayDialog picks a
 * dialog fragment by preference type and passes the preference key under "key".
 * onPreferenceStartFragment creates the fragment named by the preference. l0 builds the first
 * screen from KEY_SCREEN and KEY_SCREEN_ARGS, which PreferencesActivity supplies. Nested
 * PreferenceScreen navigation is declined.
 */
package com.garretec.tv.ui.preference

import android.os.Bundle
import androidx.core.os.bundleOf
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
  override fun onPreferenceDisplayDialog(
    caller: PreferenceFragmentCompat,
    preference: DialogPreference,
  ): Boolean {
    // Branch order matters: ColorListPreference extends ListPreference, so its branch must come
    // before the ListPreference one or it would get a RichListDialogFragment. Plain ListPreference
    // also opens RichListDialogFragment, not the leanback list dialog.
    val fragment =
      when (preference) {
        is ButtonRemapPreference ->
          ButtonRemapDialogFragment().apply {
            i0(Bundle().apply { putString("key", preference.key) })
          }

        is RichListPreference ->
          RichListDialogFragment().apply {
            i0(Bundle().apply { putString("key", preference.key) })
          }

        is ColorListPreference ->
          ColorPickerDialogFragment().apply {
            i0(Bundle().apply { putString("key", preference.key) })
          }

        is ListPreference ->
          RichListDialogFragment().apply {
            i0(Bundle().apply { putString("key", preference.key) })
          }

        is MultiSelectListPreference ->
          LeanbackListPreferenceDialogFragmentCompat().apply {
            i0(Bundle(1).apply { putString("key", preference.key) })
          }

        is EditTextPreference ->
          LeanbackEditTextPreferenceDialogFragmentCompat().apply {
            i0(Bundle(1).apply { putString("key", preference.key) })
          }

        else -> return false
      }

    // Types with no branch have already returned false, reporting the dialog as not handled.
    fragment.j0(caller)
    m0(fragment)

    return true
  }

  override fun onPreferenceStartFragment(
    caller: PreferenceFragmentCompat,
    preference: Preference,
  ): Boolean {
    val fragment =
      preference.fragment?.let {
        val fragmentFactory = s().I()
        e0().classLoader
        fragmentFactory.a(it)
      } ?: return false

    fragment.i0(bundleOf())
    fragment.j0(caller)
    fragment.i0(preference.h())
    m0(fragment)

    return true
  }

  /**
   * Returning false leaves PreferenceScreen navigation to default handling.
   */
  override fun onPreferenceStartScreen(
    caller: PreferenceFragmentCompat,
    preference: PreferenceScreen,
  ) = false

  override fun l0() {
    // Both arguments are required, and a missing one throws through !!; PreferencesActivity sets
    // both.
    val screenKey = d0().getString(KEY_SCREEN)!!
    val screenArgs = d0().getBundle(KEY_SCREEN_ARGS)!!
    val fragmentFactory = s().I()
    e0().classLoader
    // screenKey goes through the same call that onPreferenceStartFragment uses for a preference's
    // fragment class name, so KEY_SCREEN must hold a name in that form.
    val fragment = fragmentFactory.a(screenKey)
    fragment.i0(screenArgs)
    m0(fragment)
  }

  companion object {
    /**
     * These keys are shared by the activity's intent extras and this fragment's arguments.
     */
    const val KEY_SCREEN = "screen"
    const val KEY_SCREEN_ARGS = "screen_args"
  }
}
