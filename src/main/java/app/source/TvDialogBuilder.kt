/*
 * Builds AlertDialogs with a dark, rounded, remote-friendly look. create() attaches a
 * HostAttachListener to each dialog's decor view. applyStyle takes the builder, the dialog and an
 * anchor view, then restyles the window, panels, title, message, buttons and list. It replaces a
 * scrolling button panel with a FrameLayout, gives buttons per-state backgrounds and text colours,
 * links left and right focus among visible buttons, and posts an initial focus choice through the
 * anchor. dpToPx and roundedBackground turn dp sizes into pixels with the display density.
 */
package app.source

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garretec.tv.R
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Every dialog from this builder uses the app's modal theme.
 */
internal class TvDialogBuilder(context: Context) : AlertDialog.Builder(context, R.style.Theme_Garretec_Modal) {
    override fun create(): AlertDialog {
        val dialog = super.create()
        // If the dialog has no window or decor view yet, no listener is attached.
        dialog.window?.decorView?.addOnAttachStateChangeListener(
            HostAttachListener(this, dialog),
        )
        return dialog
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 560 dp becomes 1120 px and 6 dp becomes 12 px.
     */
    fun dpToPx(dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    companion object {
        @JvmStatic
        fun applyStyle(
            modal: TvDialogBuilder,
            dialog: AlertDialog,
            anchor: View,
        ) {
            // The order is negative, neutral, positive; the styling loop and the initial-focus
            // fallback both use this order.
            val buttonIds = listOf(
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL,
                DialogInterface.BUTTON_POSITIVE,
            )
            // With no window nothing is styled and the method returns at once.
            val window = dialog.window ?: return
            val alertController = dialog

            // The dialog is capped at 560 dp or 90% of the screen width, whichever is smaller; a
            // 960 px screen at density 2 gives min(1120, 864) = 864 px.
            val maxWidth =
                kotlin.math.min(
                    modal.dpToPx(560),
                    (modal.context.resources.displayMetrics.widthPixels * 0.9f).roundToInt(),
                )

            // The 28 dp rounded window background supplies the corners, which is why parentPanel
            // below is made transparent with no padding.
            window.setBackgroundDrawable(modal.roundedBackground(Color.rgb(40, 40, 40), 28))
            window.setGravity(Gravity.CENTER)
            window.setDimAmount(0.65f)
            window.setLayout(maxWidth, WindowManager.LayoutParams.WRAP_CONTENT)

            dialog.findViewById<View>(R.id.parentPanel)?.apply {
                setBackgroundColor(Color.TRANSPARENT)
                setPadding(0, 0, 0, 0)
            }

            dialog.findViewById<View>(R.id.topPanel)?.apply {
                // Only the top padding changes, to 12 dp; the other sides keep their values.
                setPadding(paddingLeft, modal.dpToPx(12), paddingRight, paddingBottom)
            }

            // A ScrollView panel with exactly one child is unwrapped into a FrameLayout that takes
            // the scroll's id, visibility, layout params and index, so lookups by buttonPanel find
            // the wrapper. Any other panel is styled as it is.
            val resolvedButtonPanel = dialog.findViewById<ViewGroup>(R.id.buttonPanel)?.let { actionPanel ->
                val scroll = actionPanel as? ScrollView
                if (scroll == null || scroll.childCount != 1) {
                    actionPanel
                } else {
                    // The parent is cast without a check and throws if it is not a ViewGroup.
                    val parent = scroll.parent as ViewGroup
                    val originalIndex = parent.indexOfChild(actionPanel)
                    val scrolledChild = scroll.getChildAt(0)
                    // The child must leave the ScrollView before being added to the wrapper,
                    // because an Android view can have only one parent.
                    scroll.removeView(scrolledChild)

                    val wrapper = FrameLayout(modal.context).apply {
                        id = scroll.id
                        visibility = scroll.visibility
                        layoutParams = scroll.layoutParams
                    }
                    wrapper.addView(
                        scrolledChild,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                        ),
                    )

                    parent.removeView(actionPanel)
                    parent.addView(wrapper, originalIndex)
                    Timber.i(
                        "[TvModal] action panel replaced scroll=%s wrapper=FrameLayout children=%d",
                        actionPanel.javaClass.simpleName,
                        (scrolledChild as? ViewGroup)?.childCount ?: 0,
                    )
                    wrapper
                }
            }

            resolvedButtonPanel?.apply {
                // The panel never takes focus itself, and FOCUS_AFTER_DESCENDANTS lets D-pad focus
                // pass to the buttons inside it.
                isFocusable = false
                isFocusableInTouchMode = false
                descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                clipToOutline = false

                // The first child is taken as the row holding the buttons; after the swap above it
                // is the former scrolled child.
                val actionContent = getChildAt(0) as? ViewGroup
                actionContent?.apply {
                    isFocusable = false
                    descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    setPadding(
                        modal.dpToPx(18),
                        modal.dpToPx(12),
                        modal.dpToPx(18),
                        modal.dpToPx(18),
                    )
                    clipToOutline = false
                    // Buttons line up at the right edge and are centred vertically; baseline
                    // alignment is turned off.
                    if (this is LinearLayout) {
                        isBaselineAligned = false
                        gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    }
                }
            }

            dialog.findViewById<TextView>(R.id.alertTitle)?.apply {
                setTextColor(Color.WHITE)
                textSize = 26f
            }

            dialog.findViewById<TextView>(android.R.id.message)?.apply {
                setTextColor(Color.rgb(200, 200, 200))
                textSize = 20f
                setLineSpacing(modal.dpToPx(4).toFloat(), 1f)
            }

            for (whichButton in buttonIds) {
                // Buttons the dialog does not have are skipped.
                val button = dialog.getButton(whichButton) ?: continue
                val isPrimary = whichButton == DialogInterface.BUTTON_POSITIVE
                button.backgroundTintList = null
                // A StateListDrawable uses the first state that matches, so a disabled button
                // never shows focus, focus beats pressed, and the empty state set at the end
                // matches everything else.
                button.background = StateListDrawable().apply {
                    addState(
                        intArrayOf(-android.R.attr.state_enabled),
                        modal.roundedBackground(Color.rgb(55, 55, 55), 28),
                    )
                    // The focus ring stacks a white 30 dp shape, a dark layer inset 2 dp and a
                    // white fill inset 5 dp, giving a 2 dp white ring, a 3 dp dark gap and a white
                    // centre.
                    addState(
                        intArrayOf(android.R.attr.state_focused),
                        LayerDrawable(
                            arrayOf<Drawable>(
                                modal.roundedBackground(Color.WHITE, 30),
                                modal.roundedBackground(Color.rgb(40, 40, 40), 27),
                                modal.roundedBackground(Color.WHITE, 24),
                            ),
                        ).apply {
                            setLayerInset(1, modal.dpToPx(2), modal.dpToPx(2), modal.dpToPx(2), modal.dpToPx(2))
                            setLayerInset(2, modal.dpToPx(5), modal.dpToPx(5), modal.dpToPx(5), modal.dpToPx(5))
                        },
                    )
                    addState(
                        intArrayOf(android.R.attr.state_pressed),
                        modal.roundedBackground(Color.LTGRAY, 28),
                    )
                    // The positive button rests slightly lighter (grey 80) than the others (grey
                    // 65).
                    val fill = if (isPrimary) 80 else 65
                    addState(
                        intArrayOf(),
                        modal.roundedBackground(Color.rgb(fill, fill, fill), 28),
                    )
                }
                // Text colours follow the same first-match order, so dark text sits on the white
                // focused and light-grey pressed backgrounds.
                button.setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_focused),
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf(),
                        ),
                        intArrayOf(Color.GRAY, Color.rgb(25, 25, 25), Color.rgb(25, 25, 25), Color.WHITE),
                    ),
                )
                button.textSize = 18f
                button.isAllCaps = false
                button.isFocusable = true
                button.isFocusableInTouchMode = true
                button.clipToOutline = false
                button.minHeight = modal.dpToPx(52)
                button.setPadding(
                    modal.dpToPx(24),
                    modal.dpToPx(10),
                    modal.dpToPx(24),
                    modal.dpToPx(10),
                )
                // defaultFocusHighlightEnabled exists only from API 26; turning it off leaves the
                // custom focus ring as the only highlight.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    button.defaultFocusHighlightEnabled = false
                }
                (button.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Each button wraps its height and gets a 6 dp margin on every side, and the
                    // params are set again so the change applies.
                    val m = modal.dpToPx(6)
                    params.setMargins(m, m, m, m)
                    button.layoutParams = params
                }
                button.addOnLayoutChangeListener(ButtonLayoutLogger())
            }

            // Visible buttons go left to right as neutral, negative, positive. Each links to its
            // neighbours, and the end buttons link to themselves, so pressing left on the first
            // button keeps focus there.
            val visibleButtons = listOf(
                DialogInterface.BUTTON_NEUTRAL,
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_POSITIVE,
            )
                .mapNotNull(dialog::getButton)
                .filter { it.visibility == View.VISIBLE }
            visibleButtons.forEachIndexed { index, button ->
                button.nextFocusLeftId = visibleButtons.getOrNull(index - 1)?.id ?: button.id
                button.nextFocusRightId = visibleButtons.getOrNull(index + 1)?.id ?: button.id
            }

            // Initial focus is settled once the dialog has been laid out.
            anchor.post {
                // Focus already on a visible button is kept; a single button gets focus. Otherwise
                // the positive button gets it if shown, else the last shown button in negative,
                // neutral, positive order; with none shown, nothing happens.
                val shownButtons = buttonIds
                    .mapNotNull(dialog::getButton)
                    .filter { it.visibility == View.VISIBLE }
                when {
                    shownButtons.any { it.hasFocus() } -> Unit
                    shownButtons.size == 1 -> shownButtons.first().requestFocus()
                    else ->
                        (dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.takeIf { it in shownButtons } ?: shownButtons.lastOrNull())
                            ?.requestFocus()
                }
            }

            // listView is null for dialogs without a list, and then this block is skipped.
            alertController.listView?.apply {
                // A focused list item gets a 2 dp white outline on grey, a pressed one gets plain
                // grey, and others stay transparent.
                val selector = StateListDrawable().apply {
                    val selectedColor = Color.rgb(75, 75, 75)
                    addState(
                        intArrayOf(android.R.attr.state_focused),
                        GradientDrawable().apply {
                            setColor(selectedColor)
                            cornerRadius = modal.dpToPx(12).toFloat()
                            setStroke(modal.dpToPx(2), Color.WHITE)
                        },
                    )
                    addState(
                        intArrayOf(android.R.attr.state_pressed),
                        modal.roundedBackground(selectedColor, 12),
                    )
                    addState(intArrayOf(), modal.roundedBackground(Color.TRANSPARENT, 12))
                }
                setSelector(selector)
            }

            // widthDp turns the pixel width back into dp. focusId is read now, before the posted
            // focus request has run.
            Timber.i(
                "[TvModal] styled host=%s widthDp=%d radiusDp=28 palette=neutral buttons=%s list=%s custom=%s focusId=%s",
                modal.context.javaClass.simpleName,
                (maxWidth / modal.context.resources.displayMetrics.density).roundToInt(),
                buttonIds.filter { dialog.getButton(it)?.visibility == View.VISIBLE },
                alertController.listView != null,
                dialog.findViewById<View>(R.id.customPanel)?.visibility == View.VISIBLE,
                anchor.findFocus()?.id,
            )
        }

        // This extension sits in the companion but needs a TvDialogBuilder receiver, because
        // dpToPx uses that builder's context.
        fun TvDialogBuilder.roundedBackground(
            color: Int,
            radiusDp: Int,
        ): GradientDrawable =
            GradientDrawable().apply {
                setColor(color)
                cornerRadius = dpToPx(radiusDp).toFloat()
            }
    }
}
