/*
 * Keeps the dvbEntry field, a path, a MediaDao, the label and the resumed value for a suspended
 * call of the static LocalMediaRepositoryImpl.findMedia, which invokeSuspend re-enters with the
 * owner, null and itself.
 */
package app.media.sync;

import com.garretec.tv.data.database.dao.MediaDao;

public final class FindMediaContinuation extends ij.c_2 {
    public androidx.media3.extractor.text.dvb.b_2 dvbEntry;
    public Object result;
    public int label;
    public String path;
    public MediaDao dao;
    public final LocalMediaRepositoryImpl owner;

    public FindMediaContinuation(LocalMediaRepositoryImpl owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label = this.label | Integer.MIN_VALUE;
        return LocalMediaRepositoryImpl.findMedia(this.owner, null, this);
    }
}
