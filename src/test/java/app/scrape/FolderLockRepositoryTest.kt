package app.scrape

import android.app.Application
import androidx.room.Room
import com.garretec.tv.data.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A folder locked to a TMDB id gives that id back to titles that match the lock, from memory and from the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FolderLockRepositoryTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun lockedFolderAnswersMatchingTitlesOnly() = runBlocking {
        FolderLockRepository(db.episodeLockDao()).persistLock("/tv/Breaking Bad/Season 1", 1396, "tv", "Breaking Bad")

        // A new repository has an empty memory cache, so this reads the lock back from the database.
        val fresh = FolderLockRepository(db.episodeLockDao())
        assertEquals(1396, fresh.lookupLockedId("/tv/Breaking Bad/Season 1", listOf("Breaking.Bad.S01E02.1080p", "Breaking Bad"), false))
        assertNull(fresh.lookupLockedId("/tv/Breaking Bad/Season 1", listOf("The Office"), false))
        assertNull(fresh.lookupLockedId("/tv/Other", listOf("Breaking Bad"), false))
    }

    @Test
    fun lockFromDatabaseIsNotOverwrittenWithoutForce() = runBlocking {
        FolderLockRepository(db.episodeLockDao()).persistLock("/tv/Breaking Bad/Season 1", 1396, "tv", "Breaking Bad")

        // After a restart the lock is only in the database; another id for the folder, not forced, leaves it as it is.
        FolderLockRepository(db.episodeLockDao()).persistLock("/tv/Breaking Bad/Season 1", 60059, "tv", "Better Call Saul")
        assertEquals(1396, FolderLockRepository(db.episodeLockDao()).lookupLockedId("/tv/Breaking Bad/Season 1", listOf("Breaking Bad"), false))
    }
}
