/*
 * Resume object for LocalMediaRepositoryImpl.forceScrapeStatus; its flagged counter is
 * save_or_ret_address, and it offers fields for two MediaEntity values, a MediaDao, a boolean and
 * an index.
 */
package app.remote;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaInsertContinuation extends ContinuationImpl {
    public int save_or_ret_address;
    public MediaEntity item;
    public final LocalMediaRepositoryImpl repo;
    public MediaEntity delayed;
    public MediaDao mediaDao;
    public Object result;
    public boolean state;
    public int index;

    public MediaInsertContinuation(LocalMediaRepositoryImpl owner, ContinuationImpl c) {
        super(c);
        this.repo = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Bit 31 is set and the low bits kept, so 3 becomes 0x80000003.
        this.save_or_ret_address |= Integer.MIN_VALUE;
        return this.repo.forceScrapeStatus(null, false, this);
    }
}
