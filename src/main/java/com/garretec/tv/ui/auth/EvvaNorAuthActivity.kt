/*
 * Configures the shared device QR sign-in screen for EvvaNor. It builds the state holder from Koin
 * root-scope services, names the source, and supplies text resources and result keys. Unlike the
 * Baidu screen, it adds a confirmation-step title, enables back and waits for a result.
 */
package com.garretec.tv.ui.auth

import com.garretec.tv.R
import org.koin.core.context.GlobalContext
import app.evvanor.EvvaNorApi
import androidx.compose.ui.text.android.DeviceQrAuthSource
import app.auth2.DeviceQrActivity
import app.auth2.EvleRixSource
import app.media.sync.EvvaNorSource
import app.media.sync.MediaSourceStore
import app.media.sync.TokenManager

class EvvaNorAuthActivity : DeviceQrActivity() {

    override fun getStateHolder(): EvleRixSource
        {
            // Throws IllegalStateException when Koin is not started, so Koin must be running
            // before this screen opens.
            val koinApplication = GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = koinApplication.scopeRegistry.rootScope
            val session = scope.get(EvvaNorApi::class, null, null) as EvvaNorApi
            val tokenManager = scope.get(TokenManager::class, null, null) as TokenManager
            val evvaNorSource = scope.get(EvvaNorSource::class, null, null) as EvvaNorSource
            val mediaSourceStore = scope.get(MediaSourceStore::class, null, null) as MediaSourceStore
            val sourceName = getString(R.string.evvanor_pan)
            // Null when the launching intent has no such extra; the state holder receives the
            // value as is.
            val expectedSourceId = intent.getStringExtra("evvanor_expected_source_id")
            return DeviceQrAuthSource(
                session,
                tokenManager,
                evvaNorSource,
                mediaSourceStore,
                sourceName,
                expectedSourceId,
            )
        }

    override fun getTitleRes() = R.string.evvanor_qr_title
    override fun getTitleRes2() = R.string.evvanor_qr_confirm_step
    override fun getDescriptionRes() = R.string.evvanor_qr_description
    override fun getScanMethodRes() = R.string.evvanor_qr_scan_method
    override fun getAuthSuccessKey() = "evvanor_auth_success"
    override fun getSourceIdKey() = "evvanor_source_id"
    override fun getAuthErrorKey() = "evvanor_auth_error"
    override fun isBackEnabled() = true
    override fun getWaitsForResult() = true
}
