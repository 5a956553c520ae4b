/*
 * Pairs a line with its precomputed byte size, which LogBuffer subtracts on eviction without
 * encoding the line again.
 */
package app.httplog;

import kotlin.jvm.internal.Intrinsics;

public final class LogLine {
    public final String line;
    public final long byteSize;


    public LogLine(long j, String str) {
        Intrinsics.checkNotNullParameter(str, "line");
        this.line = str;
        this.byteSize = j;
    }
}
