/*
 * Holds a RecyclerView row made of a checkable button, a title and a summary. Taps anywhere on the
 * row's container reach the listener, which receives this holder.
 */
package settings.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.support.CallbackDispatcher as i0_2
import com.garretec.tv.R

internal class CheckablePreferenceViewHolder(view: View, @JvmField val listener: i0_2
) : RecyclerView.ViewHolder(view), View.OnClickListener {


    @JvmField
    val checkableButton: Checkable = view.findViewById<View>(R.id.button) as Checkable
    @JvmField
    val titleView = view.findViewById<TextView>(R.id.title)
    @JvmField
    val summaryView = view.findViewById<TextView>(R.id.summary)

    init {
        // A missing container view makes construction fail with a NullPointerException.
        view.findViewById<ViewGroup>(R.id.container)!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        listener.invoke(this)
    }
}
