package transform

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import com.garretec.tv.ui.preference.custom.DurationSeekBarPreference

/**
 * Written from its caller: shows the seek bar preference's value (seconds) as a duration through
 * the preference's formatter; text that is no number is shown as it is.
 */
class DurationTransformationMethod(private val preference: DurationSeekBarPreference) : TransformationMethod {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        val seconds = source?.toString()?.trim()?.toLongOrNull() ?: return source
        return preference.durationFormatter.format(seconds)
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {}
}
