/*
 * Keeps a MediaDao, title, key and type for LocalMediaRepositoryImpl.findScrapeTarget between
 * suspensions; when resumed it records the result, sets the sign bit of label and calls
 * findScrapeTarget again with itself.
 */
package app.media.sync;

import com.garretec.tv.data.database.dao.MediaDao;

/** Continuation state of {@code LocalMediaRepositoryImpl.findScrapeTarget}. */
public final class FindScrapeTargetContinuation extends ij.c_2 {
    public MediaDao dao;
    public String title;
    public Object result;
    public int label;
    public String key;
    public String type;
    public final LocalMediaRepositoryImpl owner;

    public FindScrapeTargetContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.findScrapeTarget(null, null, this);
    }
}
