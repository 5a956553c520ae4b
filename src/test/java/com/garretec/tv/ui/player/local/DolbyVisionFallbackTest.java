package com.garretec.tv.ui.player.local;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import app.module2.FallbackReason;
import app.module2.MediaConverters;
import app.module2.PlayerEngineSwitcher;
import app.player.EngineType;
import app.player.dolby.DiagnosticsHolder;
import app.player.dolby.DolbyVisionDiagnostics;
import app.player2.PlayerSurfaceRegistry;
import com.garretec.tv.R;
import com.garretec.tv.StartApp;
import com.google.common.collect.ImmutableList;
import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * Dolby Vision as far as Media3 reports the format: when the only video track Media3 reports is a Dolby
 * Vision profile that no decoder here takes, the player's diagnostics reject the format, playback stops
 * and the screen says why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class DolbyVisionFallbackTest {

    @Test
    public void unsupportedDolbyVisionStopsWithItsReason() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dv.wav");
        LocalPlayerActivityTest.writeWav(media, 12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString());
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.player != null && (fragment.player.getPlaybackState() == Player.STATE_READY
                || fragment.player.getPlaybackState() == Player.STATE_ENDED));
        ExoPlayer player = (ExoPlayer) fragment.player;
        player.pause();

        // Media3 reports a profile 5 Dolby Vision video track that no decoder supports.
        Format dolbyVision = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_DOLBY_VISION)
                .setCodecs("dvhe.05.06").setWidth(3840).setHeight(2160).build();
        Tracks tracks = new Tracks(ImmutableList.of(new Tracks.Group(new TrackGroup(dolbyVision), false,
                new int[] {C.FORMAT_UNSUPPORTED_SUBTYPE}, new boolean[] {false})));
        fragment.playerListener.onTracksChanged(tracks);

        DolbyVisionDiagnostics diagnostics;
        synchronized (PlayerSurfaceRegistry.lock) {
            diagnostics = ((DiagnosticsHolder) PlayerSurfaceRegistry.controllers.get(player)).diagnostics;
        }
        assertEquals("REJECT", diagnostics.routeName);
        assertEquals("dvhe.05.06", diagnostics.currentFormat.codecs);
        String reason = DolbyVisionDiagnostics.describeFailure("NO_COMPATIBLE_DV_DECODER");
        assertEquals(reason, diagnostics.fallbackReason);
        waitFor(() -> player.getPlaybackState() == Player.STATE_IDLE);
        assertEquals(reason, ((TextView) fragment.requireView().findViewById(R.id.player_message)).getText().toString());
        controller.pause().stop().destroy();
    }

    /**
     * The engine router: an ordinary file stays on Media3; a profile 5 Dolby Vision file, which it sends to mpv,
     * falls back to Media3 with the notice, as mpv can't run on this device (no arm64 process).
     */
    @Test
    public void routerKeepsOrdinaryFilesOnMedia3AndFallsBackFromMpvWithANotice() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "route.wav");
        LocalPlayerActivityTest.writeWav(media, 12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString());
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The tone plays through at once here (Robolectric's audio track), so playing ends in its end.
        waitFor(() -> fragment.engineSwitcher != null && fragment.engineSwitcher.state == MediaConverters.PLAYING
                && fragment.player.getPlaybackState() == Player.STATE_ENDED);
        PlayerEngineSwitcher switcher = fragment.engineSwitcher;
        assertEquals(Boolean.FALSE, switcher.routeInfo.isDolbyVision);
        assertEquals(EngineType.EXO, switcher.getActiveEngine());

        // The next start's probe reads a profile 5 Dolby Vision video track that no decoder here takes.
        fragment.prepareMedia(Uri.fromFile(media), Collections.emptyList(), false);
        Format dolbyVision = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_DOLBY_VISION)
                .setCodecs("dvhe.05.06").setWidth(3840).setHeight(2160).build();
        ((Player.Listener) switcher.getEngineSession().activeSession.getSecond()).onTracksChanged(new Tracks(ImmutableList.of(
                new Tracks.Group(new TrackGroup(dolbyVision), false, new int[] {C.FORMAT_UNSUPPORTED_SUBTYPE}, new boolean[] {false}))));
        waitFor(() -> switcher.state == MediaConverters.PLAYING && fragment.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(Integer.valueOf(5), switcher.routeInfo.profile);
        assertEquals(EngineType.EXO, switcher.getActiveEngine());
        assertEquals(FallbackReason.MPV_UNAVAILABLE.message, ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
    }

    /**
     * A profile 10 Dolby Vision file without a native decoder: the probe reads the file's Dolby Vision configuration
     * record and routes with its base-layer compatibility id, without waiting for the timeout.
     */
    @Test
    public void profile10ProbeRoutesWithTheFilesDolbyVisionConfig() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p10.wav");
        LocalPlayerActivityTest.writeWav(media, 12);
        // A dvvC record after the audio: version 1.0, profile 10, level 6, compatibility id 2.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(media, true)) {
            out.write(new byte[] {'d', 'v', 'v', 'C', 1, 0, 0x14, 0x31, 0x20});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString());
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.engineSwitcher != null && fragment.engineSwitcher.state == MediaConverters.PLAYING);
        PlayerEngineSwitcher switcher = fragment.engineSwitcher;

        fragment.prepareMedia(Uri.fromFile(media), Collections.emptyList(), false);
        Format dolbyVision = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_DOLBY_VISION)
                .setCodecs("dav1.10.06").setWidth(3840).setHeight(2160).build();
        ((Player.Listener) switcher.getEngineSession().activeSession.getSecond()).onTracksChanged(new Tracks(ImmutableList.of(
                new Tracks.Group(new TrackGroup(dolbyVision), false, new int[] {C.FORMAT_UNSUPPORTED_SUBTYPE}, new boolean[] {false}))));
        waitFor(() -> Integer.valueOf(10).equals(switcher.routeInfo.profile));
        assertEquals(Integer.valueOf(2), switcher.routeInfo.blCompatibilityId);
        controller.pause().stop().destroy();
    }

    /**
     * On an arm64 device the router hands a profile 5 Dolby Vision file to the mpv backend, which loads it through mpv's
     * binding (the stand-in) and is ready once mpv reports the duration; leaving the player releases it.
     */
    @Test
    public void routerHandsProfile5ToMpvOnArm64() throws Exception {
        ShadowBuild.setSupported64BitAbis(new String[] {"arm64-v8a"});
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mpv.wav");
        LocalPlayerActivityTest.writeWav(media, 12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString());
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.engineSwitcher != null && fragment.engineSwitcher.state == MediaConverters.PLAYING);
        PlayerEngineSwitcher switcher = fragment.engineSwitcher;

        fragment.prepareMedia(Uri.fromFile(media), Collections.emptyList(), false);
        Format dolbyVision = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_DOLBY_VISION)
                .setCodecs("dvhe.05.06").setWidth(3840).setHeight(2160).build();
        ((Player.Listener) switcher.getEngineSession().activeSession.getSecond()).onTracksChanged(new Tracks(ImmutableList.of(
                new Tracks.Group(new TrackGroup(dolbyVision), false, new int[] {C.FORMAT_UNSUPPORTED_SUBTYPE}, new boolean[] {false}))));
        waitFor(() -> switcher.getActiveEngine() == EngineType.MPV);
        // The display's surface, which Robolectric's surface views lack.
        fragment.player.setVideoSurface(new android.view.Surface(new android.graphics.SurfaceTexture(false)));
        // The file is loaded; mpv (the stand-in decodes nothing) reports its duration, and the backend is ready.
        app.module2.MpvBackend mpv = (app.module2.MpvBackend) fragment.player;
        waitFor(() -> mpv.events.mpv != null && "yes".equals(mpv.events.mpv.getPropertyString("force-window")) && mpv.getPlaybackState() == Player.STATE_BUFFERING);
        mpv.events.mpv.setPropertyDouble("duration", 12.0);
        waitFor(() -> fragment.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(Integer.valueOf(5), switcher.routeInfo.profile);
        assertEquals(media.getAbsolutePath(), mpv.events.mpv.getPropertyString("path"));
        assertEquals(12_000, mpv.getDuration());
        // Leaving the player releases mpv's handle.
        controller.pause().stop().destroy();
        org.junit.Assert.assertTrue(mpv.released);
        org.junit.Assert.assertNull(mpv.events.mpv);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }
}
