package com.garretec.tv.ui.setup

import android.net.Uri

/**
 * Written from its caller (SetupActivity): the media root the user picked, the tree's URI and the
 * path below it ("" for the tree itself).
 */
data class RootLocation(
    val access: Uri,
    val basePath: String,
)
