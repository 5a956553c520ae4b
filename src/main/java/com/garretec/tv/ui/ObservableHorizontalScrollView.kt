/*
 * Forwards every horizontal scroll change to an optional listener.
 */
package com.garretec.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.listeners.ScrollListener

class ObservableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs, android.R.attr.horizontalScrollViewStyle, 0) {

    var scrollViewListener: ScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The listener is called without positions and only after the superclass has handled the
        // change; a null listener is skipped.
        scrollViewListener?.onScrollChanged()
    }
}
