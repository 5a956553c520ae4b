package adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.leanback.preference.LeanbackPreferenceDialogFragmentCompat
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import com.garretec.tv.R

/**
 * Written from its caller (the tree lacks it): the choices of ColorPickerDialogFragment, one row per
 * colour (its key as the title, the radio button drawn in the colour), the preference's current
 * value checked. Picking a row stores the key as the ListPreference's value, if its change listener
 * accepts it, and closes the dialog.
 */
class ColorPickerAdapter(
    private val fragment: LeanbackPreferenceDialogFragmentCompat,
    private val colors: List<Pair<String, Int>>,
    private val value: String?,
) : RecyclerView.Adapter<ColorPickerAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val button: RadioButton = view.findViewById(R.id.button)
        val title: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.preference_list_choice, parent, false))

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (key, color) = colors[position]
        holder.button.isChecked = key == value
        holder.button.buttonTintList = ColorStateList.valueOf(color)
        holder.title.text = key
        holder.itemView.setOnClickListener {
            val preference = fragment.preference as ListPreference
            if (preference.callChangeListener(key)) {
                preference.value = key
            }
            fragment.parentFragmentManager.popBackStack()
        }
    }
}
