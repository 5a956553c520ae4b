/*
 * Writes the logs part of a text report into a SectionBuilder. The index 0 instance writes a stack
 * trace heading and item, then opens a nested Logcat section. That section's body is an index 1
 * instance built from the same owner and data. The index 1 instance writes the logcat item, or a
 * fixed notice when logs are off.
 */
package app.report;

import app.media3.SectionBuilder;
import app.reporttext.Kind;
import org.acra.ReportField;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Appends the stack trace section (index 0) or the logcat item (index 1) of a report. */
public final class ReportLogsSection implements Function1 {
    /**
     * index is set only by which constructor is used: (data, owner) gives 0 and (owner, data)
     * gives 1.
     */
    public final int index;
    public final wo.a_2 reportData;
    public final ReportConfig sectionOwner;

    public ReportLogsSection(wo.a_2 reportData, ReportConfig b) {
        this.index = 0;
        this.reportData = reportData;
        this.sectionOwner = b;
    }

    public ReportLogsSection(ReportConfig b, wo.a_2 reportData) {
        this.index = 1;
        this.sectionOwner = b;
        this.reportData = reportData;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        SectionBuilder sectionBuilder = (SectionBuilder) obj;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(sectionBuilder, "$this$appendSection");
                // The heading comes out as ***Stack Trace***: and is written straight to the text,
                // not as an item.
                String heading = new StringBuilder("***").append("Stack Trace").append("***: ").toString();
                sectionBuilder.text.append((CharSequence) heading);

                Kind.appendItem(sectionBuilder, "log", reportData.a(ReportField.STACK_TRACE));
                // Two spaces and a newline close the stack trace item before the nested Logcat
                // section starts.
                sectionBuilder.append("  ");
                sectionBuilder.append('\n');
                // The nested body swaps the argument order, which is what selects case 1.
                Kind.appendSection(sectionBuilder, "Logcat", new ReportLogsSection(sectionOwner, reportData));
                return Unit.INSTANCE;
            }
            default:
                Intrinsics.checkNotNullParameter(sectionBuilder, "$this$appendItem");
                // logsEnabled is read at write time; when it is false the report gets a plain
                // notice instead of the logcat item.
                if (sectionOwner.logsEnabled) {
                    Kind.appendItem(sectionBuilder, "log", reportData.a(ReportField.LOGCAT));
                } else {
                    sectionBuilder.text.append((CharSequence) "Logs are disabled");
                }
                return Unit.INSTANCE;
        }
    }
}
