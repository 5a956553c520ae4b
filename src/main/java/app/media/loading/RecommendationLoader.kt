/*
 * Builds a recommendation list by loading every source config on the IO dispatcher, splitting the
 * configs into Emby and non-Emby groups, and choosing a query path from which groups are
 * non-empty. The local path reads DAO candidates, retrying with a looser query when none come
 * back. The Emby path fetches from one Emby config. Mixed mode runs both paths concurrently and
 * shuffles the combined rows.
 */
package app.media.loading

import app.collect.MediaSourceView
import app.media.model.SourceType
import com.garretec.tv.data.database.entity.MediaSourceEntity
import kotlin.collections.e0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import pw.c_2

object RecommendationLoader {

    /**
     * 加载推荐内容
     */
    suspend fun load(source: RecommendationSource): List<MediaRow> {
        val configs = withContext(Dispatchers.IO) { source.remoteApi.loadAllConfigs() }
        // Every config whose type is not EMBY counts as local, but queryLocal never reads this
        // list; it only feeds logging and hasLocal.
        val localConfigs = configs.filter { it.type != SourceType.EMBY }

        c_2.a.f("[RecommendationSources] indexed=%s total=%d",
            e0_2.j(MediaSourceView(localConfigs)),
            configs.size)

        val embyConfigs = configs.filter { it.type == SourceType.EMBY }
        val hasLocal = localConfigs.isNotEmpty()
        val hasEmby = embyConfigs.isNotEmpty()

        // 日志
        c_2.a.b("🎯 [Recommendation] Sources: local=${localConfigs.size}, emby=${embyConfigs.size}")

        // 无源
        if (!hasLocal && !hasEmby) {
            c_2.a.n("🎯 [Recommendation] No sources available")
            // With no configs at all, neither the DAO nor Emby is queried.
            return emptyList()
        }

        // 执行查询
        return when {
            // Example: two local configs and one Emby config make both flags true, so the else
            // branch runs the mixed query.
            hasLocal && !hasEmby -> {
                c_2.a.b("🎯 [Recommendation] Local only mode")
                queryLocal(source)
            }
            !hasLocal && hasEmby -> {
                c_2.a.b("🎯 [Recommendation] Emby only mode")
                queryEmby(source, embyConfigs)
            }
            else -> {
                c_2.a.b("🎯 [Recommendation] Mixed mode - random selection")
                queryMixed(source, embyConfigs)
            }
        }
    }

    private suspend fun queryLocal(source: RecommendationSource): List<MediaRow> = withContext(Dispatchers.IO) {
        try {
            val candidates = source.mediaDao.getRecommendationCandidates()
            if (candidates.isEmpty()) {
                c_2.a.b("🎯 [Recommendation] Local: no candidates found, trying fallback"
                )
                // 尝试更宽松的查询
                val fallback = source.mediaDao.getRecommendationCandidatesFallback()
                // The fallback query runs only when the first one is empty; if the fallback is
                // empty too, no selection is attempted.
                if (fallback.isEmpty()) emptyList()
                else source.selectLocalMedia(fallback, 10)
            } else {
                source.selectLocalMedia(candidates, 10)
            }
        } catch (e: Exception) {
            // An exception from the DAO or from selection is logged and becomes an empty list, so
            // local failures do not reach load.
            c_2.a.e(e, "🎯 [Recommendation] Local: query failed")
            emptyList()
        }
    }

    private suspend fun queryEmby(source: RecommendationSource, configs: List<MediaSourceEntity>): List<MediaRow> = withContext(Dispatchers.IO) {
        // Only the first Emby config is queried; any further Emby configs are ignored.
        val config = configs.firstOrNull()
        if (config == null) {
            emptyList()
        } else {
            source.fetchEmbyItems(config, limit = 10)
        }
    }

    // 本地与 Emby 并行查询后随机打乱
    private suspend fun queryMixed(source: RecommendationSource, embyConfigs: List<MediaSourceEntity>): List<MediaRow> = coroutineScope {
        // Both queries run concurrently. An exception from fetchEmbyItems is not caught, so it cancels
        // the local query and propagates from load.
        val local = async { queryLocal(source) }
        val emby = async { queryEmby(source, embyConfigs) }
        (local.await() + emby.await()).shuffled()
    }
}
