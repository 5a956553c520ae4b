package app.module2;

import android.os.SystemClock;

import app.compose.runtime.RoutedLambda;
import timber.log.Timber;

/** Fires a timeout: if this attempt is still current, posts a [Route] built
 *      * from the DV configuration if it has already arrived, else a default
 *      * "timeout" route. Stale tasks die on the generation check. */
public final class ProbeTimeout implements Runnable {

  public final int generation;
  public final EngineSwitcher engineSwitch;
  public final vj.d0_2 dvConfigState;
  public final long startedAt;
  public final boolean smoothFirst;
  public final vj.d0_2 state;
  public final RoutedLambda cb;

  public ProbeTimeout(int generation, EngineSwitcher engineSwitch, vj.d0_2 dvConfigState, long startedAt, boolean smoothFirst, vj.d0_2 state, RoutedLambda cb) {
    this.generation = generation;
    this.engineSwitch = engineSwitch;
    this.dvConfigState = dvConfigState;
    this.startedAt = startedAt;
    this.smoothFirst = smoothFirst;
    this.state = state;
    this.cb = cb;
  }

  @Override
  public void run() {
    int generation = this.generation; EngineSwitcher engineSwitch = this.engineSwitch; vj.d0_2 dvConfigState = this.dvConfigState; long startedAt = this.startedAt; boolean smoothFirst = this.smoothFirst; vj.d0_2 state = this.state; RoutedLambda cb = this.cb;
    // If another attempt has started since this task was posted, the task does nothing.
    if (generation != engineSwitch.generation)
      return;
    // A null here means the configuration has not arrived, so the log reports the "tracks" stage.
    Analytics dvConfig = (Analytics) dvConfigState.i;
    // This uses the same clock as startedAt, so wall-clock changes do not skew the elapsed time.
    long elapsedMs = SystemClock.elapsedRealtime() - startedAt;
    Timber.Forest log = Timber.Forest;
    log.tag("EngineSwitch");
    log.w("[EngineProbe] event=TIMEOUT afterMs=%d stage=%s", elapsedMs, dvConfig == null ? "tracks" : "dvConfig");
    // The source string records whether the route carries a late configuration or is the default
    // timeout route.
    EngineSwitcher.postCallback(generation, cb, dvConfig != null ? new Route(dvConfig, "probe+dvConfigTimeout", elapsedMs) : new Route(new Analytics(smoothFirst, null, null, 0, 0, false, false, ((Boolean) engineSwitch.supportCheck.expectedValue()).booleanValue(), 764), "timeout", elapsedMs), engineSwitch, state);
  }
}
