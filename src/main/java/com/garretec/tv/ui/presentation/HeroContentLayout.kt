/*
 * A frame layout that steers incoming focus to its child with id btn_enter, and falls back to the
 * normal descendant search when that child is missing or refuses focus.
 */
package com.garretec.tv.ui.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.garretec.tv.R

class HeroContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // Focus entering this layout goes to the enter button first
    override fun onRequestFocusInDescendants(
        direction: Int,
        previouslyFocusedRect: android.graphics.Rect?
    ): Boolean {
        val baby = findViewById<View>(R.id.btn_enter)
        return when {
            // requestFocus returns false when baby cannot take focus, for example when it is
            // hidden, so the default search runs.
            baby != null && baby.requestFocus(direction, previouslyFocusedRect) -> true
            else -> super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
        }
    }
}
