package app.media.sync

/**
 * The result type differs per variant, hence Any?. Negative variants and values above 1 also take
 * the recovery branch.
 */
internal class ReasoningPathLoader(
    private val owner: MediaRepository,
    private val sourceId: String,
    private val variant: Int,
) {
    // variant 0 loads reasoning paths, 1 delegates to the repository, anything else recovers interrupted reasoning
    suspend fun load(): Any? = when (variant) {
        0 -> owner.database.mediaDao().getPathsForReasoning(sourceId)
        1 -> MediaRepository.fetchCount(
            owner = owner,
            sourceId = sourceId,
        )

        else -> owner.database.mediaDao().recoverInterruptedReasoning(sourceId)
    }
}
