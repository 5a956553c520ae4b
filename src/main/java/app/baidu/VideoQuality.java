package app.baidu;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A picture quality of a Baidu Pan video: the original file or one of the transcoded HLS streams
 * (written from its callers: the player's quality panel, app.media8.Success, the Baidu resolvers).
 * The order is best first; probing walks ENTRIES in this order.
 */
public enum VideoQuality {
    ORIGINAL("原画", null),
    P1080("1080P", "M3U8_AUTO_1080"),
    P720("720P", "M3U8_AUTO_720"),
    P480("480P", "M3U8_AUTO_480");

    public static final List<VideoQuality> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** The name shown in the quality panel. */
    public final String label;
    /** The stream type asked from Baidu's streaming API; null for the original file. */
    public final String streamType;

    VideoQuality(String label, String streamType) {
        this.label = label;
        this.streamType = streamType;
    }
}
