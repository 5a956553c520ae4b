/*
 * Holds the locals that StreamResolver.resolvePlayback keeps after it suspends, such as the URI,
 * referer, user agent, quality, size, source, timestamp and playback flags. invokeSuspend
 * re-enters resolvePlayback with null and false arguments and this object.
 */
package app.progress2;

import android.net.Uri;

import app.app2.PlaybackSource;
import app.baidu2.QualityMode;
import app.coroutine2.ContinuationBase;
import app.subtitle.ResolverType;

public final class PlayContinuation extends ContinuationBase {
    public String referer;
    public QualityMode quality;
    public String userAgent;
    public Uri uri;
    public long timestamp;
    public final StreamResolver repository;
    public PlaybackSource source;
    public String sourceId;
    public boolean resume;
    public Object result;
    public ResolverType config;
    public int label;
    public String title;
    public String subtitle;
    public boolean autoplay;
    public int width;
    public int height;

    public PlayContinuation(StreamResolver streamResolver, ContinuationBase completion) {
        super(completion);
        this.repository = streamResolver;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the top bit is set, so the step held in the low bits of label survives the call.
        this.label |= 0x80000000;
        return this.repository.resolvePlayback(null, null, false, false, null, this);
    }
}
