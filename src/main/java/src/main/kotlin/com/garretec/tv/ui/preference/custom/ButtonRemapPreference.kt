/*
 * A dialog preference that keeps a selected button code in memory, starting at -1 (equal to
 * unsetValue), and whose M() returns the preference_button_remap layout.
 */
package com.garretec.tv.ui.preference.custom

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.garretec.tv.R

class ButtonRemapPreference
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet?,
  ) : DialogPreference(
    context,
    attrs,
    R.attr.dialogPreferenceStyle,
  ) {
    val unsetValue = -1

    private var _selectedButton = -1

    // The setter only stores the value; nothing here persists it.
    var selectedButton: Int
      get() = _selectedButton
      set(value) {
        _selectedButton = value
      }

    override fun M(): Int = R.layout.preference_button_remap
  }
