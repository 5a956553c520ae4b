/*
 * Routes Leanback item clicks from several browsing screens to a destination, choosing the
 * screen's handling by the integer kind given at construction. Each branch casts the stored
 * fragment to the screen type it expects, narrows the clicked item by runtime type, and passes
 * context, ids and paths to DiscoverCardLauncher, DetailsLauncher, MediaKeys, the home fragment's
 * launchFileBrowser, or a direct startActivity. Only the home branch changes fragment state: it
 * records a focus snapshot and sets pendingFocusRestore before any navigation starts. Items of
 * unexpected types return without navigating; only the genre grid logs a warning for them.
 */
package app.task

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import app.cards.DiscoverCardLauncher
import app.cards.DiscoverCard
import app.cards.DiscoverViewAllCard
import app.cards.HomeViewAllCard
import app.melnenia.ContinueWatchingItem
import app.di.factories.CardItem
import app.di.factories.LocalRowItem
import app.emby.EmbyItemTypes
import app.episodes.DetailsLauncher
import app.home2.EmbyLibraryRowItem
import app.home2.ItemIdRangeFilter
import app.home2.MediaKeys
import app.items.LocalItem
import app.items.RemoteItem
import app.items.SeriesItem
import app.items.UnifiedItem
import com.garretec.tv.ui.browsing.DiscoverFragment
import com.garretec.tv.ui.browsing.DiscoverRankingGridActivity
import com.garretec.tv.ui.home.AllGenresActivity
import com.garretec.tv.ui.home.AllMediaGridActivity
import com.garretec.tv.ui.home.HomeFragment
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity
import com.garretec.tv.ui.itemdetail.PersonDetailsActivity
import com.garretec.tv.ui.player.local.LocalPlayerActivity
import org.jellyfin.sdk.model.api.BaseItemKind
import sorting.Genre
import timber.log.Timber

/**
 * Item click listener shared by several browsing screens. [kind] selects which
 * screen's handling runs; [fragment] is that screen's fragment.
 */
class ItemClickHandler(
    val kind: Int,
    val fragment: Fragment,
) : OnItemViewClickedListener {

    /**
     * Nothing is returned. Each branch either starts one navigation or returns early. Only item is
     * inspected in every branch, and row is read only by the home branch's view-all handling.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        // Values 1 to 5 pick a screen. Any other value falls to the person filmography branch, so
        // a kind that does not match the fragment's real class fails with a ClassCastException at
        // that branch's cast.
        when (kind) {
            // ── DiscoverFragment ──
            1 -> {
                // The cast is unchecked, so a fragment of another class throws here before the
                // item is looked at.
                val owner = fragment as DiscoverFragment
                // A view-all card opens the full ranking grid. Any other item must be a
                // DiscoverCard, or the click is ignored.
                if (item is DiscoverViewAllCard) {
                    val def = item.ranking
                    Timber.d(
                        "[DiscoverTV][L1] view all clicked ranking=%s title=%s",
                        def.id, def.title
                    )
                    val ctx = owner.requireContext()
                    Timber.d(
                        "[DiscoverGrid][L1] launch ranking=%s title=%s",
                        def.id, def.title
                    )
                    // Only the ranking id travels to the grid activity, under "ranking_id". The
                    // title is only logged.
                    ctx.startActivity(
                        Intent(ctx, DiscoverRankingGridActivity::class.java)
                            .putExtra("ranking_id", def.id)
                    )
                } else {
                    // A null item or an item of another type returns without navigating.
                    val card = item as? DiscoverCard ?: return
                    // The third argument labels where the card was opened from: "rows" here,
                    // "grid:" plus the ranking id in the ranking grid, and "person_credits" for
                    // filmography.
                    DiscoverCardLauncher.open(
                        owner.requireContext(), card, "rows"
                    )
                }
            }

            // ── DiscoverRankingGridActivity.GridFragment ──
            2 -> {
                val owner = fragment as DiscoverRankingGridActivity.GridFragment
                val card = item as? DiscoverCard ?: return
                // The adapter index is computed only for this log line and does not affect which
                // card is opened.
                Timber.d(
                    "[DiscoverGrid][L1] item click ranking=%s index=%d",
                    owner.ranking.id,
                    owner.gridAdapter.indexOf(card),
                )
                // For a ranking whose id is abc, the origin label becomes "grid:abc".
                DiscoverCardLauncher.open(
                    owner.requireContext(), card, "grid:${owner.ranking.id}"
                )
            }

            // ── AllGenresActivity.GenreGridFragment ──
            3 -> {
                // Unchecked cast, as in the other branches.
                val owner = fragment as AllGenresActivity.GenreGridFragment
                if (item is Genre) {
                    // Timber.tag sets the tag for the next log call on this thread only, so it is
                    // repeated before each logging call.
                    Timber.tag("AllGenresActivity")
                    Timber.d("onClick: genre=${item.name}")
                    // The genre's name is passed as the grid key, and the label is the localized
                    // string resolved from nameRes through the fragment.
                    MediaKeys.startGenreGrid(
                        owner.requireContext(),
                        item.name,
                        owner.getString(item.nameRes)
                    )
                } else {
                    Timber.tag("AllGenresActivity")
                    // Non-genre clicks only log a warning. A null item logs "null" through the
                    // safe calls.
                    Timber.w("onClick: unexpected item type=" + item?.javaClass?.simpleName)
                }
            }

            // ── AllMediaGridActivity.GridFragment ──
            4 -> {
                val owner = fragment as AllMediaGridActivity.GridFragment
                // A click without a CardItem, or a CardItem whose dto is null, is ignored.
                val cardItem = item as? CardItem ?: return
                val dto = cardItem.dto ?: return
                // Only a LocalRowItem carries a media entity. For other CardItems every entity
                // value below is null, and the DTO fields or fixed defaults are used instead.
                val localRowItem = cardItem as? LocalRowItem
                val entity = localRowItem?.mediaEntity

                // This is false when there is no entity, not only when the entity says so.
                val isDocumentary = entity?.isDocumentary == true

                val tmdbIdFromEntity: Int? = entity?.tmdbId
                // Prefer the entity's TMDB id, then the "Tmdb" provider id of the DTO.
                val tmdbIdToUse = tmdbIdFromEntity
                    ?: dto.providerIds?.get("Tmdb")?.toIntOrNull()

                // "local_default" is used when there is no entity or the entity has no source id.
                val sourceIdToUse = entity?.sourceId ?: "local_default"
                val isSeries = dto.type == BaseItemKind.SERIES

                if (isSeries) {
                    // The key uses only the entity's TMDB id, not the DTO provider id. For
                    // example, entity tmdbId 1399 gives "TMDB_1399". With no id but seriesName
                    // "Show" it gives "NAME_Show". With neither, it uses the entity's local path,
                    // then the DTO path, then the DTO id.
                    val seriesKey = when {
                        tmdbIdFromEntity != null -> "TMDB_$tmdbIdFromEntity"
                        entity?.seriesName?.isNotBlank() == true -> "NAME_${entity.seriesName}"
                        else -> "FILE_${entity?.localPath ?: dto.path ?: dto.id}"
                    }
                    // A documentary flag overrides the entity's media type. Without either, "tv"
                    // is passed.
                    val mediaTypeToPass = if (isDocumentary) "documentary" else (entity?.mediaType ?: "tv")
                    // The path can be null here if neither the entity nor the DTO has one.
                    val pathToPass = entity?.localPath ?: dto.path

                    // tmdbIdToUse can still come from the DTO provider id even when seriesKey is
                    // name- or file-based.
                    DetailsLauncher.launchSeriesDetails(
                        owner.requireContext(),
                        seriesKey,
                        dto.name ?: "Unknown",
                        tmdbIdToUse,
                        mediaTypeToPass,
                        pathToPass,
                        sourceIdToUse,
                        null,
                        null,
                        null
                    )
                } else {
                    // A missing DTO path is passed as an empty string. Poster, backdrop and genres
                    // come only from the entity, so they are null for non-local cards.
                    DetailsLauncher.launchDetails(
                        owner.requireContext(),
                        dto.path ?: "",
                        dto.name ?: "Unknown",
                        dto.productionYear,
                        dto.overview,
                        entity?.posterPath,
                        entity?.backdropPath,
                        tmdbIdToUse,
                        entity?.genres,
                        sourceIdToUse,
                        null,
                        false
                    )
                }
            }

            // ── HomeFragment ──
            5 -> {
                // Unchecked cast, as in the other branches.
                val homeFragment = fragment as HomeFragment

                // The snapshot is saved from the clicked item and row first.
                homeFragment.saveFocusSnapshot(item, row, "clicked")
                // embyItemCache is looked up below by the view-all card's header id, and a hit
                // routes to the file browser.
                val itemKey = homeFragment.embyItemCache
                val snapshotBeforeClick = homeFragment.savedFocusSnapshot
                // The selection-based save runs only when the click-based save left no snapshot.
                if (snapshotBeforeClick == null) {
                    homeFragment.saveFocusFromSelection("itemClicked")
                }
                // The flag is true only if one of the two saves produced a snapshot.
                homeFragment.pendingFocusRestore = homeFragment.savedFocusSnapshot != null
                Timber.d(
                    "[Home][FocusRestore] prepare reason=%s pending=%s snapshot=%s",
                    "itemClicked",
                    homeFragment.pendingFocusRestore,
                    homeFragment.savedFocusSnapshot,
                )
                // The first matching branch wins, so HomeViewAllCard and UnifiedItem are tested
                // before the broader CardItem. Other item types navigate nowhere, but the focus
                // snapshot above has already been prepared.
                when {
                    item is HomeViewAllCard -> {
                        // This is null when the row is not a ListRow or has no header item.
                        val rowHeaderId = (row as? ListRow)?.headerItem?.id
                        val cardHeaderId = item.headerId
                        val cardTitle = item.title
                        val rowIndex = homeFragment.selectedPosition
                        Timber.d(
                            "[Home][ViewAll][Click] cardHeaderId=%d rowHeaderId=%s title=%s rowIndex=%d itemKey=%s targetType=%s",
                            cardHeaderId,
                            rowHeaderId,
                            cardTitle,
                            rowIndex,
                            "homeViewAll:$cardHeaderId",
                            when {
                                // This log value follows the same order as the routing below: the
                                // cache hit first, then header id 5, then the media grid.
                                itemKey.containsKey(cardHeaderId) -> "emby"
                                cardHeaderId == 5L -> "genres"
                                else -> "mediaGrid"
                            },
                        )
                        // A mismatch is only logged. The card's own headerId decides the
                        // destination either way.
                        if (rowHeaderId != null && rowHeaderId != cardHeaderId) {
                            Timber.w(
                                "[Home][ViewAll][Click] row/card header mismatch rowHeaderId=%d cardHeaderId=%d; routing by card",
                                rowHeaderId,
                                cardHeaderId,
                            )
                        }
                        // A cache entry wins over the genres route, so header id 5 reaches
                        // AllGenresActivity only when the cache has no entry for it.
                        val target = itemKey[cardHeaderId]
                        if (target != null) {
                            Timber.d(
                                "[Home][ViewAll][Navigate] destination=EmbyBrowser headerId=%d sourceId=%s categoryId=%s cardTitle=%s targetTitle=%s",
                                cardHeaderId,
                                target.sourceId,
                                target.categoryId,
                                cardTitle,
                                target.title,
                            )
                            // The cached category id is used as the browse path, and the card
                            // title fills in when the cached title is null.
                            homeFragment.launchFileBrowser(
                                sourceId = target.sourceId,
                                path = target.categoryId,
                                title = target.title ?: cardTitle,
                            )
                        } else if (cardHeaderId == 5L) {
                            Timber.d(
                                "[Home][ViewAll][Navigate] destination=AllGenres headerId=%d title=%s",
                                cardHeaderId,
                                cardTitle,
                            )
                            homeFragment.requireContext().startActivity(
                                Intent(homeFragment.requireContext(), AllGenresActivity::class.java)
                            )
                        } else {
                            Timber.d(
                                "[Home][ViewAll][Navigate] destination=AllMediaGrid headerId=%d title=%s",
                                cardHeaderId,
                                cardTitle,
                            )
                            val ctx = homeFragment.requireContext()
                            // category_id is put as the card's header id value, and title is the
                            // card title.
                            val intent = Intent(ctx, AllMediaGridActivity::class.java).apply {
                                putExtra("category_id", cardHeaderId)
                                putExtra("title", cardTitle)
                            }
                            ctx.startActivity(intent)
                        }
                    }

                    // This branch handles every UnifiedItem, including items that might also match
                    // later branches, because the first matching branch wins.
                    item is UnifiedItem -> {
                        Timber.d("[Recommendation] Card clicked: ${item.title}")
                        // UnifiedItem is split three ways: RemoteItem, SeriesItem, and everything
                        // else.
                        if (item is RemoteItem) {
                            val mediaTypeForNav = item.mediaType
                            val itemTitle = item.title
                            val itemIdStr = item.id
                            val remoteRow = item
                            // The Jellyfin item's type name is preferred. The item's mediaType is
                            // used only when there is no Jellyfin item or type.
                            val itemType = remoteRow.jellyfinItem?.type?.name
                            val effectiveType = itemType ?: mediaTypeForNav
                            // "emby_default" is used when the remote item has no source id.
                            val sourceId = remoteRow.sourceId ?: "emby_default"
                            val tmdbId = remoteRow.tmdbId

                            // Container types open the file browser with the item id as the path
                            // instead of a details screen.
                            if (EmbyItemTypes.isContainerType(effectiveType)) {
                                Timber.d(
                                    "[Home][Emby] Browse container clicked: sourceId=%s itemId=%s type=%s mediaType=%s title=%s",
                                    sourceId,
                                    itemIdStr,
                                    itemType,
                                    mediaTypeForNav,
                                    itemTitle,
                                )
                                homeFragment.launchFileBrowser(
                                    sourceId = sourceId,
                                    path = itemIdStr,
                                    title = itemTitle,
                                )
                            } else {
                                val embyPath = if (!itemIdStr.startsWith("emby://")) {
                                    "emby://$sourceId/$itemIdStr"
                                } else {
                                    itemIdStr
                                }
                                // isPlayable only feeds the log. Details are launched whether or
                                // not the type is playable.
                                val isPlayable = EmbyItemTypes.isPlayableType(effectiveType)
                                Timber.d(
                                    "[Home][Emby] Detail item clicked: sourceId=%s path=%s type=%s mediaType=%s title=%s shouldDetail=%s",
                                    sourceId,
                                    embyPath,
                                    itemType,
                                    mediaTypeForNav,
                                    itemTitle,
                                    isPlayable,
                                )
                                // The thumbnail URI is passed in the poster slot, and genres are
                                // joined with bare commas, for example "Drama,Crime".
                                DetailsLauncher.launchDetails(
                                    homeFragment.requireContext(),
                                    embyPath,
                                    itemTitle,
                                    item.year,
                                    item.overview,
                                    item.thumbnailUri?.toString(),
                                    item.backdropPath,
                                    tmdbId,
                                    item.genres?.joinToString(","),
                                    sourceId,
                                    itemType ?: mediaTypeForNav,
                                    false
                                )
                            }
                        } else if (item is SeriesItem) {
                            val seriesIdStr = item.id
                            val representativePathStr = item.representativePath
                            val seriesName = item.title
                            val tmdbId = item.tmdbId
                            // Only a positive TMDB id forms a TMDB key. For example, 0 falls
                            // through to "NAME_<title>", and with a blank title to the file key.
                            val seriesKey = when {
                                tmdbId != null && (tmdbId.toInt()
                                    .let { it > 0 }) -> "TMDB_$tmdbId"

                                !seriesName.isNullOrBlank() -> "NAME_$seriesName"
                                else -> "FILE_${representativePathStr ?: seriesIdStr}"
                            }
                            // The representative path, or the series id when it is null, is passed
                            // both in the file key above and as the path argument.
                            DetailsLauncher.launchSeriesDetails(
                                homeFragment.requireContext(),
                                seriesKey,
                                seriesName,
                                tmdbId,
                                if (item.isDocumentary) "documentary" else (item.mediaType ?: "tv"),
                                representativePathStr ?: seriesIdStr,
                                item.sourceId ?: "local_default",
                                null,
                                null,
                                null
                            )
                        } else {
                            // For a UnifiedItem that is not a LocalItem, the id is used as the
                            // path, no TMDB id or genres are passed, and the source becomes
                            // "local_default".
                            val genres = (item as? LocalItem)?.genres?.joinToString(",")
                            // LocalItem values are tried first for path, year and overview, with
                            // the UnifiedItem's own fields as fallback.
                            DetailsLauncher.launchDetails(
                                homeFragment.requireContext(),
                                (item as? LocalItem)?.filePath ?: item.id,
                                item.title,
                                (item as? LocalItem)?.year ?: item.year,
                                (item as? LocalItem)?.overview ?: item.overview,
                                null,
                                item.backdropPath,
                                (item as? LocalItem)?.tmdbId,
                                genres,
                                (item as? LocalItem)?.sourceId ?: "local_default",
                                null,
                                false
                            )
                        }
                    }

                    item is EmbyLibraryRowItem -> {
                        val sourceId = item.sourceId
                        val categoryId = item.categoryId
                        val title = item.title
                        Timber.d(
                            "[Home][EmbyLibrary] Library card clicked: sourceId=%s categoryId=%s title=%s",
                            sourceId, categoryId, title
                        )
                        // The arguments are positional here, in the same source id, path, title
                        // order as the named calls above.
                        homeFragment.launchFileBrowser(sourceId, categoryId, title)
                    }

                    item is ContinueWatchingItem -> {
                        Timber.d("[ContinueWatching] Card clicked: ${item.title}, path=${item.mediaPath}")
                        // Any exception from requireContext, which throws when the fragment is not
                        // attached, or from startActivity is logged and swallowed, so the click
                        // does nothing visible.
                        try {
                            val ctx = homeFragment.requireContext()
                            val intent = Intent(ctx, LocalPlayerActivity::class.java).apply {
                                putExtra("video_uri", item.mediaPath)
                                putExtra("video_title", item.displayTitle())
                                // Blank source ids are not passed; emby:// paths already carry their source.
                                item.historySourceId
                                    ?.takeIf { it.isNotBlank() && !item.mediaPath.startsWith("emby://") }
                                    ?.let { putExtra("source_id", it) }
                            }
                            homeFragment.startActivity(intent)
                        } catch (e: Exception) {
                            Timber.e(e, "[ContinueWatching] Failed to launch player")
                        }
                    }

                    item is Genre -> {
                        // The tag applies only to the log call just below.
                        Timber.tag("HomeNav")
                        val genreId = item.name
                        val genreName = item.nameRes
                        // genreName holds the string resource id, so the log shows a number. The
                        // text is resolved only for startGenreGrid.
                        Timber.d("click genre=%s genreId=%s", genreName, genreId)
                        MediaKeys.startGenreGrid(
                            homeFragment.requireContext(),
                            genreId,
                            homeFragment.requireContext().getString(genreName)
                        )
                    }

                    // Checked last, after the narrower types above.
                    item is CardItem -> {
                        val dto = (item as? CardItem)?.dto
                        // The return exits onItemClicked, but the focus snapshot and pending flag
                        // set earlier stay in place.
                        if (dto == null) return
                        val localRowItem = item as? LocalRowItem
                        val entity = localRowItem?.mediaEntity

                        Timber.tag("HomeNav")
                        Timber.d(
                            "click dtoType=%s dtoName=%s dtoPath=%s providerIds=%s entityPath=%s entityTmdbId=%s entitySeriesName=%s entityMediaType=%s entityIsDoc=%s entitySourceId=%s",
                            dto.type, dto.name, dto.path, dto.providerIds,
                            entity?.localPath, entity?.tmdbId, entity?.seriesName,
                            entity?.mediaType, entity?.isDocumentary, entity?.sourceId
                        )

                        // The entity's TMDB id is preferred. Otherwise the DTO's "Tmdb" provider
                        // id is used when it parses as an Int, or null.
                        val tmdbId = entity?.tmdbId ?: dto.providerIds?.get("Tmdb")?.toIntOrNull()
                        val sourceId = entity?.sourceId ?: "local_default"

                        if (dto.type == BaseItemKind.SERIES) {
                            val isDocumentary = entity?.isDocumentary == true
                            val seriesKey = when {
                                // Here the TMDB id may come from the DTO and must be positive. For
                                // example, a provider id "0" falls through to the name or file
                                // key.
                                tmdbId != null && tmdbId > 0 -> "TMDB_$tmdbId"
                                entity?.seriesName?.isNotBlank() == true -> "NAME_${entity.seriesName}"
                                else -> "FILE_${entity?.localPath ?: dto.path ?: dto.id}"
                            }
                            // The tag covers the launchSeries log call below.
                            Timber.tag("HomeNav")
                            val mediaTypeForLaunch = if (isDocumentary) "documentary" else (entity?.mediaType ?: "tv")
                            val repPath = entity?.localPath ?: dto.path
                            Timber.d(
                                "launchSeries seriesKey=%s tmdbId=%s mediaType=%s repPath=%s sourceId=%s",
                                seriesKey, tmdbId, mediaTypeForLaunch, repPath, sourceId
                            )
                            DetailsLauncher.launchSeriesDetails(
                                homeFragment.requireContext(),
                                seriesKey,
                                dto.name ?: "Unknown",
                                tmdbId,
                                mediaTypeForLaunch,
                                repPath,
                                sourceId,
                                null,
                                null,
                                null
                            )
                        } else {
                            // The tag covers the launchMovie log call below.
                            Timber.tag("HomeNav")
                            val path = dto.path
                            Timber.d(
                                "launchMovie path=%s tmdbId=%s sourceId=%s",
                                path, tmdbId, sourceId
                            )
                            // As in the media grid branch, a missing path becomes an empty string,
                            // and poster, backdrop and genres come only from the entity.
                            DetailsLauncher.launchDetails(
                                homeFragment.requireContext(),
                                path ?: "",
                                dto.name ?: "Unknown",
                                dto.productionYear,
                                dto.overview,
                                entity?.posterPath,
                                entity?.backdropPath,
                                tmdbId,
                                entity?.genres,
                                sourceId,
                                null,
                                false
                            )
                        }
                    }
                }
            }

            // ── Person filmography ──
            else -> {
                // Every kind outside 1 to 5 reaches this cast, so the fragment must be a
                // WorksFragment.
                val owner = fragment as PersonDetailsActivity.WorksFragment
                val card = item as? DiscoverCard ?: return
                // "person_credits" labels the origin for the launcher, as "rows" and "grid:" do in
                // the discover branches.
                DiscoverCardLauncher.open(
                    owner.requireContext(), card, "person_credits"
                )
            }
        }
    }
}
