package app.usercard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garretec.tv.ui.AsyncImageView;

/**
 * The card of the browse rows (written from its callers, CardPresenter and VideoTileViewHolder; the class was
 * missing): the item's image at the size the presenter sets, with the overlays the presenter drives (a corner banner,
 * the unwatched count or a watched mark, a rating with its badge, a "new" badge, the indicator and the playing mark,
 * and the playback progress along the image's bottom), and under the image the title and content text when the card
 * type shows information (type 2). A compact card uses smaller text.
 */
public final class BrowseCardView extends FrameLayout {
    /** Card type that shows only the image. */
    public static final int CARD_TYPE_MAIN_ONLY = 0;
    /** Card type that shows the title and content text under the image. */
    public static final int CARD_TYPE_INFO_UNDER = 2;

    /** The views of the card that callers reach directly. */
    public static final class Binding {
        /** A small mark at the image's bottom start that the presenter shows for some items. */
        public final View indicator;

        Binding(View indicator) {
            this.indicator = indicator;
        }
    }

    public final Binding binding;
    /** The "new" badge at the image's top start; hidden until a caller shows it. */
    public final ImageView newBadge;

    private final boolean compact;
    private final FrameLayout imageFrame;
    private final AsyncImageView mainImage;
    private final ImageView banner;
    private final TextView unwatchedText;
    private final LinearLayout ratingRow;
    private final ImageView badgeImage;
    private final TextView ratingText;
    private final View playingIndicator;
    private final ProgressBar progressBar;
    private final LinearLayout infoArea;
    private final TextView titleText;
    private final TextView contentText;
    private int cardType = CARD_TYPE_MAIN_ONLY;

    public BrowseCardView(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        imageFrame = new FrameLayout(context);
        column.addView(imageFrame, new LinearLayout.LayoutParams(dp(150), dp(225)));
        mainImage = new AsyncImageView(context);
        mainImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageFrame.addView(mainImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        banner = new ImageView(context);
        banner.setVisibility(View.GONE);
        imageFrame.addView(banner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        newBadge = new ImageView(context);
        newBadge.setVisibility(View.GONE);
        imageFrame.addView(newBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        unwatchedText = new TextView(context);
        unwatchedText.setTextColor(Color.WHITE);
        unwatchedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        unwatchedText.setGravity(Gravity.CENTER);
        unwatchedText.setMinWidth(dp(22));
        unwatchedText.setPadding(dp(4), 0, dp(4), 0);
        unwatchedText.setBackground(rounded(0xCC1E88E5));
        unwatchedText.setVisibility(View.GONE);
        LayoutParams unwatchedParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(22), Gravity.TOP | Gravity.END);
        unwatchedParams.setMargins(dp(4), dp(4), dp(4), dp(4));
        imageFrame.addView(unwatchedText, unwatchedParams);

        ratingRow = new LinearLayout(context);
        ratingRow.setOrientation(LinearLayout.HORIZONTAL);
        ratingRow.setGravity(Gravity.CENTER_VERTICAL);
        ratingRow.setPadding(dp(4), dp(2), dp(4), dp(2));
        ratingRow.setBackground(rounded(0x99000000));
        badgeImage = new ImageView(context);
        ratingRow.addView(badgeImage, new LinearLayout.LayoutParams(dp(14), dp(14)));
        ratingText = new TextView(context);
        ratingText.setTextColor(Color.WHITE);
        ratingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        ratingText.setPadding(dp(2), 0, 0, 0);
        ratingRow.addView(ratingText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ratingRow.setVisibility(View.GONE);
        LayoutParams ratingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        ratingParams.setMargins(dp(4), dp(4), dp(4), dp(8));
        imageFrame.addView(ratingRow, ratingParams);

        View indicator = new View(context);
        indicator.setBackgroundColor(0xFF1E88E5);
        indicator.setVisibility(View.GONE);
        LayoutParams indicatorParams = new LayoutParams(dp(6), dp(6), Gravity.BOTTOM | Gravity.START);
        indicatorParams.setMargins(dp(6), dp(6), dp(6), dp(10));
        imageFrame.addView(indicator, indicatorParams);
        binding = new Binding(indicator);

        playingIndicator = new View(context);
        playingIndicator.setBackground(rounded(0xFF43A047));
        playingIndicator.setVisibility(View.GONE);
        LayoutParams playingParams = new LayoutParams(dp(10), dp(10), Gravity.TOP | Gravity.START);
        playingParams.setMargins(dp(6), dp(6), dp(6), dp(6));
        imageFrame.addView(playingIndicator, playingParams);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        imageFrame.addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(4), Gravity.BOTTOM));

        infoArea = new LinearLayout(context);
        infoArea.setOrientation(LinearLayout.VERTICAL);
        infoArea.setPadding(dp(4), dp(4), dp(4), dp(4));
        titleText = infoText(context, compact ? 12 : 14);
        contentText = infoText(context, compact ? 10 : 12);
        contentText.setAlpha(0.7f);
        infoArea.addView(titleText);
        infoArea.addView(contentText);
        infoArea.setVisibility(View.GONE);
        column.addView(infoArea, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** The image view of the card, into which the presenter loads the item's image. */
    public AsyncImageView getMainImageView() {
        return mainImage;
    }

    /** CARD_TYPE_MAIN_ONLY (0) shows the image alone; CARD_TYPE_INFO_UNDER (2) adds the title and content text. */
    public void setCardType(int type) {
        cardType = type;
        updateInfoArea();
    }

    /** A corner banner (future, missing or disc) over the image; 0 removes it. */
    public void setBanner(int drawableRes) {
        if (drawableRes == 0) {
            banner.setImageDrawable(null);
            banner.setVisibility(View.GONE);
        } else {
            banner.setImageResource(drawableRes);
            banner.setVisibility(View.VISIBLE);
        }
    }

    /** Below 0 hides the mark, 0 shows the watched mark, a positive count shows the number of unwatched items. */
    public void setUnwatchedCount(int count) {
        if (count < 0) {
            unwatchedText.setVisibility(View.GONE);
        } else {
            unwatchedText.setText(count == 0 ? "\u2713" : String.valueOf(count));
            unwatchedText.setVisibility(View.VISIBLE);
        }
    }

    /** The played share in percent (0-100) along the image's bottom; 0 hides the bar. */
    public void setProgress(int percent) {
        if (percent <= 0) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setProgress(Math.min(percent, 100));
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /** The rating text beside its badge; null hides the rating. */
    public void setRating(String rating) {
        ratingText.setText(rating);
        updateRatingRow();
    }

    /** The badge beside the rating (e.g. a star); null removes it. */
    public void setBadgeImage(Drawable badge) {
        badgeImage.setImageDrawable(badge);
        badgeImage.setVisibility(badge == null ? View.GONE : View.VISIBLE);
        updateRatingRow();
    }

    /** The image size in dp; the card takes the image's width. */
    public void setImageSize(int widthDp, int heightDp) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageFrame.getLayoutParams();
        params.width = dp(widthDp);
        params.height = dp(heightDp);
        imageFrame.setLayoutParams(params);
        infoArea.getLayoutParams().width = params.width;
        infoArea.requestLayout();
    }

    /** The image size in dp with how the image fills it. */
    public void setImageSizeWithScale(int widthDp, int heightDp, ImageView.ScaleType scaleType) {
        setImageSize(widthDp, heightDp);
        mainImage.setScaleType(scaleType);
    }

    public void setTitleText(CharSequence title) {
        titleText.setText(title);
        updateInfoArea();
    }

    public void setContentText(CharSequence content) {
        contentText.setText(content);
        contentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        updateInfoArea();
    }

    /** Shows the mark of the item that is playing now. */
    public void setPlayingIndicator(boolean playing) {
        playingIndicator.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    private void updateInfoArea() {
        boolean hasText = !TextUtils.isEmpty(titleText.getText()) || !TextUtils.isEmpty(contentText.getText());
        infoArea.setVisibility(cardType == CARD_TYPE_INFO_UNDER && hasText ? View.VISIBLE : View.GONE);
    }

    private void updateRatingRow() {
        boolean hasRating = !TextUtils.isEmpty(ratingText.getText());
        ratingRow.setVisibility(hasRating ? View.VISIBLE : View.GONE);
    }

    private TextView infoText(Context context, int sizeSp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(dp(4));
        return shape;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
