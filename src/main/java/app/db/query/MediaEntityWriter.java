/*
 * Writes one MediaEntity through the adapters held by dao. Kind 0 runs a plain update; any other
 * kind inserts first and, if that throws SQLException, updates the same entity instead. Other
 * exception types are not caught and leave invoke.
 */
package app.db.query;

import android.database.SQLException;

import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.Unit;

public final class MediaEntityWriter implements tj.l_2 {
    public final int kind;
    public final ScrapeStatusConverter dao;
    public final MediaEntity entity;

    /**
     * kind is stored as given, and only 0 selects the update path.
     */
    public MediaEntityWriter(ScrapeStatusConverter scrapeStatusConverter, MediaEntity mediaEntity, int kind) {
        this.kind = kind;
        this.dao = scrapeStatusConverter;
        this.entity = mediaEntity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    p6.b_2 connection = (p6.b_2) o;
                    this.dao.mediaUpdateAdapter.update(connection, this.entity);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MediaEntity mediaEntity = this.entity;
                    p6.b_2 connection = (p6.b_2) o;
                    // The insert and the fallback update use the same connection and entity, and
                    // the update runs only after the insert failed with SQLException.
                    androidx.media3.session.d1_2 upsertAdapter = this.dao.mediaUpsertAdapter;
                    // Upsert: insert first, fall back to an update on a uniqueness conflict.
                    try {
                        ((MediaEntityInsertAdapter) upsertAdapter.i).insert(connection, mediaEntity);
                    } catch (SQLException e) {
                        androidx.media3.session.d1_2.g(e);
                        ((QueueItem) upsertAdapter.A).update(connection, mediaEntity);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
