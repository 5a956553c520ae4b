/*
 * Saves HomeRowBuilder.buildGenreRow's current item across suspension. On resume it stores the
 * result, sets the sign bit of label and calls buildGenreRow again with this object.
 */
package app.home2;

import androidx.leanback.widget.e1_2;
import app.coroutine2.c_2;

public final class HomeLoadContinuation extends c_2 {
    public e1_2 item;
    public final HomeRowBuilder owner;
    public int label;
    public Object result;

    public HomeLoadContinuation(HomeRowBuilder homeRowBuilder, c_2 continuation) {
        super(continuation);
        this.owner = homeRowBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildGenreRow(this);
    }
}
