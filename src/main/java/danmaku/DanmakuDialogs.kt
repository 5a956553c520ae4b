package danmaku

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.widget.EditText
import app.media.sync.DanmakuPrefs
import app.source.TvDialogBuilder
import androidx.appcompat.app.AlertDialog

/**
 * The danmaku side panel's input dialogs (app.player2.PanelActionHandler opens them: the online
 * search keyword, a danmaku file path or address, the danmaku API address). Each is shown at once and
 * returned, so the player can keep it. Written from that caller.
 */
object DanmakuDialogs {
    /**
     * A one-line text dialog titled [title] and pre-filled with [initial] ([isPath]: a path or URI).
     * OK hands the text to [onSubmit]: a non-null answer is an error shown on the field and the dialog
     * stays open, null closes it. [onDismiss] runs once it is closed.
     */
    @JvmStatic
    fun createInputDialog(
        context: Context,
        title: String,
        initial: String,
        isPath: Boolean,
        onDismiss: () -> Unit,
        onSubmit: (String) -> String?,
    ): AlertDialog {
        val field = EditText(context)
        field.setSingleLine(true)
        field.inputType = if (isPath) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI else InputType.TYPE_CLASS_TEXT
        field.setText(initial)
        field.setSelection(initial.length)
        val dialog = TvDialogBuilder(context).setTitle(title).setView(field)
            .setPositiveButton("确定", null)
            .setNegativeButton("取消", null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val error = onSubmit(field.text.toString().trim())
                if (error == null) dialog.dismiss() else field.error = error
            }
        }
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
        return dialog
    }

    /** The danmaku API address ("配置弹幕 API"): saved as entered; an empty address clears it. */
    @JvmStatic
    fun createPanel(context: Context, prefs: DanmakuPrefs, onDismiss: () -> Unit): AlertDialog {
        val current = (prefs.settingsFlow.value as DanmakuSettings).danmakuApiUrl
        return createInputDialog(context, "配置弹幕 API", current, true, onDismiss) { url ->
            prefs.prefs.edit().putString("danmaku_api_url", url).apply()
            null
        }
    }

    /**
     * The danmaku settings screen's option dialogs (app.settings.DialogCreator): [option] 0 opacity,
     * 1 font size, 2 speed, as the player panel's (DanmakuOptionDialog.showOption). Shown at once and returned.
     */
    @JvmStatic
    fun create(context: Context, prefs: DanmakuPrefs, option: Int): AlertDialog =
        DanmakuOptionDialog.showOption(context, prefs, option) {}
}
