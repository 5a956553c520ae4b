/*
 * Builds the SQL and the parameter binding for Room's entity insert, update and delete adapters,
 * with an integer kind choosing the table. createQuery generates the statement text from a
 * column-name array, and bind fills its placeholders from a value array built from the entity.
 * Each kind's value array must therefore match its column array in length and order. For updates,
 * the key values are bound after all the SET values. Only createQuery rejects an unknown kind;
 * bind falls through to its last branch.
 */
package app.media.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.garretec.tv.data.database.entity.CloudProgressEntity
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.MediaVersionPreference
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.data.database.entity.SegmentEntity
import com.garretec.tv.data.database.entity.SemanticCacheEntity

/**
 * The entity insert adapters of the DAO implementations, chosen by kind: 7 episode locks,
 * 8 favorites, 9 playback history, 10 media (plain INSERT, the insert half of the media upsert),
 * 11 version preferences, 12 cloud progress, 13 progress outbox, 14 progress sync state, 15 library
 * scopes, 16 media sources, 17 semantic cache, 18 episode segments. All but 10 replace a row with
 * the same key. Auto-increment ids (favorites, segments) of 0 are stored as NULL so SQLite assigns one.
 */
class DaoInsertAdapter(@JvmField val kind: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        7 -> insertSql("episode_locks", EPISODE_LOCK_COLUMNS)
        8 -> insertSql("favorites", FAVORITE_COLUMNS, autoId = true)
        9 -> insertSql("playback_history", HISTORY_COLUMNS)
        // ABORT makes a key conflict fail this insert instead of replacing the stored row.
        10 -> insertSql("media", MEDIA_COLUMNS, conflict = "ABORT")
        11 -> insertSql("media_version_preference", VERSION_PREFERENCE_COLUMNS)
        12 -> insertSql("cloud_progress", CLOUD_COLUMNS)
        13 -> insertSql("progress_outbox", OUTBOX_COLUMNS)
        14 -> insertSql("progress_sync_state", STATE_COLUMNS)
        15 -> insertSql("resource_library_scopes", SCOPE_COLUMNS)
        16 -> insertSql("media_sources", SOURCE_COLUMNS)
        17 -> insertSql("semantic_cache", SEMANTIC_COLUMNS)
        18 -> insertSql("episode_segment", SEGMENT_COLUMNS, autoId = true)
        else -> throw IllegalArgumentException("No insert adapter of kind $kind")
    }

    /**
     * Any kind not listed here reaches the segment branch, so a wrong kind fails with a
     * ClassCastException. It does not get the IllegalArgumentException that createQuery throws.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        val values = when (kind) {
            7 -> episodeLockValues(entity as EpisodeLockEntity)
            8 -> favoriteValues(entity as Favorite)
            9 -> historyValues(entity as PlaybackHistory)
            10 -> mediaValues(entity as MediaEntity)
            11 -> versionPreferenceValues(entity as MediaVersionPreference)
            12 -> cloudValues(entity as CloudProgressEntity)
            13 -> outboxValues(entity as ProgressOutboxEntity)
            14 -> stateValues(entity as ProgressSyncStateEntity)
            15 -> scopeValues(entity as ResourceLibraryScopeEntity)
            16 -> sourceValues(entity as MediaSourceEntity)
            17 -> semanticValues(entity as SemanticCacheEntity)
            else -> segmentValues(entity as SegmentEntity)
        }
        // The values fill the placeholders from position 1 in array order, so they must follow the
        // column order used in createQuery.
        bindValues(statement, values)
    }

    private fun insertSql(table: String, columns: Array<String>, conflict: String = "REPLACE", autoId: Boolean = false): String {
        val names = columns.joinToString(",") { "`$it`" }
        // Only the first column gets nullif, so this relies on the auto-increment key being listed
        // first. For columns [id, name] with autoId the marks are "nullif(?, 0),?", so an id of 0
        // is stored as NULL.
        val marks = columns.indices.joinToString(",") { if (autoId && it == 0) "nullif(?, 0)" else "?" }
        // For table t and columns [a, b] the result is INSERT OR REPLACE INTO `t` (`a`,`b`) VALUES
        // (?,?).
        return "INSERT OR $conflict INTO `$table` ($names) VALUES ($marks)"
    }
}

/**
 * The entity update and delete adapters, chosen by kind: 1 deletes a playback history row, 2
 * updates one, 3 updates a media source, 4 updates a media row (the update half of the media
 * upsert). Rows are matched by their primary key.
 */
class DaoUpdateAdapter(@JvmField val kind: Int) : EntityDeleteOrUpdateAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        // This statement has only the two key placeholders, so bind for kind 1 binds just
        // mediaPath and sourceId.
        1 -> "DELETE FROM `playback_history` WHERE `mediaPath` = ? AND `sourceId` = ?"
        2 -> updateSql("playback_history", HISTORY_COLUMNS, "`mediaPath` = ? AND `sourceId` = ?")
        3 -> updateSql("media_sources", SOURCE_COLUMNS, "`id` = ?")
        4 -> updateSql("media", MEDIA_COLUMNS, "`localPath` = ? AND `sourceId` = ?")
        else -> throw IllegalArgumentException("No update adapter of kind $kind")
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            1 -> {
                val history = entity as PlaybackHistory
                bindValues(statement, arrayOf(history.mediaPath, history.sourceId))
            }
            2 -> {
                val history = entity as PlaybackHistory
                val values = historyValues(history)
                bindValues(statement, values)
                // The WHERE placeholders come after the SET ones. With n history columns,
                // mediaPath goes to position n+1 and sourceId to n+2.
                bindValues(statement, arrayOf(history.mediaPath, history.sourceId), values.size + 1)
            }
            3 -> {
                val source = entity as MediaSourceEntity
                val values = sourceValues(source)
                bindValues(statement, values)
                // The id is bound once more here, for the WHERE clause. It is also among the SET
                // values whenever the column array includes it.
                bindValues(statement, arrayOf(source.id), values.size + 1)
            }
            else -> {
                val media = entity as MediaEntity
                val values = mediaValues(media)
                bindValues(statement, values)
                bindValues(statement, arrayOf(media.localPath, media.sourceId), values.size + 1)
            }
        }
    }

    /**
     * For columns [a, b] and where "`id` = ?" this yields UPDATE OR ABORT `t` SET `a` = ?,`b` = ?
     * WHERE `id` = ?, which gives n+1 placeholders in total.
     */
    private fun updateSql(table: String, columns: Array<String>, where: String): String =
        "UPDATE OR ABORT `$table` SET " + columns.joinToString(",") { "`$it` = ?" } + " WHERE $where"
}
