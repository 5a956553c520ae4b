package ce

/**
 * The ambient background styles of the appearance settings, stored by name under the preference
 * "background_style" (default SILVER_BLUE). The order is the order of the settings grid and of its
 * titles (R.string.ambient_*); PURE_BLACK turns the ambient light off.
 */
enum class BackgroundStyle {
    SILVER_BLUE,
    VELVET_NIGHT,
    DEEP_SPACE,
    ABYSS,
    QUANTUM,
    CYBERPUNK,
    NEBULA,
    ROSE,
    MAGMA,
    GILDED,
    AURORA,
    PURE_BLACK,
}
