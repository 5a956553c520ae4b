/*
 * Routes a one-argument callback to one of two actions chosen by kind: kind 3 hides or restores
 * the player controller of a LocalVideoPlayerFragment, and kind 12 opens a two-option dialog for a
 * continue-watching item on a HomeFragment. The fragment comes from the receiver of the function
 * reference, and p1 carries the argument. Any other kind throws.
 */
package app.ui.callbacks

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.garretec.tv.R
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment
import app.melnenia.ContinueWatchingItem
import app.task.ConfirmDialogListener
import app.episodes.DetailVersionState
import app.tvui.TvUiConfig

// Dispatches several bound function references, selected by [kind].
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    extraFlags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Both branches return Unit; a kind that does not match the receiver's type fails at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            3 -> {
                val hidden = p1 as Boolean
                val fragment = receiver as LocalVideoPlayerFragment
                val view = fragment.playerView ?: return Unit
                // Repeated calls with the same value do nothing, so autoShowBeforeHide is only
                // overwritten when hidden actually changes.
                if (hidden == fragment.released) return Unit
                fragment.released = hidden
                if (hidden) {
                    // Saved before auto-show is switched off; in the other order it would save
                    // false, and the controller would no longer auto-show after being shown again.
                    fragment.autoShowBeforeHide = view.controllerAutoShow
                    view.controllerAutoShow = false
                    view.hideController()
                } else {
                    view.controllerAutoShow = fragment.autoShowBeforeHide
                    view.showController()
                }
                timber.log.Timber.i(
                    "[SubtitlePelroBex] hud hidden=%s autoShow=%s focus=%s",
                    hidden,
                    view.controllerAutoShow,
                    view.rootView?.findFocus()?.javaClass?.simpleName
                )
                Unit
            }
            12 -> {
                val item = p1 as ContinueWatchingItem
                val fragment = receiver as HomeFragment
                // A fragment with no context shows no dialog.
                val context: Context = fragment.context ?: return Unit
                val builder = androidx.appcompat.app.AlertDialog.Builder(context).setTitle(item.title)
                builder.setItems(arrayOf<CharSequence>(
                    fragment.getString(R.string.continue_watching_mark_watched),
                    fragment.getString(R.string.continue_watching_remove)
                ),
                ConfirmDialogListener(3, item, fragment))
                builder.show()
                Unit
            }
            else -> throw IllegalArgumentException("no callback for kind " + kind)
        }
    }
}
