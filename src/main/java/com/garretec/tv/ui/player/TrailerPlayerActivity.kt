/*
 * Plays a YouTube or Vimeo trailer, identified by the intent extras site and key, inside a
 * full-screen WebView that is driven by the D-pad. onCreate validates the extras and builds the
 * views. startPlayback then loads the player page, attaches a PlayerBridge tagged with the current
 * generation and arms a 15-second timeout. Page events come back through the bridge and are
 * replayed on the main thread only while their generation is current; they update playing,
 * currentTime and the progress bar. Every failure ends in showError, whose dialog can retry via
 * startPlayback, open the trailer externally or finish.
 */
package com.garretec.tv.ui.player

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.source.TvDialogBuilder
import theme.applyAppTheme
import timber.log.Timber
import java.util.Locale

/**
 * TV 预告片播放器。
 */
class TrailerPlayerActivity : FragmentActivity() {

    /**
     * Null when WebView construction failed or after onDestroy, so every use goes through a null
     * check.
     */
    private var webView: WebView? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 15 s after a load starts and removed once the page reports a state, an autoplay block
     * or an error. It therefore fires only when the page stays silent.
     */
    private val timeoutRunnable = Runnable { showError("预告片加载超时") }
    /**
     * Limits showError to one dialog per load; startPlayback clears it so a retry can fail again.
     */
    private var errorShown = false
    /**
     * Incremented by every startPlayback. Each PlayerBridge keeps the value it was created with,
     * so callbacks from an earlier page are dropped.
     */
    private var generation = 0
    /**
     * True only after the page reported state '1'; decides whether the centre key pauses or plays.
     */
    private var playing = false
    /**
     * Seconds from the last valid progress report, used as the base for ±10 s seeks.
     */
    private var currentTime = 0.0
    private lateinit var site: String
    private lateinit var key: String
    private lateinit var closeButton: Button
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        applyAppTheme()
        super.onCreate(savedInstanceState)
        key = intent.getStringExtra("key").orEmpty()
        // Lowercased with Locale.ROOT so that, for example, "YouTube" matches "youtube" whatever
        // the device locale.
        site = intent.getStringExtra("site").orEmpty().lowercase(Locale.ROOT)
        // Only an 11-character YouTube id of letters, digits, '_' and '-', or a 1–20 digit Vimeo
        // id, passes; any other site is rejected. The key is later inserted as-is into script
        // strings and URLs.
        val valid = when (site) {
            "youtube" -> key.matches(Regex("[A-Za-z0-9_-]{11}"))
            "vimeo" -> key.matches(Regex("[0-9]{1,20}"))
            else -> false
        }
        // Returns before any view is built, so closeButton and progressBar stay uninitialised. The
        // later lifecycle methods only touch the nullable webView, and dispatchKeyEvent falls
        // through because webView is null.
        if (!valid) {
            Toast.makeText(this, "预告片地址无效", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val root = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
        }
        // WebView construction can throw, for instance when no WebView implementation is
        // installed. The failure is only logged and webView stays null, which the end of onCreate
        // turns into an error dialog.
        try {
            WebView(this).apply {
                isSoundEffectsEnabled = false
                setBackgroundColor(Color.BLACK)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Lets the page start playback from script without a touch, which the autoplay
                // call in onPlayerReady relies on.
                settings.mediaPlaybackRequiresUserGesture = false
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                settings.setSupportZoom(false)
                webChromeClient = WebChromeClient()
                webViewClient = PlayerWebViewClient(this@TrailerPlayerActivity)
                // Accepts cookies for the embedded player frames, which load from hosts other than
                // the page's base URL.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                webView = this
                root.addView(
                    this,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    ),
                )
            }
        } catch (e: Exception) {
            Timber.w("[TrailerTV] WebView unavailable error=%s", e.javaClass.simpleName)
        }

        // A maximum of 1000 gives per-mille resolution. The bar stays hidden until the first valid
        // progress report.
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 1000
            visibility = View.GONE
        }
        root.addView(
            progressBar,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM,
            ),
        )

        val buttons = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            closeButton = Button(this@TrailerPlayerActivity).apply {
                text = "返回"
                textSize = 16f
                setOnClickListener { finish() }
            }
            addView(closeButton)
            addView(
                Button(this@TrailerPlayerActivity).apply {
                    text = "外部打开"
                    textSize = 16f
                    setOnClickListener { openExternal() }
                },
            )
        }
        root.addView(
            buttons,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.END,
            ),
        )
        setContentView(root)
        val currentWebView = webView
        // Without a WebView the error dialog appears at once, and its retry does nothing because
        // startPlayback returns immediately.
        if (currentWebView == null) showError("设备未提供可用的网页播放器") else startPlayback()
    }

    override fun onDestroy() {
        // Cancels the timeout and any queued bridge callbacks so none of them runs against a
        // destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
        // Disposes the page player first, then detaches the view and the bridge, and only then
        // stops, blanks and destroys the WebView.
        webView?.let { view ->
            view.evaluateJavascript("if(window.trailerDispose)trailerDispose();", null)
            (view.parent as? ViewGroup)?.removeView(view)
            view.removeJavascriptInterface("AndroidBridge")
            view.stopLoading()
            view.loadUrl("about:blank")
            view.destroy()
        }
        webView = null
        Timber.i("[TrailerTV] released")
        super.onDestroy()
    }

    override fun onPause() {
        // Pauses the trailer through the page script before the WebView itself is paused.
        webView?.evaluateJavascript("trailerPause()", null)
        webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Keys become page calls only on key-down while the WebView has focus. All other keys,
     * including every key once focus is on the buttons, get the default handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (
            event.action == KeyEvent.ACTION_DOWN &&
            webView?.hasFocus() == true
        ) {
            // With currentTime 7.5, left gives trailerSeek(0.0) after clamping and right gives
            // trailerSeek(17.5). A null script means the key is not handled here.
            val script = when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_ENTER,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    -> if (playing) "trailerPause()" else "trailerPlay()"
                KeyEvent.KEYCODE_MEDIA_PLAY -> "trailerPlay()"
                KeyEvent.KEYCODE_MEDIA_PAUSE -> "trailerPause()"
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_MEDIA_REWIND,
                    -> "trailerSeek(${(currentTime - 10).coerceAtLeast(0.0)})"
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                    -> "trailerSeek(${currentTime + 10})"
                // Moves focus to the button row so the D-pad can reach Back and Open externally;
                // the key is consumed.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    closeButton.requestFocus()
                    return true
                }
                else -> null
            }
            if (script != null) {
                webView?.evaluateJavascript(script, null)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Also serves as the retry action. It resets the per-load state and bumps generation before
     * re-registering the bridge, so pending callbacks from the old bridge no longer match.
     */
    private fun startPlayback() {
        val view = webView ?: return
        errorShown = false
        playing = false
        currentTime = 0.0
        generation += 1
        mainHandler.removeCallbacks(timeoutRunnable)
        progressBar.visibility = View.GONE
        Timber.i(
            "[TrailerTV] embedded playback start site=%s generation=%d",
            site,
            generation,
        )
        try {
            // Removing the old interface first makes AndroidBridge refer only to the bridge built
            // with the new generation.
            view.removeJavascriptInterface("AndroidBridge")
            view.addJavascriptInterface(PlayerBridge(generation), "AndroidBridge")
            val html = if (site == "youtube") {
                assets.open("youtube_player.html").bufferedReader().use {
                    it.readText().replace(
                        "/*TRAILER_CONFIG*/",
                        "window.__VIDEO_ID__='$key';window.__ORIGIN__='https://www.trailer-site.example';window.__MUTED__=false;",
                    )
                }
            } else {
                """<!doctype html><html><head><meta name="viewport" content="width=device-width,initial-scale=1"><style>html,body,iframe{margin:0;width:100vw;height:100vh;border:0;background:#000;overflow:hidden}</style></head><body><iframe id="v" src="https://player.vimeo.com/video/$key?playsinline=1&muted=1" allow="autoplay; fullscreen"></iframe><script src="https://player.vimeo.com/api/player.js"></script><script>
        function layoutPlayer(){var f=document.getElementById('v');if(innerHeight>0){document.body.style.height=innerHeight+'px';f.style.height=innerHeight+'px';f.style.width='100%'}}
        window.addEventListener('resize',layoutPlayer);layoutPlayer();
        /*TRAILER_AUDIO*/
        var p=new Vimeo.Player(document.getElementById('v')), audio=null, audioPosition=0, audioDisposed=false;
        function audioReport(e){if(window.AndroidBridge && AndroidBridge.onAudioEvent) AndroidBridge.onAudioEvent(e)}
        function trailerPlay(){if(audioDisposed)return;p.play().catch(function(){AndroidBridge.onAutoplayBlocked()})}
        function trailerPause(){if(audio)audio.setPlaying(false);p.pause().catch(function(){})}
        function trailerSetMuted(v){if(audio)audio.setMuted(v)}
        function trailerDispose(){audioDisposed=true;if(audio)audio.dispose();p.pause().catch(function(){})}
        function trailerSeek(v){p.setCurrentTime(v)}
        p.on('play',function(){if(audio)audio.setPlaying(true);AndroidBridge.onPlayerStateChange('1')});
        p.on('pause',function(){if(audio)audio.setPlaying(false);AndroidBridge.onPlayerStateChange('2')});
        p.on('ended',function(){if(audio)audio.setPlaying(false);AndroidBridge.onPlayerStateChange('0')});
        p.on('timeupdate',function(e){audioPosition=e.seconds;AndroidBridge.onProgress(e.seconds,e.duration)});
        p.on('error',function(){if(audio)audio.setPlaying(false);AndroidBridge.onPlayerError('VIMEO')});
        p.ready().then(function(){
            if(audioDisposed){p.setMuted(true);p.setVolume(0);p.pause();return}
            layoutPlayer();
            audio=createTrailerAudio({
                mute:function(v){p.setMuted(v).catch(function(e){audioReport('mute-failed:'+e.name)})},
                volume:function(v){p.setVolume(v/100).catch(function(e){audioReport('volume-failed:'+e.name)})},
                position:function(){return audioPosition}
            },false,audioReport);
            AndroidBridge.onPlayerReady('$key');
        });
        </script></body></html>"""
            }
            val audioBridge = assets.open("trailer_audio.js").bufferedReader().use { it.readText() }
            // Loading the markup with an https base URL gives the page that origin for its scripts
            // and frames.
            view.loadDataWithBaseURL(
                "https://www.trailer-site.example",
                html.replace("/*TRAILER_AUDIO*/", audioBridge),
                "text/html",
                "UTF-8",
                null,
            )
            // Armed only after the load call succeeded; an exception skips it and goes straight to
            // showError.
            mainHandler.postDelayed(timeoutRunnable, 15000)
            view.requestFocus()
        } catch (e: Exception) {
            Timber.e(e, "[TrailerTV] load failed site=%s", site)
            showError("预告片页面加载失败")
        }
    }


    /**
     * Builds the public watch URL from the same validated key. A missing handler throws
     * ActivityNotFoundException, a RuntimeException, which is reported with a toast.
     */
    private fun openExternal() {
        val url =
            if (site == "youtube") {
                "https://www.youtube.com/watch?v="
            } else {
                "https://vimeo.com/"
            } + key
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (e: RuntimeException) {
            Timber.w(e, "Unable to open external activity")
            Toast.makeText(this, "没有可用的外部播放器", Toast.LENGTH_LONG).show()
        }
    }

    private fun showError(message: String) {
        // Ignores repeat calls within one load and calls made once the activity is finishing or
        // destroyed.
        if (errorShown || isFinishing || isDestroyed) return
        errorShown = true
        mainHandler.removeCallbacks(timeoutRunnable)
        Timber.w(
            "[TrailerTV] embedded playback failed site=%s message=%s",
            site,
            message,
        )
        TvDialogBuilder(this)
            .setTitle("预告片播放失败")
            .setMessage(message)
            .setPositiveButton("重试") { _, _ -> startPlayback() }
            .setNeutralButton("外部打开") { _, _ -> openExternal() }
            .setNegativeButton("返回") { _, _ -> finish() }
            .show()
    }

    /**
     * Bridge for one load. Its JavaScript methods run off the main thread, and deliver moves the
     * work to the main looper, running it only if generation still equals expected and the
     * activity is alive.
     */
    private inner class PlayerBridge(private val expected: Int) {
        private fun deliver(action: () -> Unit) {
            mainHandler.post {
                // 忽略已被新一轮加载取代或界面已关闭后的回调
                if (
                    expected == generation &&
                    !isFinishing &&
                    !isDestroyed
                ) {
                    action()
                }
            }
        }

        @JavascriptInterface
        fun onPlayerReady(id: String) {
            // Unmutes before requesting play because the Vimeo page starts muted. If play is
            // refused, the page reports onAutoplayBlocked.
            deliver {
                Timber.i(
                    "[TrailerTV] embedded player ready site=%s",
                    site,
                )
                webView?.evaluateJavascript(
                    "trailerSetMuted(false)",
                    null,
                )
                webView?.evaluateJavascript("trailerPlay()", null)
            }
        }

        @JavascriptInterface
        fun onPlayerError(code: String) {
            // The code is cut to 16 characters before it goes into the message.
            deliver { showError("预告片暂时无法播放（${code.take(16)}）") }
        }

        @JavascriptInterface
        fun onAutoplayBlocked() {
            // Drops the timeout because the page has loaded and is waiting for the user. The toast
            // asks for the centre key, which dispatchKeyEvent maps to trailerPlay while playing is
            // false.
            deliver {
                Timber.w("[TrailerTV] autoplay blocked site=%s", site)
                mainHandler.removeCallbacks(timeoutRunnable)
                Toast.makeText(
                    this@TrailerPlayerActivity,
                    "按确认键开始播放",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }

        @JavascriptInterface
        fun onPlayerStateChange(state: String) {
            // Any reported state proves the page is alive, so the timeout is cancelled for '1',
            // '0' and '2'. Only '1' sets playing.
            deliver {
                Timber.d("[TrailerTV] state=%s", state.take(8))
                playing = state == "1"
                when (state) {
                    "1", "0" -> mainHandler.removeCallbacks(timeoutRunnable)
                    "2" -> mainHandler.removeCallbacks(timeoutRunnable)
                }
            }
        }

        @JavascriptInterface
        fun onProgress(current: Double, duration: Double) {
            // Skips NaN, infinite or non-positive values. For example, current 30 with duration
            // 120 gives 0.25 × 1000 = 250, and a negative current is clamped to 0 first.
            deliver {
                if (
                    current.isFinite() &&
                    duration.isFinite() &&
                    duration > 0
                ) {
                    currentTime = current.coerceAtLeast(0.0)
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress =
                        ((currentTime / duration) * 1000)
                            .toInt()
                            .coerceIn(0, 1000)
                }
            }
        }

        @JavascriptInterface
        fun onAudioEvent(event: String) {
            // Only logs, up to 256 characters, directly on the bridge thread without deliver, so
            // it is logged even for stale generations.
            Timber.d("[TrailerTV] audio %s", event.take(256))
        }
    }
}
