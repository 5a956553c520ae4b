/*
 * Shows a full-screen red test screen with a large white, centred label that gives the API level
 * and device model. The whole view tree is built in code, and every lifecycle and window step is
 * logged at error level. attachBaseContext passes the base context through
 * UiConfig.wrapForLandscape before anything else runs. onCreate sets a debug theme before
 * super.onCreate, then installs a FrameLayout that holds one TextView.
 */
package com.garretec.tv.ui.test

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garretec.tv.R
import app.tv.layout.UiConfig

class TestTVActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        // The returned context becomes the base for every resource and configuration lookup this
        // activity makes.
        super.attachBaseContext(UiConfig.wrapForLandscape(newBase, "TestTVActivity"))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Error priority is used for every message here, so they pass log filters set to show only
        // errors.
        Log.e("TestTVActivity", "onCreate START - API ${Build.VERSION.SDK_INT}")
        
        // Apply theme before super.onCreate()
        setTheme(R.style.Theme_Garretec_TV_Debug)
        Log.e("TestTVActivity", "Theme applied: Theme.Example.TV.Debug")
        
        super.onCreate(savedInstanceState)

        // Parent FrameLayout with a red debug background, built in code
        val root = FrameLayout(this).apply {
            setBackgroundColor(0xFFFF0000.toInt()) // RED for debug
        }

        // Centered label with device info
        val textView = TextView(root.context).apply {
            // Build.MODEL is read at runtime, so the label shows the device it runs on.
            text = "TEST ACTIVITY\n\nNo Compose\nNo XML\nAppCompatActivity\n\nAPI ${Build.VERSION.SDK_INT}\nModel: ${Build.MODEL}"
            textSize = 32f
            setTextColor(0xFFFFFFFF.toInt()) // White
            gravity = android.view.Gravity.CENTER
        }
        // MATCH_PARENT in both directions, together with CENTER gravity, centres the text on the
        // whole screen.
        root.addView(textView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // Replaces any content view with the code-built root.
        setContentView(root)
        
        Log.e("TestTVActivity", "onCreate COMPLETE - View attached")
        Log.e("TestTVActivity", "Window decorView: ${window.decorView}")
        // Logs the window's layout parameters as they stand once the content is set.
        Log.e("TestTVActivity", "Window attributes: ${window.attributes}")
    }

    override fun onAttachedToWindow() {
        // Layout has usually not run yet when this is called, so the logged size can read 0x0.
        super.onAttachedToWindow()
        Log.e("TestTVActivity", "onAttachedToWindow called")
        Log.e("TestTVActivity", "Window decorView visibility: ${window.decorView.visibility}")
        Log.e("TestTVActivity", "Window decorView size: ${window.decorView.width}x${window.decorView.height}")
    }

    override fun onResume() {
        super.onResume()
        Log.e("TestTVActivity", "onResume called")
    }

    override fun onPause() {
        super.onPause()
        Log.e("TestTVActivity", "onPause called")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Logs each gain and loss of window focus.
        super.onWindowFocusChanged(hasFocus)
        Log.e("TestTVActivity", "onWindowFocusChanged: hasFocus=$hasFocus")
    }
}
