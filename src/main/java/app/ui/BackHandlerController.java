/*
 * Pairs a back callback and a dispatcher, each constructed with this controller, with a
 * replaceable onBack action; other classes enable, disable and dispose them.
 */
package app.ui;

import androidx.activity.c0_2;
import androidx.activity.w_2;

import kotlin.jvm.functions.Function0;

public final class BackHandlerController {

    public final c0_2 backCallback = new c0_2(2, this);

    public final w_2 dispatcher;

    public Function0 onBack;

    public BackHandlerController(BackHandlerInfo backHandlerInfo) {
        this.dispatcher = new w_2(this, backHandlerInfo);
    }
}
