/*
 * Handles focus changes on the files screen in two modes. Mode 0 only logs the source list's focus
 * and how many sources it holds. Any other mode logs a top button's focus with a readable label,
 * then scales and raises the button while it is focused. The label search checks only the direct
 * children of a ViewGroup and falls back to the content description.
 */
package app.files;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garretec.tv.ui.files.FilesFragment;
import timber.log.Timber;

public final class FilesFocusListener implements View.OnFocusChangeListener {
    // 0: source list focus logging, otherwise: top button focus styling
    public final int kind;
    public final FilesFragment filesFragment;

    public FilesFocusListener(FilesFragment filesFragment, int kind) {
        this.kind = kind;
        this.filesFragment = filesFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                // sourceList.size() is read on every focus change, so the list must be non-null by
                // the time this listener fires.
                Timber.d("[FilesFocusPilot][L2] recycler focus changed hasFocus=" + hasFocus + " sources=" + filesFragment.sourceList.size());
                return;
            default:
                Timber.Forest logger = Timber.Forest;
                // getResourceEntryName throws if the view's id is not a resource id, for example
                // View.NO_ID.
                String resourceEntryName = filesFragment.getResources().getResourceEntryName(view.getId());
                // The label comes from the first TextView child, else from the content description
                String label = null;
                boolean foundTextView = false;
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int childCount = viewGroup.getChildCount();
                    // The first TextView child wins even when its text is null. In that case the
                    // content description is not tried and the label ends up empty, and a TextView
                    // nested deeper is never found.
                    for (int i = 0; i < childCount; i++) {
                        View childAt = viewGroup.getChildAt(i);
                        if (childAt instanceof TextView) {
                            CharSequence text = ((TextView) childAt).getText();
                            label = text == null ? null : text.toString();
                            foundTextView = true;
                            break;
                        }
                    }
                }
                if (!foundTextView) {
                    CharSequence contentDescription = view.getContentDescription();
                    label = contentDescription != null ? contentDescription.toString() : null;
                }
                // An empty string is logged instead of the word null.
                if (label == null) {
                    label = "";
                }
                logger.i("[FilesFocusPilot][L2] top button focus changed hasFocus=" + hasFocus + " id=" + resourceEntryName + " label=" + label);
                // Any running animation is cancelled first so it cannot overwrite the scale and
                // elevation set below.
                view.animate().cancel();
                if (hasFocus) {
                    // Focused buttons grow to 1.05 with elevation 8. On focus loss they go back to
                    // scale 1 and elevation 0.
                    view.setScaleX(1.05f);
                    view.setScaleY(1.05f);
                    view.setElevation(8.0f);
                    return;
                }
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setElevation(0.0f);
                return;
        }
    }
}
