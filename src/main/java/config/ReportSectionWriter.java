/*
 * Writes parts of a plain-text crash report into a TextBuffer as a Kotlin function. Kind 0 writes
 * a stack trace header and value, then nests a Logcat section written by a kind 1 writer that
 * shares the same sender and field values. Kind 1 writes the logcat value, or a fixed notice when
 * the sender's enabled flag is false.
 */
package config;

import kotlin.Unit;
import app.errors.ErrorReporter2;
import kotlin.jvm.functions.Function1;
import app.media5.TextBuffer;
import app.report.ReportFieldValues;
import app.state.NullChecks;

import org.acra.ReportField;

public final class ReportSectionWriter implements Function1 {
    // 0 writes the stack trace section, 1 writes the logcat item
    public final int sectionKind;
    public final TelemetryReportSender config;
    public final ReportFieldValues reportFields;

    /**
     * Argument order picks the kind: sender first makes a logcat writer, while fields first,
     * below, makes a stack trace writer.
     */
    public ReportSectionWriter(TelemetryReportSender telemetryReportSender, ReportFieldValues reportFieldValues) {
        this.sectionKind = 1;
        this.config = telemetryReportSender;
        this.reportFields = reportFieldValues;
    }

    public ReportSectionWriter(ReportFieldValues reportFields, TelemetryReportSender config) {
        this.sectionKind = 0;
        this.reportFields = reportFields;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.sectionKind) {
            case 0:
                TextBuffer $this$appendSection = (TextBuffer) obj;
                NullChecks.checkParameter("$this$appendSection", $this$appendSection);
                // The header reads ***Stack Trace***: ahead of the key-value pair.
                String header = new StringBuilder("***").append("Stack Trace").append("***: ").toString();
                $this$appendSection.builder.append((CharSequence) header);
                ErrorReporter2.appendKeyValue($this$appendSection, "log", this.reportFields.get(ReportField.STACK_TRACE));
                $this$appendSection.append("  ");
                // Two spaces and then a newline end the stack trace block before the nested
                // section starts.
                $this$appendSection.append('\n');
                ErrorReporter2.appendSection($this$appendSection, "Logcat", new ReportSectionWriter(this.config, this.reportFields));
                break;
            default:
                TextBuffer $this$appendItem = (TextBuffer) obj;
                NullChecks.checkParameter("$this$appendItem", $this$appendItem);
                if (this.config.enabled) {
                    ErrorReporter2.appendKeyValue($this$appendItem, "log", this.reportFields.get(ReportField.LOGCAT));
                    break;
                } else {
                    $this$appendItem.builder.append((CharSequence) "Logs are disabled");
                    break;
                }
        }
        // Returns Unit for either kind, since Function1 must return a value.
        return unit;
    }
}
