/*
 * A seek bar preference whose value label gets a DurationTransformationMethod, holding this
 * preference, on every bind. It also exposes a PlayerUtils built with 24 as durationFormatter.
 */
package com.garretec.tv.ui.preference.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.preference.SeekBarPreference
import app.playback.PlayerUtils
import m.DurationTransformationMethod
import com.garretec.tv.R

class DurationSeekBarPreference
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet?,
  ) : SeekBarPreference(context, attrs, 0) {
    @Suppress("MemberVisibilityCanBePrivate")
    val durationFormatter = PlayerUtils(24)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
      // Applied after super binds, on each bind, because a recycled holder may be handed over; the
      // cast throws if the layout lacks a TextView seekbar_value.
      super.onBindViewHolder(holder)
      (holder.findViewById(R.id.seekbar_value) as TextView).transformationMethod =
        DurationTransformationMethod(this)
    }
  }
