/*
 * Builds a Context whose density is recomputed from the window size, so layouts scale as on a
 * 1280x720 screen at 160 dpi. createUiContext returns the original context when the window is not
 * wider than tall, has no size or already has the target dpi, or when anything throws; otherwise
 * it returns a configuration context with its densityDpi and screen dp sizes overridden.
 * logOncePerPage uses a shared concurrent map to keep identical log lines from repeating for the
 * same page. scaleDp is a separate helper that scales dp by density / 1.5.
 */
package app.tvui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import kotlin.ranges.RangesKt;

import kotlin.math.MathKt;
import timber.log.Timber;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;
/**
 * Central resolver for Android TV scaled UI configuration context.
 */
public abstract class TvUiConfig {
    /**
     * Maps each page to the last "key|value" it logged.
     */
    public static final ConcurrentHashMap lastValueByPage = new ConcurrentHashMap();

    public static final int scaleDp(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Density 1.5 leaves dp unchanged; at density 2, 30 dp gives 40 px.
        return Math.round((context.getResources().getDisplayMetrics().density * dp) / 1.5f);
    }

    public static void logOncePerPage(String page, String key, String value) {
        String signature = key + "|" + value;
        // put returns the previous entry, null on the first call, so a line is logged only when it
        // differs from the last one for that page.
        if (!Intrinsics.areEqual((String) lastValueByPage.put(page, signature), key + "|" + value)) {
            Timber.Forest.d("%s %s", "[TvUiConfig]", value);
        }
    }

    public static final Context createUiContext(Context context, String page) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            Configuration config = context.getResources().getConfiguration();
            int currentDpi = config.densityDpi;
            Integer uiDpi = null;
            if (width > 0 && height > 0) {
                // Square windows pass this check too; taller windows keep the system density.
                if (width >= height) {
                    // Scale relative to a 1280x720 reference at 160 dpi, clamped to 120..640
                    int targetDpi = MathKt.roundToInt(160.0f * Math.min(width / 1280f, height / 720f));
                    // 1920x1080 gives min(1.5, 1.5) * 160 = 240 dpi, 3840x2160 gives 480, and
                    // 1280x720 gives 160.
                    uiDpi = RangesKt.coerceIn(targetDpi, 120, 640);
                }
            }
            if (uiDpi == null) {
                String landscapeValue = "page=" + page + " window=" + width + "x" + height + "px systemDpi=" + currentDpi + " reason=not-landscape-or-invalid";
                logOncePerPage(page, "skip", landscapeValue);
                return context;
            }

            // Returning the original avoids making a new context when the density would not
            // change.
            if (uiDpi.intValue() == currentDpi) {
                String sameValue = "page=" + page + " window=" + width + "x" + height + "px systemDpi=" + currentDpi + " uiDpi=" + uiDpi + " fontScale=" + config.fontScale + " unchanged";
                logOncePerPage(page, "same", sameValue);
                return context;
            }

            Configuration overrideConfiguration = new Configuration(config);
            overrideConfiguration.densityDpi = uiDpi.intValue();
            // Logical dp sizes are truncated; 1920x1080 at 240 dpi gives 1280x720 dp, which keeps
            // the smallest width and size buckets consistent with the new density.
            int logicalW = (int) ((width * 160.0f) / uiDpi.intValue());
            int logicalH = (int) ((height * 160.0f) / uiDpi.intValue());
            overrideConfiguration.screenWidthDp = logicalW;
            overrideConfiguration.screenHeightDp = logicalH;
            overrideConfiguration.smallestScreenWidthDp = Math.min(logicalW, logicalH);

            Context decor = context.createConfigurationContext(overrideConfiguration);
            String resolvedModel = Build.MANUFACTURER;
            String modelSpec = Build.MODEL;
            int versionSdk = Build.VERSION.SDK_INT;
            float oldDensity = currentDpi / 160.0f;
            float uiDensity = uiDpi.intValue() / 160.0f;
            float fontScale = config.fontScale;
            // An 80 dp rail converted at the new dpi, only for the log; 240 dpi gives 120 px.
            int navRailPx = MathKt.roundToInt((uiDpi.intValue() * 80) / 160.0f);
            String wrapValue = "page=" + page + " model=" + resolvedModel + "/" + modelSpec + " sdk=" + versionSdk + " window=" + width + "x" + height + "px systemDpi=" + currentDpi + "(density=" + oldDensity + ") uiDpi=" + uiDpi.intValue() + "(density=" + uiDensity + ") logical=" + logicalW + "x" + logicalH + "dp fontScale=" + fontScale + " navRail=" + navRailPx + "px";
            logOncePerPage(page, "wrap", wrapValue);
            Intrinsics.checkNotNull(decor);
            return decor;
        } catch (Throwable t) {
            Timber.Forest.e(t, "%s wrap failed page=%s, fallback to system density", "[TvUiConfig]", page);
            return context;
        }
    }
}
