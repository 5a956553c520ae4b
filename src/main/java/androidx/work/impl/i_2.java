/*
 * Hands eligible WorkSpecs to a list of g_2 schedulers. b reads three batches from the DAO inside
 * one database transaction and marks the first two as scheduled, using a, at the current time. It
 * commits before calling any scheduler. Schedulers whose c() is true get the merged eligible list,
 * and the others get the list returned by getAllEligibleWorkSpecsForScheduling(200).
 */
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.Iterator;
import java.util.List;

public abstract class i_2 {
    public static final String a = k7.c0_2.g("Schedulers");

    /**
     * Marks every spec in the list as scheduled with one shared timestamp; an empty list skips the
     * clock entirely. clock must not be null, because getClass() would throw NullPointerException,
     * and the time itself comes from System.currentTimeMillis.
     */
    public static void a(WorkSpecDao workSpecDao, k7.m_2 clock, List list) {
        if (list.size() > 0) {
            clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                workSpecDao.markWorkSpecScheduled(((WorkSpec) it.next()).id, currentTimeMillis);
            }
        }
    }

    public static void b(k7.d_2 configuration, WorkDatabase workDatabase, List list) {
        // A null or empty scheduler list returns before the database is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        List<WorkSpec> eligibleWorkForScheduling;
        List<WorkSpec> allEligibleWorkSpecsForScheduling;
        try {
            List<WorkSpec> eligibleWorkForSchedulingWithContentUris = workSpecDao.getEligibleWorkForSchedulingWithContentUris();
            // The specs are marked inside the transaction, so a failure before
            // setTransactionSuccessful rolls those marks back at endTransaction.
            a(workSpecDao, configuration.d, eligibleWorkForSchedulingWithContentUris);
            eligibleWorkForScheduling = workSpecDao.getEligibleWorkForScheduling(configuration.k);
            a(workSpecDao, configuration.d, eligibleWorkForScheduling);
            // Content-URI specs are appended to the regular ones, so 3 regular and 2 content-URI
            // specs give 5 specs to each scheduler whose c() is true.
            eligibleWorkForScheduling.addAll(eligibleWorkForSchedulingWithContentUris);
            allEligibleWorkSpecsForScheduling = workSpecDao.getAllEligibleWorkSpecsForScheduling(200);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Schedulers are called only after endTransaction, outside the database transaction.
        if (eligibleWorkForScheduling.size() > 0) {
            WorkSpec[] eligibleSpecs = (WorkSpec[]) eligibleWorkForScheduling.toArray(new WorkSpec[eligibleWorkForScheduling.size()]);
            Iterator schedulerIterator = list.iterator();
            while (schedulerIterator.hasNext()) {
                g_2 scheduler = (g_2) schedulerIterator.next();
                if (scheduler.c()) {
                    scheduler.a(eligibleSpecs);
                }
            }
        }
        if (allEligibleWorkSpecsForScheduling.size() > 0) {
            WorkSpec[] allEligibleSpecs = (WorkSpec[]) allEligibleWorkSpecsForScheduling.toArray(new WorkSpec[allEligibleWorkSpecsForScheduling.size()]);
            Iterator remainingSchedulerIterator = list.iterator();
            while (remainingSchedulerIterator.hasNext()) {
                g_2 scheduler = (g_2) remainingSchedulerIterator.next();
                // Only schedulers whose c() is false get this second list, so each scheduler
                // receives at most one of the two arrays.
                if (!scheduler.c()) {
                    scheduler.a(allEligibleSpecs);
                }
            }
        }
    }
}
