/*
 * Focusable frame that inflates the text_under_button layout and keeps its image and label in a
 * ButtonBinding. The create factory sets the label, icon, maximum icon height, image padding and
 * click listener in one call, and setLabel and setPadding change the bound views later.
 */
package app.listeners;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.garretec.tv.R;

import app.media3.ViewUtils;
import app.ui.smb.ButtonBinding;

public final class LabeledImageButton extends FrameLayout {

    public final ButtonBinding binding;

    public LabeledImageButton(Context context) {
        super(context, null, 0, 0);
        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // this frame's only child.
        View view = LayoutInflater.from(context).inflate(
            R.layout.text_under_button, this, false);
        addView(view);
        // missingId holds the ID about to be checked, so the exception below names the first
        // lookup that returned null.
        int missingId = R.id.imageButton;
        AppCompatImageView imageButton = (AppCompatImageView) android.support.v4.media.session.h_2.v(view, R.id.imageButton);
        if (imageButton != null) {
            missingId = R.id.label;
            TextView label = (TextView) android.support.v4.media.session.h_2.v(view, R.id.label);
            if (label != null) {
                // The inflated root must be a RelativeLayout; any other root type throws
                // ClassCastException here.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                this.binding = new ButtonBinding(imageButton, label);
                setFocusable(true);
                setFocusableInTouchMode(true);
                // 393216 is FOCUS_BLOCK_DESCENDANTS, so focus stays on this frame and never
                // reaches the image or label.
                setDescendantFocusability(393216);
                if (Build.VERSION.SDK_INT >= 26) {
                    setDefaultFocusHighlightEnabled(false);
                    return;
                }
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static final LabeledImageButton create(Context c, int iconResId, Integer maxIconHeight, Integer padding, String labelStr, View.OnClickListener onClick) {
        LabeledImageButton labeledImageButton = new LabeledImageButton(c);
        labeledImageButton.setLabel(labelStr);
        ButtonBinding binding = labeledImageButton.binding;
        binding.image.setImageResource(iconResId);
        // maxIconHeight is unboxed for setMaxHeight, so null is not accepted here, unlike padding.
        binding.image.setMaxHeight(maxIconHeight);
        labeledImageButton.setPadding(padding);
        labeledImageButton.setOnClickListener(onClick);
        return labeledImageButton;
    }

    @mv.r_2
    public final ButtonBinding getBinding() {
        return binding;
    }

    public final void setLabel(@mv.s_2 String text) {
        ButtonBinding binding = this.binding;
        TextView textView = binding.label;
        // Null text hides the label with GONE (8), and any other text shows it with VISIBLE (0).
        // The same text also becomes the image's content description.
        textView.setVisibility(text != null ? 0 : 8);
        binding.label.setText(text);
        binding.image.setContentDescription(text);
    }

    public final void setPadding(@mv.s_2 Integer dp) {
        AppCompatImageView appCompatImageView = this.binding.image;
        // Pads the image, not this frame, equally on all four sides; null means no padding.
        int px = dp != null ? ViewUtils.dpToPx(getContext(), dp.intValue()) : 0;
        appCompatImageView.setPadding(px, px, px, px);
    }
}
