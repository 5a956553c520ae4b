/*
 * Defers a call into the player bridge until it is requested. Kind 0 runs the player-ready
 * handler, and any other kind runs the autoplay-blocked handler, each with the stored activity.
 */
package com.garretec.tv.ui.player;

import tj.a_2;

public final class PlayerBridgeSupplier implements a_2 {
    public final int kind;
    public final TrailerPlayerActivity activity;

    public PlayerBridgeSupplier(TrailerPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object d() {
        switch (kind) {
            case 0:
                return TrailerPlayerActivity.PlayerBridge.notifyPlayerReady$lambda$0(activity);
            default:
                return TrailerPlayerActivity.PlayerBridge.handleAutoplayBlocked$lambda$1(activity);
        }
    }
}
