/*
 * Binds one source id and forwards the path query to the media DAO and the stats count to the
 * repository.
 */
package app.remote

class ReasoningPathsContinuation(
    private val repository: LocalMediaRepositoryImpl,
    private val sourceId: String
) {
    suspend fun pathsForReasoning(): List<String> {
        return repository.database.mediaDao().getPathsForReasoning(sourceId)
    }

    suspend fun countStats() = repository.countScrapeStats(sourceId)
}
