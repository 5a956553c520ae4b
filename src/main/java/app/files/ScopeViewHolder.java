/*
 * Holds the views of one row in the scan-scope manager list: it looks up the check, name, path and
 * badge text views once, makes the row focusable and clickable, and attaches key, click and focus
 * listeners tied to the manager activity.
 */
package app.files;

import android.view.View;
import android.widget.TextView;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeViewHolder extends androidx.recyclerview.widget.u1_2 {
    public final TextView badgeText;
    public final TextView checkText;
    public final TextView nameText;
    public final TextView pathText;

    public ScopeViewHolder(final ScanScopeManagerActivity scanScopeManagerActivity, final View view) {
        super(view);
        final View viewById = view.findViewById(com.garretec.tv.R.id.scope_check);
        // Each lookup is checked, so a row layout missing one of these ids fails when the holder
        // is created rather than later during binding.
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.checkText = (TextView) viewById;
        final View viewById2 = view.findViewById(com.garretec.tv.R.id.scope_name);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.nameText = (TextView) viewById2;
        final View viewById3 = view.findViewById(com.garretec.tv.R.id.scope_path);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.pathText = (TextView) viewById3;
        final View viewById4 = view.findViewById(com.garretec.tv.R.id.scope_badge);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.badgeText = (TextView) viewById4;
        view.setFocusable(true);
        // Unlike the source rows in SourceViewHolder, these rows can also take focus in touch
        // mode.
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        view.setOnKeyListener(new app.player.ui2.KeyNavListener(5, this, scanScopeManagerActivity));
        view.setOnClickListener(new ScopeClickListener(scanScopeManagerActivity, 3));
        view.setOnFocusChangeListener(new ScopeFocusListener(scanScopeManagerActivity, 1));
    }
}
