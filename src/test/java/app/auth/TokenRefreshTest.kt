package app.auth

import account.ChangePasswordRequest
import account.LoginRequest
import account.RegisterRequest
import account.ResetPasswordRequest
import account.SendCodeRequest
import com.garretec.tv.di.KoinInitializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stubs.AccountServerStub

/**
 * The account session as the app's Koin module joins it (AuthApi on the account server's client with AuthInterceptor
 * and HttpTokenRefresher): a refused access token is refreshed once and the call retried; a refused refresh token ends
 * the session and asks for a new sign-in; an account is registered with a sent code, its password changed with the
 * session's token and reset with a reset code, each new password signing in and an old one refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshTest {
    private lateinit var server: AccountServerStub

    @Before
    fun setUp() {
        stopKoin()
        server = AccountServerStub()
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl())
        KoinInitializer().create(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty(ServerOverride.PROPERTY)
        server.close()
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndARefusedRefreshEndsTheSession() {
        val api = GlobalContext.get().get<AuthApi>()
        val store = GlobalContext.get().get<TokenStore>()
        server.addAccount("bo@example.com", "pw", "Bo")
        val login = runBlocking { api.login(LoginRequest(email = "bo@example.com", password = "pw")) }
        store.saveAuth(login.accessToken, login.refreshToken, login.user)
        assertTrue(store.computeAccountState().isLoggedIn)

        server.expireAccessTokens()
        assertEquals("bo@example.com", runBlocking { api.getProfile() }.email)
        // The tokens were rotated by one refresh and the refused call was sent again.
        assertNotEquals(login.accessToken, store.accessToken())
        assertNotEquals(login.refreshToken, store.refreshToken())
        assertEquals(1, server.requests.count { it == "POST /api/auth/refresh-token" })
        assertEquals(2, server.requests.count { it == "GET /api/user/profile" })

        server.expireAccessTokens()
        server.refreshTokens.clear()
        val refused = runCatching { runBlocking { api.getProfile() } }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
        assertTrue(store.needsRelogin())
        val state = store.computeAccountState()
        assertFalse(state.isLoggedIn || state.hasRecoverableSession)
    }

    @Test
    fun registerChangeAndResetPasswordEachSignIn() {
        val api = GlobalContext.get().get<AuthApi>()
        val store = GlobalContext.get().get<TokenStore>()
        val email = "cy@example.com"
        runBlocking {
            api.sendVerificationCode(SendCodeRequest(email))
            assertEquals("Cy", api.register(RegisterRequest(email, server.codes.getValue(email), "one", "Cy")).user.nickname)
            val login = api.login(LoginRequest(email = email, password = "one"))
            store.saveAuth(login.accessToken, login.refreshToken, login.user)
            api.changePassword(ChangePasswordRequest("one", "two"))
            api.login(LoginRequest(email = email, password = "two"))
            api.sendResetCode(SendCodeRequest(email))
            api.resetPassword(ResetPasswordRequest(email, server.codes.getValue(email), "three"))
            assertEquals(email, api.login(LoginRequest(email = email, password = "three")).user.email)
        }
        val refused = runCatching { runBlocking { api.login(LoginRequest(email = email, password = "two")) } }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
    }
}
