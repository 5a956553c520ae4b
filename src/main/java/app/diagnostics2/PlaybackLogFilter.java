/*
 * Decides which lines belong in a playback-focused log, using plain substring checks on the
 * formatted line text.
 */
package app.diagnostics2;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlaybackLogFilter {
    public static final Regex failurePattern =
            new Regex(" stage=(?:connect_failed|failed) |stage=response_headers .*? status=[45]\\d\\d ");

    // Keeps warnings and errors, non-state playback events and failed playback HTTP events.
    public static boolean isRelevantLine(String line) {
        Intrinsics.checkNotNullParameter(line, "line");
        if (StringsKt.contains(line, " [W] ", false)
                || StringsKt.contains(line, " [E] ", false)
                || StringsKt.contains(line, " [A] ", false)) {
            return true;
        }
        if (StringsKt.contains(line, "event=PLAYBACK ", false)) {
            // A PLAYBACK line with stage=state falls through to false.
            if (!StringsKt.contains(line, " stage=state ", false)) {
                return true;
            }
        } else if (StringsKt.contains(line, "event=HTTP client=playback ", false)) {
            // Playback HTTP lines pass only for stage connect_failed or failed, or for a
            // response_headers line with a 4xx or 5xx status; "stage=response_headers ...
            // status=404 " matches, but status=304 does not.
            return failurePattern.containsMatchIn(line);
        }
        return false;
    }
}
