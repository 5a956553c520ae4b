/*
 * Density helpers for the TV UI. wrapForLandscape derives a density that fits a 1280x720dp design
 * into the window and returns a context configured with it, logging each outcome through
 * logIfChanged. logIfChanged keeps the last state and message per page in a static concurrent map,
 * so repeated wraps of the same page with the same outcome log only once.
 */
package app.tv.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public abstract class UiConfig {

    public static final ConcurrentHashMap lastConfigByPage = new ConcurrentHashMap<>();

    public static final int scaleDp(Context context, int dp) {
        // Scales relative to density 1.5: at density 2, 30dp gives round(60 / 1.5) = 40px.
        return Math.round((context.getResources().getDisplayMetrics().density * dp) / 1.5f);
    }

    // Logs only when the page's last recorded state or message differs.
    public static void logIfChanged(String page, String state, String msg) {
        String configKey = state + "|" + msg;
        // put stores the new key and returns the previous one; the first call for a page returns
        // null and so always logs.
        if (!Objects.equals((String) lastConfigByPage.put(page, configKey), state + "|" + msg)) {
            Timber.i("%s %s", "[TvUiConfig]", msg);
        }
    }

    // Overrides the density so a 1280x720dp layout fits a landscape window; falls back to the given context.
    public static final Context wrapForLandscape(Context context, String page) {
        Integer calculatedDpi;
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int windowWidth = metrics.widthPixels;
            int windowHeight = metrics.heightPixels;
            Configuration configuration = context.getResources().getConfiguration();
            int systemDpi = configuration.densityDpi;

            // Only windows with a real size in landscape qualify, and a square window counts as
            // landscape.
            if (windowWidth > 0 && windowHeight > 0 && windowWidth >= windowHeight) {
                float widthRatio = (float) windowWidth / 1280;
                float heightRatio = (float) windowHeight / 720;
                // The tighter axis sets the scale: 1920x1200 gives ratios 1.5 and 1.67, so 1.5 ×
                // 160 = 240 dpi.
                int scaledDpi = kotlin.math.MathKt.roundToInt(Math.min(widthRatio, heightRatio) * 160.0f);

                // Clamped to 120–640 dpi, so a 7680x4320 window, which would give 960, uses 640.
                calculatedDpi = kotlin.ranges.RangesKt.coerceIn(scaledDpi, 120, 640);
            } else {
                calculatedDpi = null;
            }

            if (calculatedDpi == null) {
                logIfChanged(page, "skip", "page=" + page + " window=" + windowWidth + "x" + windowHeight + "px systemDpi=" + systemDpi + " reason=not-landscape-or-invalid");
                return context;
            }
            // A density already equal to the system one needs no new context.
            if (calculatedDpi.intValue() == systemDpi) {
                logIfChanged(page, "same", "page=" + page + " window=" + windowWidth + "x" + windowHeight + "px systemDpi=" + systemDpi + " uiDpi=" + calculatedDpi + " fontScale=" + configuration.fontScale + " unchanged");
                return context;
            }

            // Copying leaves the original context's configuration untouched.
            Configuration configuration2 = new Configuration(configuration);
            configuration2.densityDpi = calculatedDpi.intValue();
            // Logical size in dp at the new density, truncated: 1920x1200 at 240 dpi gives
            // 1280x800dp.
            int logicalWidth = (int) (windowWidth * 160.0f / calculatedDpi.intValue());
            int logicalHeight = (int) (windowHeight * 160.0f / calculatedDpi.intValue());
            configuration2.screenWidthDp = logicalWidth;
            configuration2.screenHeightDp = logicalHeight;
            configuration2.smallestScreenWidthDp = Math.min(logicalWidth, logicalHeight);

            Context wrappedContext = context.createConfigurationContext(configuration2);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            int sdk = Build.VERSION.SDK_INT;
            float uiDens = calculatedDpi.intValue() / 160.0f;
            float fontScale = configuration.fontScale;
            // The 80dp rail width in pixels is computed only for the log line.
            int navRailPx = kotlin.math.MathKt.roundToInt((calculatedDpi.intValue() * 80) / 160.0f);

            logIfChanged(page, "wrap", "page=" + page + " model=" + manufacturer + "/" + model + " sdk=" + sdk + " window=" + windowWidth + "x" + windowHeight + "px systemDpi=" + systemDpi + "(density=" + (systemDpi / 160.0f) + ") uiDpi=" + calculatedDpi + "(density=" + uiDens + ") logical=" + logicalWidth + "x" + logicalHeight + "dp fontScale=" + fontScale + " navRail=" + navRailPx + "px");
            return wrappedContext;
        } catch (Throwable th) {
            Timber.e(th, "%s wrap failed page=%s, fallback to system density", "[TvUiConfig]", page);
            return context;
        }
    }
}
