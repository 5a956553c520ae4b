package support;


import android.content.Context;
import java.util.concurrent.TimeUnit;
import java.util.Set;
import java.util.List;
import java.util.LinkedHashSet;
import com.garretec.tv.data.garretec.progress.ProgressSyncWorker;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import androidx.annotation.NonNull;








import kotlin.text.StringsKt;






import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

public abstract class AppUtils
{
    /**
     * Resolves the resource to its stored file path, reads bitmap size and MIME type only when
     * that path ends in ".png", and logs one line tagged with the given role; for other resources
     * the width and height are left at their unset values and the MIME type is logged as "xml".
     */
    public static void logResourceInfo(
        final int resId,
        @NonNull final Context context,
        @NonNull final String role) {
        // An id of 0 is no resource, so this returns before any lookup on the resources.
        if (resId == 0) {
            Timber.w("[LauncherResource] role=%s missing resource", role);
            return;
        }

        TypedValue typedValue = new TypedValue();
        // Passing true follows reference chains, so the value is read from the final resource.
        context.getResources().getValue(resId, typedValue, true);

        CharSequence sequence = typedValue.string;
        String path = sequence == null ? null : sequence.toString();
        if (path == null) {
            path = "";
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills in the size and MIME fields without allocating pixels.
        options.inJustDecodeBounds = true;
        // With scaling off, the logged size is the file's raw pixel size rather than one adjusted
        // for screen density.
        options.inScaled = false;
        // The match is case-sensitive, so ".PNG" paths are not measured.
        if (StringsKt.endsWith(path, ".png", false)) {
            BitmapFactory.decodeResource(context.getResources(), resId, options);
        }

        Timber.i(
            "[LauncherResource] role=%s name=%s path=%s resourceDensity=%d rawBitmap=%dx%d mime=%s",
            role,
            context.getResources().getResourceName(resId),
            path,
            typedValue.density,
            options.outWidth,
            options.outHeight,
            options.outMimeType != null ? options.outMimeType : "xml"
        );
    }

    public static void ensureSuspendedMarker() {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without declaring it; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T) e; }

    /**
     * The configure callback runs on the new builder before it is added, so its settings are in
     * place when self receives it.
     */
    public static final void addWithConfig(ui.preference.category.CategoryBuilder self, Class type, kotlin.jvm.functions.Function1 configure)
    {
        ui.preference.category.EnumOptionBuilder builder = new ui.preference.category.EnumOptionBuilder(self.context, type);
        configure.invoke(builder);

        self.add(builder);
    }



    public static void scheduleProgressSync(@NonNull Context context, long initialDelayMs) {
        try {
            androidx.work.OneTimeWorkRequest.Builder baseBuilder = new androidx.work.OneTimeWorkRequest.Builder(ProgressSyncWorker.class);
            LinkedHashSet<Object> contentUriTriggers = new LinkedHashSet<>();
            Set triggers = kotlin.collections.CollectionsKt.toSet(contentUriTriggers);

            // The request waits for a connected network; every other requirement is off, and the
            // trigger set is empty.
            androidx.work.Constraints constraints = new androidx.work.Constraints(androidx.work.NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggers);
            baseBuilder.setConstraints(constraints);

            // A negative delay becomes 0, so -500 runs as soon as the network allows.
            long initialDelayMillis = initialDelayMs >= 0L ? initialDelayMs : 0L;

            TimeUnit timeUnit = TimeUnit.MILLISECONDS;

            long initialDelay = timeUnit.toMillis(initialDelayMillis);

            long currentTime = System.currentTimeMillis();
            // The exception thrown here is caught below and only logged.
            if (Long.MAX_VALUE - currentTime <= initialDelay) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }

            androidx.work.OneTimeWorkRequest request = baseBuilder.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).build();
            androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(context);
            List requests = kotlin.collections.CollectionsKt.listOf(request);

            // The unique name replaces any pending flush.
            workManager.enqueueUniqueWork("garretec_progress_sync_flush", androidx.work.ExistingWorkPolicy.REPLACE, requests);
            // This logs the raw argument in whole seconds: 1500 logs 1 and -500 logs 0.
            Timber.d(
                "[ProgressSync] WorkManager flush scheduled delay=%ds",
                initialDelayMs / 1_000L
            );
        }
        catch (Throwable throwable) {
            // Every failure ends here, so callers never see an exception from scheduling.
            Timber.w(throwable, "[ProgressSync] WorkManager enqueue failed");
        }
    }
}
