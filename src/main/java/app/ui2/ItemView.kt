/*
 * Exposes an item's View and Drawable, and also receives ViewListener callbacks.
 */
package app.ui2

import android.graphics.drawable.Drawable
import android.view.View
import app.listeners2.ViewListener

interface ItemView : ViewListener {
    fun getView(): View
    fun getDrawable(): Drawable
}
