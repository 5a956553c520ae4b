/*
 * Keeps the state of the static AppUtils.fetchAllPages between suspensions: the page, progress and
 * retry-check callbacks, collected items, cursor, page and attempt counts with their limits, retry
 * delay and last failure. Unlike the repository continuations it holds no owner and calls the
 * static function directly.
 */
package app.util2;

import java.util.List;

public final class PagedFetchContinuation extends ij.c_2 {
    public uj.p_2 onPage;
    public uj.l_2 isRetryable;
    public uj.p_2 onProgress;
    public List items;
    public String cursor;
    public Throwable failure;
    public int pagesLoaded;
    public int maxPages;
    public int attempt;
    public int maxAttempts;
    public long retryDelayMs;
    public Object result;
    public int label;

    public PagedFetchContinuation(gj.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.fetchAllPages(null, 0, null, 0, 0L, null, this);
    }
}
