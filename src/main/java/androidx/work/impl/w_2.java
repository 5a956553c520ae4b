/*
 * A deferred task over work manager x_2 that runs one of two jobs chosen by index and then returns
 * the unit value. Index 0 cancels system-scheduled jobs, resets scheduled state and passes the
 * database to i_2.b. Any other index runs a d_2 kind 3 action inside a database transaction.
 */
package androidx.work.impl;

import aj.a1_2;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.room.v1_2;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class w_2 implements uj.a_2 {
   public final int i;
   public final x_2 z;

   public w_2(x_2 workManager, int index) {
      this.i = index;
      this.z = workManager;
   }

   @Override
   public final Object d() {
      int index = this.i;
      a1_2 unit = a1_2.a;
      x_2 workManager = this.z;
      switch (index) {
         case 0:
            WorkDatabase database = workManager.c;
            Context context = workManager.a;
            String systemJobTag = androidx.work.impl.background.systemjob.c_2.D;
            // On SDK 34 and above, cancelAll is first called on the scheduler from a_2.b; each job
            // still listed by c_2.d is then cancelled by its id.
            if (Build.VERSION.SDK_INT >= 34) {
               androidx.work.impl.background.systemjob.a_2.b(context).cancelAll();
            }

            JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
            ArrayList jobs = androidx.work.impl.background.systemjob.c_2.d(context, scheduler);
            // A null or empty job list skips the per-job cancellation.
            if (jobs != null) {
               if (!jobs.isEmpty()) {
                  Iterator iterator = jobs.iterator();

                  while(iterator.hasNext()) {
                     int jobId = ((JobInfo)iterator.next()).getId();
                     androidx.work.impl.background.systemjob.c_2.b(scheduler, jobId);
                  }
               }
            }

            // Scheduled state is reset only after the jobs are cancelled; i_2.b then runs with b,
            // the database and e.
            database.workSpecDao().resetScheduledState();
            i_2.b(workManager.b, database, workManager.e);
            break;
         default:
            v1_2 roomDatabase = workManager.c;
            Intrinsics.checkNotNullExpressionValue(roomDatabase, "getWorkDatabase(...)");
            // Running d_2 inside runInTransaction makes its database writes commit or roll back
            // together.
            roomDatabase.runInTransaction(new d_2(3, roomDatabase, workManager));
      }

      return unit;
   }
}
