/*
 * Saves a title, a candidate list and an upgraded flag for FolderLockRepository.lookupLockedId.
 * invokeSuspend records the resumed value, sets the sign bit of state and calls that method with
 * nulls, false and itself.
 */
package app.scrape;

import app.coroutines2.c_2;

import java.util.List;

public final class SearchRetryContinuation extends c_2 {
    public String title;
    public List candidates;
    public Object result;
    public int state;
    public boolean upgraded;
    public final FolderLockRepository repository;

    public SearchRetryContinuation(FolderLockRepository folderLockRepository, c_2 completion) {
        super(completion);
        this.repository = folderLockRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.lookupLockedId(null, null, false, this);
    }
}
