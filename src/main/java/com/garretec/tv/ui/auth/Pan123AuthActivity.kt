/*
 * Runs the 123 OAuth sign-in screen. It takes an authorize URL, state and expiry from the saved
 * bundle or the launching intent, starts polling in a view model once, and shows Compose content.
 * The view model outlives configuration changes, and its started flag keeps a recreated activity
 * from launching a second poll. Every exit (missing input, user cancel or a finish call from
 * elsewhere) goes through finishWithResult, which sets the result intent and finishes at most
 * once.
 */
package com.garretec.tv.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.settings.LambdaSwitch
import app.tv.layout.UiConfig
import androidx.activity.compose.setContent
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.activity.addCallback
import pan123.dto.OAuthSessionResponse
import app.auth2.ActivityServiceLambda
import app.auth2.EvleRixContentLambda
import app.auth2.Pan123EvleRixViewModel
import app.auth2.ActivityCallbackLambda
import timber.log.Timber
import app.media.sync.LaunchBlock
import kotlinx.coroutines.launch

class Pan123AuthActivity : ComponentActivity() {

    /**
     * ViewModelLazy resolves this on first access of viewModel and caches it, using the store,
     * factory and extras the three lambdas supply.
     */
    private val viewModelDelegate = ViewModelLazy(
        Pan123EvleRixViewModel::class,
        ActivityServiceLambda(this, 1) as () -> androidx.lifecycle.ViewModelStore,
        ActivityCallbackLambda(this, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        ActivityServiceLambda(this, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras,
    )
    val viewModel: Pan123EvleRixViewModel
        get() = viewModelDelegate.value as Pan123EvleRixViewModel
    /**
     * Guards finishWithResult, so later calls return without setting a result again.
     */
    private var finished = false
    /**
     * Computed on first access, with the initializer run under a lock.
     */
    val lazySession = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ActivityServiceLambda(this, 0) as () -> Any)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, TAG))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key falls back to the intent on its own. A bundle saved while no session existed
        // holds no URL, so the intent's URL is used.
        val authUrl = savedInstanceState?.getString(SESSION_URL) ?: intent.getStringExtra(SESSION_URL)
        val state = savedInstanceState?.getString(SESSION_STATE) ?: intent.getStringExtra(SESSION_STATE)
        val expiresAt =
            savedInstanceState?.getString(SESSION_EXPIRES_AT) ?: intent.getStringExtra(SESSION_EXPIRES_AT)
        // Only the first 8 characters of the state are logged.
        Timber.i(
            "[Pan123][EvleRixUI] opened hasAuthUrl=%s statePrefix=%s restored=%s webViewRequired=false",
            !authUrl.isNullOrBlank(),
            state?.take(8),
            savedInstanceState != null,
        )
        // Without a URL or state nothing can be polled, so the screen finishes as cancelled with
        // an error message.
        if (authUrl.isNullOrBlank() || state.isNullOrBlank()) {
            finishWithResult("Missing 123 OAuth session", false)
            return
        }
        val authViewModel = viewModel
        val session = OAuthSessionResponse(authUrl, state, expiresAt)
        // The flag is set before launching. After a rotation the surviving view model skips this
        // block, and the existing pollJob keeps running.
        if (!authViewModel.started) {
            authViewModel.started = true
            if (session.authorizeUrl.isBlank() || session.state.isBlank()) {
                throw IllegalArgumentException("Missing 123 OAuth session")
            }
            authViewModel.pollJob =
                authViewModel.viewModelScope.launch(block = LaunchBlock(authViewModel, session, null, 14) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        // Back presses go to a callback tied to this activity's lifecycle, enabled from the start.
        onBackPressedDispatcher.addCallback(this, true, LambdaSwitch(28, this) as androidx.activity.OnBackPressedCallback.() -> Unit)
        val content = EvleRixContentLambda(this, 0)
        setContent(null, composableLambdaInstance(555773646, true, content) as @androidx.compose.runtime.Composable () -> Unit)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the session the view model currently holds, so a recreated activity restores it
        // ahead of the intent's values. When there is no session, nothing is written.
        val session = viewModel.uiState.value.session
        if (session != null) {
            outState.putString(SESSION_URL, session.authorizeUrl)
            outState.putString(SESSION_STATE, session.state)
            outState.putString(SESSION_EXPIRES_AT, session.expiresAt)
            Timber.i("[Pan123][EvleRixUI] saved current session statePrefix=%s", session.state.take(8))
        }
        super.onSaveInstanceState(outState)
    }

    fun onUserCancelled() {
        val authViewModel = viewModel
        val state = authViewModel.uiState.value.session?.state
        Timber.i("[Pan123][EvleRix] user cancelled statePrefix=%s", state?.take(8))
        // Polling is cancelled before finishing; pollJob is null if polling never started.
        authViewModel.pollJob?.cancel(null)
        finishWithResult(null, false)
    }

    fun finishWithResult(error: String?, success: Boolean) {
        if (finished) return
        finished = true
        val session = viewModel.uiState.value.session
        Timber.i(
            "[Pan123][EvleRixUI] finish success=%s statePrefix=%s error=%s",
            success,
            session?.state?.take(8),
            error,
        )
        // Success gives RESULT_OK and anything else RESULT_CANCELED. The handled flag is always
        // set, and the error extra is added only when an error is passed.
        setResult(
            if (success) RESULT_OK else RESULT_CANCELED,
            Intent()
                .putExtra("pan123_auth_handled", true)
                .putExtra("pan123_auth_success", success)
                .putExtra(SESSION_STATE, session?.state)
                .apply {
                    if (error != null) putExtra("pan123_auth_error", error)
                },
        )
        finish()
    }

    companion object {
        private const val TAG = "Pan123AuthActivity"
        private const val SESSION_URL = "pan123_auth_url"
        private const val SESSION_STATE = "pan123_oauth_state"
        private const val SESSION_EXPIRES_AT = "pan123_expires_at"
    }
}
