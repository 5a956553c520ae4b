/*
 * Runs on a supplied Connection and marks media rows stuck in the REASONING scrape status as
 * FAILED. A row qualifies when its last scrape date is missing or no later than a cutoff, and each
 * updated row gets a new scrape date.
 */
package app.db.query;

import app.sqlite.Connection;
import app.sqlite.SqlStatement;
import kotlin.jvm.functions.Function1;

public final class MarkStaleScrapesFailed implements Function1 {

    public final long scrapeDate;

    public final long cutoffDate;

    public MarkStaleScrapesFailed(final long scrapeDate, final long cutoffDate) {
        this.scrapeDate = scrapeDate;
        this.cutoffDate = cutoffDate;
    }

    @Override
    public final Object invoke(final Object it) {
        final long scrapeDate = this.scrapeDate;
        final long cutoffDate = this.cutoffDate;
        final Connection connection = (Connection) it;
        final SqlStatement prepare = connection.prepare("\n        UPDATE media SET\n            scrapeStatus = 'FAILED',\n            lastScrapeDate = ?\n        WHERE scrapeStatus = 'REASONING'\n        AND (lastScrapeDate IS NULL OR lastScrapeDate <= ?)\n    ");
        try {
            // Slot 1 is the new lastScrapeDate and slot 2 is the cutoff. With a cutoff of 1000,
            // rows dated 900 or NULL change, while a row dated 1100 stays in REASONING.
            prepare.bindLong(1, scrapeDate);
            prepare.bindLong(2, cutoffDate);
            prepare.step();
            return androidx.work.impl.a0_2.D(connection);
        }
        finally {
            prepare.close();
        }
    }
}
