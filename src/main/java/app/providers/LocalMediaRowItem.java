/*
 * Adapts a stored MediaEntity to the BaseRowItem interface, so locally held media can be shown as
 * row items. Identity is fixed once at construction from the local path. Title, path, poster and
 * subtitle are read from the entity on each getter call. Enabled, selected and watched are set as
 * constants in the constructor, so these rows are always enabled, never selected and never
 * watched.
 */
package app.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.h_2;

import com.garretec.tv.R;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.UUID;

import timber.log.Timber;
import app.media3.ItemImages;
import app.settings.SearchSettingsPage;
import app.text.TextFormat;
import app.util.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
public final class LocalMediaRowItem extends BaseRowItem {
    public final boolean enabled;
    public final MediaEntity mediaEntity;
    public final boolean selected;
    public final boolean watched;
    /**
     * Computed once in the constructor. A local path that parses as a UUID is used verbatim. Any
     * other path always maps to the same name-based UUID, so two instances for the same entity
     * report equal ids.
     */
    public final UUID id;

    public LocalMediaRowItem(MediaEntity mediaEntity) {
        super(RowItemType.BaseItem, h_2.O(mediaEntity), 8);
        Intrinsics.checkNotNullParameter(mediaEntity, "mediaEntity");
        this.mediaEntity = mediaEntity;
        // Local paths that are not UUIDs get a name-based UUID instead.
        UUID uuid = null;
        try {
            // UUID.fromString throws IllegalArgumentException for text not in UUID form, such as
            // an ordinary file path, and the catch turns that into the fallback below.
            uuid = UUID.fromString(mediaEntity.getLocalPath());
        } catch (Exception e) {
            byte[] bytes = mediaEntity.getLocalPath().getBytes(kotlin.text.b_2.a);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // nameUUIDFromBytes builds a version 3 UUID from an MD5 hash of the bytes, so the id
            // depends on the charset used by getBytes above.
            uuid = UUID.nameUUIDFromBytes(bytes);
        }
        this.id = uuid;
        this.enabled = true;
        this.selected = false;
        // Always false, because 0 > 0 is a constant expression.
        this.watched = 0 > 0;
    }

    @Override
    public Drawable getFallbackIcon(Context context, ItemImages itemImages) {
        Intrinsics.checkNotNullParameter(itemImages, "imageHelper");
        String mediaType = this.mediaEntity.getMediaType();
        // String switch: each hashCode label picks a candidate, and equals confirms it, so a
        // different string with the same hash still returns null. A null media type throws
        // NullPointerException here.
        switch (mediaType.hashCode()) {
            case -1544438277:
                if (mediaType.equals("episode")) {
                    return context.getDrawable(R.drawable.ic_play);
                }
                return null;
            case -905838985:
                if (!mediaType.equals("series")) {
                    return null;
                }
                // series and movie match here but only break out to return null, the same as an
                // unknown type. Only episode, audio and music get an icon.
                break;
            case 93166550:
                if (mediaType.equals("audio")) {
                    return context.getDrawable(R.drawable.ic_artist);
                }
                return null;
            case 104087344:
                if (!mediaType.equals("movie")) {
                    return null;
                }
                break;
            case 104263205:
                if (mediaType.equals("music")) {
                    return context.getDrawable(R.drawable.ic_music_album);
                }
                return null;
            default:
                return null;
        }
        return null;
    }

    @Override
    public String getSubtitle(Context context) {
        return h_2.y(this.mediaEntity);
    }

    @Override
    public String getDescription(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns the same h_2.y value as getSubtitle, so subtitle and description always agree.
        return h_2.y(this.mediaEntity);
    }

    @Override
    public String getImageUrl(Context context, ItemImages itemImages, SearchSettingsPage searchSettingsPage, int width, int height) {
        Intrinsics.checkNotNullParameter(itemImages, "imageHelper");
        Intrinsics.checkNotNullParameter(searchSettingsPage, "imageType");
        String posterPath = this.mediaEntity.getPosterPath();
        // A null result from sanitize means no image and nothing is logged. Otherwise both the
        // sanitized URL and the raw poster path are logged at debug level. The requested width,
        // height and image type never change the URL.
        String imageUrl = CrashReporter.sanitize(posterPath);
        if (imageUrl == null) {
            return null;
        }
        Timber.d(TextFormat.format("\ud83d\uddbc\ufe0f [LocalRowItem] Final Image URL: ", imageUrl, " (source: ", posterPath, ")"));
        return imageUrl;
    }

    @Override
    public UUID getId() {
        // Returns the id fixed in the constructor, not the raw local path that getPath returns.
        return this.id;
    }

    @Override
    public String getPath(Context context) {
        return this.mediaEntity.getLocalPath();
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public String getTitle(Context context) {
        return this.mediaEntity.getTitle();
    }

    @Override
    public boolean isWatched() {
        return this.watched;
    }
}
