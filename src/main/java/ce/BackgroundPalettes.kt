package ce

/**
 * Written from its caller (the tree lacks it): the five colours each ambient background style
 * paints with (AmbientLightView): 0 the base fill, 1 and 2 the cross gradient, 3 and 4 the corner
 * glows. PURE_BLACK has no colour passes, so its palette is black throughout.
 */
fun colorsOf(style: BackgroundStyle): IntArray = when (style) {
    BackgroundStyle.SILVER_BLUE -> intArrayOf(0xFF0E1420.toInt(), 0xFF3A4A66.toInt(), 0xFF5A7090.toInt(), 0xFF8FA8C8.toInt(), 0xFFB8C8DC.toInt())
    BackgroundStyle.VELVET_NIGHT -> intArrayOf(0xFF120A1A.toInt(), 0xFF3A1F4D.toInt(), 0xFF5C2F6E.toInt(), 0xFF7A3E8C.toInt(), 0xFF2B1A45.toInt())
    BackgroundStyle.DEEP_SPACE -> intArrayOf(0xFF05070F.toInt(), 0xFF101A3A.toInt(), 0xFF1C2D5C.toInt(), 0xFF2E4A8A.toInt(), 0xFF4B3A7A.toInt())
    BackgroundStyle.ABYSS -> intArrayOf(0xFF020A0E.toInt(), 0xFF06303A.toInt(), 0xFF0B4A55.toInt(), 0xFF0F6B73.toInt(), 0xFF123D5C.toInt())
    BackgroundStyle.QUANTUM -> intArrayOf(0xFF081018.toInt(), 0xFF0E4A5C.toInt(), 0xFF1B7A8C.toInt(), 0xFF2FC6D0.toInt(), 0xFF6A4CFF.toInt())
    BackgroundStyle.CYBERPUNK -> intArrayOf(0xFF0D0614.toInt(), 0xFF4A0E5C.toInt(), 0xFFFF2E88.toInt(), 0xFF00E5FF.toInt(), 0xFFFFD23F.toInt())
    BackgroundStyle.NEBULA -> intArrayOf(0xFF0A0612.toInt(), 0xFF3B1856.toInt(), 0xFF7A2E8C.toInt(), 0xFFD65DB1.toInt(), 0xFF4E6BD6.toInt())
    BackgroundStyle.ROSE -> intArrayOf(0xFF1A0A0E.toInt(), 0xFF5C1F33.toInt(), 0xFF8C3352.toInt(), 0xFFE07A95.toInt(), 0xFFF2B5C4.toInt())
    BackgroundStyle.MAGMA -> intArrayOf(0xFF140603.toInt(), 0xFF5C1A05.toInt(), 0xFFA8320A.toInt(), 0xFFFF6A1A.toInt(), 0xFFFFB347.toInt())
    BackgroundStyle.GILDED -> intArrayOf(0xFF120E06.toInt(), 0xFF4A3A12.toInt(), 0xFF8C6B1F.toInt(), 0xFFD4AF37.toInt(), 0xFFF2D98C.toInt())
    BackgroundStyle.AURORA -> intArrayOf(0xFF04100E.toInt(), 0xFF0B3D33.toInt(), 0xFF1FA37A.toInt(), 0xFF55E0A8.toInt(), 0xFF6A5ACD.toInt())
    BackgroundStyle.PURE_BLACK -> IntArray(5) { 0xFF000000.toInt() }
}
