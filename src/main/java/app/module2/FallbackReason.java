package app.module2;

/**
 * Why the player left mpv or had to ease off, as PlayerEngineSwitcher reports it to its host once
 * per reason (written from its callers); the host shows the message.
 */
public enum FallbackReason {
    MPV_UNAVAILABLE("此设备无法使用 mpv，已改用默认播放器"),
    MPV_FAILED_FALLBACK("mpv 播放失败，已切换到默认播放器"),
    DECODE_TOO_SLOW("解码速度跟不上，已切换到默认播放器"),
    DECODE_STRUGGLING("解码吃力，播放可能卡顿"),
    DECODE_DEGRADED("解码负载过高，已降低渲染质量");

    public final String message;

    FallbackReason(String message) {
        this.message = message;
    }
}
