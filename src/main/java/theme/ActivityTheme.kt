package theme

import android.app.Activity
import com.garretec.tv.R

/**
 * Sets the app's theme on an activity. Called before super.onCreate, so the window and the views
 * inflated afterwards take their attributes from it.
 */
fun Activity.applyAppTheme() {
    setTheme(R.style.Theme_Garretec)
}
