/*
 * Holds the four text views of one row in ScanScopeManagerActivity's scope list and makes the row
 * focusable, also in touch mode, and clickable. Key, click and focus handling go to shared
 * listener classes, each picked by a small code and bound to the activity.
 */
package app.filebrowser;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player2.KeyNavigationListener;
import com.garretec.tv.R;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeViewHolder extends RecyclerView.ViewHolder {
    public final TextView checkView;
    public final TextView nameView;
    public final TextView pathView;
    public final TextView badgeView;

    public ScopeViewHolder(ScanScopeManagerActivity scanScopeManagerActivity, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.scope_check);
        // Each lookup is checked right away, so a row layout that lacks any of the four ids fails
        // when the holder is created, not later when it is bound.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.checkView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.scope_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.scope_path);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.pathView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.scope_badge);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.badgeView = (TextView) findViewById4;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        // The key listener gets this holder as well as the activity. The click and focus listeners
        // get only the activity.
        view.setOnKeyListener(new KeyNavigationListener(5, this, scanScopeManagerActivity));
        view.setOnClickListener(new ScanScopeClickListener(scanScopeManagerActivity, 3));
        view.setOnFocusChangeListener(new ScopeFocusListener(scanScopeManagerActivity, 1));
    }
}
