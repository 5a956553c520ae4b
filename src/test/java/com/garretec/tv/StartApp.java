package com.garretec.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (see README): runs the app in Robolectric from its launcher activity, as the
 * manifest declares it, follows the activities it opens, applies the keys and clicks given in
 * -Dstart.keys (comma separated: UP, DOWN, LEFT, RIGHT, ENTER, BACK, MENU, or click:TEXT, or
 * click:@id/NAME, or text:@id/NAME=VALUE), with -Dstart.share=FOLDER starts samba, a WebDAV server
 * and the cloud drives' stand-in on loopback serving that folder, starts the metadata services' stand-in with a few
 * titles and the Emby/Jellyfin stand-in with a user and a film, and writes the screen it reaches as screen.png and its view tree as views.txt
 * into -Dstart.out. Its name keeps it out of the test run; -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    /**
     * The app in a device's start order: Robolectric creates the manifest's content providers only after
     * Application.onCreate, so androidx.startup's provider (and with it the initializers, Koin among them) runs first.
     */
    public static class DeviceOrderApplication extends GarretecApplication {
        /**
         * The metadata stand-in of a test that sets none itself, holding no titles, so no test reaches the metadata
         * services' fixed addresses; when the app ends it stops, and the setting keeps its address, so what the
         * app still sends then is refused on loopback.
         */
        private stubs.MetadataApiStub emptyMetadata;
        private static String lastEmptyMetadata;

        @Override
        public void onCreate() {
            String metadataUrl = System.getProperty(tmdb.MetadataApiOverride.PROPERTY);
            if (metadataUrl == null || metadataUrl.equals(lastEmptyMetadata)) {
                try {
                    emptyMetadata = new stubs.MetadataApiStub();
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
                lastEmptyMetadata = emptyMetadata.baseUrl();
                System.setProperty(tmdb.MetadataApiOverride.PROPERTY, lastEmptyMetadata);
            }
            org.robolectric.shadows.ShadowLog.stream = System.out;
            // Whatever an earlier test on a plain Application left in the process is gone, as in a new process.
            endProcess();
            // A device always has an ANDROID_ID (the Jellyfin SDK's device info reads it); Robolectric has none.
            android.provider.Settings.Secure.putString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
            new androidx.startup.InitializationProvider().attachInfo(this, null);
            super.onCreate();
        }

        /**
         * Robolectric ends each test's application here; the process-wide singletons end with it (Koin's definitions,
         * androidx.startup's and WorkManager's instances), so the next test's app starts as a new process would.
         */
        @Override
        public void onTerminate() {
            endProcess();
            if (emptyMetadata != null) emptyMetadata.close();
            super.onTerminate();
        }

        /**
         * What a process's end takes with it: the process-wide singletons (Koin's definitions, androidx.startup's and
         * WorkManager's instances, the app's database instance, Media3's media sessions, Compose's main-thread
         * dispatcher), so the next test's app starts as a new process would. Tests on a plain Application that start
         * the app's parts themselves call it at their end.
         */
        public static void endProcess() {
            // The app's crash handler (it ends the process with System.exit) ends with the process; a leftover thread of
            // an ended app that throws must not end the JVM that runs the next tests.
            Thread.setDefaultUncaughtExceptionHandler(null);
            org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
            forget(androidx.startup.AppInitializer.class, "sInstance");
            // WorkManager's threads end with the process, so no work of this app runs once its test has ended.
            try {
                java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
                instance.setAccessible(true);
                androidx.work.impl.WorkManagerImpl workManager = (androidx.work.impl.WorkManagerImpl) instance.get(null);
                if (workManager != null) {
                    for (java.util.concurrent.Executor executor : new java.util.concurrent.Executor[]{workManager.getConfiguration().getExecutor(), workManager.getConfiguration().getTaskExecutor()}) {
                        if (executor instanceof java.util.concurrent.ExecutorService) ((java.util.concurrent.ExecutorService) executor).shutdownNow();
                    }
                    // Their threads end here, while no crash handler is set: a task that a shut-down pool refuses throws.
                    for (java.util.concurrent.Executor executor : new java.util.concurrent.Executor[]{workManager.getConfiguration().getExecutor(), workManager.getConfiguration().getTaskExecutor()}) {
                        if (executor instanceof java.util.concurrent.ExecutorService) ((java.util.concurrent.ExecutorService) executor).awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
                    }
                }
            } catch (ReflectiveOperationException | InterruptedException e) {
                throw new AssertionError(e);
            }
            forget(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
            forget(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
            // The database is built once a process and kept in AppDatabase.INSTANCE; a new process builds it again.
            com.garretec.tv.data.database.AppDatabase.Companion.setINSTANCE(null);
            // The process lifecycle's coroutines and observers end with the process; a new process has a new lifecycle.
            kotlinx.coroutines.CoroutineScopeKt.cancel(androidx.lifecycle.LifecycleKt.getCoroutineScope(androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle()), null);
            set(androidx.lifecycle.ProcessLifecycleOwner.get(), "registry", new androidx.lifecycle.LifecycleRegistry(androidx.lifecycle.ProcessLifecycleOwner.get()));
            // The process lifecycle counts the process's started and resumed activities; a new process starts from none.
            set(androidx.lifecycle.ProcessLifecycleOwner.get(), "startedCounter", 0);
            set(androidx.lifecycle.ProcessLifecycleOwner.get(), "resumedCounter", 0);
            set(androidx.lifecycle.ProcessLifecycleOwner.get(), "pauseSent", true);
            set(androidx.lifecycle.ProcessLifecycleOwner.get(), "stopSent", true);
            // Media3 keeps the process's media sessions by id (the app's is "1"); they end with the process.
            try {
                java.lang.reflect.Field sessions = androidx.media3.session.MediaSession.class.getDeclaredField("SESSION_ID_TO_SESSION_MAP");
                sessions.setAccessible(true);
                ((java.util.Map<?, ?>) sessions.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            endComposeDispatch();
            // The app plants its log trees at each start; a new process starts with none.
            timber.log.Timber.Forest.uprootAll();
        }

        /**
         * Compose runs its main-thread work (recomposition, frames, the global snapshot's apply notifications) on one
         * dispatcher a process. It posts one message to the main looper for its queued work and posts again only once
         * that message ran; Robolectric drops the looper's messages at a test's end, and a dropped one would leave the
         * dispatcher waiting for it in every later test (screens then never recompose). A new process starts with an
         * empty dispatcher and a new snapshot manager, which registers its write observer again.
         */
        private static void endComposeDispatch() {
            Object dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain()
                    .get((kotlin.coroutines.CoroutineContext.Key) kotlin.coroutines.ContinuationInterceptor.Key);
            set(dispatcher, "scheduledTrampolineDispatch", false);
            set(dispatcher, "scheduledFrameDispatch", false);
            try {
                for (String queue : new String[]{"toRunTrampolined", "toRunOnFrame"}) {
                    java.lang.reflect.Field field = dispatcher.getClass().getDeclaredField(queue);
                    field.setAccessible(true);
                    ((java.util.Collection<?>) field.get(dispatcher)).clear();
                }
                for (String flag : new String[]{"started", "sent"}) {
                    java.lang.reflect.Field field = androidx.compose.ui.platform.GlobalSnapshotManager.class.getDeclaredField(flag);
                    field.setAccessible(true);
                    ((java.util.concurrent.atomic.AtomicBoolean) field.get(null)).set(false);
                }
                java.lang.reflect.Field observers = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt").getDeclaredField("globalWriteObservers");
                observers.setAccessible(true);
                observers.set(null, java.util.Collections.emptyList());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        private static void forget(Class<?> type, String field) {
            try {
                java.lang.reflect.Field instance = type.getDeclaredField(field);
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }

        private static void set(Object owner, String field, Object value) {
            try {
                java.lang.reflect.Field member = owner.getClass().getDeclaredField(field);
                member.setAccessible(true);
                member.set(owner, value);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The AI chat-completions stand-in on loopback; the custom AI provider's base URL setting points there.
        stubs.ChatCompletionsStub chat = new stubs.ChatCompletionsStub();
        org.koin.java.KoinJavaComponent.<com.garretec.tv.data.scraper.ai.CustomAiConfigStore>get(com.garretec.tv.data.scraper.ai.CustomAiConfigStore.class).cachedConfig =
                new com.garretec.tv.data.scraper.ai.CustomAiProviderConfig(true, chat.endpoint(), "stub", "stub-key", 15, false);
        // The metadata services' stand-in (TMDB, fanart.tv, OMDb and their image hosts) on loopback, holding a few
        // titles for the Discover tab and the scraper; the metadata setting points there.
        String metadataBefore = System.getProperty(tmdb.MetadataApiOverride.PROPERTY);
        stubs.MetadataApiStub metadata = new stubs.MetadataApiStub();
        metadata.addMovie(438631, "Dune", "2021-09-15").rating(7.8, 12000).popularity(60).genre(878, "Science Fiction");
        metadata.addMovie(329865, "Arrival", "2016-11-10").rating(7.6, 18000).popularity(30).genre(878, "Science Fiction");
        metadata.addShow(95396, "Severance", "2022-02-17").rating(8.4, 2000).popularity(50).seasons(9, 10);
        System.setProperty(tmdb.MetadataApiOverride.PROPERTY, metadata.baseUrl());
        // The app's own server (account and TV sign-in, runtime keys, log upload, update check) on loopback; the setting
        // garretec.server.url (app.auth.ServerOverride) points the app there.
        stubs.AccountServerStub accountServer = new stubs.AccountServerStub();
        System.setProperty(app.auth.ServerOverride.PROPERTY, accountServer.baseUrl());
        // The Emby/Jellyfin stand-in on loopback, with a user and a film, for the Files tab's Emby add screen.
        stubs.MediaServerStub mediaServer = new stubs.MediaServerStub("Stub Server");
        mediaServer.addUser("demo", "demo");
        mediaServer.addVideo(mediaServer.addLibrary("Movies", "movies"), "Heat", 1995, new byte[]{1, 2, 3});
        System.out.println("start: Emby/Jellyfin server " + mediaServer.address() + " (user demo, password demo)");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        launch.setClassName(context, found.get(0).activityInfo.name);
        String share = System.getProperty("start.share", "");
        if (!share.isEmpty()) {
            // The media servers the sources screens reach: samba and nginx's WebDAV on loopback, serving the folder given.
            stubs.LoopbackSamba samba = new stubs.LoopbackSamba(new File(share));
            stubs.LoopbackWebDav webDav = new stubs.LoopbackWebDav(new File(share));
            // The cloud drives' stand-in over the same folder; the setting garretec.cloud.api sends their fixed addresses there.
            stubs.CloudDriveStub cloud = new stubs.CloudDriveStub(new File(share));
            System.setProperty(app.cloud.resolver.CloudApiOverrideInterceptor.PROPERTY, cloud.baseUrl());
            Runtime.getRuntime().addShutdownHook(new Thread(() -> { samba.close(); webDav.close(); cloud.close(); }));
            System.out.println("start: SMB share smb://127.0.0.1:" + samba.port + "/" + samba.share + " (user " + samba.user + ", password "
                    + samba.password + "), WebDAV http://127.0.0.1:" + webDav.port + "/, cloud drives " + cloud.baseUrl());
        }
        Activity activity = open(launch);
        activity = follow(activity);
        String keys = System.getProperty("start.keys", "");
        for (String key : keys.split(",")) {
            key = key.trim();
            if (key.isEmpty()) continue;
            press(activity, key);
            activity = follow(activity);
        }
        // What the screen loads in the background (the Discover tab's rankings) lands before it is written.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter views = new PrintWriter(new File(out, "views.txt"), "UTF-8")) {
            views.println(activity.getClass().getName());
            dump(root, "", views);
        }
        System.out.println("start: " + activity.getClass().getName() + " -> " + out.getAbsolutePath());
        chat.close();
        System.setProperty(tmdb.MetadataApiOverride.PROPERTY, metadataBefore);
        metadata.close();
        accountServer.close();
        mediaServer.close();
        System.clearProperty(app.auth.ServerOverride.PROPERTY);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens, in turn, each activity that the current one starts, as the system would. */
    private static Activity follow(Activity activity) throws ClassNotFoundException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = open(next);
        }
        return activity;
    }

    private static void press(Activity activity, String key) {
        if (key.startsWith("text:@id/")) {
            // text:@id/NAME=VALUE types VALUE into the field NAME.
            String[] field = key.substring(9).split("=", 2);
            TextView view = activity.findViewById(activity.getResources().getIdentifier(field[0], "id", activity.getPackageName()));
            if (view == null) throw new AssertionError("no view " + field[0]);
            view.setText(field.length > 1 ? field[1] : "");
        } else if (key.startsWith("click:")) {
            String target = key.substring(6);
            View view = target.startsWith("@id/")
                    ? activity.findViewById(activity.getResources().getIdentifier(target.substring(4), "id", activity.getPackageName()))
                    : find(activity.getWindow().getDecorView(), target);
            if (view == null) throw new AssertionError("no view " + target);
            view.performClick();
        } else {
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + (key.equals("ENTER") ? "DPAD_CENTER" : key.matches("UP|DOWN|LEFT|RIGHT") ? "DPAD_" + key : key));
            if (code == KeyEvent.KEYCODE_UNKNOWN) throw new AssertionError("unknown key " + key);
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
            if (view.getContentDescription() != null && text.contentEquals(view.getContentDescription())) return view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View hit = find(group.getChildAt(i), text);
                    if (hit != null) return hit;
                }
            }
        }
        return null;
    }

    private static void dump(View view, String indent, PrintWriter out) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" @id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view.getContentDescription() != null) line.append(" desc=\"").append(view.getContentDescription()).append('"');
        if (view.isFocused()) line.append(" [focused]");
        if (view.getVisibility() != View.VISIBLE) line.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
