/*
 * Holds the state that HomeHeroLoader.fetchHeroItems keeps across suspension: a z_2 reference,
 * several lists, a collection with its iterator, and three counters. Each resumption stores the
 * result, sets the sign bit of label and calls fetchHeroItems again with null arguments and this
 * object.
 */
package app.home2;

import app.coroutine2.c_2;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import uj.z_2;

public final class HomeListContinuation extends c_2 {
    public z_2 ref;
    public List items;
    public List list;
    public List list2;
    public Collection collection;
    public Iterator iterator;
    public final HomeHeroLoader owner;
    public int label;
    public Object result;
    public int index;
    public int count;
    public int total;

    public HomeListContinuation(HomeHeroLoader homeHeroLoader, c_2 continuation) {
        super(continuation);
        this.owner = homeHeroLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchHeroItems(null, null, this);
    }
}
