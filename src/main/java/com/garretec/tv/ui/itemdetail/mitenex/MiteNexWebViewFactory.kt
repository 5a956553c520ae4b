/*
 * Forwards player events from a WebView page to a callback as short text messages such as "ready",
 * "state=1" or "error=…". Each JavaScript-callable method turns its arguments into one string and
 * hands it to send.
 */
package com.garretec.tv.ui.itemdetail.mitenex

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * MiteNex WebView 的 JS Bridge：将播放器事件转发到主线程上的回调。
 */
object MiteNexWebViewFactory {

    class Bridge(
        private val event: (String) -> Unit,
    ) {
        private val handler = Handler(Looper.getMainLooper())

        /**
         * JavaScript interface methods run on a WebView background thread, so send posts the
         * message to the main looper. Audio and viewport payloads are cut to 200 and 160
         * characters first.
         */
        private fun send(value: String) {
            handler.post { event(value) }
        }

        @JavascriptInterface fun onPlayerReady(id: String) { send("ready") }

        @JavascriptInterface fun onPlayerStateChange(state: String) {
            send("state=$state")
        }

        @JavascriptInterface fun onPlayerError(code: String) {
            send("error=$code")
        }

        @JavascriptInterface fun onAutoplayBlocked() {
            send("autoplayBlocked")
        }

        @JavascriptInterface fun onAudioEvent(value: String) {
            send("audio=${value.take(200)}")
        }

        @JavascriptInterface fun onViewport(value: String) {
            send("viewport=${value.take(160)}")
        }
    }
}
