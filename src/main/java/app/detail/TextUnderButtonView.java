/*
 * Focusable frame around an inflated icon-and-label layout. The frame itself takes focus and its
 * children cannot. create configures one in a fixed order: label (which also sets the icon's
 * description), icon resource, maximum height, padding and click listener. The binding gives later
 * access to both views.
 */
package app.detail;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.IconLabelBinding;
import app.media5.ViewUtils;
import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

/** Focusable image button with an optional label underneath. */
public final class TextUnderButtonView extends FrameLayout {
    public final IconLabelBinding binding;

    /**
     * maxHeight is unboxed when passed to setMaxHeight, so it must be non-null. padding and
     * contentDescription may be null.
     */
    public static final TextUnderButtonView create(Context context, int iconId, Integer maxHeight, Integer padding, String contentDescription, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        TextUnderButtonView textUnderButtonView = new TextUnderButtonView(context);
        textUnderButtonView.setLabel(contentDescription);
        textUnderButtonView.binding.iconview.setImageResource(iconId);
        textUnderButtonView.binding.iconview.setMaxHeight(maxHeight);
        textUnderButtonView.setPadding(padding);
        textUnderButtonView.setOnClickListener(onClickListener);
        return textUnderButtonView;
    }

    @org.jetbrains.annotations.NotNull
    public final IconLabelBinding getBinding() {
        return this.binding;
    }

    /**
     * Padding is given in dp and applied equally to all four sides of the icon, not of the frame;
     * null resets it to 0. This Integer overload is separate from View.setPadding(int, int, int,
     * int).
     */
    public final void setPadding(@org.jetbrains.annotations.Nullable Integer num) {
        int i;
        ImageView imageView = this.binding.iconview;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageButton");
        if (num != null) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            i = ViewUtils.dpToPx(context, num.intValue());
        } else {
            i = 0;
        }
        imageView.setPadding(i, i, i, i);
    }

    /**
     * A null label hides the text view with GONE so it takes no space, and also clears the icon's
     * content description. Any non-null string, even an empty one, leaves the label visible.
     */
    public final void setLabel(@org.jetbrains.annotations.Nullable String str) {
        boolean z;
        TextView textView = this.binding.labelview;
        Intrinsics.checkNotNullExpressionValue(textView, "label");
        if (str != null) {
            z = true;
        } else {
            z = false;
        }
        textView.setVisibility(z ? View.VISIBLE : View.GONE);
        this.binding.labelview.setText(str);
        this.binding.iconview.setContentDescription(str);
    }

    public TextUnderButtonView(Context context) {
        super(context, null, 0, 0);
        // Inflated without attaching, then added explicitly as the frame's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.text_under_button, this, false);
        addView(inflate);
        int i = R.id.imageButton;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.imageButton);
        // i follows the id currently being looked up, so the exception below names the missing
        // view.
        if (appCompatImageView != null) {
            i = R.id.label;
            TextView textView = (TextView) inflate.findViewById(R.id.label);
            if (textView != null) {
                RelativeLayout relativeLayout = (RelativeLayout) inflate;
                this.binding = new IconLabelBinding(appCompatImageView, textView);
                setFocusable(true);
                setFocusableInTouchMode(true);
                // Blocking descendant focus keeps the frame as the single focus target.
                setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                // The default focus highlight can be turned off only on API 26 and above; older
                // versions keep it.
                if (Build.VERSION.SDK_INT >= 26) {
                    setDefaultFocusHighlightEnabled(false);
                    return;
                }
                return;
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
    }
}
