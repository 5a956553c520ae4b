package app.ui.smb

import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.VerticalGridView

/**
 * Written from its caller (the tree lacks it): the view binding of the colour preference's dialog
 * layout (preference_color_list), which ColorPickerDialogFragment builds from the views it finds.
 */
class BackdropController(
    val root: LinearLayout,
    val title: TextView,
    val list: VerticalGridView,
    val message: TextView,
) : androidx.viewbinding.ViewBinding
