/*
 * SeekBarPreference whose displayed value text is rendered through a DurationTransformationMethod
 * built from this preference.
 */
package com.garretec.tv.ui.preference.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.preference.SeekBarPreference
import com.garretec.tv.R
import converters.SourceTypeConverter
import transform.DurationTransformationMethod

class DurationSeekBarPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : SeekBarPreference(context, attrs, 0) {

    val durationFormatter = SourceTypeConverter()
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        (holder.findViewById(R.id.seekbar_value) as TextView).apply {
            transformationMethod = DurationTransformationMethod(this@DurationSeekBarPreference)
        }
    }
}
