package app.report.sender;

import android.content.Context;

import app.report.data.ReportData;
import app.report.log.ReportLog;

/** {@link ReportSender} that only logs that no valid sender exists. */
public final class MissingSenderReporter implements ReportSender {
    @Override
    public final void send(Context context, ReportData report) {
        // Every call logs one warning naming the package and drops the report; context must be
        // non-null.
        ReportLog.log.warn(context.getPackageName() + " reports will NOT be sent - no valid ReportSender was found!");
    }
}
