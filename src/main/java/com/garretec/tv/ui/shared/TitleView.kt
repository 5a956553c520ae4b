/*
 * Leanback title bar that inflates its own layout, checks that the orb, title text and
 * toolbar-actions views are all present, and keeps them in a holder. It acts as the
 * TitleViewAdapter.Provider by returning one adapter built in init. When focus enters the bar, it
 * tries the home button inside the toolbar-actions view first.
 */
package com.garretec.tv.ui.shared

import android.content.Context
import android.graphics.Rect
import android.support.v4.media.session.h_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.leanback.widget.SearchOrbView
import androidx.leanback.widget.TitleViewAdapter
import androidx.leanback.widget.n3_2
import com.garretec.tv.R
import com.garretec.tv.ui.ClockUserView
import app.metadata.CompositeHelper as Holder

class TitleView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs, 0, 0),
    TitleViewAdapter.Provider {

    private val binding: Holder
    private val titleViewAdapter: n3_2
    /**
     * Set this to false to let focus enter through the normal descendant search instead.
     */
    var homeButtonFirstFocus = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lb_title, this)
        // Each lookup sets id before it runs, so a missing view is reported by its own name. The
        // block returns early only when all three views are found.
        binding = run {
            var id = R.id.title_orb
            val titleOrb = h_2.v(this, R.id.title_orb) as SearchOrbView?
            if (titleOrb != null) {
                id = R.id.title_text
                val titleText = h_2.v(this, R.id.title_text) as TextView?
                if (titleText != null) {
                    id = R.id.toolbar_actions
                    val toolbarActions = h_2.v(this, R.id.toolbar_actions) as ClockUserView?
                    if (toolbarActions != null) {
                        return@run Holder(this, titleOrb, titleText, toolbarActions)
                    }
                }
            }
            val resourceName = resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        titleViewAdapter = n3_2(this, 1)
    }

    override fun getTitleViewAdapter(): TitleViewAdapter {
        return titleViewAdapter
    }

    override fun onRequestFocusInDescendants(direction: Int, rect: Rect?): Boolean {
        // The flag is checked first, so requestFocus is skipped when the flag is off. If the home
        // button refuses focus, the default search runs instead.
        return if (homeButtonFirstFocus && (binding.extra as ClockUserView).homeButton.requestFocus()) {
            true
        } else {
            super.onRequestFocusInDescendants(direction, rect)
        }
    }
}
