/*
 * Exposes a possibly absent view and drawable alongside the selection callbacks it extends.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.view.View
import app.imageview.SelectionCallbacks

interface ViewSource : SelectionCallbacks {
    val view: View?

    val drawable: Drawable?
}
