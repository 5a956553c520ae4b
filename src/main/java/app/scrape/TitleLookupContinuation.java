/*
 * Saves a path, a TVDB id, a title and a year for FolderLockRepository.persistLock. invokeSuspend
 * records the resumed value, sets the sign bit of state and calls persistLock with nulls, false
 * and itself.
 */
package app.scrape;

import app.coroutines2.c_2;

public final class TitleLookupContinuation extends c_2 {
    public String path;
    public Integer tvdbId;
    public String title;
    public String year;
    public Object result;
    public int state;
    public final FolderLockRepository repository;

    public TitleLookupContinuation(FolderLockRepository folderLockRepository, c_2 continuation) {
        super(continuation);
        this.repository = folderLockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.persistLock(null, null, null, null, false, this);
    }
}
