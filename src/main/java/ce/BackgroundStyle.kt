package ce

/**
 * The ambient background styles that the appearance settings offer, in the order of their titles
 * there (R.string.ambient_*); the preference "background_style" stores the name.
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
