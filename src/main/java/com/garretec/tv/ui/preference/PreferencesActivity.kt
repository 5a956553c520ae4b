/*
 * Hosts a PreferencesFragment that shows the preference screen whose fragment class name comes in
 * the launching intent. onCreate first calls setLoadingDone on the lazily built component. It then
 * copies the screen name and the optional argument bundle from the intent into the fragment's
 * arguments and places the fragment in content_view.
 */
package com.garretec.tv.ui.preference

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ai.BackgroundService
import app.task.DependencyFactory
import app.tvui.TvUiConfig.createUiContext
import androidx.core.os.bundleOf
import com.garretec.tv.R

class PreferencesActivity : FragmentActivity(R.layout.activity_preferences) {
    /**
     * Built from the DependencyFactory initializer on first access to value, under a lock.
     */
    private val lazyComponent = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyFactory(9, this))

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(createUiContext(newBase, TAG))
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (lazyComponent.value as BackgroundService).setLoadingDone()
        // Throws IllegalArgumentException when the intent has no screen extra, so callers must
        // always supply one.
        val screen = requireNotNull(intent.extras?.getString(EXTRA_SCREEN))
        // A missing bundle becomes an empty Bundle. PreferencesFragment depends on this because it
        // reads this key with !!.
        val screenArgs = intent.extras?.getBundle(EXTRA_SCREEN_ARGS) ?: Bundle(0)
        val fragment = PreferencesFragment()
        fragment.setArguments(
            bundleOf(
                EXTRA_SCREEN to screen,
                EXTRA_SCREEN_ARGS to screenArgs
            )
        )
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.content_view, fragment, TAG)
        fragmentTransaction.commit()
    }

    companion object {
        private val TAG = PreferencesActivity::class.java.simpleName
        const val EXTRA_SCREEN: String = "screen"
        const val EXTRA_SCREEN_ARGS: String = "screen_args"
    }
}
