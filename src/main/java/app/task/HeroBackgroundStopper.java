/*
 * Coroutine body that turns off the focus tracker's background handling on a DualTabMainActivity:
 * it marks loading as done and clears the backgrounds. Variant 0 logs the tab that was current,
 * and any other variant logs that all tabs are affected. Apart from the log, the two do the same
 * work.
 */
package app.task;

import com.garretec.tv.ui.browsing.DualTabMainActivity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HeroBackgroundStopper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
      /**
       * Despite the name, this selects a variant rather than a tab: 0 or anything else. create
       * turns every non-zero value into 1.
       */
      public final int tabIndex;
      public final DualTabMainActivity activity;

      public HeroBackgroundStopper(DualTabMainActivity activity, kotlin.coroutines.Continuation continuation, int tabIndex) {
            // Arity 2 matches Function2, whose arguments are the scope and the continuation.
            super(2, continuation);
            this.tabIndex = tabIndex;
            this.activity = activity;
      }

      @Override
      public final Object invoke(Object obj, Object obj2) {
            switch (this.tabIndex) {
                  case 0: {
                        // Each invocation builds a fresh copy through create and runs its body at
                        // once with Unit. The body has no suspension point, so Unit comes back
                        // synchronously.
                        Unit unit = Unit.INSTANCE;
                        ((HeroBackgroundStopper) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                        return unit;
                  }
                  default: {
                        Unit unit = Unit.INSTANCE;
                        ((HeroBackgroundStopper) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(unit);
                        return unit;
                  }
            }
      }

      @Override
      public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
            switch (this.tabIndex) {
                  case 0:
                        // The copy keeps the same activity and takes only the new continuation;
                        // the scope argument obj is not used.
                        return new HeroBackgroundStopper(this.activity, continuation, 0);
                  default:
                        return new HeroBackgroundStopper(this.activity, continuation, 1);
            }
      }

      @Override
      public final Object invokeSuspend(Object obj) {
            switch (this.tabIndex) {
                  case 0:
                        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        // Rethrows if the incoming result is a failure, before any tracker state
                        // is touched.
                        kotlin.ResultKt.throwOnFailure(obj);
                        DualTabMainActivity dualTabMainActivity = this.activity;
                        int i = DualTabMainActivity.NO_OP;
                        dualTabMainActivity.getFocusTracker().setLoadingDone();
                        dualTabMainActivity.getFocusTracker().clearBackgrounds();
                        timber.log.Timber.Forest loggers = timber.log.Timber.Forest;
                        loggers.tag("DualTabMainActivity");
                        // The tab is read at log time, after the backgrounds have already been
                        // cleared.
                        loggers.d("🎬 [Hero] Background service DISABLED and cleared for tab " + DualTabMainActivity.getCurrentTab(dualTabMainActivity));
                        return Unit.INSTANCE;
                  default:
                        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                        kotlin.ResultKt.throwOnFailure(obj);
                        DualTabMainActivity dualTabMainActivity2 = this.activity;
                        int i2 = DualTabMainActivity.NO_OP;
                        dualTabMainActivity2.getFocusTracker().setLoadingDone();
                        dualTabMainActivity2.getFocusTracker().clearBackgrounds();
                        timber.log.Timber.Forest loggers2 = timber.log.Timber.Forest;
                        loggers2.tag("DualTabMainActivity");
                        loggers2.d("🎬 [Hero] Background service DISABLED for all tabs");
                        return Unit.INSTANCE;
            }
      }
}
