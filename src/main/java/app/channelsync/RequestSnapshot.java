/*
 * Pairs a bounds source with the continuation waiting on it, and gives the pair a readable
 * description for logs. toString reads the continuation's CoroutineName, if any, and the current
 * bounds each time it is called.
 */
package app.channelsync;

import app.bounds.BoundsSource;
import app.chars.CharChecks;
import app.coroutines.CancellableContinuation;
import app.coroutines.CoroutineName;
import kotlin.jvm.internal.Intrinsics;

public final class RequestSnapshot {
    public final BoundsSource bounds;
    public final CancellableContinuation continuation;

    public RequestSnapshot(BoundsSource boundsSource, CancellableContinuation cancellableContinuation) {
        this.bounds = boundsSource;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final String toString() {
        CancellableContinuation cancellableContinuation = this.continuation;
        CoroutineName coroutineName = (CoroutineName) cancellableContinuation.context.get(CoroutineName.KEY);
        String str;
        if (coroutineName != null) {
            str = coroutineName.name;
        } else {
            str = null;
        }
        // The hash code is written in base 16; for example, a hash of 255 gives Request@ff.
        StringBuilder sb = new StringBuilder("Request@");
        int hashCode = hashCode();
        CharChecks.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        Intrinsics.checkNotNullExpressionValue(hex, "toString(...)");
        StringBuilder sb2 = sb.append(hex);
        String prefix;
        // With a coroutine name the text continues as [name]( and without one as (, which makes
        // output like Request@ff[loader](currentBounds()=..., continuation=...).
        if (str == null || (prefix = "[" + str + "](") == null) {
            prefix = "(";
        }
        // currentBounds is called each time, so the string shows the bounds at the moment of
        // logging.
        return sb2.append(prefix).append("currentBounds()=").append(this.bounds.currentBounds()).append(", continuation=")
                .append(cancellableContinuation).append(')').toString();
    }
}
