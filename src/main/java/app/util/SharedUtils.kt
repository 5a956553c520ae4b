package app.util

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import androidx.leanback.widget.BaseGridView

/**
 * Small view helpers shared by the browse screens.
 */
object SharedUtils {

    /** Styles a screen's header title: large, bold and white on the dark background. */
    @JvmStatic
    fun styleTitleView(view: TextView) {
        view.textSize = 28f
        view.setTextColor(Color.WHITE)
        view.setTypeface(view.typeface, Typeface.BOLD)
    }

    /**
     * Sets up a poster grid: spacingDp between cards in both directions, and children drawn
     * past the padding so focused (enlarged) cards are not clipped.
     */
    @JvmStatic
    fun configurePosterGrid(grid: BaseGridView, spacingDp: Int) {
        val px = (spacingDp * grid.resources.displayMetrics.density).toInt()
        grid.setHorizontalSpacing(px)
        grid.setVerticalSpacing(px)
        grid.clipToPadding = false
        grid.clipChildren = false
    }
}
