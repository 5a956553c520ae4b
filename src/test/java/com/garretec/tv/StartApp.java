package com.garretec.tv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNativeImageDecoder;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The start command (see README): runs the app in Robolectric from its launcher activity, as the
 * manifest declares it, on a device with a network, follows the activities it opens and closes as the system
 * would, applies the keys and clicks given in -Dstart.keys to the dialog in front or else the activity (comma
 * separated: UP, DOWN, LEFT, RIGHT, ENTER, BACK, MENU, or click:TEXT, longclick:TEXT, click:@id/NAME,
 * text:@id/NAME=VALUE, text:VALUE (the focused field), or wait:MS; ${name} in a key stands for a stand-in's port or account, the names printed
 * at the start), with -Dstart.share=FOLDER starts samba, a WebDAV server
 * and the cloud drives' stand-in on loopback serving that folder, starts the metadata services' stand-in with a few
 * titles and the Emby/Jellyfin stand-in with a user and a film, and writes the screen it reaches as screen.png and its view tree as views.txt
 * into -Dstart.out. Its name keeps it out of the test run; -Dtest=StartApp runs it. Robolectric's image decoding of
 * files, its audio output and its SurfaceViews' surfaces are made to behave as a device's (FileImageDecoder,
 * TimedAudioTrack, BitmapSurfaceView), it draws the
 * windows as their views ask, as a device does, and its device has an Android key store (KeyStoreDevice).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.KeyStoreDevice.class, qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = {StartApp.FileImageDecoder.class, StartApp.TimedAudioTrack.class, StartApp.BitmapSurfaceView.class})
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

    /**
     * The start's device has an Android key store, as a device has (Robolectric's has none), from before the app starts:
     * the app's encrypted stores (EvvaNor's tokens among them) keep what they are given. The app's own server's stand-in
     * starts before the app too, as the app's start-up jobs (the progress sync, the runtime keys) build their clients then.
     */
    public static class KeyStoreDevice extends DeviceOrderApplication {
        /** The app's own server (account and TV sign-in, progress sync, runtime keys, log upload, update check) on loopback. */
        static stubs.AccountServerStub accountServer;

        @Override
        public void onCreate() {
            stubs.AndroidKeyStoreStub.install();
            // The setting garretec.server.url (app.auth.ServerOverride) points the app there.
            try {
                accountServer = new stubs.AccountServerStub();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.setProperty(app.auth.ServerOverride.PROPERTY, accountServer.baseUrl());
            super.onCreate();
        }
    }

    /**
     * Robolectric's native ImageDecoder, given a file, reads it through a JNIEnv of another thread: an image loader that
     * decodes cached files on its worker threads (the app's coil) then ends or hangs the JVM. Here a file is read into
     * memory first and decoded from there, as ImageDecoder decodes a byte array.
     */
    @Implements(value = android.graphics.ImageDecoder.class, minSdk = 28, callNativeMethodsByDefault = true, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowNativeImageDecoder {
        @Implementation(minSdk = 31)
        protected static android.graphics.ImageDecoder nCreate(java.io.FileDescriptor fd, long length, boolean preferAnimation,
                android.graphics.ImageDecoder.Source source) throws java.io.IOException {
            byte[] bytes = new java.io.FileInputStream(fd).readNBytes(length < 0 ? Integer.MAX_VALUE : (int) length);
            return org.robolectric.util.ReflectionHelpers.callStaticMethod(android.graphics.ImageDecoder.class, "nCreate",
                    ClassParameter.from(byte[].class, bytes), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, bytes.length),
                    ClassParameter.from(boolean.class, preferAnimation), ClassParameter.from(android.graphics.ImageDecoder.Source.class, source));
        }
    }

    /**
     * A device's audio output plays its sound in time; Robolectric's has played all it was given at once, so a film
     * would play to its end in a moment. Here its play head moves on with the clock (the main looper's, which wait:MS
     * runs on), up to the sound written.
     */
    @Implements(android.media.AudioTrack.class)
    public static class TimedAudioTrack extends org.robolectric.shadows.ShadowAudioTrack {
        @RealObject private android.media.AudioTrack track;
        private long playedMs;
        private long at;

        @Implementation
        @Override
        protected void play() {
            super.play();
            at = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            playedMs = 0;
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long now = SystemClock.uptimeMillis();
            if (track.getPlayState() == android.media.AudioTrack.PLAYSTATE_PLAYING) playedMs += now - at;
            at = now;
            return (int) Math.min(super.getPlaybackHeadPosition(), playedMs * track.getSampleRate() / 1000);
        }
    }

    /**
     * A device gives a SurfaceView a surface once its window has laid it out, tells the holder's callbacks, and shows
     * what is posted to the surface where the view sits (the player's danmaku view draws its comments so, on its own
     * thread); Robolectric's SurfaceView gets none (no callback is told, its holder locks no canvas). Here the surface is
     * a bitmap the view's size, made when a layout gives the view a size and gone when the view leaves its window; the
     * screen is written with the frame last posted to it over the window.
     */
    @Implements(android.view.SurfaceView.class)
    public static class BitmapSurfaceView extends org.robolectric.shadows.ShadowSurfaceView {
        private final BitmapSurface surface = new BitmapSurface();
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override public android.view.Surface getSurface() { return surface; }
            @Override public Canvas lockCanvas() { return surface.lockCanvas(null); }
            @Override public Canvas lockCanvas(android.graphics.Rect dirty) { return surface.lockCanvas(dirty); }
            @Override public void unlockCanvasAndPost(Canvas canvas) { surface.unlockCanvasAndPost(canvas); }
        };

        @Implementation
        @Override
        protected android.view.SurfaceHolder getHolder() {
            return holder;
        }

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            realView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View view) { }
                @Override public void onViewDetachedFromWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    if (!surface.isValid()) return;
                    for (android.view.SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) callback.surfaceDestroyed(holder);
                    surface.resize(0, 0);
                }
            });
        }

        @Implementation
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            boolean created = surface.isValid();
            if (right - left <= 0 || bottom - top <= 0 || !surface.resize(right - left, bottom - top)) return;
            for (android.view.SurfaceHolder.Callback callback : new java.util.ArrayList<>(holder.getCallbacks())) {
                if (!created) callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, right - left, bottom - top);
            }
        }

        /** A SurfaceView's surface: a frame is drawn into one bitmap and posted by swapping it with the one shown. */
        static class BitmapSurface extends android.view.Surface {
            private Bitmap drawn;
            private Bitmap shown;

            /** Makes the bitmaps that size (none for 0 x 0); false when they have it already. */
            synchronized boolean resize(int width, int height) {
                if (shown != null && shown.getWidth() == width && shown.getHeight() == height) return false;
                drawn = width == 0 ? null : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                shown = width == 0 ? null : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                return true;
            }

            @Override public synchronized boolean isValid() { return shown != null; }
            @Override public synchronized Canvas lockCanvas(android.graphics.Rect dirty) { return new Canvas(drawn); }
            @Override public Canvas lockHardwareCanvas() { return lockCanvas(null); }
            @Override public void setFrameRate(float frameRate, int compatibility, int strategy) { } // a hint to the display

            @Override
            public synchronized void unlockCanvasAndPost(Canvas canvas) {
                Bitmap posted = drawn;
                drawn = shown;
                shown = posted;
            }

            /** Draws the frame last posted over view's place on canvas, and does the same for the views under it. */
            static void drawAll(View view, Canvas canvas) {
                if (view instanceof android.view.SurfaceView && view.isShown()) {
                    BitmapSurface surface = ((BitmapSurfaceView) org.robolectric.shadow.api.Shadow.extract(view)).surface;
                    int[] at = new int[2];
                    view.getLocationInWindow(at);
                    synchronized (surface) {
                        if (surface.shown != null) canvas.drawBitmap(surface.shown, at[0], at[1], null);
                    }
                }
                for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) drawAll(((ViewGroup) view).getChildAt(i), canvas);
            }
        }
    }

    /** The activities the app opened, the front one first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The request that started each open activity (its intent, and its request code when it was started for a result). */
    private final Map<Activity, ShadowActivity.IntentForResult> requests = new HashMap<>();

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The device's network, with internet access, as a device has it (Robolectric's default network has no capabilities).
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A television has no touch screen: its windows are out of touch mode, so a D-pad's keys move a visible focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // A device draws a window when its views ask; Compose measures and lays out what it composed as it draws (a
        // settings panel's focus handoff, two frames on, finds the panel's content laid out). Robolectric draws nothing.
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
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
        metadata.addShow(95396, "Severance", "2022-02-17").rating(8.4, 2000).popularity(50).seasons(9, 10).ids("tt11280740", null);
        System.setProperty(tmdb.MetadataApiOverride.PROPERTY, metadata.baseUrl());
        // The segment service's stand-in (the skip prompt's lookup) on loopback, holding Severance S01E01's intro, 1 s to
        // 20 s; the setting garretec.segment.api points there.
        stubs.SegmentApiStub segments = new stubs.SegmentApiStub();
        segments.add("tt11280740", 1, 1, "intro", 1_000, 20_000, 0.9, 3);
        System.setProperty(remote.SegmentApiOverride.PROPERTY, segments.baseUrl());
        // The app's own server's stand-in, started with the app (KeyStoreDevice).
        stubs.AccountServerStub accountServer = KeyStoreDevice.accountServer;
        // The phone's account: opening the Account panel's QR address (tv-login?code=N) signs the TV in as it.
        accountServer.addAccount("demo@example.com", "demo", "Demo");
        System.out.println("start: account server " + accountServer.baseUrl() + " (its QR page tv-login?code=N signs the TV in as demo@example.com)");
        // The Emby/Jellyfin stand-in on loopback, with a user and a film, for the Files tab's Emby add screen.
        stubs.MediaServerStub mediaServer = new stubs.MediaServerStub("Stub Server");
        mediaServer.addUser("demo", "demo");
        mediaServer.addVideo(mediaServer.addLibrary("Movies", "movies"), "Heat", 1995, new byte[]{1, 2, 3});
        System.out.println("start: Emby/Jellyfin server " + mediaServer.address() + " (user demo, password demo)");
        // The danmaku API's stand-in on loopback, for the player's danmaku panel (配置弹幕 API takes its address): it
        // matches a film by the file name the panel sends and gives the match's comments.
        stubs.DanmakuApiStub danmaku = new stubs.DanmakuApiStub();
        System.out.println("start: danmaku API " + danmaku.baseUrl() + "/");
        // The names a key may hold as ${name}: the stand-ins' ports and accounts, which change from run to run.
        Map<String, String> names = new LinkedHashMap<>();
        names.put("emby.url", mediaServer.address());
        names.put("emby.port", mediaServer.address().substring(mediaServer.address().lastIndexOf(':') + 1));
        names.put("danmaku.url", danmaku.baseUrl() + "/");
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
            accountServer.cloudRelay = cloud.baseUrl() + "api.tvapp.example/"; // the 123 drive's part of the app's server
            Runtime.getRuntime().addShutdownHook(new Thread(() -> { samba.close(); webDav.close(); cloud.close(); }));
            System.out.println("start: SMB share smb://127.0.0.1:" + samba.port + "/" + samba.share + " (user " + samba.user + ", password "
                    + samba.password + "), WebDAV http://127.0.0.1:" + webDav.port + "/, cloud drives " + cloud.baseUrl());
            names.put("smb.port", String.valueOf(samba.port));
            names.put("smb.share", samba.share);
            names.put("smb.guestshare", samba.guestShare);
            names.put("smb.user", samba.user);
            names.put("smb.password", samba.password);
            names.put("webdav.port", String.valueOf(webDav.port));
            names.put("webdav.url", "http://127.0.0.1:" + webDav.port + "/");
            names.put("cloud.url", cloud.baseUrl());
        }
        System.out.println("start: ${name} in a key stands for " + names);
        open(launch, -1);
        Activity activity = follow();
        String keys = System.getProperty("start.keys", "");
        for (String key : keys.split(",")) {
            key = key.trim();
            for (Map.Entry<String, String> name : names.entrySet()) key = key.replace("${" + name.getKey() + "}", name.getValue());
            if (key.contains("${")) throw new AssertionError("unknown name in " + key + "; the names are " + names.keySet());
            if (key.isEmpty()) continue;
            if (key.startsWith("wait:")) {
                // wait:MS runs the main looper on through that much real time, as the background work lands.
                for (long end = System.currentTimeMillis() + Long.parseLong(key.substring(5)); System.currentTimeMillis() < end; ) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                    Thread.sleep(20);
                    activity = follow();
                }
            } else {
                press(activity, key);
            }
            activity = follow();
        }
        // What the screen loads in the background (the Discover tab's rankings) lands before it is written.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
            activity = follow();
        }
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        BitmapSurfaceView.BitmapSurface.drawAll(root, canvas);
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            // The dialog in front, over the screen dimmed as its window asks, where its window sits.
            WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
            if ((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (255 * window.dimAmount), 0, 0, 0));
            android.graphics.Rect at = new android.graphics.Rect();
            View front = dialog.getWindow().getDecorView();
            android.view.Gravity.apply(window.gravity, front.getWidth(), front.getHeight(), new android.graphics.Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), window.x, window.y, at);
            canvas.translate(at.left, at.top);
            dialog.getWindow().getDecorView().draw(canvas);
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter views = new PrintWriter(new File(out, "views.txt"), "UTF-8")) {
            views.println(activity.getClass().getName());
            dump(root, "", views);
            if (dialog != null) {
                views.println("dialog in front: " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), "", views);
            }
        }
        System.out.println("start: " + activity.getClass().getName() + (dialog != null ? " with a dialog in front" : "") + " -> " + out.getAbsolutePath());
        chat.close();
        System.setProperty(tmdb.MetadataApiOverride.PROPERTY, metadataBefore);
        metadata.close();
        segments.close();
        System.clearProperty(remote.SegmentApiOverride.PROPERTY);
        accountServer.close();
        mediaServer.close();
        danmaku.close();
        System.clearProperty(app.auth.ServerOverride.PROPERTY);
    }

    /** Opens an activity over the front one, as the system does: the front one pauses, the new one starts and resumes, the old one stops. */
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        ActivityController<? extends Activity> below = stack.peek();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) for (ActivityController<? extends Activity> each : stack) each.get().finish();
        if (below != null) below.pause();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        requests.put(controller.get(), new ShadowActivity.IntentForResult(intent, requestCode));
        if (below != null) below.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows the app as the system would: opens each activity the front one starts, and when the front one finishes,
     * resumes the one below it (with the result, when it started the front one for a result). Returns the front one.
     */
    private Activity follow() throws ClassNotFoundException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ActivityController<? extends Activity> front = stack.peek();
            ShadowActivity.IntentForResult next = shadowOf(front.get()).getNextStartedActivityForResult();
            if (next != null) {
                // An intent with no component goes to the app's activity that takes it, if any.
                ResolveInfo target = next.intent.getComponent() != null ? null : front.get().getPackageManager().resolveActivity(next.intent, 0);
                if (target != null && target.activityInfo.packageName.equals(front.get().getPackageName())) next.intent.setClassName(front.get(), target.activityInfo.name);
                if (next.intent.getComponent() != null) open(next.intent, next.requestCode);
                else System.out.println("start: not followed (no activity of the app takes it): " + next.intent);
            } else if (front.get().isFinishing() && stack.size() > 1) {
                stack.pop().pause();
                while (stack.size() > 1 && stack.peek().get().isFinishing()) requests.remove(stack.pop().destroy().get());
                ActivityController<? extends Activity> below = stack.peek();
                below.restart();
                ShadowActivity.IntentForResult request = requests.remove(front.get());
                if (request.requestCode >= 0) {
                    shadowOf(below.get()).receiveResult(request.intent, shadowOf(front.get()).getResultCode(), shadowOf(front.get()).getResultIntent());
                }
                below.resume();
                front.stop().destroy();
            } else {
                break;
            }
        }
        // An activity below the front one that finished itself (the start screen, once it opened the next one) ends.
        for (java.util.Iterator<ActivityController<? extends Activity>> each = stack.iterator(); each.hasNext(); ) {
            ActivityController<? extends Activity> controller = each.next();
            if (controller != stack.peek() && controller.get().isFinishing()) {
                each.remove();
                requests.remove(controller.get());
                controller.destroy();
            }
        }
        return stack.peek().get();
    }

    /** The dialog showing in front of the activity, if one shows. */
    private static Dialog dialog(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (owner == activity && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** The bitmap the frames are drawn into. */
    /** Applies one key or click to the dialog in front, or else to the activity. */
    private static void press(Activity activity, String key) {
        Dialog dialog = dialog(activity);
        Window.Callback target = dialog != null ? dialog : activity;
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (key.startsWith("text:@id/")) {
            // text:@id/NAME=VALUE types VALUE into the field NAME.
            String[] field = key.substring(9).split("=", 2);
            View view = root.findViewById(activity.getResources().getIdentifier(field[0], "id", activity.getPackageName()));
            if (!(view instanceof TextView)) throw new AssertionError("no field " + field[0]);
            ((TextView) view).setText(field.length > 1 ? field[1] : "");
        } else if (key.startsWith("text:")) {
            // text:VALUE types VALUE into the focused field in place of its text (a field made in code has no id), as the
            // D-pad's keyboard does; text: alone empties it.
            View view = root.findFocus();
            if (!(view instanceof TextView) || !view.onCheckIsTextEditor()) throw new AssertionError("no focused field for " + key);
            ((TextView) view).setText(key.substring(5));
        } else if (key.startsWith("click:") || key.startsWith("longclick:")) {
            // The nearest view that takes clicks (for a long press: focus) around the view with that text or id (a row
            // around its title, a card around a title that shows only on focus), among those shown.
            String name = key.substring(key.indexOf(':') + 1);
            boolean held = key.startsWith("longclick:");
            View view = name.startsWith("@id/")
                    ? root.findViewById(activity.getResources().getIdentifier(name.substring(4), "id", activity.getPackageName()))
                    : find(root, name, held);
            if (view == null) throw new AssertionError("no view " + name);
            view = around(view, held);
            if (!held) {
                view.performClick();
            } else {
                // A long press is OK held on that view, as with a remote.
                view.requestFocus();
                key(target, root, KeyEvent.KEYCODE_DPAD_CENTER, true);
            }
        } else {
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + (key.equals("ENTER") ? "DPAD_CENTER" : key.matches("UP|DOWN|LEFT|RIGHT") ? "DPAD_" + key : key));
            if (code == KeyEvent.KEYCODE_UNKNOWN) throw new AssertionError("unknown key " + key);
            key(target, root, code, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a key (held past the long-press time when held) as the system delivers it: down, the first repeat
     * flagged as a long press, up; an arrow that no view takes moves the focus that way.
     */
    private static void key(Window.Callback target, View root, int code, boolean held) {
        long down = SystemClock.uptimeMillis();
        boolean handled = target.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0));
        if (held) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
            handled |= target.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_DOWN, code, 1, 0,
                    KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_LONG_PRESS));
        }
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        View focused = root.findFocus();
        View next = !handled && direction != 0 && focused != null ? focused.focusSearch(direction) : null;
        if (next != null) next.requestFocus(direction);
        target.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
    }

    /** The first view that holds the text (or description) whose nearest view taking clicks (or focus) is shown. */
    private static View find(View view, String text, boolean focus) {
        boolean holds = view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || view.getContentDescription() != null && text.contentEquals(view.getContentDescription());
        if (holds && around(view, focus).isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), text, focus);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The view itself or its nearest ancestor that takes clicks (or focus); the view itself if none does. */
    private static View around(View view, boolean focus) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (focus ? at.isFocusable() : at.isClickable()) return at;
        }
        return view;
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
