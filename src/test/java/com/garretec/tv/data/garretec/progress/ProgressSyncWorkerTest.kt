package com.garretec.tv.data.garretec.progress

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import app.sync.SyncScheduler
import com.garretec.tv.di.KoinInitializer
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The progress sync's flush: a send retry schedules ProgressSyncWorker, which WorkManager runs once a network is up. */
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
}
