/*
 * A ListPreference with the dialog preference style whose colors list is always empty;
 * ColorPickerDialogFragment passes that list to its adapter.
 */
package com.garretec.tv.ui.preference.custom

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.garretec.tv.R

class ColorListPreference
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet?,
  ) : ListPreference(context, attrs, R.attr.dialogPreferenceStyle) {
    val colors = emptyList<String>()
  }
