package com.garretec.tv.ui.player.local;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.ui.SubtitleView;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garretec.tv.R;
import app.module2.MediaConverters;
import com.garretec.tv.StartApp;
import java.io.File;
import java.lang.reflect.Field;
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
 * An SRT and an ASS file beside a local video are found by the player's subtitle scan, attached to the
 * playing item as its subtitle tracks (parsed by Media3 as SubRip and SSA), chosen in the subtitle panel that the
 * subtitle button opens, and the chosen file's line shows on the player's subtitle view from its start and not after
 * its end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PlayerSubtitlesTest {

    @Test
    public void sidecarSrtAndAssBecomeTheItemsSubtitleTracks() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "subs");
        dir.mkdirs();
        File media = new File(dir, "movie.wav");
        LocalPlayerActivityTest.writeWav(media, 12);
        write(new File(dir, "movie.srt"), "1\n00:00:01,000 --> 00:00:03,000\nHello from SRT\n");
        write(new File(dir, "movie.ass"), "[Script Info]\nScriptType: v4.00+\n\n[Events]\n"
                + "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:04.00,0:00:06.00,Default,,0,0,0,,Hello from ASS\n");
        write(new File(dir, "other.srt"), "1\n00:00:01,000 --> 00:00:02,000\nNot this video's\n");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalPlayerActivity.class)
                .putExtra("video_uri", Uri.fromFile(media).toString());
        ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
        LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);

        // The two files named after the video become the item's two subtitle tracks, each parsed by its format.
        waitFor(() -> fragment.player != null && textGroups(fragment.player).size() == 2);
        Player player = fragment.player;
        List<String> tracks = new ArrayList<>();
        for (Tracks.Group group : textGroups(player)) {
            tracks.add(group.getTrackFormat(0).label + " " + group.getTrackFormat(0).codecs);
        }
        tracks.sort(null);
        assertEquals(List.of("movie.ass " + MimeTypes.TEXT_SSA, "movie.srt " + MimeTypes.APPLICATION_SUBRIP), tracks);

        // The subtitle button opens the panel (字幕选择) with a row per file; each is chosen there and shows as selected.
        fragment.requireView().findViewById(R.id.btn_subtitle).performClick();
        assertEquals("字幕选择", ((TextView) fragment.mediaLoader.title).getText().toString());
        RecyclerView list = (RecyclerView) fragment.mediaLoader.list;
        for (String label : List.of("movie.ass", "movie.srt")) {
            row(list, label).performClick();
            waitFor(() -> isSelected(player, label) && row(list, label).getContentDescription().toString().endsWith("已选中"));
        }

        // Played through from the start once the engine is routed, with audio off: Robolectric's audio track counts
        // each byte written as played, so its clock would run the file to its end at once; Media3's own clock follows
        // the test's.
        waitFor(() -> fragment.engineSwitcher.state == MediaConverters.PLAYING);
        player.pause();
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true).build());
        player.seekTo(0);
        player.play();
        SubtitleView view = fragment.playerView.getSubtitleView();
        showsLineDuring(player, view, "Hello from SRT", 1_000, 3_000);
        for (Tracks.Group group : textGroups(player)) {
            if ("movie.ass".equals(group.getTrackFormat(0).label)) fragment.selectSubtitleTrack(player.getCurrentTracks().getGroups().indexOf(group), 0);
        }
        waitFor(() -> isSelected(player, "movie.ass"));
        showsLineDuring(player, view, "Hello from ASS", 4_000, 6_000);
        controller.pause().stop().destroy();
    }

    private static void showsLineDuring(Player player, SubtitleView view, String line, long startMs, long endMs) throws Exception {
        waitFor(() -> player.getCurrentPosition() >= startMs + 200);
        assertEquals(List.of(line), shownLines(view));
        waitFor(() -> player.getCurrentPosition() >= endMs + 200);
        assertEquals(List.of(), shownLines(view));
    }

    /** The lines the subtitle view was last given to draw. */
    private static List<String> shownLines(SubtitleView view) {
        try {
            Field field = SubtitleView.class.getDeclaredField("cues");
            field.setAccessible(true);
            List<String> lines = new ArrayList<>();
            for (Object cue : (List<?>) field.get(view)) lines.add(String.valueOf(((Cue) cue).text));
            return lines;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The panel's row of a subtitle file (its description starts with the file's name). */
    private static View row(RecyclerView list, String label) {
        PlayerDanmakuTest.rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            CharSequence description = list.getChildAt(i).getContentDescription();
            if (description != null && description.toString().startsWith(label + ",")) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + label);
    }

    private static boolean isSelected(Player player, String label) {
        for (Tracks.Group group : textGroups(player)) {
            if (label.equals(group.getTrackFormat(0).label)) return group.isSelected();
        }
        return false;
    }

    private static List<Tracks.Group> textGroups(Player player) {
        List<Tracks.Group> groups = new ArrayList<>();
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == C.TRACK_TYPE_TEXT) groups.add(group);
        }
        return groups;
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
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
