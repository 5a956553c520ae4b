package com.garretec.tv.ui.player

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * The trailer WebView's client. Page navigation stays inside the WebView; a failed load of the
 * player page is logged, and the activity's load timeout then shows its error dialog.
 */
class PlayerWebViewClient(private val activity: TrailerPlayerActivity) : WebViewClient() {
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            Timber.w("[TrailerTV] page load failed host=%s code=%d", activity.javaClass.simpleName, error.errorCode)
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        Timber.w("[TrailerTV] render process gone crashed=%b", detail.didCrash())
        activity.finish()
        return true
    }
}
