package androidx.core.view

import android.view.View

/**
 * Written from its caller (the class was missing): a runnable posted on a view. Kind 3 (the home
 * tab's initial focus, when the content could not take focus yet) gives the view itself focus on
 * a later frame.
 */
class ViewFocusRunnable(
    @JvmField val view: View,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> view.requestFocus()
            else -> throw IllegalArgumentException("no runnable for kind $kind")
        }
    }
}
