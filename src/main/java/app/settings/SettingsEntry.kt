package app.settings

/**
 * One tile of the settings home grid: a stable [id] (also the focus key "settings.main.<id>"),
 * its icon, its title and description as string resources, and the texts that replace them when
 * given (the account tile shows the signed-in user's name and a "manage" line). [onClick] runs
 * when the tile is chosen. Written from its users (the class was missing); it is compared by
 * value, so an unchanged list of tiles lets the grid skip recomposition.
 */
data class SettingsEntry(
    @JvmField val id: String,
    @JvmField val icon: Int,
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val onClick: () -> Unit,
)
