/*
 * Hosts the photo player's Compose screen inside a fragment, and starts observePhotoPlayer on the
 * injected view model from onCreate.
 */
package com.garretec.tv.ui.player.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoPlayerFragment : Fragment() {
  private val viewModel: PhotoPlayerViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Launched in onCreate rather than onCreateView, so it runs for the fragment's whole life, not
    // for one view; lifecycleScope cancels it when the fragment is destroyed.
    lifecycleScope.launch { observePhotoPlayer(viewModel) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = AppUtils.createComposeView(this) { PhotoPlayerScreen() }
}
