package com.garretec.tv.ui.home;

import android.view.View;

import androidx.leanback.widget.TitleViewAdapter;

/**
 * {@link TitleViewAdapter} that exposes a {@link BrowseTitleGroup} as the title view.
 */
public final class TitleViewHolder extends TitleViewAdapter {

    public final BrowseTitleGroup titleView;

    public TitleViewHolder(BrowseTitleGroup titleView) {
        this.titleView = titleView;
    }

    /**
     * The title view is the hidden BrowseTitleGroup that owns this adapter.
     */
    @Override
    public final View getSearchAffordanceView() {
        return titleView;
    }
}
