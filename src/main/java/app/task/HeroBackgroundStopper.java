package app.task;

import com.garretec.tv.ui.browsing.DualTabMainActivity;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Suspend block that disables and then clears the activity's focus tracker. Both branches do the
 * same work. tabIndex 0 logs the current tab, and any other value logs for all tabs.
 */
public final class HeroBackgroundStopper extends ij.j_2 implements uj.p_2 {
      public final int tabIndex;
      public final DualTabMainActivity activity;

      public HeroBackgroundStopper(DualTabMainActivity activity, gj.d_2 continuation, int tabIndex) {
            super(2, continuation);
            this.tabIndex = tabIndex;
            this.activity = activity;
      }

      @Override
      public final Object C(Object obj, Object obj2) {
            // Each call runs a fresh instance made by create, then returns the shared result
            // object; this instance is never run directly.
            switch (this.tabIndex) {
                  case 0: {
                        aj.a1_2 unit = Unit.INSTANCE;
                        ((HeroBackgroundStopper) create((wm.f0_2) obj, (gj.d_2) obj2)).invokeSuspend(unit);
                        return unit;
                  }
                  default: {
                        aj.a1_2 unit = Unit.INSTANCE;
                        ((HeroBackgroundStopper) create((wm.f0_2) obj, (gj.d_2) obj2)).invokeSuspend(unit);
                        return unit;
                  }
            }
      }

      @Override
      public final gj.d_2 create(Object obj, gj.d_2 continuation) {
            // Index 0 is kept and every other value becomes 1. That changes nothing, since all
            // non-zero values take the same branch.
            switch (this.tabIndex) {
                  case 0:
                        return new HeroBackgroundStopper(this.activity, continuation, 0);
                  default:
                        return new HeroBackgroundStopper(this.activity, continuation, 1);
            }
      }

      @Override
      public final Object invokeSuspend(Object obj) {
            switch (this.tabIndex) {
                  case 0:
                        hj.a_2 coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                        dc.e_2.W(obj);
                        DualTabMainActivity dualTabMainActivity = this.activity;
                        int i = DualTabMainActivity.NO_OP;
                        dualTabMainActivity.getFocusTracker().disable();
                        dualTabMainActivity.getFocusTracker().clear();
                        qw.a_2 loggers = qw.c_2.a;
                        loggers.q("DualTabMainActivity");
                        // The tab logged is read when this runs, not when the block was created.
                        loggers.b(a4.c_2.d(DualTabMainActivity.getCurrentTab(dualTabMainActivity), "🎬 [Hero] Background service DISABLED and cleared for tab "));
                        return Unit.INSTANCE;
                  default:
                        hj.a_2 coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                        dc.e_2.W(obj);
                        DualTabMainActivity dualTabMainActivity2 = this.activity;
                        int i2 = DualTabMainActivity.NO_OP;
                        dualTabMainActivity2.getFocusTracker().disable();
                        dualTabMainActivity2.getFocusTracker().clear();
                        qw.a_2 loggers2 = qw.c_2.a;
                        loggers2.q("DualTabMainActivity");
                        loggers2.b("🎬 [Hero] Background service DISABLED for all tabs");
                        return Unit.INSTANCE;
            }
      }
}
