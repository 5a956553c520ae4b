/*
 * Builds a danmaku dialog on demand. invoke() passes the stored context, preferences and a variant
 * number to DanmakuDialogs.create and writes the result into slot 0 of a shared array. The caller
 * that owns the array can then read the dialog after the callback runs.
 */
package app.settings;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.media.sync.DanmakuPrefs;

import danmaku.DanmakuDialogs;
import kotlin.Unit;

public final class DialogCreator implements kotlin.jvm.functions.Function0 {
    public final int variant;
    /**
     * Must have at least one element. Only index 0 is written, and each call replaces the previous
     * dialog.
     */
    public final AlertDialog[] dialogs;
    public final Context context;
    public final DanmakuPrefs options;

    public DialogCreator(AlertDialog[] dialogs, Context context, DanmakuPrefs options, int variant) {
        this.variant = variant;
        this.dialogs = dialogs;
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 pass through unchanged. Any other value, negatives included, is sent as
        // 2.
        switch (this.variant) {
            case 0:
                this.dialogs[0] = DanmakuDialogs.create(this.context, this.options, 0);
                break;
            case 1:
                this.dialogs[0] = DanmakuDialogs.create(this.context, this.options, 1);
                break;
            default:
                this.dialogs[0] = DanmakuDialogs.create(this.context, this.options, 2);
                break;
        }
        return Unit.INSTANCE;
    }
}
