package com.google.android.material.bottomappbar

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.cards.CoverLoader
import app.home2.HeroImageController
import app.home2.bind
import coil3.ImageLoader
import com.garretec.tv.ui.home.HomeFragment
import kotlinx.coroutines.launch
import org.jellyfin.sdk.api.client.ApiClient
import org.koin.android.ext.android.get

/**
 * Written from its caller (the class was missing): a layout-change listener. Kind 1 is the home
 * tab's: when `HomeFragment.onViewCreated` runs before its view is laid out, the hero backdrop
 * controller is created on the first layout instead, as onViewCreated does for a laid-out view,
 * and the listener removes itself.
 */
class HeroLayoutListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        when (kind) {
            1 -> {
                v.removeOnLayoutChangeListener(this)
                val fragment = target as HomeFragment
                if (fragment.heroLifecycle != null || fragment.view !== v) return
                val bg = fragment.heroRail ?: return
                val scope = fragment.viewLifecycleOwner.lifecycleScope
                val controller = HeroImageController(
                    bg, fragment.homeViewModel, fragment.get<ImageLoader>(), fragment.get<ApiClient>(),
                    fragment.get<CoverLoader>(), scope,
                )
                controller.job = scope.launch { controller.bind() }
                fragment.heroLifecycle = controller
            }
            else -> throw IllegalArgumentException("no listener for kind $kind")
        }
    }
}
