package app.di

import android.provider.Settings
import androidx.work.WorkManagerInitializer
import com.garretec.tv.di.KoinInitializer
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.error.NoParameterFoundException
import org.koin.core.annotation.KoinInternalApi
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Koin modules that StartupAction loads: every root definition resolves (those that take call parameters aside). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KoinModulesTest {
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
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val context = RuntimeEnvironment.getApplication()
        // As on a device: an ANDROID_ID, and the manifest's startup initializers (Koin, WorkManager).
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val koin = KoinInitializer().create(context).koin
        WorkManagerInitializer().create(context)
        val failures = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier }
            .mapNotNull { definition ->
                val error = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier, null) }.exceptionOrNull()
                    ?: return@mapNotNull null
                if (generateSequence(error) { it.cause }.any { it is NoParameterFoundException }) null
                else generateSequence(error) { it.cause }.last().let { "$definition: $it at ${it.stackTrace.firstOrNull()}" }
            }
        assertEquals("", failures.joinToString("\n"))
    }
}
