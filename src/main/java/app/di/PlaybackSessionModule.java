/*
 * Wires a media playback session into a builder using dependencies taken from a Koin scope. The
 * static initializer fills a module through a factory block once, when the class loads.
 * defineModule pulls a Context, settings, a data source factory and an API client from the scope.
 * It also creates the notification channel and the launch intent that the session uses. It then
 * appends four listeners to the builder and sets the builder's seek increments from app settings.
 */
package app.di;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.auth.callback.LambdaListener;
import app.mapping.DispatchFunction;
import app.module2.KoinModuleFactory;
import app.playback.PlaybackManagerBuilder;
import app.player.dolby.ExoPlayerOptions;
import app.session.SessionOptions;
import app.settings.DispatchCallback;
import app.settings.DispatchLambda;
import app.media.db.BoundCallback;
import app.settings2.ConfigService;
import app.settings.AppSettings;
import org.jellyfin.sdk.api.client.ApiClient;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

public abstract class PlaybackSessionModule {
    public static final Module config;

    static {
        KoinModuleFactory initBuilder = new KoinModuleFactory(24);
        Module koinModule = new Module();
        initBuilder.invoke(koinModule);
        config = koinModule;
    }

    /**
     * Each scope lookup resolves by class alone, with no qualifier and no parameters. Context is
     * fetched again before each use rather than held in one variable. Listeners are appended to
     * the builder in the order they are created below.
     */
    public static void defineModule(Scope koinScope, PlaybackManagerBuilder playbackManager) {
        Context context = (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

        Intent intent = new Intent(context, DualTabMainActivity.class);
        Context context2 = (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

        // The intent opens the main activity. FLAG_IMMUTABLE is required when creating a
        // PendingIntent on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context2, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        int sdk = Build.VERSION.SDK_INT;
        // NotificationChannel exists only from API 26 (Android 8.0), so older devices skip channel
        // creation entirely.
        if (sdk >= 26) {
            // Low-importance channel for the playback session notification
            NotificationChannel channel = new NotificationChannel("session", "session", NotificationManager.IMPORTANCE_LOW);
            // The badge is disabled so the playback notification does not mark the launcher icon.
            channel.setShowBadge(false);
            Context context3 = (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context3);
            if (sdk >= 26) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        ConfigService lazy = (ConfigService) koinScope.get(Reflection.getOrCreateKotlinClass(ConfigService.class), null, null);

        androidx.media3.datasource.DataSource.Factory dataSourceFactory = (androidx.media3.datasource.DataSource.Factory) koinScope.get(
                Reflection.getOrCreateKotlinClass(androidx.media3.datasource.DataSource.Factory.class), null, null);

        // The player options wrap the data source factory from the scope, so media reads use
        // whatever factory the scope provides.
        ExoPlayerOptions exoPlayerOptions = new ExoPlayerOptions(dataSourceFactory);
        Context context4 = (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

        // The first listener receives the context together with the player options.
        BoundCallback initBlock = new BoundCallback(23, context4, exoPlayerOptions);
        playbackManager.add(new LambdaListener(initBlock));

        SessionOptions sessionOptions = new SessionOptions(pendingIntent);
        Context context5 = (Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);

        BoundCallback sessionBlock = new BoundCallback(26, context5, sessionOptions);
        playbackManager.add(new LambdaListener(sessionBlock));

        // This callback is not registered on the builder directly. It carries the scope and config
        // service into the session lambda built below.
        DispatchCallback callback = new DispatchCallback(27, koinScope, lazy);
        DispatchFunction metadataAdapter = new DispatchFunction(23);
        // The metadata adapter is registered before the session lambda, so it is the third of the
        // four listeners.
        playbackManager.add(new LambdaListener(metadataAdapter));

        ApiClient apiSession = (ApiClient) koinScope.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);

        // ProcessLifecycleOwner supplies the lifecycle of the whole app process, not that of a
        // single activity.
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        DispatchLambda sessionLambda = new DispatchLambda(apiSession, callback, lifecycle, 11);
        playbackManager.add(new LambdaListener(sessionLambda));

        AppSettings serverConfig = (AppSettings) koinScope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
        // Both seek increments come from the same settings object. The second argument, 0 or 1, is
        // the only difference between the two providers.
        playbackManager.seekBackIncrementMs = new TimeoutProvider(serverConfig, 0);
        playbackManager.seekForwardIncrementMs = new TimeoutProvider(serverConfig, 1);
    }
}
