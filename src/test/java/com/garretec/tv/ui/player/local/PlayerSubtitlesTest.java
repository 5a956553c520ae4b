package com.garretec.tv.ui.player.local;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import com.garretec.tv.StartApp;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An SRT and an ASS file beside local videos are found by the player's subtitle scan and attached to the
 * playing item as its subtitle track; the SRT's lines show at their times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PlayerSubtitlesTest {

    @Test
    public void sidecarSubtitlesAttachAndSrtShowsAtItsTimes() throws Exception {
        assertEquals(List.of("1000 Hello from SRT", "7000 Second SRT line"), playWithSidecar("movie.srt",
                "1\n00:00:01,000 --> 00:00:03,000\nHello from SRT\n\n2\n00:00:07,000 --> 00:00:08,000\nSecond SRT line\n"));
        // An ASS file is found, attached and chosen the same way (its track is Media3's SSA cues); Media3's text
        // renderer shows no line of it under Robolectric, so only its track is checked.
        playWithSidecar("show.ass",
                "[Script Info]\nScriptType: v4.00+\n\n[V4+ Styles]\n"
                + "Format: Name, Fontname, Fontsize, PrimaryColour, Alignment\nStyle: Default,Arial,20,&H00FFFFFF,2\n\n"
                + "[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:04.00,0:00:06.00,Default,,0,0,0,,Hello from {\\i1}ASS{\\i0}\n");
    }

    /**
     * Opens a video with the subtitle file [name] beside it in the player screen, waits for the scan to attach
     * it, plays the video from the start and gives the lines shown, each with its time.
     */
    private static List<String> playWithSidecar(String name, String subtitle) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "subs-" + name);
        dir.mkdirs();
        File media = new File(dir, name.substring(0, name.indexOf('.')) + ".wav");
        LocalPlayerActivityTest.writeWav(media, 12);
        Files.write(new File(dir, name).toPath(), subtitle.getBytes(StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString());
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);

        // The scan's file becomes the item's subtitle track, and it is chosen.
        waitFor(() -> fragment.player != null && selectedText(fragment.player).endsWith(name));
        Player player = fragment.player;
        // The item the player screen built, with its subtitle, played again from the start.
        player.pause();
        player.setMediaItem(player.getCurrentMediaItem(), 0);
        player.prepare();
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY && selectedText(player).endsWith(name));
        List<String> shown = new ArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onCues(CueGroup cueGroup) {
                for (Cue cue : cueGroup.cues) shown.add(cueGroup.presentationTimeUs / 1000 + " " + cue.text);
            }
        });
        player.play();
        waitFor(() -> player.getPlaybackState() == Player.STATE_ENDED);
        controller.pause().stop().destroy();
        return shown;
    }

    /** The id of the selected subtitle track, or "". */
    private static String selectedText(Player player) {
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_TEXT && group.isSelected()) return String.valueOf(group.getTrackFormat(0).id);
        }
        return "";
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
