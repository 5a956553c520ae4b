/*
 * Shows an error screen built entirely in code from the intent's "error_message" and "stack_trace"
 * string extras, with placeholder text for either one that is absent. A dark red scroll view wraps
 * a vertical layout holding a centred white heading and the yellow details text, so a long stack
 * trace can be scrolled.
 */
package com.garretec.tv.ui.crash

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

public class CrashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        val errorMessage = intent.getStringExtra("error_message") ?: "Unknown Error"
        val stackTrace = intent.getStringExtra("stack_trace") ?: "No Stack Trace"
        
        // Very basic programmatic UI
        val scroll = ScrollView(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.parseColor("#880000"))
        }
        
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(30, 30, 30, 30)
        }
        
        val title = TextView(this).apply {
            text = "APPLICATION CRASHED"
            textSize = 24f
            setTextColor(Color.WHITE)
            gravity = android.view.Gravity.CENTER_HORIZONTAL
            setPadding(0, 0, 0, 20)
        }
        
        val details = TextView(this).apply {
            // A blank line separates the message from the trace; with neither extra set, this
            // reads "Error: Unknown Error", a blank line, then "No Stack Trace".
            text = "Error: $errorMessage\n\n$stackTrace"
            textSize = 14f
            setTextColor(Color.YELLOW)
        }
        
        layout.addView(title)
        layout.addView(details)
        scroll.addView(layout)
        setContentView(scroll)
    }
}
