package com.garretec.tv.ui.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.TitleViewAdapter
import com.garretec.tv.R

/**
 * Written from its caller (AllGenresActivity's grid fragment; the class was missing): the title
 * view of a grid whose page title the activity draws itself. It is the leanback title provider
 * the fragment expects (id browse_title_group), with no size, hidden and never focused; its
 * search affordance is the view itself, so the fragment's title helper has a view to wire.
 */
class EmptyTitleView(context: Context) : View(context), TitleViewAdapter.Provider {
    private val titleAdapter = object : TitleViewAdapter() {
        override fun getSearchAffordanceView(): View = this@EmptyTitleView
    }

    init {
        id = R.id.browse_title_group
        layoutParams = ViewGroup.LayoutParams(0, 0)
        visibility = GONE
        isFocusable = false
        isFocusableInTouchMode = false
    }

    override fun getTitleViewAdapter(): TitleViewAdapter = titleAdapter
}
