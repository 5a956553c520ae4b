/*
 * Holds the playback DI registry, filled once at class load by a ModuleDefinitions made with 8,
 * plus a helper that wires a playback manager to the platform. installPlayback pulls its
 * collaborators from the given scope and builds a PendingIntent that launches DualTabMainActivity.
 * On API 26 and up it also creates a notification channel. It then registers four wrapped
 * listeners on the AudioRouter in a fixed order and sets its primary and secondary actions.
 * Context is fetched from the scope again for each use instead of being held in one variable.
 */
package app.di4;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.compose.foundation.text.selection.u1_2;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.p0_2;

import app.audio.AudioRouter;
import app.media.support.CallbackDispatcher;
import app.di3.ModuleDefinitions;
import app.db.query.DispatchFunction;
import app.scoped.base.ListenerAdapter;
import app.text.saver.SaverValueMapper;
import app.navigation.DispatchLambda;
import app.player.dolby.ExoPlayerOptions;
import annotation.runtime.MappingRegistry;
import runtime.ClassRefFactory;
import runtime.ClassRefs;
import runtime.NullChecks;
import scope.DiScope;
import app.playback5.MediaSessionKey;
import app.settings.AppSettings;
import app.settings.PlaybackSettings;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

import org.jellyfin.sdk.api.client.ApiClient;

public abstract class PlaybackModule {
	public static final MappingRegistry module;

	static {
		ModuleDefinitions definitions = new ModuleDefinitions(8);
		MappingRegistry registry = new MappingRegistry();
		definitions.invoke(registry);
		module = registry;
	}

	/**
	 * Adds a DispatchFunction, a CallbackDispatcher, a SaverValueMapper and a DispatchLambda, each
	 * in a ListenerAdapter and in that order, then replaces both router actions with
	 * LoadSeriesRunnable variants 0 and 1.
	 */
	public static void installPlayback(DiScope scope, AudioRouter audioRouter) {
		// Rejects a null router before any scope lookup or side effect such as creating the
		// channel.
		NullChecks.checkParameter("$this$playbackManager", audioRouter);
		ClassRefFactory refs = ClassRefs.factory;
		Context context = (Context) scope.get(refs.of(Context.class), null, null);
		Intent intent = new Intent(context, DualTabMainActivity.class);
		// 67108864 is PendingIntent.FLAG_IMMUTABLE
		PendingIntent sessionActivity = PendingIntent.getActivity((Context) scope.get(refs.of(Context.class), null, null), 0, intent,
				67108864);
		int sdkInt = Build.VERSION.SDK_INT;
		// NotificationChannel exists only from API 26, so older devices skip creating the channel;
		// importance 2 is NotificationManager.IMPORTANCE_LOW.
		if (sdkInt >= 26) {
			NotificationChannel notificationChannel = new NotificationChannel("session", "session", 2);
			notificationChannel.setShowBadge(false);
			Context channelContext = (Context) scope.get(refs.of(Context.class), null, null);
			NotificationManagerCompat notificationManager = NotificationManagerCompat.from(channelContext);
			notificationManager.createNotificationChannel(notificationChannel);
		}
		PlaybackSettings playbackSettings = (PlaybackSettings) scope.get(refs.of(PlaybackSettings.class), null, null);
		androidx.media3.datasource.i_2.a_2 dataSourceFactory = (androidx.media3.datasource.i_2.a_2) scope.get(
				refs.of(androidx.media3.datasource.i_2.a_2.class), null, null);
		// ExoPlayerOptions takes the data source factory resolved from the scope; DispatchFunction
		// variant 23 pairs it with a Context.
		ExoPlayerOptions exoPlayerFactory = new ExoPlayerOptions(dataSourceFactory);
		Context playerContext = (Context) scope.get(refs.of(Context.class), null, null);
		DispatchFunction playerListener = new DispatchFunction(23, playerContext, exoPlayerFactory);
		audioRouter.addListener(new ListenerAdapter(playerListener));
		// Checks the platform-returned PendingIntent for null before MediaSessionKey takes it.
		NullChecks.checkNotNull(sessionActivity);
		MediaSessionKey mediaSessionManager = new MediaSessionKey(sessionActivity);
		Context sessionContext = (Context) scope.get(refs.of(Context.class), null, null);
		CallbackDispatcher sessionListener = new CallbackDispatcher(2, sessionContext, mediaSessionManager);
		audioRouter.addListener(new ListenerAdapter(sessionListener));
		// Not registered as a listener itself; it is handed to the DispatchLambda below together
		// with the ApiClient.
		u1_2 settingsLambda = new u1_2(20, scope, playbackSettings);
		SaverValueMapper debugPlaybackListener = new SaverValueMapper(7);
		audioRouter.addListener(new ListenerAdapter(debugPlaybackListener));
		ApiClient serviceScope = (ApiClient) scope.get(refs.of(ApiClient.class), null, null);
		androidx.lifecycle.a0_2 processLifecycle = p0_2.H.E;
		DispatchLambda lifecycleListener = new DispatchLambda(serviceScope, settingsLambda, processLifecycle, 9);
		audioRouter.addListener(new ListenerAdapter(lifecycleListener));
		AppSettings appSettings = (AppSettings) scope.get(refs.of(AppSettings.class), null, null);
		// Both actions share the same AppSettings instance and differ only in the variant number.
		audioRouter.primaryAction = new LoadSeriesRunnable(appSettings, 0);
		audioRouter.secondaryAction = new LoadSeriesRunnable(appSettings, 1);
	}
}
