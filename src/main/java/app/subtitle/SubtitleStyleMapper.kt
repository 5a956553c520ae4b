package app.subtitle

import app.nav.SubtitleAppearanceSettings
import app.nav.SubtitleBackground
import app.nav.SubtitleColor
import app.nav.SubtitleRenderParams

/**
 * Turns the subtitle appearance settings into the parameters the player's SubtitleView is styled with
 * (written from its caller, CompositeHelper.applySubtitleStyle; the sizes follow the app's other
 * rendering of this mapping: text at 0.0533 of the frame per unit of font scale, the bottom padding
 * 0.08 of the frame plus the offset in percent).
 */
object SubtitleStyleMapper {
    @JvmStatic
    fun toRenderParams(settings: SubtitleAppearanceSettings): SubtitleRenderParams {
        val resolved = settings.normalized()
        return SubtitleRenderParams(
            0.0533f * resolved.fontScale,
            0.08f + resolved.verticalOffsetPercent / 100.0f,
            colorOf(resolved.textColor),
            backgroundOf(resolved.background),
            colorOf(resolved.outlineColor),
        )
    }

    /** Opaque ARGB of a subtitle colour. */
    @JvmStatic
    fun colorOf(color: SubtitleColor): Int = when (color) {
        SubtitleColor.WHITE -> 0xFFFFFFFF.toInt()
        SubtitleColor.BLACK -> 0xFF000000.toInt()
        SubtitleColor.YELLOW -> 0xFFFFFF00.toInt()
        SubtitleColor.GRAY -> 0xFF9E9E9E.toInt()
    }

    /** The box behind the text: none, half-transparent black or black. */
    @JvmStatic
    fun backgroundOf(background: SubtitleBackground): Int = when (background) {
        SubtitleBackground.TRANSPARENT -> 0
        SubtitleBackground.SEMI_TRANSPARENT -> 0x80000000.toInt()
        SubtitleBackground.OPAQUE -> 0xFF000000.toInt()
    }
}
