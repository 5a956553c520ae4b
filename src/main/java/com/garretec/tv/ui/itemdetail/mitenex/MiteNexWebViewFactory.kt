/*
 * Forwards player events from a WebView page to a callback as short text messages such as "ready",
 * "state=1" or "error=…". Each JavaScript-callable method turns its arguments into one string and
 * hands it to send.
 */
package com.garretec.tv.ui.itemdetail.mitenex

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AndroidRuntimeException
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * MiteNex WebView 的 JS Bridge：将播放器事件转发到主线程上的回调。
 */
object MiteNexWebViewFactory {

    /**
     * Set for the rest of the process once building a WebView failed (no usable WebView provider);
     * the details screen then reports the web player as unavailable and starts no trailer.
     */
    @JvmField
    var unavailable = false

    /**
     * Builds the muted-or-not background trailer player for a YouTube key: the page
     * youtube_player.html of the assets with the trailer audio script, its events going to
     * [onEvent] through [Bridge] as "AndroidBridge". Throws when no WebView can be built or the
     * page can't be read.
     */
    @JvmStatic
    fun create(context: Context, key: String, muted: Boolean, onEvent: (String) -> Unit): WebView {
        // The key goes into the page's script as-is, so only an 11-character YouTube id passes.
        require(key.matches(Regex("[A-Za-z0-9_-]{11}"))) { "not a YouTube key" }
        val webView = try {
            WebView(context)
        } catch (e: AndroidRuntimeException) {
            unavailable = true
            throw e
        }
        webView.isFocusable = false
        webView.setBackgroundColor(Color.BLACK)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The page starts playback from script, without a key press.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.allowFileAccess = false
        webView.settings.allowContentAccess = false
        webView.webChromeClient = WebChromeClient()
        webView.addJavascriptInterface(Bridge(onEvent), "AndroidBridge")
        val page = context.assets.open("youtube_player.html").bufferedReader().use { it.readText() }
        val audio = context.assets.open("trailer_audio.js").bufferedReader().use { it.readText() }
        val html = page.replace(
            "/*TRAILER_CONFIG*/",
            "window.__VIDEO_ID__='$key';window.__ORIGIN__='https://www.trailer-site.example';window.__MUTED__=$muted;",
        ).replace("/*TRAILER_AUDIO*/", audio)
        webView.loadDataWithBaseURL("https://www.trailer-site.example", html, "text/html", "UTF-8", null)
        return webView
    }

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
