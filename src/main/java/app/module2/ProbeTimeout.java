/*
 * Timeout half of an engine probe, run after the probe has been given its time. It shares
 * dvConfigState with the probe path and reads it here. The generation check makes it a no-op once
 * the switcher has moved to a newer attempt. A configuration already present wins over the default
 * route.
 */
package app.module2;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import timber.log.Timber;

/** Fires a timeout: if this attempt is still current, posts a [Route] built
 *      * from the DV configuration if it has already arrived, else a default
 *      * "timeout" route. Stale tasks die on the generation check. */
public final class ProbeTimeout implements Runnable {

  public final int generation;
  public final EngineSwitcher engineSwitch;
  public final Ref.ObjectRef dvConfigState;
  public final long startedAt;
  public final boolean smoothFirst;
  public final Ref.ObjectRef state;
  public final Function1 cb;

  public ProbeTimeout(int generation, EngineSwitcher engineSwitch, Ref.ObjectRef dvConfigState, long startedAt, boolean smoothFirst, Ref.ObjectRef state, Function1 cb) {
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
    int generation = this.generation; EngineSwitcher engineSwitch = this.engineSwitch; Ref.ObjectRef dvConfigState = this.dvConfigState; long startedAt = this.startedAt; boolean smoothFirst = this.smoothFirst; Ref.ObjectRef state = this.state; Function1 cb = this.cb;
    // A newer probe has started since scheduling, so this timeout no longer applies.
    if (generation != engineSwitch.generation)
      return;
    InputInfo dvConfig = (InputInfo) dvConfigState.element;
    long elapsedMs = SystemClock.elapsedRealtime() - startedAt;
    Timber.Forest log = Timber.Forest;
    log.tag("EngineSwitch");
    // The stage is "tracks" when no configuration has arrived yet, and "dvConfig" when one has.
    log.w("[EngineProbe] event=TIMEOUT afterMs=%d stage=%s", elapsedMs, dvConfig == null ? "tracks" : "dvConfig");
    // The fallback input takes smoothFirst from scheduling and reads the switcher's supportCheck
    // value at fire time.
    EngineSwitcher.postCallback(generation, cb, dvConfig != null ? new Route(dvConfig, "probe+dvConfigTimeout", elapsedMs) : new Route(new InputInfo(smoothFirst, null, null, 0, 0, false, false, ((Boolean) engineSwitch.supportCheck.getValue()).booleanValue(), 764), "timeout", elapsedMs), engineSwitch, state);
  }
}
