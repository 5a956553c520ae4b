/*
 * DialogPreference carrying a typed list of choices and the selected value; RichListDialogFragment
 * reads both when it is created, so set them before the dialog opens.
 */
package com.garretec.tv.ui.preference.custom

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference
import com.garretec.tv.R
import settings.RecognitionStopped

class RichListPreference<K> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : DialogPreference(context, attributeSet, R.attr.dialogPreferenceStyle) {

    var items: List<RecognitionStopped<K>> = emptyList()
    var selectedValue: K? = null

}
