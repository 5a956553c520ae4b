/*
 * ProbeTask's mode 0 run case (the engine router's Dolby Vision configuration probe: the DV config
 * is read and the route posted through EngineSwitcher's generation gate) and the imports only it
 * used, moved here verbatim (NOTES items 14 and 22); its constructor is back in ProbeTask, which
 * EngineProbeListener builds for profile 10. The case is back in ProbeTask as well, where the reader
 * named dvConfigReader here is EngineSwitcher.mediaSourceFactory (app/settings/CompositeLambda kind 14)
 * and DeferredTask2 is IndexedTargetTask. Kept out of the build
 * (build/excluded.txt) as a copy. Below: the imports, then the case of run.
 */
package app.module2;

import app.settings.DeferredTask2;
import app.compose.runtime.RoutedLambda;

final class ProbeTaskLeftovers {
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
