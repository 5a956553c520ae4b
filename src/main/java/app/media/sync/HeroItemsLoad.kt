package app.media.sync

import app.emby2.HeroLoader
import app.items.UnifiedItem
import app.scan.SourceType

/**
 * The home hero row's Emby items, as the `suspend () -> List` that app.home2.HeroMediaLoader calls
 * (the app module's hero loader, app/di4/DefinitionFactory 20): each Emby source's hero candidates
 * through [HeroLoader], in source order, at most [HERO_LIMIT] in all. Written from that caller (its
 * body stood nowhere in the tree; the other rendering names a merged task kind 2 for it).
 */
class HeroItemsLoad(
    private val store: MediaSourceStore,
    private val loader: HeroLoader,
) : suspend () -> List<UnifiedItem> {
    override suspend fun invoke(): List<UnifiedItem> {
        val items = ArrayList<UnifiedItem>()
        for (source in store.getSourceList().filter { it.type == SourceType.EMBY }) {
            if (items.size >= HERO_LIMIT) break
            items.addAll(loader.fetchHeroes(HERO_LIMIT - items.size, source.id))
        }
        return items
    }

    private companion object {
        const val HERO_LIMIT = 20
    }
}
