/*
 * Adapts a locally stored MediaEntity into a browse-row card. The constructor builds the base card
 * from the entity's display title and a converted BaseItemDto, then fixes a stable UUID for it.
 * The overrides answer each card query from the entity's own fields. Posters go through
 * MediaUtils.resolveImageUrl, fallback icons are picked by media type, and secondary text and
 * subtitle share one episode-title formatter.
 */
package app.di.factories;

import android.content.Context;
import android.graphics.drawable.Drawable;
import app.media.support.MediaUtils;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.UUID;

import app.images.ImageKind;
import timber.log.Timber;
import app.media5.ImageUrls;
import app.util.AppUtils;
import app.media5.MediaTitleResolver;
import kotlin.text.Charsets;

public final class LocalRowItem extends CardItem {
    public final boolean hidden;
    /**
     * Derived only from the local path, so two entities with the same path get the same id, which
     * getId returns for the card.
     */
    public final UUID localId;
    public final MediaEntity mediaEntity;
    public final boolean loading;
    public final boolean selectable;

    public LocalRowItem(MediaEntity mediaEntity) {
        // The compiled call left out only preferParentThumb (defaults mask 8): it passed the file's
        // item, which the click handlers open, and a fixed height, so the card takes the presenter's
        // poster height (fitted to six columns) beside the row's "View all" card.
        super(CardKind.BaseItem, MediaTitleResolver.displayTitle(mediaEntity), app.mapping.MediaMapper.toBaseItemDto(mediaEntity), false, true);
        this.mediaEntity = mediaEntity;
        UUID randomUUID;
        // Local paths that are not UUIDs get a name-based UUID instead.
        try {
            // A path that already parses as a UUID is used as is. Any other string makes
            // fromString throw and falls through to the hash below. The local path must not be
            // null, because the fallback calls getBytes on it.
            randomUUID = UUID.fromString(mediaEntity.getLocalPath());
        } catch (Exception unused) {
            byte[] bytes = mediaEntity.getLocalPath().getBytes(Charsets.UTF_8);
            // nameUUIDFromBytes hashes the UTF-8 bytes into a name-based UUID, so the same path
            // maps to the same id on every run, unlike a random UUID.
            randomUUID = UUID.nameUUIDFromBytes(bytes);
        }
        this.localId = randomUUID;
        this.selectable = true;
        this.loading = false;
        this.hidden = 0 > 0;
    }

    @Override
    public final Drawable getFallbackIcon(Context context, ImageUrls imageUrls) {
        String mediaType = this.mediaEntity.getMediaType();
        // The hash case only narrows the choice; each branch confirms with equals, so a different
        // string sharing a hash gets null. The media type must be non-null because hashCode is
        // called on it. Episodes, audio and music get an icon; series, movies and any other type
        // get none.
        switch (mediaType.hashCode()) {
            case -1544438277:
                if (mediaType.equals("episode")) {
                    return context.getDrawable(R.drawable.ic_play);
                }
                return null;
            case -905838985:
                mediaType.equals("series");
                return null;
            case 93166550:
                if (mediaType.equals("audio")) {
                    return context.getDrawable(R.drawable.ic_artist);
                }
                return null;
            case 104087344:
                mediaType.equals("movie");
                return null;
            case 104263205:
                if (mediaType.equals("music")) {
                    return context.getDrawable(R.drawable.ic_music_album);
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    public final String getSecondaryText(Context context) {
        return AppUtils.formatEpisodeTitle(this.mediaEntity);
    }

    @Override
    public final String getSubtitle(Context context) {
        return AppUtils.formatEpisodeTitle(this.mediaEntity);
    }

    @Override
    public final String getPosterUrl(Context context, ImageUrls imageUrls, ImageKind imageKind, int i, int i2) {
        String posterPath = this.mediaEntity.getPosterPath();
        // The poster path is resolved through resolveImageUrl. A null result means the card has no poster
        // URL and nothing is logged.
        String imageUrl = MediaUtils.resolveImageUrl(posterPath);
        if (imageUrl != null) {
            Timber.d("🖼️ [LocalRowItem] Final Image URL: " + imageUrl + " (source: " + posterPath + ")");
            return imageUrl;
        }
        return null;
    }

    @Override
    public final UUID getId() {
        return this.localId;
    }

    @Override
    public final String getTitle(Context context) {
        return this.mediaEntity.getTitle();
    }

    @Override
    public final boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public final String getDisplayDescription(Context context) {
        return this.mediaEntity.getLocalPath();
    }

    @Override
    public final boolean isLoading() {
        return this.loading;
    }

    @Override
    public final boolean isHidden() {
        return this.hidden;
    }
}
