package settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.leanback.preference.LeanbackPreferenceDialogFragmentCompat
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import com.garretec.tv.R
import com.garretec.tv.ui.preference.custom.RichListPreference

/**
 * Written from its caller (the tree lacks it): the choices of RichListDialogFragment, one row per
 * entry (its title and optional summary) with the selected one checked. Picking a row stores its
 * key in the dialog's preference (a ListPreference's value or a RichListPreference's selectedValue,
 * if the preference's change listener accepts it) and closes the dialog.
 */
class ConnectionOptions(
    private val fragment: LeanbackPreferenceDialogFragmentCompat,
    private val items: List<RecognitionStopped<*>>,
    private val selected: Any?,
) : RecyclerView.Adapter<ConnectionOptions.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val button: RadioButton = view.findViewById(R.id.button)
        val title: TextView = view.findViewById(R.id.title)
        val summary: TextView = view.findViewById(R.id.summary)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.preference_list_choice, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.button.isChecked = item.key == selected
        holder.title.text = item.title
        holder.summary.text = item.summary
        holder.summary.visibility = if (item.summary.isNullOrBlank()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { pick(item.key) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun pick(key: Any?) {
        val preference = fragment.preference
        if (preference.callChangeListener(key)) {
            when (preference) {
                is RichListPreference<*> -> (preference as RichListPreference<Any?>).selectedValue = key
                is ListPreference -> preference.value = key as String?
            }
        }
        fragment.parentFragmentManager.popBackStack()
    }
}
