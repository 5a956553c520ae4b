/*
 * Extends ViewListener for a View type T and exposes view(), declared as returning a plain View.
 */
package app.listeners2

import android.view.View

interface ViewHolder<T : View> : ViewListener {

	fun view(): View
}
