package com.garretec.tv.ui.auth

import com.garretec.tv.R
import app.evvanor.Session2
import app.keys.DanmakuSidePanel
import app.auth2.DeviceQrActivity
import app.auth2.EvleRixSource
import app.media.sync.EvvaNorSource
import app.media.sync.MediaSourceStore
import app.media.sync.TokenManager

class EvvaNorAuthActivity : DeviceQrActivity() {

    /**
     * Builds a new holder on every read and throws if Koin has not been started. expectedSourceId
     * is null when the launching intent lacks the extra.
     */
    override val stateHolder: EvleRixSource
        get() {
            val koinApplication = xv.a_2.b
                ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = koinApplication.c.d
            val session = scope.a(Session2::class, null, null) as Session2
            val tokenManager = scope.a(TokenManager::class, null, null) as TokenManager
            val evvaNorSource = scope.a(EvvaNorSource::class, null, null) as EvvaNorSource
            val mediaSourceStore = scope.a(MediaSourceStore::class, null, null) as MediaSourceStore
            val sourceName = getString(R.string.evvanor_pan)
            val expectedSourceId = intent.getStringExtra("evvanor_expected_source_id")
            return DanmakuSidePanel(
                session,
                tokenManager,
                evvaNorSource,
                mediaSourceStore,
                sourceName,
                expectedSourceId,
            )
        }

    override val titleRes = R.string.evvanor_qr_title
    /**
     * A second title used for the confirmation step, which the Baidu variant does not set.
     */
    override val titleRes2 = R.string.evvanor_qr_confirm_step
    override val descriptionRes = R.string.evvanor_qr_description
    override val scanMethodRes = R.string.evvanor_qr_scan_method
    override val authSuccessKey = "evvanor_auth_success"
    override val sourceIdKey = "evvanor_source_id"
    override val authErrorKey = "evvanor_auth_error"
    /**
     * Back is enabled here, and waitsForResult is turned on, unlike the Baidu variant.
     */
    override val isBackEnabled = true
    override val waitsForResult = true
}
