/*
 * Holds the collection, iterator, current item and three counters that HomeRowBuilder.buildRowsFor
 * keeps across a suspension. On resume it records the result, sets the sign bit of label and
 * re-enters buildRowsFor with a null argument and this object.
 */
package app.home2;

import androidx.leanback.widget.e1_2;
import app.coroutine2.c_2;
import java.util.Collection;
import java.util.Iterator;

public final class HomeCollectionContinuation extends c_2 {
    public Collection collection;
    public Iterator iterator;
    public e1_2 item;
    public final HomeRowBuilder owner;
    public int label;
    public Object result;
    public int index;
    public int count;
    public int total;

    public HomeCollectionContinuation(HomeRowBuilder homeRowBuilder, c_2 continuation) {
        super(continuation);
        this.owner = homeRowBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeRowBuilder.buildRowsFor(this.owner, null, this);
    }
}
