/*
 * Builds every row in code as a white, 18sp, full-width TextView and binds only the file's name
 * and a fresh click listener, so each rebind replaces the listener with one for the current item.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/**
 * The directory list of FilePickerActivity: one focusable row a directory. A click opens the
 * directory; the ".. (Go Up)" entry opens the directory it sits in.
 */
class FileAdapter(private val onClick: (File) -> Unit) : RecyclerView.Adapter<FileAdapter.Holder>() {

    var items: List<File> = emptyList()

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val label = TextView(parent.context)
        label.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 12 dp in pixels: at density 2.0 this gives 24 px of padding on each side.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        label.setPadding(padding, padding, padding, padding)
        label.textSize = 18f
        label.setTextColor(0xFFFFFFFF.toInt())
        label.isFocusable = true
        label.isClickable = true
        return Holder(label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = items[position]
        holder.label.text = file.name
        holder.label.setOnClickListener {
            // For the up row the click passes parentFile; when parentFile is null, the entry's own
            // File is passed instead, so onClick never receives null.
            onClick(if (file.name == UP_ENTRY) file.parentFile ?: file else file)
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        const val UP_ENTRY = ".. (Go Up)"
    }
}
