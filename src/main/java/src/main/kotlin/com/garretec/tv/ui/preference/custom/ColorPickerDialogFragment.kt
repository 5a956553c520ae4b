/*
 * Shows the color choice for a ColorListPreference as a leanback grid. L builds the ColorAdapter
 * from the preference's colors and t0 when the fragment is created. onCreateView inflates
 * preference_color_list with the leanback preference theme, binds the title, grid and message
 * views, and hands the grid that adapter. O clears the binding.
 */
package com.garretec.tv.ui.preference.custom

import aj.y_2
import android.os.Bundle
import android.support.v4.media.session.h_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.preference.LeanbackPreferenceDialogFragmentCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import app.binding.GridBinding
import n.c_2
import settings.ui.ColorAdapter
import com.garretec.tv.R

class ColorPickerDialogFragment : LeanbackPreferenceDialogFragmentCompat() {
  private var _binding: GridBinding? = null
  /**
   * Valid only between a successful onCreateView and O; reading it at any other time throws.
   */
  private val binding get() = _binding!!
  private lateinit var adapter: ColorAdapter

  override fun L(bundle: Bundle?) {
    super.L(bundle)
    // Any preference that is not a ColorListPreference throws y_2 here.
    val colorPreference = l0() as? ColorListPreference ?: throw y_2()
    adapter = ColorAdapter(this, colorPreference.colors, colorPreference.t0)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val themeContext = c_2(r(), R.style.PreferenceThemeOverlayLeanback)
    // Only this layout is inflated through the cloned inflater carrying themeContext; the passed
    // inflater is left as it was.
    val newInflater = inflater.cloneInContext(themeContext)
    val view =
      newInflater.inflate(
        R.layout.preference_color_list,
        container,
        false,
      )
    // Looks up the required child views; the id of the first missing one is reported.
    var missingId = R.id.decor_title
    val title = h_2.u(view, R.id.decor_title) as TextView?
    if (title != null) {
      missingId = R.id.decor_title_container
      if ((h_2.u(view, R.id.decor_title_container) as FrameLayout?) != null) {
        // For example, if the title and its container exist but the list does not, missingId stays
        // R.id.list and that resource name is thrown.
        missingId = R.id.list
        val gridView = h_2.u(view, R.id.list) as VerticalGridView?
        if (gridView != null) {
          val root = view as LinearLayout
          val message = h_2.u(view, R.id.message) as TextView?
          if (message != null) {
            _binding = GridBinding(root, title, gridView, message)
            binding.title.text = l0().l0
            // A null or blank message leaves emptyText at whatever visibility the layout gives it.
            if (!l0().m0.isNullOrBlank()) {
              binding.emptyText.text = l0().m0
              binding.emptyText.visibility = View.VISIBLE
            }

            binding.gridView.run {
              setWindowAlignment(BaseGridView.WINDOW_ALIGN_BOTH_EDGE)
              // Inside run, a bare adapter is the grid's own property, so the fragment's field
              // must be qualified.
              adapter = this@ColorPickerDialogFragment.adapter
              // Puts focus on the grid so remote navigation starts in the color list.
              requestFocus()
            }
            return binding.root
          }
          missingId = R.id.message
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun O() {
    c0 = true
    // After this, binding throws until onCreateView runs again.
    _binding = null
  }
}
