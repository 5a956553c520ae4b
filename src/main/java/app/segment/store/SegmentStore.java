package app.segment.store;

import android.content.Context;
import android.content.SharedPreferences;
import app.compose.pipeline.ChannelUpdateScheduler;
import app.tasks2.BackgroundTaskRunner;
import channels.OverflowStrategy;
import coroutine.context.EmptyContext;
import flows.OnStartFlow;
import flows.ProducerFlow;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentStore {
   public final SharedPreferences prefs;
   public final OnStartFlow repository;

   public SegmentStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 keeps the file private to the app. All segment preferences share the segment_prefs
      // file.
      SharedPreferences sharedPreferences = context.getSharedPreferences("segment_prefs", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      this.prefs = sharedPreferences;
      BackgroundTaskRunner task = new BackgroundTaskRunner(this, null, 1);
      OverflowStrategy overflow = OverflowStrategy.SUSPEND;
      EmptyContext coroutineExecutor = EmptyContext.instance;
      // With SUSPEND, a full buffer makes the producer wait instead of dropping values.
      ProducerFlow flow = new ProducerFlow(task, coroutineExecutor, -2, overflow);
      // The scheduler is attached so that it runs when collection starts.
      this.repository = new OnStartFlow(new ChannelUpdateScheduler(2, null, 1), flow);
   }
}
