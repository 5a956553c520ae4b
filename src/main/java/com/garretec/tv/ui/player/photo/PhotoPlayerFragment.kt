/*
 * Hosts a photo player screen: creation starts a PhotoLoadBlock coroutine in the lifecycle scope,
 * and the view is a Compose view that invokes ItemDetailsContent.dispatcherContentSix with the
 * current composer.
 */
package com.garretec.tv.ui.player.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.ValueProvider
import kotlinx.coroutines.launch
import app.carousel.ItemDetailsContent
import photo.PhotoLoadBlock
import app.screen.FrameHandler
import app.util2.AppUtils
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

class PhotoPlayerFragment : Fragment() {
    /**
     * Built by FrameHandler on first access without synchronization, so it should only be read
     * from the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE, FrameHandler(24, this, ValueProvider(22, this)))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the fragment's lifecycleScope, so the coroutine is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch(block = PhotoLoadBlock(this, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return AppUtils.createComposeView(this) { (ItemDetailsContent.dispatcherContentSix as ComposableLambda).invoke(currentComposer, 0) }
    }
}
