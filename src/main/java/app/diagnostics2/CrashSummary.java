/*
 * Immutable pair of a text summary and a list of stack frames, produced by
 * ThreadReportBuilder.build; both constructor arguments are checked to be non-null.
 */
package app.diagnostics2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CrashSummary {

    public final String summary;
    public final List frames;

    public CrashSummary(final String s, final ArrayList list) {
        Intrinsics.checkNotNullParameter(s, "summary");
        Intrinsics.checkNotNullParameter(list, "frames");
        this.summary = s;
        this.frames = list;
    }
}
