/*
 * Immutable width and height pair with value equality, plus a shared ZERO instance for 0 by 0.
 */
package playback;

public final class VideoSize {
    public static final VideoSize ZERO;
    public final int height;
    public final int width;

    public VideoSize(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoSize)) {
            return false;
        }
        final VideoSize videoSize = (VideoSize) o;
        return this.width == videoSize.width && this.height == videoSize.height;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is width*31 + height. For
        // example, 1920 by 1080 gives 59520 + 1080 = 60600, and ZERO hashes to 0.
        return Integer.hashCode(this.height) + Integer.hashCode(this.width) * 31;
    }

    @Override
    public final String toString() {
        return "VideoSize(width=" + this.width + ", height=" + this.height + ")";
    }

    static {
        ZERO = new VideoSize(0, 0);
    }
}
