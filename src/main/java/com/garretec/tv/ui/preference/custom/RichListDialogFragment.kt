/*
 * Shows a preference's choices as a focusable grid inside a leanback preference dialog. onCreate
 * builds the list's adapter from the target preference: a ListPreference's entryValues and entries
 * arrays are zipped into RecognitionStopped items, a RichListPreference passes its own items, and
 * any other preference type throws NotImplementedError. onCreateView then inflates the grid
 * through the leanback theme overlay, fills the title and optional message, attaches that adapter
 * and takes focus. The binding is held only between onCreateView and onDestroyView.
 */
package com.garretec.tv.ui.preference.custom

import kotlin.NotImplementedError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.preference.LeanbackPreferenceDialogFragmentCompat
import androidx.leanback.widget.BaseGridView
import androidx.preference.ListPreference
import app.binding.GridBinding
import com.garretec.tv.R
import android.view.ContextThemeWrapper
import settings.ConnectionOptions
import settings.RecognitionStopped

class RichListDialogFragment : LeanbackPreferenceDialogFragmentCompat() {

    /**
     * Assigned in onCreate, which runs before onCreateView reads it; reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ConnectionOptions
    private var binding: GridBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preference = preference
        adapter = when (preference) {
            is ListPreference -> {
                // The two arrays are read by the same index, so entries must be at least as long
                // as entryValues; values ["a","b"] with entries ["Alpha","Beta"] give
                // ("a","Alpha",null) and ("b","Beta",null).
                val items: List<RecognitionStopped<String>> =
                    preference.entryValues.mapIndexed { index, value ->
                        RecognitionStopped(value.toString(), preference.entries[index].toString(), null)
                    }
                // preference.value is null when no value has been stored yet.
                ConnectionOptions(this, items, preference.value)
            }

            is RichListPreference<*> -> {
                ConnectionOptions(this, preference.items, preference.selectedValue)
            }

            else -> throw NotImplementedError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate with the leanback preference theme overlay.
        val contextThemeWrapper =
            ContextThemeWrapper(activity, R.style.PreferenceThemeOverlayLeanback)
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)
        val binding = GridBinding.inflate(themedInflater, container, false)
        binding.title.setText(preference.dialogTitle)
        val message = preference.dialogMessage
        // A null or blank message leaves emptyText at the visibility set in the layout.
        if (!message.isNullOrBlank()) {
            binding.emptyText.text = preference.dialogMessage
            binding.emptyText.visibility = View.VISIBLE
        }
        binding.gridView.apply {
            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
            // The qualified this picks the fragment's adapter field rather than the grid's own
            // adapter property inside apply.
            adapter = this@RichListDialogFragment.adapter
            requestFocus()
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view tree is not kept alive by the fragment.
        binding = null
    }

}
