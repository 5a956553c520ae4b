/*
 * Collects one thread's header, plus the frames, lock lines and native lines that ThreadDumpParser
 * adds directly to its lists, and turns them into a CrashSummary.
 */
package app.diagnostics2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadReportBuilder {

    public final String header;
    public final ArrayList frames;
    public final ArrayList lockLines;
    public final ArrayList nativeLines;

    public ThreadReportBuilder(final String header) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
        this.frames = new ArrayList();
        this.lockLines = new ArrayList();
        this.nativeLines = new ArrayList();
    }

    public final CrashSummary build() {
        // Header, lock lines and native lines joined line by line.
        final String summary = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(this.header), (Iterable) lockLines), (Iterable) nativeLines), "\n", "", "", -1, "...", null);
        // joinToString with limit -1 never truncates, so the "..." marker is never used; the
        // frames list goes into the summary as is, without a copy.
        return new CrashSummary(summary, this.frames);
    }
}
