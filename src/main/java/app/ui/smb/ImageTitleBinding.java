/*
 * Pairs an image view with its title text, so a caller can set both for one entry.
 */
package app.ui.smb;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageTitleBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView imageView;
    public final TextView titleText;

    public ImageTitleBinding(final AppCompatImageView imageView, final TextView titleText) {
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
