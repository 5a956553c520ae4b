/*
 * Value object for a width and height in whole numbers, with a shared 0 by 0 instance.
 */
package player;


public final class VideoSize {
    public static final VideoSize ZERO = new VideoSize(0, 0);
    public final int height;
    public final int width;

    /**
     * Width comes first in the arguments though height is declared first.
     */
    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoSize)) {
            return false;
        }
        VideoSize that = (VideoSize) other;
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For 1920 by 1080: 1920 * 31 + 1080 = 60600.
        int hash = Integer.hashCode(this.width) * 31;
        return Integer.hashCode(this.height) + hash;
    }

    @Override
    public final String toString() {
        return "VideoSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
