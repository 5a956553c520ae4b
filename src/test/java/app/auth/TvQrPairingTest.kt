/*
 * Checks that a TvQrPairingController, taken from Koin and started through
 * AccountScreen.startPairing against a local AccountServerStub, reaches WAITING and then turns
 * EXPIRED once the server marks the pairing cancelled. After that it must send no more polls and
 * leave no recoverable session. The main looper is paused, so waitFor moves it forward by hand.
 */
package app.auth

import android.os.Looper
import app.settings.AccountScreen
import com.garretec.tv.di.KoinInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.AccountServerStub
import java.time.Duration

/** A TV pairing that the server ends (cancelled on the phone) stops polling as EXPIRED and stores no session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TvQrPairingTest {
    private lateinit var server: AccountServerStub

    @Before
    fun setUp() {
        stopKoin()
        server = AccountServerStub()
        // The property is set before KoinInitializer runs so the modules build their clients with
        // the local server's URL. tearDown clears it again.
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
        KoinInitializer().create(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ServerOverride.PROPERTY)
        server.close()
    }

    /**
     * Makes up to 100 rounds. Each round checks the status, sleeps 20 ms for background work, then
     * moves the paused main looper 500 ms forward so delayed posts run. If the status is never
     * reached, it fails and reports the last status seen.
     */
    private fun waitFor(controller: TvQrPairingController, status: PairingStatus) {
        for (i in 0 until 100) {
            if (controller.state.value.status == status) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        throw AssertionError("pairing ${controller.state.value.status}, not $status")
    }

    @Test
    fun pairingEndedOnTheServerExpiresWithoutASession() {
        val controller = GlobalContext.get().get<TvQrPairingController>()
        AccountScreen.startPairing(controller, RuntimeEnvironment.getApplication())
        waitFor(controller, PairingStatus.WAITING)
        // single() requires exactly one pairing on the server and throws otherwise.
        server.pairings.values.single().status = "cancelled"
        waitFor(controller, PairingStatus.EXPIRED)
        // The poll count is taken here, the looper is run 30 more seconds, and the count must stay
        // the same.
        val polls = server.requests.count { it.endsWith("/poll") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(polls, server.requests.count { it.endsWith("/poll") })
        assertFalse(controller.tokenStore.computeAccountState().hasRecoverableSession)
    }
}
