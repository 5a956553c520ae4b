/*
 * Lets the user browse visible directories and return one as the "selected_path" result. onCreate
 * checks that each required view exists, wires a FileAdapter whose click callback calls
 * navigateTo, and opens a starting directory. navigateTo pushes each newly shown directory onto
 * the history stack and refills the adapter. The back handler and the confirm button both read
 * that stack.
 */
package com.garretec.tv.ui.filepicker

import adapter.FileAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garretec.tv.R
import databinding.ActivityFilePickerBinding
import app.tv.layout.UiConfig
import java.io.File
import java.util.Stack

class FilePickerActivity : AppCompatActivity() {
    lateinit var binding: ActivityFilePickerBinding
    lateinit var adapter: FileAdapter
    /**
     * After any navigateTo call, the top entry is the directory on screen.
     */
    val history = Stack<File>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "FilePickerActivity"))
    }

    override fun onBackPressed() {
        // Both pops are needed because navigateTo pushes the target again; e.g. [/storage,
        // /storage/emulated/0] pops to empty, then navigateTo(/storage) leaves [/storage].
        if (history.size > 1) {
            // Drop the current directory and reopen the one before it
            history.pop()
            val previous = history.pop()
            navigateTo(previous)
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_file_picker, null, false)
        // Holds the ID of the view currently being looked up, so the thrown exception names the
        // first required view that is missing.
        var missingId = R.id.confirmButton
        val confirmButton = ViewBindings.findChildViewById<Button>(view, R.id.confirmButton)
        if (confirmButton != null) {
            missingId = R.id.currentPath
            val currentPath = ViewBindings.findChildViewById<TextView>(view, R.id.currentPath)
            if (currentPath != null) {
                missingId = R.id.fileList
                val fileList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.fileList)
                if (fileList != null) {
                    val root = view as LinearLayout
                    binding = ActivityFilePickerBinding(root, confirmButton, currentPath, fileList)
                    setContentView(root)
                    adapter = FileAdapter { file -> navigateTo(file) }
                    binding.fileList.layoutManager = LinearLayoutManager(this)
                    binding.fileList.adapter = adapter

                    // Start at the storage root when it lists volumes, else fall back to primary storage or "/"
                    val storage = File("/storage")
                    // listFiles returns null when the directory can't be read; the == true check
                    // treats that the same as an empty listing.
                    if (storage.exists() && storage.listFiles()?.isNotEmpty() == true) {
                        navigateTo(storage)
                    } else {
                        val primary = File("/storage/emulated/0")
                        val fileSystemRoot = File("/")
                        if (primary.exists()) {
                            navigateTo(primary)
                        } else {
                            navigateTo(fileSystemRoot)
                        }
                    }

                    binding.confirmButton.setOnClickListener {
                        // history is non-empty here because onCreate has already navigated
                        // somewhere before this listener can run.
                        val selected = history.peek()
                        setResult(RESULT_OK, Intent().putExtra("selected_path", selected.absolutePath))
                        finish()
                    }
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun navigateTo(file: File) {
        // Not pushing when the top already equals file keeps back navigation from needing extra
        // presses for the same directory.
        if (history.isEmpty() || history.peek() != file) {
            history.push(file)
        }
        binding.currentPath.text = file.absolutePath
        val entries = ArrayList<File>()
        if (file.parentFile != null) {
            entries.add(File(file.parent, ".. (Go Up)"))
        }
        // listFiles returns null for an unreadable path or a non-directory, and that case yields
        // an empty list.
        val children = file.listFiles()
        val directories: List<File> = if (children != null) {
            // Only non-hidden directories are listed, never plain files, sorted by lowercase name,
            // so "apps" comes before "Music".
            children.filter { it.isDirectory && !it.isHidden }
                .sortedWith(compareBy { it.name.lowercase() })
        } else {
            emptyList()
        }
        entries.addAll(directories)
        adapter.items = entries
        // The whole list is replaced, so the entire view is redrawn.
        adapter.notifyDataSetChanged()
    }
}
