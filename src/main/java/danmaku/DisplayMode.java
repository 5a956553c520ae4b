package danmaku;

/**
 * How a danmaku comment moves on screen: scrolling across (right to left, or left to right), or
 * fixed at the top or the bottom. DanmuApi maps the comment types of the danmaku API onto it, the
 * engine assigns lanes by it and the renderer draws by it.
 */
public enum DisplayMode {
    SCROLL_RIGHT,
    SCROLL_LEFT,
    TOP,
    BOTTOM
}
