/*
 * Variants 0 and 1 delete the episode lock at lockedPath and return Unit; any other variant
 * returns that path's lock.
 */
package app.scrape

suspend fun runEpisodeLockWork(variant: Int, dao: FolderLockRepository, lockedPath: String): Any? {
    return when (variant) {
        0, 1 -> {
            dao.episodeLockDao.delete(lockedPath)
            Unit
        }
        else -> dao.episodeLockDao.getByPath(lockedPath)
    }
}
