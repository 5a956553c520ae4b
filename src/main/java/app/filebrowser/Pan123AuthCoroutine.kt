/*
 * Runs the Pan123 binding flow from the files screen and keeps the login tip in step with account
 * state. preflightPan123 first checks for a stored session and then tries to recover it; only when
 * recovery succeeds and the access token is usable does it launch startPan123OAuth.
 * startPan123OAuth requests an OAuth session for this device and opens Pan123AuthActivity with its
 * URL, state and expiry. Each failing branch clears pendingScan and shows a tip or toast instead.
 * observeLoggedIn follows loggedInState on its own, hiding the tip and bootstrapping resources
 * when logged in.
 */
package app.filebrowser

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.AccountState
import app.auth.AuthException
import app.auth.PairingStatus
import timber.log.Timber
import com.garretec.tv.R
import com.garretec.tv.ui.auth.Pan123AuthActivity
import com.garretec.tv.ui.files.FilesFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 启动 123 云盘 OAuth 授权流程
 */
suspend fun FilesFragment.startPan123OAuth() {
    // The Android ID, the build model and the fixed "TV" type together describe this device in the
    // session request.
    val androidId = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)
    val deviceName = android.os.Build.MODEL
    val deviceType = "TV"
    
    remoteSession.value.listFiles(
        deviceName = deviceName,
        deviceId = androidId,
        deviceType = deviceType
    ).onFailure { error ->
        Timber.e(error, "[CloudDrive][Pan123] OAuth session creation failed")
        Toast.makeText(
            requireContext(),
            error.message ?: "123云盘授权失败",
            Toast.LENGTH_LONG,
        ).show()
        // No binding will follow a failed session request, so the pending scan request is dropped
        // here.
        pendingScan = false
    }.onSuccess { session ->
        pendingPan123State = session.state

        // The same state value is kept on the fragment and passed to the activity, so both sides
        // hold it.
        startAddSourceFlow("pan123")
        val nativeIntent = Intent(requireContext(), Pan123AuthActivity::class.java).apply {
            putExtra("pan123_auth_url", session.authorizeUrl)
            putExtra("pan123_oauth_state", session.state)
            putExtra("pan123_expires_at", session.expiresAt)
        }
        folderPickerLauncher.launch(nativeIntent)
        // Only the first 8 characters of the state are logged.
        Timber.i("[CloudDrive][Pan123] native OAuth QR screen opened statePrefix=%s", session.state.take(8))
    }
}
/**
 * collectLatest cancels the previous block when a new login state arrives, and this call suspends
 * for as long as the flow stays active.
 */
suspend fun FilesFragment.observeLoggedIn() = fileIndexer.value.loggedInState.collectLatest { logged ->
    if ((logged as AccountState).isLoggedIn) {
        hideTip()
        bootstrapResources()
    } else {
        showTip(getString(R.string.garretec_login_tip))
    }
}

suspend fun FilesFragment.preflightPan123() {
    if (!sourceConfig.hasValidSession()) {
        Timber.w(
            "[CloudDrive][Pan123] preflight blocked: no recoverable Lumora session snapshot=%s",
            sourceConfig.session.snapshot(),
        )
        val pairingState = tvLoginManager.value.state.value
        // Pairing counts as in progress while a pairing object exists or its status is still
        // CREATING.
        val pairingInProgress = pairingState.pairing != null || pairingState.status == PairingStatus.CREATING
        // The order of branches matters: a pending pairing wins over an expired login, and the
        // plain "log in first" tip is the fallback.
        val message = when {
            pairingInProgress -> {
                val pairingId = pairingState.pairing?.pairingId?.take(8)
                Timber.i("[CloudDrive][Pan123] TV pairing still pending id=%s status=%s",
                    pairingId,
                    pairingState.status,
                )
                getString(R.string.garretec_account_pending)
            }
            fileIndexer.value.needsRelogin() -> "登录状态已失效，请重新登录后再绑定 123 云盘\n设置 → Lumora 账号 → 扫码登录"
            else -> "绑定 123 云盘前请先登录 Lumora 账号\n设置 → Lumora 账号 → 扫码登录"
        }
        pendingScan = false
        showPan123Tip(message)
        return
    }

    val recovered = sourceConfig.recoverSession()
    // Recovery alone is not enough. If recovery succeeds but the token is unusable, the code falls
    // through with a null error, and the tip then depends only on needsRelogin.
    if (recovered.isSuccess && sourceConfig.isAccessTokenUsable()) {
        hideTip()
        Timber.i("[CloudDrive][Pan123] preflight passed; starting OAuth session snapshot=%s", sourceConfig.session.snapshot())
        Timber.i("[CloudDrive][Pan123] Creating authenticated OAuth session for TV")
        // The OAuth start runs in its own coroutine on the view lifecycle scope, so this function
        // returns at once and the request is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            startPan123OAuth()
        }
        return
    }

    val error = recovered.exceptionOrNull()
    // Either an AuthException from recovery or a needsRelogin result means a re-login tip; any
    // other failure is treated as a temporary network problem.
    val authInvalid = error is AuthException || fileIndexer.value.needsRelogin()
    val message = if (authInvalid) {
        Timber.w(error, "[CloudDrive][Pan123] preflight failed: re-login required snapshot=%s", sourceConfig.session.snapshot())
        "登录状态已失效，请重新登录后再绑定 123 云盘\n设置 → Lumora 账号 → 扫码登录"
    } else {
        Timber.w(error, "[CloudDrive][Pan123] preflight failed: refresh temporarily unavailable, showing retry tip")
        "网络异常，暂时无法校验 Lumora 登录状态\n请检查网络后重试"
    }
    pendingScan = false
    showPan123Tip(message)
}
