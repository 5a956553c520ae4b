package app.media.db

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.garretec.tv.data.database.dao.SegmentDao
import com.garretec.tv.data.database.entity.SegmentEntity

/**
 * The implementation of [SegmentDao] (episode intro/outro segments) that AppDatabase_Impl builds:
 * reads and deletes by (imdbId, season, episode), inserts that replace a row with the same
 * (imdbId, season, episode, segmentType), and the replace of one episode's segments in one
 * transaction.
 */
class ScrapeService(db: RoomDatabase) : SegmentDao() {
    @JvmField
    val __db: RoomDatabase = db

    @JvmField
    val adapter: DaoInsertAdapter = DaoInsertAdapter(18)

    override suspend fun get(imdbId: String, season: Int, episode: Int): List<SegmentEntity> =
        performSuspending(__db, true, false) {
            it.query("SELECT * FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?", imdbId, season, episode) { s ->
                readAll(s, ::readSegment)
            }
        }

    override suspend fun delete(imdbId: String, season: Int, episode: Int) {
        performSuspending(__db, false, true) {
            it.write("DELETE FROM episode_segment WHERE imdbId = ? AND season = ? AND episode = ?", imdbId, season, episode)
        }
    }

    override suspend fun insertAll(segments: List<SegmentEntity>) {
        performSuspending(__db, false, true) { adapter.insert(it, segments) }
    }

    override suspend fun replaceInTransaction(imdbId: String, season: Int, episode: Int, segments: List<SegmentEntity>) {
        performInTransactionSuspending(__db) { ScrapeBatchJob(this, imdbId, season, episode, segments).run() }
    }

    /** The body of [replaceInTransaction], run inside its transaction. */
    @Suppress("UNCHECKED_CAST")
    suspend fun scrapeItems(imdbId: String, season: Int, episode: Int, items: List<Any?>) =
        super.replaceInTransaction(imdbId, season, episode, items as List<SegmentEntity>)
}
