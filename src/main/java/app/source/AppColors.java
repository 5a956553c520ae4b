package app.source;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Colours of the appearance settings' option cards (fonts and ambient backgrounds), as packed
 * Compose colours: the card's fill and border when idle, focused and selected, and the grey of
 * secondary text. Focus is white, the selection blue, so the two stay apart and text stays
 * readable on each fill. Written from its user (AppearanceSettings); the class was missing.
 */
public final class AppColors {
    public static final long secondaryText = ColorKt.Color(0xFFB0B3B8L);
    public static final long cardBackground = ColorKt.Color(0xFF1E2128L);
    public static final long cardBorder = ColorKt.Color(0xFF3A3F4BL);
    public static final long focusedBackground = ColorKt.Color(0xFF353B47L);
    public static final long focusedBorder = ColorKt.Color(0xFFFFFFFFL);
    public static final long selectedBackground = ColorKt.Color(0xFF1F3A5FL);
    public static final long selectedBorder = ColorKt.Color(0xFF3D8BFFL);

    private AppColors() {
    }
}
