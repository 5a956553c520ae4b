/*
 * Inflates the detail row layout into this frame, resolves each required child by ID and packs
 * them into an InfoBinding exposed as binding. Lookup fails fast: any absent child throws with its
 * resource name, including six guidelines that are checked but not kept. The button row then gets
 * a FocusTracker as its hierarchy-change listener, and the main image is clipped to its outline.
 */
package com.garretec.tv.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.InfoBinding
import com.garretec.tv.R
import app.detail.FocusTracker

class DetailRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned once in init and holds the inflated children.
     */
    val binding: InfoBinding

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout root becomes a
        // child of this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_row_details, this, false)
        addView(view)
        // 子视图缺失时抛出带资源名的异常
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // Each lookup searches the inflated view's hierarchy. Because missing returns Nothing,
        // each elvis expression yields a non-null typed value.
        val buttonRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fdButtonRow) ?: missing(R.id.fdButtonRow)
        val genreRow = ViewBindings.findChildViewById<TextView>(view, R.id.fdGenreRow) ?: missing(R.id.fdGenreRow)
        val mainInfoRow = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fdMainInfoRow) ?: missing(R.id.fdMainInfoRow)
        val summaryText = ViewBindings.findChildViewById<ExpandableTextView>(view, R.id.fdSummaryText) ?: missing(R.id.fdSummaryText)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.fdTitle) ?: missing(R.id.fdTitle)
        // Guidelines are only checked for presence and are not part of the binding.
        ViewBindings.findChildViewById<Guideline>(view, R.id.guide_left_end) ?: missing(R.id.guide_left_end)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guide_main_end) ?: missing(R.id.guide_main_end)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guide_main_start) ?: missing(R.id.guide_main_start)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guide_right_end) ?: missing(R.id.guide_right_end)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guide_right_start) ?: missing(R.id.guide_right_start)
        ViewBindings.findChildViewById<Guideline>(view, R.id.guide_top) ?: missing(R.id.guide_top)
        val infoTitle1 = ViewBindings.findChildViewById<TextView>(view, R.id.infoTitle1) ?: missing(R.id.infoTitle1)
        val infoTitle2 = ViewBindings.findChildViewById<TextView>(view, R.id.infoTitle2) ?: missing(R.id.infoTitle2)
        val infoTitle3 = ViewBindings.findChildViewById<TextView>(view, R.id.infoTitle3) ?: missing(R.id.infoTitle3)
        val infoValue1 = ViewBindings.findChildViewById<TextView>(view, R.id.infoValue1) ?: missing(R.id.infoValue1)
        val infoValue2 = ViewBindings.findChildViewById<TextView>(view, R.id.infoValue2) ?: missing(R.id.infoValue2)
        val infoValue3 = ViewBindings.findChildViewById<TextView>(view, R.id.infoValue3) ?: missing(R.id.infoValue3)
        val mainImage = ViewBindings.findChildViewById<AsyncImageView>(view, R.id.mainImage) ?: missing(R.id.mainImage)
        // The cast requires the layout root to be a RelativeLayout, and any other root throws
        // ClassCastException here.
        val relativeLayout = view as RelativeLayout
        // Arguments are positional, and many are TextViews. A swapped pair would still compile, so
        // the order must follow the InfoBinding constructor.
        this.binding = InfoBinding(
            buttonRow,
            genreRow,
            mainInfoRow,
            summaryText,
            title,
            infoTitle1,
            infoTitle2,
            infoTitle3,
            infoValue1,
            infoValue2,
            infoValue3,
            mainImage
        )
        // The button row reports child additions and removals to a FocusTracker.
        buttonRow.setOnHierarchyChangeListener(FocusTracker())
        // The main image is drawn only inside this view's outline.
        mainImage.setClipToOutline(true)
    }
}
