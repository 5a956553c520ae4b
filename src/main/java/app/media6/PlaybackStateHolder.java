package app.media6;

import zm.i1_2;

/**
 * 全局播放状态标记，初始为 false。
 */
public abstract class PlaybackStateHolder {

    /**
     * The instance is static, so every reader and writer shares one state.
     */
    public static final i1_2 playingState = zm.m_2.c(Boolean.FALSE);
}
