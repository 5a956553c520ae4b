/*
 * Starts hidden (GONE) until other code makes it visible.
 */
package com.garretec.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class NowPlayingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        visibility = GONE
    }
}
