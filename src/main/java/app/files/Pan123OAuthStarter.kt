/*
 * Extension functions on the files fragment that connect the 123 cloud drive OAuth flow and the
 * view-model flows to the screen. The preflight first checks that the app's own account session
 * can be recovered. Only then does it start a coroutine that creates an OAuth session and opens
 * the auth activity with that session's URL, state and expiry. The collectors turn account,
 * scan-state and loading flows into account refreshes, the loading indicator and
 * clear-confirmation dialogs. Every failure path sets the shared `focusRequested` field back to
 * false.
 */
package app.files

import api.ApiException
import api.PairingStatus
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garretec.tv.R
import com.garretec.tv.ui.auth.Pan123AuthActivity
import com.garretec.tv.ui.files.FilesFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Uses the device model and the Settings.Secure ANDROID_ID as session metadata. On success, the
 * session state is stored in `pendingPan123State` and also passed to the activity, and only its
 * first eight characters are logged.
 */
private suspend inline fun FilesFragment.startPan123OAuth() {
    val deviceId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
    pan123SourceManager.createOAuthSession(
        Build.MODEL,
        deviceId = deviceId,
        platform = "TV",
    ).onSuccess { session ->
        pendingPan123State = session.state
        markAddSourceFlowStarted("pan123")
        val intent = Intent(requireContext(), Pan123AuthActivity::class.java).apply {
            putExtra("pan123_auth_url", session.authorizeUrl)
            putExtra("pan123_oauth_state", session.state)
            putExtra("pan123_expires_at", session.expiresAt)
        }
        secondaryBrowserLauncher.launch(intent)
        Timber.i("[CloudDrive][Pan123] native OAuth QR screen opened statePrefix=%s", session.state.take(8))
    }.onFailure { error ->
        Timber.e(error, "[CloudDrive][Pan123] OAuth session creation failed")
        // When the error has no message, the fixed fallback text is shown.
        Toast.makeText(requireContext(), error.message ?: "123云盘授权失败", Toast.LENGTH_LONG).show()
        focusRequested = false
    }
}

/**
 * If an emission arrives while the view is below STARTED, it is skipped rather than queued, so the
 * refresh waits for a later emission.
 */
private suspend inline fun FilesFragment.collectAccountState() {
    tokenStore.accountStateView.collectLatest { accountState ->
        if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            refreshAccountState()
        }
    }
}

private suspend inline fun FilesFragment.collectScanViewState() {
    scanViewModel.uiState.collectLatest { state ->
        renderState = state
        // Every non-Message state hides the loader. A Message state shows the loader only for
        // LOADING, and opens a dialog for either confirm type.
        when (state) {
            is FileRenderState.Empty -> setLoadingVisible(false)
            is FileRenderState.SectionedRecent -> setLoadingVisible(false)
            is FileRenderState.FlatList -> setLoadingVisible(false)
            is FileRenderState.MediaLibrary -> setLoadingVisible(false)
            is FileRenderState.Message -> {
                setLoadingVisible(state.type == MessageType.LOADING)
                if (state.type == MessageType.CONFIRM_CLEAR_ALL) {
                    showClearAllSavedFilesConfirm()
                } else if (state.type == MessageType.CONFIRM_CLEAR) {
                    // A null hint falls back to the default confirmation prompt.
                    showClearSavedFilesConfirm(state.hint ?: "确定清空？")
                }
            }
        }
    }
}

private suspend inline fun FilesFragment.collectScanLoadState() {
    // This flow drives the same indicator as the render state, so whichever of the two emits last
    // decides whether it is visible.
    scanViewModel.isLoading.collectLatest { loading -> setLoadingVisible(loading) }
}

// Checks the Garretec session before a 123 cloud drive OAuth session is created.
private suspend inline fun FilesFragment.preflightPan123() {
    // Without a usable session, the message is chosen in priority order: a pending pairing first
    // (a pairing object exists or status is CREATING), then the re-login flag, then a plain login
    // prompt. No recovery is attempted in this case.
    if (!recoveryManager.isSessionUsable()) {
        Timber.w("[CloudDrive][Pan123] preflight blocked: no recoverable Garretec session snapshot=%s", recoveryManager.sessionStore.snapshot())
        focusRequested = false
        val loginState = tvLoginManager.state.value
        val pairing = loginState.pairing
        val status = loginState.status
        val hasPendingPairing = pairing != null || status == PairingStatus.CREATING
        val message = if (hasPendingPairing) {
            Timber.i("[CloudDrive][Pan123] TV pairing still pending id=%s status=%s", pairing?.id?.take(8), status)
            getString(R.string.garretec_account_pending)
        } else if (tokenStore.needsRelogin) {
            "登录状态已失效，请重新登录后再绑定 123 云盘\n设置 → Garretec 账号 → 扫码登录"
        } else {
            "绑定 123 云盘前请先登录 Garretec 账号\n设置 → Garretec 账号 → 扫码登录"
        }
        showLoginTip(message)
        return
    }

    val result = recoveryManager.recover()
    if (result.isSuccess && recoveryManager.isAccessTokenUsable()) {
        hideLoginTip()
        Timber.i("[CloudDrive][Pan123] preflight passed; starting OAuth session snapshot=%s", recoveryManager.sessionStore.snapshot())
        Timber.i("[CloudDrive][Pan123] Creating authenticated OAuth session for TV")
        // Runs in a new coroutine on the view's lifecycle scope, so the OAuth request is cancelled
        // if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { startPan123OAuth() }
    } else {
        val error = result.exceptionOrNull()
        // If recovery succeeds but the access token is still unusable, the error is null, so the
        // network-retry tip is shown unless the re-login flag is set.
        val needsRelogin = error is ApiException || tokenStore.needsRelogin
        val message = if (needsRelogin) {
            Timber.w(error, "[CloudDrive][Pan123] preflight failed: re-login required snapshot=%s", recoveryManager.sessionStore.snapshot())
            "登录状态已失效，请重新登录后再绑定 123 云盘\n设置 → Garretec 账号 → 扫码登录"
        } else {
            Timber.w(error, "[CloudDrive][Pan123] preflight failed: refresh temporarily unavailable, showing retry tip")
            "网络异常，暂时无法校验 Garretec 登录状态\n请检查网络后重试"
        }
        focusRequested = false
        showLoginTip(message)
    }
}
