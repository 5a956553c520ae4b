/*
 * Shows text that, when cut off with an ellipsis, becomes focusable and clickable so it can be
 * opened in a full-screen popup. The constructor inflates the popup layout once and wraps its
 * root, text and scroll views in a binding. It then builds the PopupWindow around that root, so
 * both public fields are set before any layout pass. Each layout pass rechecks the last line for
 * an ellipsis and turns focus and clicks on or off, so the view reacts only while text is hidden.
 */
package com.garretec.tv.ui

import android.content.Context
import androidx.viewbinding.ViewBindings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garretec.tv.R
import app.binding.ExpandableTextBinding
import app.detail.ExpandableTextClickListener

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs, 0) {

    @JvmField val popupWindow: PopupWindow
    @JvmField val binding: ExpandableTextBinding

    init {
        // Inflated with no parent, so the PopupWindow lays out the root. The cast throws if the
        // layout's root is not a ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_expandable_text_view, null, false)
        val root = view as ConstraintLayout
        // A missing child fails construction at once, with the resource name in the message,
        // instead of leaving a null in the binding.
        val content = ViewBindings.findChildViewById<View>(view, R.id.content) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.content)
            )
        val scrollContainer = ViewBindings.findChildViewById<View>(view, R.id.scroll_container) as ScrollView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.scroll_container)
            )
        val binding = ExpandableTextBinding(root, content, scrollContainer)
        this.binding = binding

        val popupWindow =
            PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupWindow.animationStyle = R.style.WindowAnimation_Fade
        this.popupWindow = popupWindow

        setBackground(context.getDrawable(R.drawable.expanded_text))

        scrollContainer.setOnClickListener(ExpandableTextClickListener(this, 0))
        setOnClickListener(ExpandableTextClickListener(this, 1))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val text = text
        val expandable: Boolean
        // Guards lineCount - 1, which would be -1 with no lines. Example: text needing 5 lines
        // shown in 3 gives a nonzero ellipsis count on the last line (index 2), so the view turns
        // clickable; text that fits gives 0 and stays inert.
        if (text.isNullOrBlank() || lineCount <= 0) {
            expandable = false
        } else {
            expandable = layout.getEllipsisCount(lineCount - 1) > 0
        }
        isFocusable = expandable
        isClickable = expandable
    }
}
