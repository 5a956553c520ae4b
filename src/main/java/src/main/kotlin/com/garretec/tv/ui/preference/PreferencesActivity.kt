/*
 * Shows one preferences screen chosen by the launching intent. The screen key is required, and its
 * arguments default to an empty bundle. Both go to a new PreferencesFragment placed in
 * content_view under the tag "PreferencesActivity". The base context is wrapped for landscape
 * before the activity is created.
 */
package com.garretec.tv.ui.preference

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentActivity
import app.ai.BackgroundService
import app.tv.layout.wrapForLandscape
import org.koin.android.ext.android.inject
import com.garretec.tv.R

class PreferencesActivity : FragmentActivity(R.layout.activity_preferences) {
  private val backgroundServices: BackgroundService by inject()

  override fun attachBaseContext(newBase: Context) {
    super.attachBaseContext(newBase.wrapForLandscape("PreferencesActivity"))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    backgroundServices.setLoadingDone()
    val screenKey =
      requireNotNull(intent.extras?.getString(PreferencesFragment.KEY_SCREEN)) { "Required value was null." }
    // The fallback guarantees a non-null KEY_SCREEN_ARGS, which PreferencesFragment.l0 reads with
    // !!.
    val screenArgs = intent.extras?.getBundle(PreferencesFragment.KEY_SCREEN_ARGS) ?: bundleOf()
    BackStackRecord(t()).apply {
      n(
        R.id.content_view,
        PreferencesFragment()
          .apply {
            i0(
              bundleOf(
                PreferencesFragment.KEY_SCREEN to screenKey,
                PreferencesFragment.KEY_SCREEN_ARGS to screenArgs,
              ),
            )
          },
        "PreferencesActivity",
      )
      g()
    }
  }
}
