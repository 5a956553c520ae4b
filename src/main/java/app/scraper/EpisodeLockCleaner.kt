/*
 * Looks up and deletes the episode lock row stored under the single path given at construction,
 * through the owner's episodeLockDao.
 */
package app.scraper

class EpisodeLockCleaner(
    private val owner: EpisodeLockCache,
    private val path: String,
) {
    suspend fun lookupLock(): EpisodeLockEntity? = owner.episodeLockDao.getByPath(path)
    suspend fun deleteLock() {
        owner.episodeLockDao.delete(path)
    }

    suspend fun deleteLockAgain() {
        owner.episodeLockDao.delete(path)
    }
}
