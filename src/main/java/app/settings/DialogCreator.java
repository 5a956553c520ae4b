package app.settings;

import android.content.Context;

import androidx.appcompat.app.r_2;

import app.media.sync.DanmakuPrefs;

import danmaku.DanmakuDialogs;
import kotlin.Unit;

/**
 * The created dialog is written into slot 0 of the caller's array, which serves as an out
 * parameter, so the array needs length at least 1.
 */
public final class DialogCreator implements uj.a_2 {
    public final int variant;
    public final r_2[] dialogs;
    public final Context context;
    public final DanmakuPrefs options;

    public DialogCreator(r_2[] dialogs, Context context, DanmakuPrefs options, int variant) {
        this.variant = variant;
        this.dialogs = dialogs;
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object d() {
        // Any variant other than 0 or 1 creates dialog type 2.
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
