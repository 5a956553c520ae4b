/*
 * Holds the suspended progress of the fragment's findResumePosition call. The path, list, iterator
 * and two counters are kept in fields between suspensions, and invokeSuspend stores the delivered
 * result, sets the top bit of state, and calls that method again with this object.
 */
package app.player2;

import app.scope.CoroutineScopeWrapper;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.Iterator;
import java.util.List;

public final class ResumeContinuation extends ij.c_2 {

    public final LocalVideoPlayerFragment fragment;
    public String path;
    public List items;
    public Iterator iterator;
    public int count;
    public int index;
    public Object result;
    public int state;

    public ResumeContinuation(LocalVideoPlayerFragment localVideoPlayerFragment, ij.c_2 continuation) {
        super(continuation);
        this.fragment = localVideoPlayerFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        CoroutineScopeWrapper coroutineScopeWrapper = LocalVideoPlayerFragment.scope;
        return this.fragment.findResumePosition(null, null, this);
    }
}
