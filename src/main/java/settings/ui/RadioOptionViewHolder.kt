/*
 * Holds a RecyclerView radio option row and reports taps on its container to the listener, which
 * receives this holder. buttonView, rootButtonView and checkableButton all refer to the same
 * R.id.button view.
 */
package settings.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.support.CallbackDispatcher as i0_2
import com.garretec.tv.R

internal class RadioOptionViewHolder(
    view: View,
    @JvmField val listener: i0_2
) : RecyclerView.ViewHolder(view),
    View.OnClickListener {

    @JvmField
    val buttonView: View = view.findViewById(R.id.button)!!
    @JvmField
    val rootButtonView: View = view.findViewById(R.id.button)!!
    @JvmField
    val checkableButton: Checkable = view.findViewById<View>(R.id.button) as Checkable


    override fun onClick(view: View) {
        listener.invoke(this)
    }

    init {
        // The button must be a RadioButton; the cast fails early otherwise
        val radioButton: RadioButton = view.findViewById(R.id.button)!!
        val titleView: TextView = view.findViewById(R.id.title)!!
        val summaryView: TextView = view.findViewById(R.id.summary)!!
        // The property initialisers above have already run, so the holder is fully built when the
        // listener is attached. A missing container view throws a NullPointerException.
        view.findViewById<ViewGroup>(R.id.container)!!.setOnClickListener(this)
    }
}
