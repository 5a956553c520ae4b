package app.platform;

import app.baidu.VideoQuality;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The Baidu quality lookup; the library members R8 merged into this class (OkHttp, Okio, Conscrypt,
 * Tink, Media3, Guava, emoji2) are kept out in AndroidPlatformLibraryCopies.java.
 */
public final class VideoQualityLookup {
    public final int kind;

    public VideoQualityLookup(int i) {
        this.kind = i;
    }

    public static VideoQuality findByName(int mode, String name) {
        // Mode 2 searches every entry. Any other mode searches a list holding only P480, so
        // outside mode 2 the result is always P480.
        Iterator iterator = (mode == 2 ? CollectionsKt.toList(VideoQuality.ENTRIES) : CollectionsKt.listOf(VideoQuality.P480)).iterator();
        Object found = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (StringsKt.equals(((VideoQuality) next).name(), name, true)) {
                found = next;
                break;
            }
        }
        VideoQuality panelItem = (VideoQuality) found;
        if (panelItem != null) return panelItem;
        // An unmatched name falls back to ORIGINAL in mode 2 and to P480 otherwise. It never
        // returns null.
        if (mode == 2) {
            return VideoQuality.ORIGINAL;
        } else {
            return VideoQuality.P480;
        }
    }
}
