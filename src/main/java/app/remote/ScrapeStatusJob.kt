/*
 * Settles a media item's scrape status after scraping, or scrapes it again by path, depending on
 * which constructor built the job.
 */
package app.remote

import timber.log.Timber
import com.garretec.tv.data.database.entity.MediaEntity
import kotlinx.coroutines.CoroutineScope

/**
 * 刮削结束后的状态处理任务。
 *
 * [kind] 为 0 时记录刮削结果，否则按条目路径重新交给刮削器。
 */
class ScrapeStatusJob private constructor(
    private val kind: Int,
    private val repository: LocalMediaRepositoryImpl,
    private val entity: MediaEntity?,
    private val path: String,
    private val sourceId: String,
) : suspend (CoroutineScope) -> Any? {

    constructor(
        repository: LocalMediaRepositoryImpl,
        entity: MediaEntity?,
        path: String,
        sourceId: String,
    ) : this(1, repository, entity, path, sourceId)

    constructor(
        repository: LocalMediaRepositoryImpl,
        path: String,
        sourceId: String,
    ) : this(0, repository, null, path, sourceId)

    /**
     * The coroutine scope argument is ignored; the three-argument constructor selects the status
     * update and the four-argument one the rescrape.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? =
        if (kind == 0) markScrapeResult() else rescrape()

    /** 没有 tmdbId 时标记为失败，已有 tmdbId 时保持成功状态。 */
    suspend fun markScrapeResult(): Int {
        val database = repository.database
        val resolvedEntity = repository.findMediaForScrape(path, sourceId)
        // No matching entity or a null tmdbId marks failure, using the entity's local path when
        // found and the given path otherwise, and the DAO's return value is passed back.
        if (resolvedEntity?.tmdbId == null) {
            return database.mediaDao().markScrapeFailed(
                resolvedEntity?.localPath ?: path,
                sourceId,
            )
        }

        // An entity that already has a tmdbId is kept at SUCCESS instead of being failed, and the
        // method then returns 1.
        database.mediaDao().updateScrapeStatus(
            resolvedEntity.localPath,
            sourceId,
            "SUCCESS",
        )

        Timber.w(
            "[ScrapeGuard] blocked failure status sourceId=%s path=%s tmdbId=%s requested=FAILED",
            sourceId,
            resolvedEntity.localPath,
            resolvedEntity.tmdbId,
        )
        return 1
    }

    /** 以条目的本地路径（缺失时用原路径）重新刮削。 */
    suspend fun rescrape(): Any? {
        val localPath = entity?.localPath ?: path
        return repository.scraper.scrapeByPath(localPath, sourceId)
    }
}
