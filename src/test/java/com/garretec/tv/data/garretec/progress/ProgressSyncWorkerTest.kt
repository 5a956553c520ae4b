package com.garretec.tv.data.garretec.progress

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import account.LoginRequest
import app.auth.AuthApi
import app.auth.ServerOverride
import app.auth.TokenStore
import app.progress.ProgressRequestTrigger
import app.progress.ProgressSyncManager
import app.sync.SyncScheduler
import com.garretec.tv.data.database.AppDatabase
import app.scan.SourceType
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import kotlinx.coroutines.runBlocking
import stubs.AccountServerStub
import com.garretec.tv.di.KoinInitializer
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.garretec.tv.StartApp
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import timber.log.Timber

/**
 * The progress sync: a send retry schedules ProgressSyncWorker, which WorkManager runs once a network is up; local progress
 * goes through the outbox to the account server (the stand-in), and another device's newer progress comes back and is merged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressSyncWorkerTest {
    /** Koin and WorkManager keep their instances in statics, which outlive a test's application (another test's too). */
    private fun resetWorkManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    @Before
    fun reset() {
        // The app's database instance (AppDatabase.INSTANCE) and the rest an earlier test's app left end, as at a process's start.
        StartApp.DeviceOrderApplication.endProcess()
        stopKoin()
        resetWorkManager()
    }

    @After
    fun stop() {
        stopKoin()
        resetWorkManager()
        Timber.uprootAll()
    }

    @Test
    fun scheduledFlushRunsTheWorker() {
        val context = RuntimeEnvironment.getApplication()
        // The manifest's startup initializers, as on a device.
        KoinInitializer().create(context)
        WorkManagerInitializer().create(context)
        Timber.plant(Timber.DebugTree())
        // A device on a validated network.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        SyncScheduler.schedule(context, 0L)

        val workManager = WorkManager.getInstance(context)
        var info: WorkInfo? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            info = workManager.getWorkInfosForUniqueWork("garretec_progress_sync_flush").get().single()
            if (info.state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info!!.state)
        assertEquals(NetworkType.CONNECTED, info.constraints.requiredNetworkType)
        assertTrue(ShadowLog.getLogs().any { "WorkManager flush attempt=0" in it.msg })
    }

    @Test
    fun localProgressIsPushedAndNewerProgressPulledBack() = runBlocking {
        val server = AccountServerStub()
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
        try {
            val koin = KoinInitializer().create(RuntimeEnvironment.getApplication()).koin
            val account = server.addAccount("viewer@example.com", "secret", "Viewer")
            // Signing in as the account screen does: the tokens stored, then the progress sync told.
            val auth = koin.get<AuthApi>().login(LoginRequest(email = "viewer@example.com", password = "secret"))
            koin.get<TokenStore>().saveAuth(auth.accessToken, auth.refreshToken, auth.user)
            val sync = koin.get<ProgressSyncManager>()
            sync.onAuthChanged("login")
            // A scraped local movie, watched here for a minute.
            val database = koin.get<AppDatabase>()
            val path = "/movies/Heat (1995).mkv"
            database.mediaSourceDao().insertSource(MediaSourceEntity(id = "local_default", name = "本地存储", type = SourceType.LOCAL,
                baseUrl = "file://", normalizedPath = "/", credentials = null))
            database.mediaDao().upsert(MediaEntity(localPath = path, sourceId = "local_default", title = "Heat", tmdbId = 949, mediaType = "movie"))
            val history = PlaybackHistory(path, "local_default", 60_000L * 10_000, 6_000_000L * 10_000, System.currentTimeMillis())
            database.historyDao().insert(history)
            sync.recordProgress(history, 60_000L, 6_000_000L, false, ProgressRequestTrigger.FINISH)
            for (i in 0 until 200) {
                if (synchronized(server) { account.progress["movie:949"]?.get("positionMs")?.asLong } == 60_000L) break
                Thread.sleep(25)
            }
            assertEquals(60_000L, synchronized(server) { account.progress["movie:949"]?.get("positionMs")?.asLong })
            // The push ends when its answer is read and the outbox emptied; until then a pulled record waits for the next start.
            val userId = koin.get<TokenStore>().userId()!!
            for (i in 0 until 200) {
                if (database.progressSyncDao().countOutbox(userId, "movie:949") == 0) break
                Thread.sleep(25)
            }

            // Another device goes on to 30 minutes; the next pull brings that here.
            server.recordProgress(account, "movie", 949, 1_800_000L, 6_000_000L)
            // A pull the app started itself (after the push) makes this call return at once, so it is asked again.
            for (i in 0 until 200) {
                sync.pullRemote("test")
                if (database.historyDao().getByMediaPathAndSource(path, "local_default")!!.positionTicks == 1_800_000L * 10_000) break
                Thread.sleep(25)
            }
            assertEquals(1_800_000L * 10_000, database.historyDao().getByMediaPathAndSource(path, "local_default")!!.positionTicks)
        } finally {
            System.clearProperty(ServerOverride.PROPERTY)
            server.close()
        }
    }
}
