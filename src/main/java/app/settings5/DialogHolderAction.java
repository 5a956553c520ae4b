/*
 * Creates a dialog through SearchError.createDialog for the stored context and DanmakuPrefs, puts
 * it in slot 0 of the shared array, and returns y0_2.a. Because the dialog goes into the array
 * instead of being returned, any other holder of that same array can reach it later.
 */
package app.settings5;

import android.content.Context;

import app.danmaku.SearchError;
import app.remote.DanmakuPrefs;

import zi.y0_2;

public final class DialogHolderAction implements tj.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ androidx.appcompat.app.r_2[] dialogs;
    public final /* synthetic */ Context context;
    public final /* synthetic */ DanmakuPrefs callback;

    public /* synthetic */ DialogHolderAction(androidx.appcompat.app.r_2[] dialogs, Context context, DanmakuPrefs danmakuPrefs, int kind) {
        this.kind = kind;
        this.dialogs = dialogs;
        this.context = context;
        this.callback = danmakuPrefs;
    }

    @Override // tj.a_2
    public final Object d() {
        // Kinds 0 and 1 pass their own number as the variant. Every other kind passes 2, so kind 7
        // builds variant 2.
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.r_2 create = SearchError.createDialog(this.context, this.callback, 0);
                this.dialogs[0] = create;
                break;
            case 1:
                androidx.appcompat.app.r_2 create2 = SearchError.createDialog(this.context, this.callback, 1);
                this.dialogs[0] = create2;
                break;
            default:
                androidx.appcompat.app.r_2 create3 = SearchError.createDialog(this.context, this.callback, 2);
                this.dialogs[0] = create3;
                break;
        }
        return y0_2.a;
    }
}
