/*
 * Pairs a buffered line with the byte cost that LogBuffer charged for it.
 */
package app.diagnostics2;

import kotlin.jvm.internal.Intrinsics;

public final class LogLine {
    public final String line;
    public final long size;

    public LogLine(long size, String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        this.line = line;
        this.size = size;
    }
}
