/*
 * Enumerates six named danmaku display-area choices, including CUSTOM.
 */
package com.garretec.tv.ui.player.danmaku

enum class DanmakuDisplayArea {
    FULL_SCREEN,
    TOP_HALF,
    BOTTOM_HALF,
    TOP_QUARTER,
    TOP_THIRD,
    CUSTOM,
}
