package app.profile

import app.settings.SettingsEntry

/**
 * The settings grid's log formats of one tile, by [kind] (app.settings.CoroutineBlock variant 0 joins the tiles
 * with them): 3 gives the tile id with its icon resource ("playback:2131230850"), 4 the tile id alone. Written
 * from that caller (the class was missing).
 */
class TransformLambda(@JvmField val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence {
        val tile = entry as SettingsEntry
        return when (kind) {
            3 -> "${tile.id}:${tile.icon}"
            else -> tile.id
        }
    }
}
