/*
 * Drives the local player screen end to end under Robolectric. Each test writes a WAV tone into
 * the cache directory, opens LocalPlayerActivity on its file URI, takes the first fragment and
 * polls its Media3 player with waitFor until the wanted state. The first test checks the item,
 * duration, a paused seek and a replay; the second sends remote key presses through the activity
 * and checks the controls, the seek steps and play. Each test ends by pausing, stopping and
 * destroying the activity. writeWav is package-visible because the other tests in this package
 * build their media with it.
 */
package com.garretec.tv.ui.player.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import androidx.media3.common.Player;
import com.garretec.tv.StartApp;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A local file opened in the player screen plays through Media3 to its ready and ended states, with pause and seek. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LocalPlayerActivityTest {

    @Test
    public void playsAFileToReadyPausesSeeksAndEnds() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone.wav");
        writeWav(media, 12);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString())
                .putExtra("video_title", "Tone");
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        // The tone plays through (Robolectric's audio track takes it at once) to its end.
        waitFor(() -> fragment.player != null && fragment.player.getPlaybackState() == Player.STATE_ENDED);
        Player player = fragment.player;
        assertEquals(Uri.fromFile(media).toString(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        // A 12 s tone at 8000 Hz is 96000 samples, so the duration is about 12000 ms; 11500 leaves
        // slack.
        assertTrue(player.getDuration() > 11_500);

        // Paused and sought back, it is ready at that point and stays there.
        player.pause();
        // Pausing first keeps the player at the sought point instead of playing on after it turns
        // ready.
        player.seekTo(2_000);
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        // The position is exactly 2000 only because playback is paused.
        assertEquals(2_000, player.getCurrentPosition());

        player.play();
        waitFor(() -> player.getPlaybackState() == Player.STATE_ENDED);
        controller.pause().stop().destroy();
    }

    /**
     * The remote's keys through the player screen: a press shows the hidden controls and seeks 10 s, a held key's
     * repeat within 150 ms of the last seek is dropped, and the centre key shows the hidden controls and plays.
     */
    @Test
    public void remoteKeysShowTheControlsSeekAndPlay() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "keys.wav");
        writeWav(media, 30);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString());
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalPlayerActivity activity = controller.get();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Robolectric's audio track consumes the tone at once, so the test waits for the end, then
        // rewinds to 0 and pauses.
        waitFor(() -> fragment.player != null && fragment.player.getPlaybackState() == Player.STATE_ENDED);
        Player player = fragment.player;
        player.pause();
        player.seekTo(0);
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        androidx.media3.ui.PlayerView view = fragment.playerView;
        // The controls are hidden first so that the key's showing them can be observed.
        view.hideController();
        waitFor(() -> !view.isControllerFullyVisible());

        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT, 1_000, 0);
        waitFor(() -> view.isControllerFullyVisible());
        // From 0, one press steps forward 10 s to 10000.
        assertEquals(10_000, player.getCurrentPosition());
        // Repeat count 1 at 1050 ms is 50 ms after the seek at 1000 ms, inside the 150 ms window,
        // so it is dropped and the position stays put.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT, 1_050, 1);
        assertEquals(10_000, player.getCurrentPosition());
        // A fresh press at 1400 ms steps back 10 s, from 10000 to 0, and seeking leaves play off.
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT, 1_400, 0);
        assertEquals(0, player.getCurrentPosition());
        assertFalse(player.getPlayWhenReady());

        view.hideController();
        waitFor(() -> !view.isControllerFullyVisible());
        // Hidden again, so the assertions show the centre key both reveals the controls and starts
        // play.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER, 2_500, 0);
        assertTrue(player.getPlayWhenReady());
        assertTrue(view.isControllerFullyVisible());
        waitFor(() -> player.getPlaybackState() == Player.STATE_ENDED);
        controller.pause().stop().destroy();
    }

    /**
     * Down and up share one event time; idling the main looper afterwards runs the work the keys
     * posted before the caller asserts.
     */
    private static void key(LocalPlayerActivity activity, int code, long time, int repeat) throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_DOWN, code, repeat));
        activity.dispatchKeyEvent(new KeyEvent(time, time, KeyEvent.ACTION_UP, code, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each pass advances the main looper by 10 ms and sleeps 10 ms of real time, so playback
     * threads progress; after 20 s of wall time it fails.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** A mono 16-bit PCM tone, the plainest file Media3 plays without a codec. */
    static void writeWav(File file, int seconds) throws Exception {
        int rate = 8000;
        int samples = rate * seconds;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian, so each field is byte-reversed for WAV's
            // little-endian order. The RIFF size is 36 header bytes plus the data, e.g. 12 s gives
            // 192000 data bytes and 192036.
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // Format 1 (PCM), then one channel.
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            // Byte rate is rate times 2 bytes per sample, 16000; block align 2; 16 bits per
            // sample.
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                // A 440 Hz sine at amplitude 8000, well inside the 16-bit range.
                out.writeShort(Short.reverseBytes((short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 8000)));
            }
        }
    }
}
