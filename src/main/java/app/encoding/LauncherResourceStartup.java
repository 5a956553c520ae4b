/*
 * Runs one of two startup diagnostics against the application context, chosen by taskId. It runs
 * either through the coroutine path invoke, create, invokeSuspend or directly from the static
 * entry points. The startup-context task records the context and, on newer platform levels,
 * previous exit reasons. The resource task logs display metrics, the application icon, banner and
 * adaptive layers, and the resolved icon and banner of every leanback launcher entry. Exceptions
 * from the diagnostic calls are caught and logged through Timber, and each task returns Unit.
 */
package app.encoding;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

import kotlin.coroutines.Continuation;

import com.garretec.tv.GarretecApplication;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.List;

import support.AppUtils;

import kotlinx.coroutines.CoroutineScope;

// taskId 0 records the startup context, any other value logs the launcher resources
public final class LauncherResourceStartup extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only 0 is special; any other value runs the resource task, and create maps it to 1.
     */
    public final int taskId;
    public final GarretecApplication application;

    public LauncherResourceStartup(GarretecApplication application, Continuation continuation, int taskId) {
        super(2, continuation);
        this.taskId = taskId;
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches are the same: build a fresh instance bound to the continuation, run its
        // body at once with Unit and return Unit.
        int taskId = this.taskId;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (taskId) {
            case 0: {
                LauncherResourceStartup startup = (LauncherResourceStartup) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                startup.invokeSuspend(unit);
                return unit;
            }
            default: {
                LauncherResourceStartup startup = (LauncherResourceStartup) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                startup.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per start keeps the continuation bound to that run; non-zero ids become
        // 1, which behaves the same because invokeSuspend only tests for 0.
        switch (this.taskId) {
            case 0:
                return new LauncherResourceStartup(this.application, continuation, 0);
            default:
                return new LauncherResourceStartup(this.application, continuation, 1);
        }
    }

    /**
     * Entry points of GarretecApplication: prepare records the startup context (task 0), preload
     * logs the launcher resources (task 1). Neither suspends.
     */
    public static Object prepare(GarretecApplication application) {
        // invokeSuspend is called directly with Unit as the resume value, so throwOnFailure passes
        // and the body runs on the caller's thread; the null continuation is never resumed.
        return new LauncherResourceStartup(application, null, 0).invokeSuspend(Unit.INSTANCE);
    }

    public static Object preload(GarretecApplication application) {
        return new LauncherResourceStartup(application, null, 1).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int taskId = this.taskId;
        Unit unit = Unit.INSTANCE;
        Context context = this.application;
        switch (taskId) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; with Unit it does nothing.
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // A failure here is logged and does not skip the exit-reason step.
                    StartupDiagnostics.recordStartupContext(context);
                } catch (Exception e) {
                    Timber.Forest logger2 = Timber.Forest;
                    logger2.e(e, "[Startup] Unable to record startup context", new Object[0]);
                }
                // Exit reasons are read only on API level 30 or higher; below that only the
                // context is recorded.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        StartupDiagnostics.logPreviousExitReasons(context);
                    } catch (Exception e2) {
                        Timber.Forest logger22 = Timber.Forest;
                        logger22.e(e2, "[Startup] Unable to read previous process exit reasons", new Object[0]);
                    }
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                try {
                    // Slot order must match the placeholders below: version, sdk, densityDpi,
                    // density, width, height.
                    Object[] args = new Object[6];
                    args[0] = "1.3.1";
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    Timber.Forest logger = Timber.Forest;
                    args[1] = Build.VERSION.SDK_INT;
                    args[2] = displayMetrics.densityDpi;
                    args[3] = displayMetrics.density;
                    args[4] = displayMetrics.widthPixels;
                    args[5] = displayMetrics.heightPixels;
                    // Timber formats with String.format, so types must match: density is a float
                    // and uses %s, and the rest are ints under %d.
                    logger.i("[LauncherResource] version=%s sdk=%d densityDpi=%d density=%s display=%dx%d", args);
                    AppUtils.logResourceInfo(context.getApplicationInfo().icon, context, "applicationIcon");
                    AppUtils.logResourceInfo(context.getApplicationInfo().banner, context, "applicationBanner");
                    AppUtils.logResourceInfo(com.garretec.tv.R.mipmap.app_icon_adaptive_fg, context, "adaptiveForeground");
                    // %08X prints the ARGB int as eight hex digits, so opaque black 0xFF000000
                    // logs as #FF000000.
                    logger.i("[LauncherResource] adaptiveBackground=#%08X",
                            context.getColor(com.garretec.tv.R.color.garretec_icon_background));
                    // Only this package's MAIN activities in the leanback launcher category are
                    // returned; if there are none, the loop logs nothing and only the closing line
                    // follows.
                    List<ResolveInfo> list = context.getPackageManager()
                            .queryIntentActivities(new Intent("android.intent.action.MAIN")
                            .addCategory("android.intent.category.LEANBACK_LAUNCHER")
                            .setPackage(context.getPackageName()), 0);
                    Iterator<ResolveInfo> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object[] entryArgs = new Object[3];
                        ActivityInfo activityInfo = iterator.next().activityInfo;
                        Timber.Forest entryLogger = Timber.Forest;
                        entryArgs[0] = activityInfo.name;
                        entryArgs[1] = activityInfo.icon;
                        entryArgs[2] = activityInfo.banner;
                        entryLogger.i("[LauncherResource] entry=%s iconOverride=%d bannerOverride=%d", entryArgs);
                        // An override of 0 falls back to the application's own resource
                        int icon = activityInfo.icon;
                        Integer iconOverride = icon;
                        Integer bannerOverride = null;
                        if (icon == 0) {
                            iconOverride = null;
                        }
                        AppUtils.logResourceInfo(iconOverride != null ? iconOverride.intValue() : activityInfo.applicationInfo.icon, context,
                                "entryIcon");
                        // Same fallback as the icon, written the other way round: bannerOverride
                        // stays null unless banner is non-zero, so a banner of 0 logs
                        // applicationInfo.banner.
                        int banner = activityInfo.banner;
                        Integer bannerValue = banner;
                        if (banner != 0) {
                            bannerOverride = bannerValue;
                        }
                        AppUtils.logResourceInfo(bannerOverride != null ? bannerOverride.intValue() : activityInfo.applicationInfo.banner, context,
                                "entryBanner");
                    }
                    Timber.i("[LauncherResource] App resource selection only; launcher scaling, cache and focus decoration require screenshots");
                } catch (Exception e) {
                    // Any exception ends the task here, skipping the remaining entries and the
                    // closing line.
                    Timber.e(e, "[LauncherResource] Unable to inspect launcher resources", new Object[0]);
                }
                return unit;
            }
        }
    }
}
