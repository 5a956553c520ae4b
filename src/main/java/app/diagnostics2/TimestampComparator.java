/*
 * Orders objects by the getTimestamp() value reached through the media3 c_2 helper, with the
 * comparison itself delegated to ChannelCopier.
 */
package app.diagnostics2;

import java.util.Comparator;

import og.ChannelCopier;

public final class TimestampComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ChannelCopier.S(androidx.media3.exoplayer.source.c_2.f(obj).getTimestamp(),
                androidx.media3.exoplayer.source.c_2.f(obj2).getTimestamp());
    }
}
