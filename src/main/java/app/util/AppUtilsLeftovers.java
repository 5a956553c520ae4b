/*
 * AppUtils' helpers that nothing in the tree calls, moved here verbatim with the imports only they use (NOTES 22):
 * loadItemDetails and the four Jellyfin row loaders (loadAlbumArtists, loadArtists, loadItems, loadLiveTvChannels;
 * app/di/factories/ContentLoaderLeftovers holds their callers' rendering), toMediaItem (a BaseItemDto from a stored
 * row, through a synthetic constructor of another SDK version) and the ContentContainer panel composable. They stand
 * on classes the tree lacks. Kept out of the build (build/excluded.txt) as a leftover.
 */
package app.util;

import android.content.res.Configuration;
import androidx.compose.foundation.layout.u1_2;
import androidx.compose.foundation.text.selection.z0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.f4_2;
import androidx.fragment.app.h0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.x0_2;
import org.jellyfin.sdk.api.client.ApiClient;
import clip.ClipModifiers;
import annotations3.ComposableContent;
import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import composeruntime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import coroutines.CoroutineLauncher;
import draw.BackgroundModifiers;
import app.episodes.RowFetchCoroutine;
import kotlin.jvm.functions.Function0;
import graphics.Colors;
import graphics.Outline2;
import java.util.UUID;
import kotlin.collections.x_2;
import app.tv.layout.PosterLayoutUtils;
import app.tv.layout.PosterSize;
import math.Ranges;
import modifiers.BoxModifierScope;
import modifiers.ModifierExtensions;
import modifierutil.Materializer;
import node.ComposeEntity;
import node.ComposeLayoutNodeSetter;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetItemsRequest;
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest;
import app.di.factories.CardItemWithFlag;
import app.theme2.ColorScheme;
import app.theme2.ShapeDefaultsA;
import app.theme2.ShapeDefaultsB;
import app.theme2.Shapes;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Holds only static helpers; being abstract, it is never instantiated itself.
 */
abstract class AppUtilsLeftovers {
    /**
     * Acts only when the card is a CardItemWithFlag whose baseItem is set; for any other card, or
     * a null item, it returns without launching anything and without calling function0. The work
     * runs in a coroutine on a scope that x0_2.h builds from the fragment. The f4_2 block receives
     * the callback, API client, item, scope and card together, so whatever follows happens there,
     * after this method has returned.
     */
    public static final void loadItemDetails(Scope scope, ApiClient apiSession, h0_2 fragment, CardItem cardItem, Function0 function0) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(apiSession, "api");
        Intrinsics.checkNotNullParameter(cardItem, "currentBaseRowItem");
        if (cardItem instanceof CardItemWithFlag) {
            BaseItemDto baseItemDto = cardItem.baseItem;
            if (baseItemDto != null) {
                CoroutineLauncher.launch(x0_2.h(fragment), null, null, new f4_2(function0, apiSession, baseItemDto, scope, cardItem, null, 14), 3);
                return;
            }
        }
    }

    /**
     * Starts the fetch and returns at once. The request, both ints and the scope go unchanged into
     * a RowFetchCoroutine launched on the scope x0_2.h builds from o0_2.G, not on one owned by the
     * caller. The four loaders differ only in request type and in the trailing number given to
     * RowFetchCoroutine: 1 here, 2 for artists, 3 for items and 4 for live TV channels. Only api
     * and query are null-checked; scope is not.
     */
    public static final void loadAlbumArtists(Scope scope, ApiClient apiSession, GetAlbumArtistsRequest getAlbumArtistsRequest, int i, int i2) {
        Intrinsics.checkNotNullParameter(apiSession, "api");
        Intrinsics.checkNotNullParameter(getAlbumArtistsRequest, "query");
        CoroutineLauncher.launch(x0_2.h(o0_2.G), null, null, new RowFetchCoroutine(scope, apiSession, getAlbumArtistsRequest, i, i2, null, 1), 3);
    }

    /**
     * Same path as loadAlbumArtists, with 2 as the trailing number.
     */
    public static final void loadArtists(Scope scope, ApiClient apiSession, GetArtistsRequest getArtistsRequest, int i, int i2) {
        Intrinsics.checkNotNullParameter(apiSession, "api");
        Intrinsics.checkNotNullParameter(getArtistsRequest, "query");
        CoroutineLauncher.launch(x0_2.h(o0_2.G), null, null, new RowFetchCoroutine(scope, apiSession, getArtistsRequest, i, i2, null, 2), 3);
    }

    /**
     * Same path as loadAlbumArtists, with 3 as the trailing number.
     */
    public static final void loadItems(Scope scope, ApiClient apiSession, GetItemsRequest getItemsRequest, int i, int i2) {
        Intrinsics.checkNotNullParameter(apiSession, "api");
        Intrinsics.checkNotNullParameter(getItemsRequest, "query");
        CoroutineLauncher.launch(x0_2.h(o0_2.G), null, null, new RowFetchCoroutine(scope, apiSession, getItemsRequest, i, i2, null, 3), 3);
    }

    /**
     * Same path as loadAlbumArtists, with 4 as the trailing number.
     */
    public static final void loadLiveTvChannels(Scope scope, ApiClient apiSession, GetLiveTvChannelsRequest getLiveTvChannelsRequest, int i, int i2) {
        Intrinsics.checkNotNullParameter(apiSession, "api");
        Intrinsics.checkNotNullParameter(getLiveTvChannelsRequest, "query");
        CoroutineLauncher.launch(x0_2.h(o0_2.G), null, null, new RowFetchCoroutine(scope, apiSession, getLiveTvChannelsRequest, i, i2, null, 4), 3);
    }

    /**
     * The id is a name-based UUID made from the UTF-8 bytes of localPath, so the same path always
     * yields the same id across calls. If reading the path throws, for example because it is null,
     * a random UUID is used instead, and that entity then gets a different id on every conversion.
     */
    public static final BaseItemDto toMediaItem(MediaEntity mediaEntity) {
        Intrinsics.checkNotNullParameter(mediaEntity, "<this>");
        UUID uuid;
        try {
            byte[] bytes = mediaEntity.getLocalPath().getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            uuid = UUID.nameUUIDFromBytes(bytes);
        } catch (Exception e) {
            uuid = UUID.randomUUID();
        }
        Intrinsics.checkNotNull(uuid);
        String title = mediaEntity.getTitle();
        String localPath = mediaEntity.getLocalPath();
        String mediaType = mediaEntity.getMediaType();
        BaseItemKind kind;
        // Java's string switch is case-sensitive and throws NullPointerException on a null
        // mediaType. "series" and "tv" both become SERIES, "audio" becomes MUSIC_ARTIST and
        // "music" MUSIC_ALBUM. Any value not listed, such as "Movie", falls back to MOVIE.
        switch (mediaType) {
            case "episode":
                kind = BaseItemKind.EPISODE;
                break;
            case "series":
                kind = BaseItemKind.SERIES;
                break;
            case "tv":
                kind = BaseItemKind.SERIES;
                break;
            case "audio":
                kind = BaseItemKind.MUSIC_ARTIST;
                break;
            case "movie":
                kind = BaseItemKind.MOVIE;
                break;
            case "music":
                kind = BaseItemKind.MUSIC_ALBUM;
                break;
            default:
                kind = BaseItemKind.MOVIE;
                break;
        }
        Integer year = mediaEntity.getYear();
        CharSequence seriesNameText = mediaEntity.getSeriesName();
        // An empty series name is turned into null, so the item never carries an empty string.
        String seriesName = seriesNameText != null && seriesNameText.length() != 0 ? mediaEntity.getSeriesName() : null;
        Integer parentIndexNumber = mediaEntity.getSeasonNumber() != null ? mediaEntity.getSeasonNumber() : null;
        Integer indexNumber = mediaEntity.getEpisodeNumber() != null ? mediaEntity.getEpisodeNumber() : null;
        // Every argument is positional: title, uuid, localPath, year, indexNumber,
        // parentIndexNumber, Boolean.FALSE, kind and seriesName each sit at a fixed slot. The
        // values 1920 and 1080 are given to every item, whatever the entity holds. The five
        // trailing ints and the final null are passed as they are. Adding or removing any argument
        // shifts every later value into another field.
        return new BaseItemDto(title, null, null, uuid, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, localPath, null,
                null, null, null, null, null, null, null, null, null, null, null, null, year, null, null, null,
                indexNumber, null, parentIndexNumber, null, null, null, Boolean.FALSE, null, kind, null, null, null, null, null,
                null, null, null, null, null, seriesName, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, Integer.valueOf(1920), Integer.valueOf(1080), null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, -268435466, -5325825, -3,
                -50331649, 33554431, null);
    }

    /**
     * The changed mask puts 4 in the modifier's bits when the modifier differs from the last
     * composition and 2 when it does not, then ORs in the caller's flags. The value 18 under mask
     * 0x13 means bits 2 and 16 are set and bit 1 is clear. Only in that case does the body go to
     * skipToGroupEnd.
     */
    public static final void ContentContainer(Modifier modifier, ComposableContent composableContent, Composer composer, int i) {
        ComposerImpl composerImpl = composer.startRestartGroup(743915203);
        int i2 = (composerImpl.changed(modifier) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((i2 & 0x13) != 18, i2 & 1)) {
            // The width starts as screenWidthDp from the current Configuration, and a width of
            // zero or less gives a fixed 360. Otherwise it is 30 percent of the screen, clamped to
            // 340–440 but never wider than the screen. For example, 1920 gives 576, clamped to
            // 440; 1000 gives 300, raised to 340; 300 gives 90, raised to 340, which exceeds 300,
            // so the full 300 is kept.
            float width = ((Configuration) composerImpl.consume(a1_2.a)).screenWidthDp;
            PosterSize posterSize = PosterLayoutUtils.defaultPosterSize;
            if (width <= 0.0F) {
                width = 360.0F;
            } else {
                float clamped = Ranges.coerceIn(0.3F * width, 340.0F, 440.0F);
                if (!(clamped > width)) {
                    width = clamped;
                }
            }
            // The chain runs in order: l_2.j with 12, a clip to the theme's large shape, then a
            // background of the scheme's surface color at 0.85 alpha, so the background is cut to
            // the clipped shape. Next u1_2.k takes the computed width, and
            // ModifierExtensions.apply adds BoxModifierScope.DEFAULT last.
            Modifier containerModifier = ModifierExtensions.apply(u1_2.k(BackgroundModifiers.background(ClipModifiers.clip(androidx.compose.foundation.layout.l_2.j(modifier, 12),
                    ((Shapes) composerImpl.consume(ShapeDefaultsB.local)).large), Colors.withAlpha(((ColorScheme) composerImpl.consume(ShapeDefaultsA.local)).surface, 0.85F), Outline2.RECTANGLE), width),
                    BoxModifierScope.DEFAULT);
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.s_2.d(Alignment.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = Materializer.materialize(composerImpl, containerModifier);
            ComposeEntity factory = ComposeLayoutNodeSetter.constructor;
            // A node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the setters below update it in this order: measure
            // policy, locals, key hash, init, modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeState.set(composerImpl, measurePolicy, ComposeLayoutNodeSetter.setMeasurePolicy);
            ComposeState.set(composerImpl, localMap, ComposeLayoutNodeSetter.setLocalMap);
            ComposeState.setInt(composerImpl, hashCode, ComposeLayoutNodeSetter.setCompositeKeyHash);
            ComposeState.init(composerImpl, ComposeLayoutNodeSetter.initNode);
            ComposeState.set(composerImpl, materialized, ComposeLayoutNodeSetter.setModifier);
            Integer changedFlags = 54;
            // The content runs between the node start and end(true), so anything it emits becomes
            // a child of this node.
            composableContent.invoke(androidx.compose.foundation.layout.x_2.a, composerImpl, changedFlags);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing can invalidate this group. Otherwise a z0_2
        // built from the same modifier, content and flags becomes its update block.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateBlock = new z0_2(modifier, composableContent, i, 1);
        }
    }
}
