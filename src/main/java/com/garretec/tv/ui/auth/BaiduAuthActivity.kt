/*
 * Supplies the Baidu pieces of a device QR sign-in screen: the state holder that drives it, plus
 * the string resources and result keys the base activity uses. The state holder is built from
 * singletons in Koin's root scope and a localized source name.
 */
package com.garretec.tv.ui.auth

import androidx.compose.ui.text.android.DeviceQrAuthSource
import app.baidu.BaiduApi
import com.garretec.tv.R
import org.koin.core.context.GlobalContext
import app.auth2.DeviceQrActivity
import app.auth2.EvleRixSource
import app.media.sync.BaiduTokenRefresher
import app.media.sync.MediaSourceStore

class BaiduAuthActivity : DeviceQrActivity() {

    override fun getStateHolder(): EvleRixSource
        {
            // Throws IllegalStateException if Koin has not been started before the activity asks
            // for its state holder.
            val koinApplication = GlobalContext.getOrNull()
                ?: throw IllegalStateException("KoinApplication has not been started")
            val scope = koinApplication.scopeRegistry.rootScope
            val baiduApi = scope.get(BaiduApi::class, null, null) as BaiduApi
            val tokenRefresher = scope.get(BaiduTokenRefresher::class, null, null) as BaiduTokenRefresher
            val mediaSourceStore = scope.get(MediaSourceStore::class, null, null) as MediaSourceStore
            val sourceName = getString(R.string.baidu_pan)
            return DeviceQrAuthSource(baiduApi, tokenRefresher, mediaSourceStore, sourceName)
        }

    override fun getSourceExtraKey() = "baidu_vip_type"

    override fun getTitleRes() = R.string.baidu_qr_title
    override fun getDescriptionRes() = R.string.baidu_qr_description
    override fun getScanMethodRes() = R.string.baidu_qr_scan_method
    override fun getAuthSuccessKey() = "baidu_auth_success"
    override fun getSourceIdKey() = "baidu_source_id"
    override fun getAuthErrorKey() = "baidu_auth_error"
}
