package danmaku

import android.content.Context
import app.media.sync.DanmakuPrefs
import app.source.TvDialogBuilder
import androidx.appcompat.app.AlertDialog

/**
 * The option dialogs that the danmaku display settings open once they close
 * (DanmakuDialogDismissListener: option 0 opacity, 1 font size, 2 speed). One choice is written to
 * the preferences by DanmakuPrefsClickListener, which closes the dialog; [showOption]'s callback runs
 * when it is closed; the shown dialog is returned. Written from those callers.
 */
object DanmakuOptionDialog {
    private val OPACITIES = listOf(0.25f, 0.5f, 0.75f, 1.0f)
    private val FONT_SIZES = listOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    private val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

    @JvmStatic
    fun showOption(context: Context, prefs: DanmakuPrefs, option: Int, onClosed: () -> Unit): AlertDialog {
        val settings = prefs.settingsFlow.value as DanmakuSettings
        val title: String
        val values: List<Float>
        val current: Float
        when (option) {
            0 -> { title = "透明度"; values = OPACITIES; current = settings.opacity }
            1 -> { title = "字号"; values = FONT_SIZES; current = settings.fontSize }
            else -> { title = "速度"; values = SPEEDS; current = settings.speed }
        }
        val labels = Array<CharSequence>(values.size) { i -> if (option == 0) "${(values[i] * 100).toInt()}%" else "${values[i]}x" }
        return TvDialogBuilder(context).setTitle(title)
            .setSingleChoiceItems(labels, values.indexOf(current), DanmakuPrefsClickListener(option, prefs, ArrayList<Any?>(values)))
            .setOnDismissListener { onClosed() }
            .show()
    }
}
