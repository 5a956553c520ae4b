/*
 * Shares one static MutableStateFlow that every reader and writer in the process sees.
 */
package app.media6;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * 全局播放状态标记，初始为 false。
 */
public abstract class PlaybackStateHolder {

    public static final MutableStateFlow playingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
