/*
 * Returns a timeout from AppSettings as a Duration each time invoke() runs: variant 0 reads the
 * connect timeout and every other variant reads the read timeout.
 */
package app.di;

import app.settings.AppSettings;

import kotlin.jvm.functions.Function0;
import kotlin.time.DurationUnit;

// Converts a configured millisecond value into a duration.
public final class TimeoutProvider implements Function0 {
    public final int variant;
    public final AppSettings config;

    public TimeoutProvider(AppSettings config, int variant) {
        this.variant = variant;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        int selected = variant;
        AppSettings settings = config;
        switch (selected) {
            case 0: {
                // The setting is read anew on each call, narrowed to int and treated as
                // milliseconds; for example, 15000 becomes a 15-second Duration.
                long duration = kotlin.time.DurationKt.toDuration(((Number) settings.get(AppSettings.CONNECT_TIMEOUT_MS)).intValue(),
                        DurationUnit.MILLISECONDS);
                return DurationJava.boxDuration(duration);
            }
            default: {
                long duration = kotlin.time.DurationKt.toDuration(((Number) settings.get(AppSettings.READ_TIMEOUT_MS)).intValue(),
                        DurationUnit.MILLISECONDS);
                return DurationJava.boxDuration(duration);
            }
        }
    }
}
