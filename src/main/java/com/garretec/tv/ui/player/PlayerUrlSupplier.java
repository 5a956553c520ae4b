/*
 * Holds an activity and a string for a later bridge call. The constructor used sets the kind:
 * (activity, url) reports a player error with the url, and (state, activity) handles a player
 * state change with the state.
 */
package com.garretec.tv.ui.player;

import tj.a_2;

public final class PlayerUrlSupplier implements a_2 {
    public final int kind;
    public final TrailerPlayerActivity activity;
    /**
     * For kind 1 this field carries the state string, not a URL.
     */
    public final String url;

    public PlayerUrlSupplier(TrailerPlayerActivity activity, String url) {
        this.kind = 0;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object d() {
        switch (kind) {
            case 0:
                return TrailerPlayerActivity.PlayerBridge.showPlayerError$lambda$2(activity, url);
            default:
                return TrailerPlayerActivity.PlayerBridge.handlePlayerStateChange$lambda$3(activity, url);
        }
    }

    public PlayerUrlSupplier(String state, TrailerPlayerActivity activity) {
        this.kind = 1;
        this.url = state;
        this.activity = activity;
    }
}
