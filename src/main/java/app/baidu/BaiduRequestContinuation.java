/*
 * Carries the paused state of AppUtils.negotiateStartupQuality across suspensions: the page index,
 * the offset, the item list and its iterator. This lets a loop over items continue after each
 * suspension. On resume it re-enters that function with this continuation and returns its value
 * directly, without wrapping it.
 */
package app.baidu;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.functions.FunctionBlock;
import app.util2.AppUtils;
import kotlin.coroutines.Continuation;

public final class BaiduRequestContinuation extends ContinuationImpl {
    public int pageIndex;
    public FunctionBlock session;
    public int stage;
    public List items;
    public Iterator itemIterator;
    public PanelItem owner;
    public Object result;
    public int suspendState;
    public int offset;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return AppUtils.negotiateStartupQuality(0, null, this);
    }

    public BaiduRequestContinuation(Continuation continuation) {
        super(continuation);
    }
}
