/*
 * Dialog preference that uses the preference_button_remap layout. PreferencesFragment opens
 * ButtonRemapDialogFragment for it, and both index fields start at -1.
 */
package com.garretec.tv.ui.preference.custom

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.garretec.tv.R

class ButtonRemapPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : DialogPreference(context, attrs, R.attr.dialogPreferenceStyle) {

    var selectedIndex: Int = -1
    val defaultIndex = -1

    override fun getDialogLayoutResource(): Int = R.layout.preference_button_remap
}
