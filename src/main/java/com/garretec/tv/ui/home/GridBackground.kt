package com.garretec.tv.ui.home

import androidx.compose.runtime.Composable
import com.garretec.tv.ui.background.AmbientBackground

/** The all-media grid's background layer (written from its caller): the ambient background. */
@Composable
fun GridBackground() {
    AmbientBackground()
}
