/*
 * Saves the state of a suspended LocalMediaRepositoryImpl.buildPathMap call: a list, a HashMap
 * path map, a ref field, two iterators, the current path, a state int, a path, a MediaDao, the
 * label and the resumed value. invokeSuspend re-enters buildPathMap with two nulls and itself.
 */
package app.media.sync;

import com.garretec.tv.data.database.dao.MediaDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PathMapContinuation extends ij.c_2 {
    public List list;
    public HashMap pathMap;
    public vj.b0_2 ref;
    public Iterator iterator;
    public Iterator innerIterator;
    public String currentPath;
    public int state;
    public Object result;
    public int label;
    public String path;
    public MediaDao dao;
    public final LocalMediaRepositoryImpl owner;

    public PathMapContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.buildPathMap(null, null, this);
    }
}
