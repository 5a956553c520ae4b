/*
 * ProbeTask's mode 0 (the engine router's Dolby Vision configuration probe: the DV config is read
 * and the route posted through EngineSwitcher's generation gate) with its constructor and the
 * imports only it used, moved here verbatim (NOTES items 14 and 22): only app/module2/
 * EngineProbeListener, which neither the build nor the start tangle holds, builds it, and it stands
 * on classes and members the tree lacks (Analytics, Route, EngineSwitcher.dvConfigReader; its
 * callback app/compose/runtime/RoutedLambda is kept out). Kept out of the build
 * (build/excluded.txt) as a leftover. Below: the imports, the constructor, then the case of run.
 */
package app.module2;

import app.settings.DeferredTask2;
import app.compose.runtime.RoutedLambda;

final class ProbeTaskLeftovers {
  /**
   * In mode 0, position holds the generation, extra holds the state, and payload holds the
   * callback.
   */
  public ProbeTask(EngineSwitcher engineSwitch, String replica, Analytics baseAnalytics, long startedAt, int generation, vj.d0_2 state, RoutedLambda cb) {
    this.mode = 0;
    this.target = engineSwitch;
    this.secondary = replica;
    this.tertiary = baseAnalytics;
    this.startedAt = startedAt;
    this.position = generation;
    this.extra = state;
    this.payload = cb;
  }

  // run
      case 0:
        EngineSwitcher engineSwitch = (EngineSwitcher) target;
        String replica = (String) secondary;
        Analytics baseAnalytics = (Analytics) tertiary;
        long startedAt = this.startedAt;
        int generation = this.position;
        vj.d0_2 state = (vj.d0_2) extra;
        RoutedLambda cb = (RoutedLambda) payload;
        Integer dvConfigPlaylistsUri;
        try {
          // Any exception is caught, so a route is always posted. On failure it carries a null
          // configuration.
          dvConfigPlaylistsUri = (Integer) engineSwitch.dvConfigReader.read(replica, new DeferredTask2(generation, 3, engineSwitch));
        } catch (Exception e) {
          Timber.Forest log = Timber.Forest;
          log.tag("EngineSwitch");
          log.w("[EngineProbe] event=DV_CONFIG_FAILED type=%s", e.getClass().getSimpleName());
          dvConfigPlaylistsUri = null;
        }
        // The generation is passed so that postCallback can drop a result for a superseded
        // attempt. The source string stays "probe+dvConfig" even after a failed read.
        EngineSwitcher.postCallback(generation, cb, new Route(Analytics.copy(baseAnalytics, dvConfigPlaylistsUri, 1015), "probe+dvConfig", SystemClock.elapsedRealtime() - startedAt), engineSwitch, state);
        break;
}
