/*
 * Turns card items into sized, image-bound BrowseCardView tiles for a Leanback row.
 * onCreateViewHolder builds a focusable card view, first sizing imageHeight from the parent when
 * autoSize is on. onBindViewHolder picks each item's aspect ratio, pixel size, placeholder
 * drawable, badges, progress, rating and image URL, and onUnbindViewHolder undoes the visual
 * changes so a recycled view starts blank. Binding writes aspectRatio and isFolderCard on the
 * presenter itself and later reads them back to choose which image to request, so those two fields
 * are scratch state valid only within one bind call. Config and image helpers come from two lazily
 * resolved services shared by all binds.
 */
package app.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.compose.foundation.text.selection.MultiRoleHelper;
import androidx.leanback.widget.Presenter;

import app.di.factories.CardItem;
import app.di.factories.CardItemWithFlag;
import timber.log.Timber;
import app.media5.ImageUrls;
import app.player.events.ItemClickHandler;
import app.player2.ActionClickListener;
import app.settings2.ConfigService;
import app.tv.layout.FocusAware;
import app.usercard.BrowseCardView;
import app.images.ImageInfo;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import com.garretec.tv.R;
import com.garretec.tv.ui.AsyncImageView;
import org.koin.core.Koin;
import app.images.ImageKind;
import org.koin.core.component.KoinComponent;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import org.jellyfin.sdk.model.api.BaseItemDto;
import org.jellyfin.sdk.model.api.BaseItemKind;
import org.jellyfin.sdk.model.api.ImageType;
import org.jellyfin.sdk.model.api.LocationType;
import org.jellyfin.sdk.model.api.UserItemDataDto;
import preferences.RatingKind;
import preferences.WatchedBadgeMode;
import kotlin.jvm.internal.Intrinsics;

public final class CardPresenter extends Presenter implements KoinComponent, FocusAware {
    /**
     * Width-to-height ratio of the card being bound. The kind switch in onBindViewHolder sets it,
     * and image selection and image binding read it again, so it must be written before image
     * selection runs.
     */
    public double aspectRatio;
    /**
     * True only while binding a card from the 16:9 folder branch; it keeps such cards off the
     * episode and thumb image path.
     */
    public boolean isFolderCard;
    /**
     * When set, branches using the tile_audio or person placeholder force a square 1.0 ratio
     * instead of only widening narrow ones.
     */
    public boolean squareImages;
    public ItemClickHandler clickListener;
    /**
     * Base card height in dp. It is used as is when an item asks for a fixed height, and it is
     * replaced from the sizer on each view creation when autoSize is on.
     */
    public int imageHeight;
    public final boolean autoSize;
    public final MultiRoleHelper sizer;
    public final ImageKind imageKind;
    public final boolean compactCards;
    /**
     * Holds a Kotlin Lazy of ImageUrls, typed as Object and cast at each use; it is resolved once
     * in SYNCHRONIZED mode.
     */
    public final Object imageOptions;
    /**
     * Holds a Kotlin Lazy of ConfigService, read for the watched-indicator and rating preferences.
     */
    public final Object prefs;

    /**
     * Defaults to compact cards, poster images and a height of 150 dp; autoSize stays off because
     * it needs a height of 240.
     */
    public CardPresenter() {
        this(true, ImageKind.POSTER, 150);
    }

    /**
     * Poster cards are 2:3 and all others 16:9. The multiplication comes first so integer division
     * truncates only once, e.g. height 150 gives 100 for posters and 2400/9 = 266 otherwise.
     */
    @Override
    public final int getCardWidth() {
        if (imageKind == ImageKind.POSTER) {
            return imageHeight * 2 / 3;
        }
        return imageHeight * 16 / 9;
    }

    @Override
    public final int getCardSpacing() {
        return 8;
    }

    /**
     * Only CardItem values are bound; anything else leaves the view untouched. The outer switch on
     * the item kind sets card height, width, placeholder and card type. Later steps (title,
     * rating, image URL, click) run for every kind and depend on the aspectRatio and isFolderCard
     * the switch left on the presenter.
     */
    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof CardItem) {
            VideoTileViewHolder holder = (VideoTileViewHolder) viewHolder;
            CardPresenter presenter = holder.presenter;
            BrowseCardView cardView = holder.view;
            CardItem cardItem = (CardItem) item;
            BaseItemDto baseItem = cardItem.dto;
            boolean preferParentThumb = cardItem.preferParentThumb;
            int height = this.imageHeight;
            boolean fixedHeight = cardItem.fixedHeight;
            ImageKind kind = imageKind;
            // Reset so that a folder card bound earlier cannot steer this card's image choice.
            presenter.isFolderCard = false;
            switch (cardItem.kind.ordinal()) {
                // Full item cards: the ratio starts from the presenter's image kind (16:9 for
                // ordinal 1, the banner ratio for ordinal 2, otherwise the item's own ratio from
                // ImageUrls), then the type switch may override it and sets the badge and progress
                // flags.
                case 0:
                    {
                        if (baseItem == null) {
                            break;
                        }
                        cardView.setCardType(2);
                        int kindOrdinal = kind.ordinal();
                        double ratio;
                        // Ordinal 2 yields the exact value that the image step later matches to
                        // request a BANNER image, so changing either constant alone breaks that
                        // lookup.
                        if (kindOrdinal != 1) {
                            if (kindOrdinal != 2) {
                                ((ImageUrls) ((Lazy) presenter.imageOptions).getValue()).getClass();
                                ratio = ImageUrls.getAspectRatio(baseItem, preferParentThumb);
                            } else {
                                ratio = 5.405405405405405;
                            }
                        } else {
                            ratio = 1.7777777777777777;
                        }
                        presenter.aspectRatio = ratio;
                        BaseItemKind type = baseItem.getType();
                        int watchedBadge;
                        int progressBar;
                        // The mapping table turns the item's type into case numbers. Each branch
                        // picks a placeholder drawable and sets watchedBadge and progressBar to 1
                        // or 0 to enable those overlays.
                        switch (ItemKindCases.BY_ORDINAL[type.ordinal()]) {
                            case -1:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_video);
                                // Poster presenters force 2:3 here regardless of the ratio
                                // ImageUrls reported.
                                if (kind == ImageKind.POSTER) {
                                    presenter.aspectRatio = 0.6666666666666666;
                                }
                                watchedBadge = 1;
                                progressBar = 0;
                                break;
                            case 1:
                            case 2:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_audio);
                                if (presenter.squareImages) {
                                    presenter.aspectRatio = 1.0;
                                    watchedBadge = 0;
                                    progressBar = 0;
                                    break;
                                }
                                // Narrow images are widened to square, e.g. a 0.667 ratio becomes
                                // 1.0, while ratios of 0.8 and above are kept.
                                if (presenter.aspectRatio < 0.8) {
                                    presenter.aspectRatio = 1.0;
                                }
                                watchedBadge = 0;
                                progressBar = 0;
                                break;
                            case 3:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_person);
                                watchedBadge = 1;
                                progressBar = 0;
                                break;
                            case 4:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_person);
                                if (presenter.squareImages) {
                                    presenter.aspectRatio = 1.0;
                                    watchedBadge = 0;
                                    progressBar = 0;
                                    break;
                                }
                                if (presenter.aspectRatio < 0.8) {
                                    presenter.aspectRatio = 1.0;
                                }
                                watchedBadge = 0;
                                progressBar = 0;
                                break;
                            case 5:
                            case 6:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_tv);
                                if (kind == ImageKind.POSTER) {
                                    presenter.aspectRatio = 0.6666666666666666;
                                }
                                watchedBadge = 1;
                                progressBar = 0;
                                break;
                            case 7:
                                // A flagged item becomes a 2:3 portrait card; otherwise it becomes
                                // a 16:9 card with the progress bar enabled.
                                if (cardItem instanceof CardItemWithFlag && ((CardItemWithFlag) cardItem).flag) {
                                    holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_tv);
                                    presenter.aspectRatio = 0.6666666666666666;
                                    watchedBadge = 1;
                                    progressBar = 0;
                                    break;
                                }
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_land_tv);
                                presenter.aspectRatio = 1.7777777777777777;
                                // For VIRTUAL items the banner is banner_edge_future when the
                                // premiere date is missing or later than now, and
                                // banner_edge_missing when it has passed.
                                if (baseItem.getLocationType() == LocationType.VIRTUAL) {
                                    LocalDateTime premiereDate = baseItem.getPremiereDate();
                                    cardView.setBanner((premiereDate != null ? premiereDate.isAfter(LocalDateTime.now())
                                            : true) ? R.drawable.banner_edge_future : R.drawable.banner_edge_missing);
                                }
                                cardView.setCardType(2);
                                watchedBadge = 1;
                                progressBar = 1;
                                break;
                            case 8:
                            case 9:
                                // Sets isFolderCard so the image step skips the thumb logic and
                                // requests PRIMARY for these 16:9 cards.
                                presenter.aspectRatio = 1.7777777777777777;
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_land_folder);
                                presenter.isFolderCard = true;
                                watchedBadge = 1;
                                progressBar = 0;
                                break;
                            case 10:
                            case 11:
                            case 12:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_folder);
                                watchedBadge = 1;
                                progressBar = 0;
                                break;
                            case 13:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_land_photo);
                                watchedBadge = 0;
                                progressBar = 0;
                                break;
                            case 14:
                            case 15:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_folder);
                                watchedBadge = 0;
                                progressBar = 0;
                                break;
                            case 16:
                            case 17:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_video);
                                if (kind == ImageKind.POSTER) {
                                    presenter.aspectRatio = 0.6666666666666666;
                                }
                                watchedBadge = 1;
                                progressBar = 1;
                                break;
                            default:
                                holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_video);
                                if (kind == ImageKind.POSTER) {
                                    presenter.aspectRatio = 0.6666666666666666;
                                }
                                watchedBadge = 1;
                                progressBar = 0;
                                break;
                        }
                        // Without a fixed height, landscape ratios (above 1.0) get 130 dp and
                        // others get 150 dp; with fixedHeight the presenter's imageHeight is kept.
                        if (!fixedHeight) {
                            if (presenter.aspectRatio > 1.0) {
                                height = 130;
                            } else {
                                height = 150;
                            }
                        }
                        holder.cardHeight = height;
                        // Width is truncated, then raised to at least 115 dp, e.g. 0.667 × 150 =
                        // 100 becomes 115, while 1.778 × 130 = 231 stays.
                        int width = (int) (presenter.aspectRatio * height);
                        holder.cardWidth = width < 115 ? 115 : width;
                        // isPlaceHolder is a nullable Boolean, so comparing with TRUE treats null
                        // as false.
                        if (Intrinsics.areEqual(baseItem.isPlaceHolder(), Boolean.TRUE)) {
                            cardView.setBanner(R.drawable.banner_edge_disc);
                        }
                        UserItemDataDto userData = baseItem.getUserData();
                        // Badge count values: 0 for played items when the preference allows it,
                        // the unplayed count only under ALWAYS, and -1 otherwise, the same value
                        // unbind resets to. Items with no user data leave the count untouched.
                        if (watchedBadge != 0 && userData != null) {
                            WatchedBadgeMode badgeMode = (WatchedBadgeMode) ((ConfigService) ((Lazy) presenter.prefs)
                                    .getValue()).get(ConfigService.WATCHED_INDICATOR);
                            // NEVER hides the played mark, and EPISODES_ONLY shows it only when
                            // the item is an EPISODE.
                            if (userData.getPlayed()) {
                                if (badgeMode != WatchedBadgeMode.NEVER
                                        && (badgeMode != WatchedBadgeMode.EPISODES_ONLY
                                                || baseItem.getType() == BaseItemKind.EPISODE)) {
                                    cardView.setUnwatchedCount(0);
                                } else {
                                    cardView.setUnwatchedCount(-1);
                                }
                            } else {
                                Integer unplayedItemCount = userData.getUnplayedItemCount();
                                if (unplayedItemCount != null && badgeMode == WatchedBadgeMode.ALWAYS) {
                                    cardView.setUnwatchedCount(unplayedItemCount);
                                } else {
                                    cardView.setUnwatchedCount(-1);
                                }
                            }
                        }
                        Long runTimeTicks = baseItem.getRunTimeTicks();
                        // Progress is the percentage of run time already played, e.g. 3,000 of
                        // 12,000 ticks gives 25. It is 0 when the flag is off, the run time is
                        // missing or zero, or nothing was played, which also keeps the division
                        // away from zero.
                        if (progressBar != 0 && runTimeTicks != null && runTimeTicks > 0L && userData != null
                                && userData.getPlaybackPositionTicks() > 0L) {
                            cardView.setProgress((int) (userData.getPlaybackPositionTicks() * 100.0
                                    / runTimeTicks.longValue()));
                        } else {
                            cardView.setProgress(0);
                        }
                        cardView.setImageSize(holder.cardWidth, holder.cardHeight);
                        break;
                    }
                // Fixed 7:9 card, e.g. 150 dp × 0.7778 = 116 dp wide, with no 115 minimum applied.
                case 1:
                    if (!fixedHeight) {
                        height = 150;
                    }
                    holder.cardHeight = height;
                    cardView.setImageSize(holder.cardWidth = (int) (height * 0.7777777777777778), height);
                    holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_person);
                    break;
                // Fixed 16:9 card with no minimum width; 150 dp gives 266 dp.
                case 2:
                    if (!fixedHeight) {
                        height = 150;
                    }
                    holder.cardHeight = height;
                    cardView.setImageSize(holder.cardWidth = (int) (height * 1.7777777777777777), height);
                    holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_chapter);
                    break;
                // The ratio falls back to 1.0 when the item has no primary image ratio, and
                // FIT_CENTER keeps the whole image visible inside the box.
                case 3:
                    {
                        if (baseItem == null) {
                            break;
                        }
                        int kindOrdinal = kind.ordinal();
                        double doubleValue;
                        if (kindOrdinal != 1) {
                            if (kindOrdinal != 2) {
                                Number primaryImageAspectRatio = baseItem.getPrimaryImageAspectRatio();
                                Number number = 1.0;
                                doubleValue = (primaryImageAspectRatio == null ? number : primaryImageAspectRatio)
                                        .doubleValue();
                            } else {
                                doubleValue = 5.405405405405405;
                            }
                        } else {
                            doubleValue = 1.7777777777777777;
                        }
                        if (!fixedHeight) {
                            if (doubleValue > 1.0) {
                                height = 130;
                            } else {
                                height = 150;
                            }
                        }
                        holder.cardHeight = height;
                        int width = (int) (doubleValue * height);
                        if (width < 115) {
                            width = 115;
                        }
                        holder.cardWidth = width;
                        cardView.setImageSize(width, height);
                        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_tv);
                        break;
                    }
                // Same sizing as the previous case, but the missing-ratio fallback is 7:9 and the
                // scale type is left as the view has it.
                case 4:
                    {
                        if (baseItem == null) {
                            break;
                        }
                        int kindOrdinal = kind.ordinal();
                        double doubleValue;
                        if (kindOrdinal != 1) {
                            if (kindOrdinal != 2) {
                                Number primaryImageAspectRatio = baseItem.getPrimaryImageAspectRatio();
                                Number number = 0.7777777777777778;
                                doubleValue = (primaryImageAspectRatio == null ? number : primaryImageAspectRatio)
                                        .doubleValue();
                            } else {
                                doubleValue = 5.405405405405405;
                            }
                        } else {
                            doubleValue = 1.7777777777777777;
                        }
                        if (!fixedHeight) {
                            if (doubleValue > 1.0) {
                                height = 130;
                            } else {
                                height = 150;
                            }
                        }
                        holder.cardHeight = height;
                        int width = (int) (doubleValue * height);
                        if (width < 115) {
                            width = 115;
                        }
                        holder.cardWidth = width;
                        cardView.setImageSize(width, height);
                        holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_tv);
                        break;
                    }
                // Same fixed 7:9 sizing as case 1, with a video placeholder.
                case 5:
                    if (!fixedHeight) {
                        height = 150;
                    }
                    holder.cardHeight = height;
                    cardView.setImageSize(holder.cardWidth = (int) (height * 0.7777777777777778), height);
                    holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_port_video);
                    break;
                case 6:
                    if (!fixedHeight) {
                        height = 150;
                    }
                    holder.cardHeight = height;
                    cardView.setImageSize(holder.cardWidth = (int) (height * 1.7777777777777777), height);
                    holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_land_series_timer);
                    cardView.setCardType(2);
                    break;
                // Fixed 192 by 129 box. Unlike the full-item branch, a missing start date gives no
                // banner; only a start strictly after now shows banner_edge_future.
                case 7:
                    if (baseItem == null) {
                        break;
                    }
                    if (baseItem.getLocationType() == LocationType.VIRTUAL) {
                        LocalDateTime startDate = baseItem.getStartDate();
                        if (startDate != null && startDate.isAfter(LocalDateTime.now())) {
                            cardView.setBanner(R.drawable.banner_edge_future);
                        }
                    }
                    cardView.setImageSizeWithScale(192, 129, ImageView.ScaleType.CENTER_INSIDE);
                    holder.defaultImage = cardView.getContext().getDrawable(R.drawable.tile_land_tv);
                    cardView.setCardType(2);
                    break;
                // An unknown kind ordinal throws rather than binding a card with stale sizes.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            Context context = cardView.getContext();
            String title = cardItem.getTitle(context);
            String blurHash = null;
            if (title != null) {
                // Strip a year such as "(2020)" or "[2020]" from the title
                Pattern pattern = Pattern.compile("\\s*[\\(\\[]\\d{4}[\\)\\]]");
                // Leading whitespace goes with the year, so "Film (2020)" becomes "Film". Either
                // bracket may close either kind, so "(2020]" also matches, and every match in the
                // title is removed.
                String cleanTitle = pattern.matcher(title).replaceAll("");
                cardView.setTitleText(cleanTitle);
            } else {
                cardView.setTitleText(null);
            }
            // Content text and the playing indicator are cleared on every bind so values from a
            // recycled view never show.
            cardView.setContentText(null);
            boolean showIndicator = cardItem.showIndicator();
            cardView.binding.indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
            cardView.setPlayingIndicator(false);
            Object imageHelperLazy = imageOptions;
            // USER_VIEW items and cards without an item get no rating or badge. Rating ordinal 0
            // shows the item's fallback icon as the badge with no text, ordinal 1 shows a star and
            // the community rating to one decimal, and other ordinals change nothing.
            if (baseItem != null && baseItem.getType() != BaseItemKind.USER_VIEW) {
                int ratingOrdinal = ((RatingKind) ((ConfigService) ((Lazy) prefs).getValue())
                        .get(ConfigService.RATING_TYPE)).ordinal();
                if (ratingOrdinal != 0) {
                    if (ratingOrdinal == 1) {
                        Number communityRating = baseItem.getCommunityRating();
                        if (communityRating != null) {
                            Object[] args = new Object[1];
                            float floatValue = communityRating.floatValue();
                            cardView.setBadgeImage(viewHolder.view.getContext().getDrawable(R.drawable.ic_star));
                            Locale locale = Locale.US;
                            args[0] = floatValue;
                            // Locale.US fixes the decimal point, so 6.84 prints as "6.8" whatever
                            // the device locale.
                            cardView.setRating(String.format(locale, "%.1f", Arrays.copyOf(args, 1)));
                        }
                    }
                } else {
                    Context viewContext = holder.view.getContext();
                    Drawable badge = cardItem.getFallbackIcon(viewContext, (ImageUrls) ((Lazy) imageHelperLazy).getValue());
                    cardView.setRating(null);
                    if (badge != null) {
                        cardView.setBadgeImage(badge);
                    }
                }
            }
            ImageInfo imageInfo;
            // The labeled block lets the episode branch jump to the end once it has its PRIMARY
            // image. Ratios are compared exactly against the constants set above, and the order of
            // the tests decides the image: banner, then the series image for a flagged 2:3
            // episode, then non-folder 16:9, then PRIMARY for everything else.
            selectImage: {
                if (baseItem != null) {
                    double ratio = aspectRatio;
                    if (ratio == 5.405405405405405) {
                        imageInfo = (ImageInfo) ImageUrls.itemImages(baseItem).get(ImageType.BANNER);
                    } else if (ratio == 0.6666666666666666 && baseItem.getType() == BaseItemKind.EPISODE
                            && item instanceof CardItemWithFlag && ((CardItemWithFlag) item).flag) {
                        imageInfo = ImageUrls.seriesImage(baseItem);
                    } else if (aspectRatio == 1.7777777777777777 && !isFolderCard) {
                        // An episode uses its own PRIMARY image when it has a PRIMARY tag, unless
                        // parent thumbs are preferred and a parent thumb tag exists.
                        if (baseItem.getType() == BaseItemKind.EPISODE) {
                            Map<ImageType, String> imageTags = baseItem.getImageTags();
                            Boolean hasPrimary;
                            if (imageTags != null) {
                                hasPrimary = imageTags.containsKey(ImageType.PRIMARY);
                            } else {
                                hasPrimary = false;
                            }
                            // An item with no tag map counts as having no tag, so hasPrimary never
                            // reaches the Boolean unboxing in the condition below as null.
                            Intrinsics.checkNotNull(hasPrimary);
                            if (hasPrimary && (!preferParentThumb || baseItem.getParentThumbImageTag() == null)) {
                                imageInfo = (ImageInfo) ImageUrls.itemImages(baseItem).get(ImageType.PRIMARY);
                                break selectImage;
                            }
                        }
                        // Reached by every non-folder 16:9 card for which the episode PRIMARY rule
                        // did not apply, including all non-episode types.
                        if (!preferParentThumb) {
                            Map<ImageType, String> imageTags = baseItem.getImageTags();
                            Boolean hasPrimary;
                            if (imageTags != null) {
                                hasPrimary = imageTags.containsKey(ImageType.THUMB);
                            } else {
                                hasPrimary = false;
                            }
                            Intrinsics.checkNotNull(hasPrimary);
                            // Whether a THUMB tag exists decides between the item's own THUMB
                            // and the parent's THUMB.
                            if (hasPrimary) {
                                imageInfo = (ImageInfo) ImageUrls.itemImages(baseItem).get(ImageType.THUMB);
                            } else {
                                imageInfo = (ImageInfo) ImageUrls.parentImages(baseItem).get(ImageType.THUMB);
                            }
                        } else {
                            // Preferring parent thumbs skips the item's own tags entirely.
                            imageInfo = (ImageInfo) ImageUrls.parentImages(baseItem).get(ImageType.THUMB);
                        }
                    } else {
                        imageInfo = (ImageInfo) ImageUrls.itemImages(baseItem).get(ImageType.PRIMARY);
                    }
                } else {
                    imageInfo = null;
                }
            }
            // An image whose tag is "local_poster" is dropped, so the URL comes from the item's
            // own getPosterUrl instead.
            if (imageInfo != null && "local_poster".equals(imageInfo.getTag())) {
                imageInfo = null;
            }
            // The card size in dp becomes pixels for the image request, rounded to the nearest
            // pixel, e.g. 115 dp at density 2.0 gives 230 px.
            int widthPx = (int) (float) Math.rint(holder.cardWidth * cardView.getResources().getDisplayMetrics().density);
            int heightPx = (int) (float) Math.rint(holder.cardHeight * cardView.getResources().getDisplayMetrics().density);
            String imageUrl;
            // Without an ImageInfo there is no blur hash, so the image view gets a null hash along
            // with the placeholder.
            if (imageInfo == null) {
                Context urlContext = cardView.getContext();
                imageUrl = cardItem.getPosterUrl(urlContext, (ImageUrls) ((Lazy) imageHelperLazy).getValue(), imageKind,
                        widthPx, heightPx);
            } else {
                imageUrl = ImageUrls.buildUrl(imageInfo, ((ImageUrls) ((Lazy) imageHelperLazy).getValue()).api, null,
                        null, widthPx, heightPx);
                blurHash = imageInfo.getBlurHash();
            }
            // The placeholder and aspect ratio passed here are the ones the kind switch chose
            // during this bind.
            cardView.getMainImageView().bindImage(imageUrl, blurHash, holder.defaultImage, presenter.aspectRatio,
                    32, null);
            // Logs each bind's title and final image URL at debug level.
            Timber.Forest logger = Timber.Forest;
            Object[] args = new Object[2];
            Context logContext = cardView.getContext();
            args[0] = cardItem.getTitle(logContext);
            args[1] = imageUrl;
            logger.d("\ud83d\uddbc\ufe0f [CardPresenter] Binding card: %s, Image URL: %s", args);
            // A click listener is attached only when one is set; unbind clears it so a recycled
            // view never fires for the old item.
            ItemClickHandler clickHandler = clickListener;
            if (clickHandler != null) {
                cardView.setOnClickListener(new ActionClickListener(8, clickHandler, item));
            }
        }
    }

    /**
     * With autoSize on, imageHeight is refreshed from the parent before each view is made, which
     * changes the height that later binds use for fixed-height items and that getCardWidth
     * reports.
     */
    @Override
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (this.autoSize) {
            imageHeight = sizer.posterSize(parent).imageHeightDp;
        }
        Context context = parent.getContext();
        boolean compact = compactCards;
        BrowseCardView cardView = new BrowseCardView(context, compact);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setClipChildren(false);
        cardView.setClipToPadding(false);
        // The background colour comes from the theme's cardViewBackground attribute, with
        // references resolved so value.data holds the final colour.
        TypedValue value = new TypedValue();
        parent.getContext().getTheme().resolveAttribute(R.attr.cardViewBackground, value, true);
        cardView.setBackgroundColor(value.data);
        // The holder keeps this presenter, and binding writes its per-card ratio state into it.
        return new VideoTileViewHolder(this, cardView);
    }

    @Override
    public final Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * Reverts what bind and focus effects change: badges, progress, rating, banner, image, click
     * listener, and the scale, elevation, alpha and translation of the image and the card.
     * Animations are cancelled before scale and alpha are reset so a running animator cannot
     * overwrite the reset values.
     */
    @Override
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        VideoTileViewHolder videoTileViewHolder = (VideoTileViewHolder) viewHolder;
        View view = videoTileViewHolder.view;
        BrowseCardView cardView2 = videoTileViewHolder.view;
        ImageView imageView = cardView2.newBadge;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        cardView2.setUnwatchedCount(-1);
        cardView2.setProgress(0);
        cardView2.setRating(null);
        cardView2.setBadgeImage(null);
        cardView2.setBanner(0);
        cardView2.getMainImageView().setImageDrawable(null);
        cardView2.setOnClickListener(null);
        ImageView mainImageView = cardView2.getMainImageView();
        ViewPropertyAnimator animate = mainImageView.animate();
        animate.cancel();
        mainImageView.setScaleX(1.0f);
        mainImageView.setScaleY(1.0f);
        mainImageView.setForeground(null);
        view.setTranslationZ(0.0f);
        ViewPropertyAnimator animate2 = view.animate();
        animate2.cancel();
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setElevation(0.0f);
        view.setAlpha(1.0f);
    }

    /**
     * Stops running card animations when the view leaves the window; scale and alpha keep their
     * values until unbind.
     */
    @Override
    public final void onViewDetachedFromWindow(Presenter.ViewHolder viewHolder) {
        View view = viewHolder.view;
        ViewPropertyAnimator animate = view.animate();
        animate.cancel();
    }

    public CardPresenter(int flags) {
        this(true, ImageKind.POSTER, 150);
    }

    /**
     * Poster cards with a caller-chosen height; a height of 240 turns autoSize on.
     */
    public CardPresenter(int imageHeight, boolean compactCards) {
        this(compactCards, ImageKind.POSTER, imageHeight);
    }

    public CardPresenter(boolean compactCards, ImageKind imageKind, int imageHeight) {
        super();
        this.imageHeight = imageHeight;
        // autoSize is tied to the exact pair of the poster kind and a height of 240; any other
        // height is kept fixed.
        this.autoSize = imageKind == ImageKind.POSTER && imageHeight == 240;
        this.sizer = new MultiRoleHelper("CardPresenter");
        this.imageKind = imageKind;
        this.compactCards = compactCards;
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Both service lookups wait until first use and differ only in the index passed to
        // ServiceResolver. SYNCHRONIZED makes each lookup resolve once, even across threads.
        this.imageOptions = LazyKt.lazy(mode, new ServiceResolver(this, 0));
        this.prefs = LazyKt.lazy(mode, new ServiceResolver(this, 1));
    }
}
