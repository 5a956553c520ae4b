/*
 * Opens the segment_prefs SharedPreferences and builds a Flow over this store. A
 * BackgroundTaskRunner feeds a callbackFlow, which is buffered and placed with flowOn. A
 * ChannelUpdateScheduler action runs whenever collection starts.
 */
package app.segment.store;

import android.content.Context;
import android.content.SharedPreferences;
import app.compose.pipeline.ChannelUpdateScheduler;
import app.tasks2.BackgroundTaskRunner;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentStore {
   public final SharedPreferences prefs;
   public final Flow repository;

   public SegmentStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Mode 0 is Context.MODE_PRIVATE, so only this app can read or write the file.
      SharedPreferences sharedPreferences = context.getSharedPreferences("segment_prefs", 0);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
      this.prefs = sharedPreferences;
      BackgroundTaskRunner task = new BackgroundTaskRunner(this, null, null, 1);
      BufferOverflow overflow = BufferOverflow.SUSPEND;
      EmptyCoroutineContext coroutineExecutor = EmptyCoroutineContext.INSTANCE;
      // Capacity -2 is Channel.BUFFERED, the default size. SUSPEND pauses the producer when the
      // buffer is full instead of dropping values.
      Flow flow = FlowKt.flowOn(FlowKt.buffer(FlowKt.callbackFlow((kotlin.jvm.functions.Function2) task), -2, overflow), coroutineExecutor);
      this.repository = FlowKt.onStart(flow, (kotlin.jvm.functions.Function2) new ChannelUpdateScheduler(1, null));
   }
}
