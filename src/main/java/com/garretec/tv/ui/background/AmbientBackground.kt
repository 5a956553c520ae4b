package com.garretec.tv.ui.background

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Written from its callers (the grid screens' background composables were missing): the
 * full-screen ambient light background of the user's style, as the compose background layer the
 * grid and scope screens set under their leanback content.
 */
@Composable
fun AmbientBackground() {
    AndroidView(factory = { context -> AmbientLightView(context, null) }, modifier = Modifier.fillMaxSize())
}
