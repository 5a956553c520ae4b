/*
 * Gives a leanback browse screen a placeholder title view that is never shown or focused, plus one
 * title adapter bound to this view, so the adapter's search affordance resolves to this same
 * hidden view.
 */
package com.garretec.tv.ui.home;

import android.content.Context;
import android.view.View;

import androidx.leanback.widget.TitleViewAdapter;

import com.garretec.tv.R;

/**
 * Hidden, non-focusable title view that provides its own {@link TitleViewAdapter}.
 */
public final class BrowseTitleGroup extends View implements TitleViewAdapter.Provider {

    public final TitleViewHolder adapter;

    public BrowseTitleGroup(Context context) {
        super(context);

        // Built once here and returned on every getTitleViewAdapter call, so all callers share one
        // adapter.
        this.adapter = new TitleViewHolder(this);

        setId(R.id.browse_title_group);
        setVisibility(GONE);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    @Override
    public final TitleViewAdapter getTitleViewAdapter() {
        return adapter;
    }
}
