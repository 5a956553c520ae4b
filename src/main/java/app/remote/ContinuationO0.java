/*
 * Resumption frame for the static LocalMediaRepositoryImpl.countScrapeStats. After the resumed
 * value is stored and the sign bit of flags set, it calls that method with the owner, null and
 * itself; mediaId, mediaDao and decoder persist between resumptions.
 */
package app.remote;

import com.garretec.tv.data.database.dao.MediaDao;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationO0 extends ContinuationImpl {
    public final LocalMediaRepositoryImpl owner;
    public Object result;
    public int flags;
    public String mediaId;
    public MediaDao mediaDao;
    public androidx.media3.extractor.text.dvb.b_2 decoder;

    public ContinuationO0(LocalMediaRepositoryImpl owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return LocalMediaRepositoryImpl.countScrapeStats(owner, null, this);
    }
}
