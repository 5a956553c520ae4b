package com.garretec.tv.ui.browsing

import androidx.compose.runtime.Composable
import com.garretec.tv.ui.background.AmbientBackground

/** The Discover ranking grid's background layer (written from its caller): the ambient background. */
@Composable
fun DiscoverGridBackground() {
    AmbientBackground()
}
