/*
 * Records a scrape outcome for a local media entry and re-runs TMDB enhancement through the
 * repository's scraper. checkAndMark looks the entry up by path and source and writes the status
 * through the media DAO.
 */
package app.media.sync

import com.garretec.tv.data.database.entity.MediaEntity
import logging.Logger
import scraper.LocalDetailsQuery

class MarkScrapeStatus(private val repository: LocalMediaRepositoryImpl) {

    suspend fun checkAndMark(sourceId: String, path: String): Int {
        val res = repository.findScrapeTarget(path, sourceId)
        val dao = repository.database.mediaDao()

        return when {
            // An entry that already has a TMDB id is forced to SUCCESS and the method returns 1,
            // whatever failure the caller wanted to record.
            res?.tmdbId != null -> {
                val key = res.localPath

                dao.updateScrapeStatus(
                    key,
                    sourceId,
                    "SUCCESS"
                )

                // A matched entity keeps SUCCESS; the requested failure is only logged
                Logger.warn(
                    "[ScrapeGuard] blocked failure status sourceId=%s path=%s tmdbId=%s requested=FAILED",
                    sourceId, res.localPath, res.tmdbId
                )

                1
            }
            else -> {
                // With no match, the caller's path is used as the key and the DAO's count is
                // returned.
                val key = res?.localPath ?: path
                dao.markScrapeFailed(
                    key,
                    sourceId
                )
            }
        }
    }

    suspend fun enhanceEntity(entity: MediaEntity?, path: String, sourceId: String): Any? {
        // A null entity falls back to the given path, so enhancement can run for entries not yet
        // loaded.
        val key = entity?.localPath ?: path

        return repository.tmdbScraper.runEnhance(
            LocalDetailsQuery(
                repository.tmdbScraper,
                key,
                sourceId
            )
        )
    }
}
