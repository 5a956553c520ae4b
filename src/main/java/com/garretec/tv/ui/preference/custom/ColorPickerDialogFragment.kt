/*
 * Shows a ColorListPreference as a leanback dialog. onCreate builds a ColorPickerAdapter from the
 * preference's colors and current value. onCreateView inflates preference_color_list under the
 * leanback preference theme, checks its required child views and attaches the adapter to the grid.
 * The view references live in binding from onCreateView until onDestroyView.
 */
package com.garretec.tv.ui.preference.custom

import adapters.ColorPickerAdapter
import android.os.Bundle
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.preference.LeanbackPreferenceDialogFragmentCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import app.ui.smb.BackdropController
import com.garretec.tv.R
import kotlin.NotImplementedError

class ColorPickerDialogFragment : LeanbackPreferenceDialogFragmentCompat() {
    private lateinit var adapter: ColorPickerAdapter
    private var binding: BackdropController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The preference is resolved through the target fragment and the "key" argument set by
        // PreferencesFragment. Any type other than ColorListPreference throws NotImplementedError.
        adapter = when (val preference = this.preference) {
            is ColorListPreference -> ColorPickerAdapter(
                this,
                preference.colors,
                preference.value,
            )

            else -> throw NotImplementedError()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentPreferenceTheme = android.view.ContextThemeWrapper(
            activity,
            R.style.PreferenceThemeOverlayLeanback,
        )
        // Cloning the inflater with this wrapper applies the leanback preference theme to the
        // inflated layout.
        val themedInflater = inflater.cloneInContext(fragmentPreferenceTheme)
        val view = themedInflater.inflate(R.layout.preference_color_list, container, false)

        // id reported when a required child view is missing
        var missingViewId = R.id.decor_title
        // Before each lookup, missingViewId is set to the id being checked, so a failure reports
        // the first absent view. For example, if title and container are present but list is
        // absent, the error names R.id.list.
        val title = ViewBindings.findChildViewById<android.view.View>(view, R.id.decor_title) as TextView?
        if (title != null) {
            missingViewId = R.id.decor_title_container
            // The container is only checked for presence and is not kept.
            if (ViewBindings.findChildViewById<android.view.View>(view, R.id.decor_title_container) as FrameLayout? != null) {
                missingViewId = R.id.list
                val list = ViewBindings.findChildViewById<android.view.View>(view, R.id.list) as VerticalGridView?
                if (list != null) {
                    val root = view as LinearLayout
                    val message = ViewBindings.findChildViewById<android.view.View>(view, R.id.message) as TextView?
                    if (message != null) {
                        binding = BackdropController(root, title, list, message)

                        title.text = preference.dialogTitle
                        // A null or blank dialog message leaves the message view's visibility as
                        // the layout sets it.
                        if (!preference.dialogMessage.isNullOrBlank()) {
                            binding!!.message.text = preference.dialogMessage
                            binding!!.message.visibility = View.VISIBLE
                        }

                        binding!!.list.apply {
                            windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                            // The qualifier is needed because an unqualified adapter inside apply
                            // would refer to the grid's own property, not the fragment's
                            // ColorPickerAdapter.
                            adapter = this@ColorPickerDialogFragment.adapter
                            requestFocus()
                        }

                        return binding!!.root
                    }
                    missingViewId = R.id.message
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the view is destroyed.
        binding = null
    }
}
