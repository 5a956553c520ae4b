/*
 * Leftovers of c0_2's companion (the app's own helpers that stood among the library helpers R8 merged
 * into c0_2), moved here whole. Nothing calls them, and they stand on classes the tree lacks:
 * - subtitleRenderParams: reads subtitle settings fields (textScale, bottomOffset, backgroundOpacity,
 *   colour values) that neither app.nav.SubtitleAppearanceSettings nor its copy in app.subtitle2 has;
 * - addSimilarRow, loadSimilarItems: the detail screen's similar-items row on rows.DetailRowsAdapter,
 *   rows.CardPresenter, media.MediaItem and SimilarMediaFinder.loadSimilar, none of which exist.
 * Kept out of the build (build/excluded.txt) as leftovers.
 */
package kotlin.reflect
import logging.AppLog
import com.garretec.tv.ui.itemdetail.FullDetailsFragment
import app.media.loading.SimilarMediaFinder
import media.MediaItem
import rows.CardPresenter
import rows.DetailRowsAdapter
import app.subtitle2.SubtitleAppearanceSettings
import app.subtitle2.SubtitleRenderParams


        /**
         * Every value is read from the normalized copy of the settings. Text and edge colours have
         * their alpha byte forced to full by OR-ing 0xff000000 into the packed ARGB int. The
         * background keeps only the opacity value, moved into the alpha byte, so its RGB is always
         * zero: a value of 0x80 gives 0x80000000.
         */
        @JvmStatic
        fun subtitleRenderParams(settings: SubtitleAppearanceSettings): SubtitleRenderParams {
            val resolved = settings.normalized()
            val textColor = resolved.textColor.value or 0xff000000.toInt()
            val backgroundColor = resolved.backgroundOpacity.value shl 24
            val edgeColor = resolved.edgeColor.value or 0xff000000.toInt()
            // These are plain multiples, not pixel values. A textScale of 1.5 gives 0.0533 × 1.5 =
            // 0.07995, and a bottomOffset of 10 gives 0.08 + 10 / 100 = 0.18.
            val textSize = 0.0533f * resolved.textScale
            val bottomPadding = 0.08f + resolved.bottomOffset / 100.0f
            return SubtitleRenderParams(textSize, bottomPadding, textColor, backgroundColor, edgeColor)
        }

        /**
         * If a row with header id 9000 already exists, the method returns before building
         * anything. The new row is given that same id, so calling the method twice adds the
         * similar-items row only once.
         */
        @JvmStatic
        fun addSimilarRow(adapter: DetailRowsAdapter, items: List<MediaItem>, title: String) {
            val rows = adapter.rows
            for (i in 0 until rows.size) {
                val row = rows.getOrNull(i)
                if (row is androidx.leanback.widget.e1_2) {
                    val header = row.a
                    if (header != null && header.A == 9000L) {
                        AppLog.debug("[DetailSimilar] Row already exists, skipping")
                        return
                    }
                }
            }
            // The cards come out in the order of items; an empty list still adds a row, with no
            // cards.
            val rowAdapter = androidx.leanback.widget.b_2(CardPresenter(2))
            for (item in items) {
                rowAdapter.p(item)
            }
            val header = androidx.leanback.widget.v0_2(9000L, title, 0)
            val newRow = androidx.leanback.widget.e1_2(header, rowAdapter)

            // Insert before "More like this", or else after the last trailers/chapters/specials row.
            var index = -1
            // The header name is lowercased and a missing name counts as "", so the match is
            // case-insensitive and never fails on null. The new row takes the index of the first
            // "more like this" row, which pushes that row down by one.
            for (i in 0 until rows.size) {
                val row = rows.getOrNull(i)
                if (row is androidx.leanback.widget.e1_2) {
                    val name = (row.a?.B as String?)?.lowercase() ?: ""
                    if (name.contains("more like this")) {
                        index = i
                        break
                    }
                }
            }
            // The new row goes one past the last row whose name has any of the keywords. For rows
            // [Cast, Trailers, Chapters, More] the last match is Chapters at 2, so the index is 3.
            // With no match the index stays 0 and the row goes on top.
            if (index == -1) {
                val keywords = setOf("trailers", "chapters", "specials")
                index = 0
                for (i in 0 until rows.size) {
                    val row = rows.getOrNull(i)
                    if (row is androidx.leanback.widget.e1_2) {
                        val name = (row.a?.B as String?)?.lowercase() ?: ""
                        if (keywords.any { name.contains(it) }) {
                            index = i + 1
                        }
                    }
                }
            }
            // Both passes give an index from 0 to rows.size, so the row is inserted at that
            // position.
            if (index >= 0 && index <= rows.size) {
                adapter.add(index, newRow)
            } else {
                adapter.addRow(newRow)
            }
            AppLog.info(
                androidx.work.impl.background.systemjob.c_2.g(
                    "[DetailSimilar] Added row with ",
                    items.size,
                    index,
                    " items at index ",
                ),
            )
        }

        /**
         * Only movies and trailers get similar items. The method also returns early when the
         * fragment has no context or the item has neither a path nor an id.
         */
        @JvmStatic
        fun loadSimilarItems(fragment: FullDetailsFragment, adapter: DetailRowsAdapter, baseItem: BaseItemDto) {
            if (baseItem.type != BaseItemKind.MOVIE && baseItem.type != BaseItemKind.TRAILER) {
                return
            }
            val context = fragment.context ?: return
            val similarFinder: Lazy<SimilarMediaFinder> =
                androidx.media3.session.legacy.n_2.L(SimilarMediaFinder::class.java)
            // When the item has no path, its id string is what is passed to loadSimilar.
            val path = baseItem.path ?: baseItem.id?.toString() ?: return
            val genres = baseItem.genres
            val tmdbId = baseItem.providerIds?.get("tmdb")?.toIntOrNull()
            val itemPath = baseItem.path
            val serverId = if (itemPath != null && itemPath.startsWith("emby://")) {
                val parts = itemPath.removePrefix("emby://").split("/").filter { !it.isBlank() }
                if (parts.size < 2) null else parts.first()
            } else {
                null
            }
            // The load runs in the view lifecycle's scope, so it is cancelled when the fragment's
            // view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                similarFinder.value.loadSimilar(path, genres, tmdbId, serverId, context, adapter)
            }
        }
