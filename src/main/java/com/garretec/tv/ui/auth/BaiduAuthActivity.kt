package com.garretec.tv.ui.auth

import androidx.compose.ui.text.android.v_2
import app.baidu.BaiduApi
import com.garretec.tv.R
import app.auth2.DeviceQrActivity
import app.auth2.EvleRixSource
import app.media.sync.BaiduTokenRefresher
import app.media.sync.MediaSourceStore

class BaiduAuthActivity : DeviceQrActivity() {

    /**
     * Resolved again on every read, so each access builds a new holder. Throws if the Koin
     * application has not been started.
     */
    override val stateHolder: EvleRixSource
        get() {
            val koinApplication = xv.a_2.b
                ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = koinApplication.c.d
            val baiduApi = scope.a(BaiduApi::class, null, null) as BaiduApi
            val tokenRefresher = scope.a(BaiduTokenRefresher::class, null, null) as BaiduTokenRefresher
            val mediaSourceStore = scope.a(MediaSourceStore::class, null, null) as MediaSourceStore
            val sourceName = getString(R.string.baidu_pan)
            return v_2(baiduApi, tokenRefresher, mediaSourceStore, sourceName)
        }

    /**
     * These strings name intent extras, and any reader must use the same names.
     */
    override val sourceExtraKey = "baidu_vip_type"

    override val titleRes = R.string.baidu_qr_title
    override val descriptionRes = R.string.baidu_qr_description
    override val scanMethodRes = R.string.baidu_qr_scan_method
    override val authSuccessKey = "baidu_auth_success"
    override val sourceIdKey = "baidu_source_id"
    override val authErrorKey = "baidu_auth_error"
}
