/*
 * Leftovers of app/player/events/SwitchLambda (a merged lambda class), moved here whole: kinds 0 (a cast to an
 * ArtworkStore) and 11 (a Discover card mapped to app.discover.MediaEntry) that no project file constructs and that
 * stand on classes the tree lacks. Kept out of the build (build/excluded.txt) as leftovers.
 */
package app.player.events

import app.cards.DiscoverCard
import app.discover.MediaEntry

private fun leftoverKinds(caseIndex: Int, p1: Any?): Any? =
        when (caseIndex) {
            0 -> { p1 as ArtworkStore; Unit }
            // The entry id joins source and item id with a colon, so source "a" and id 42 give
            // "a:42".
            11 -> (p1 as DiscoverCard).let { card ->
                MediaEntry(
                    "${card.source}:${card.item.id}",
                    card.item.title,
                    // Year taken from the first four characters of the date
                    card.item.releaseDate?.take(4)?.toIntOrNull(),
                    card.item.imageUrl,
                    null,
                    null
                )
            }
            else -> null
        }
