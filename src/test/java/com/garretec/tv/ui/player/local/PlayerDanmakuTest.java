package com.garretec.tv.ui.player.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import com.garretec.tv.R;
import com.garretec.tv.StartApp;
import danmaku.ActiveDanmakuState;
import danmaku.DanmakuEngine;
import danmaku.DanmakuRenderItem;
import danmaku.DanmakuRenderState;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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
import stubs.DanmakuApiStub;

/**
 * The player's danmaku panel matches the playing title against the danmaku API (a loopback
 * stand-in whose address is the danmaku API setting), loads the chosen match's comments, and the
 * danmaku view over the video draws them at their times, until the danmaku setting turns them off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = StartApp.BitmapSurfaceView.class)
public class PlayerDanmakuTest {

    @Test
    public void panelMatchesTheTitleLoadsItsCommentsAndTheViewDrawsThem() throws Exception {
        try (DanmakuApiStub api = new DanmakuApiStub()) {
            Application app = RuntimeEnvironment.getApplication();
            app.getSharedPreferences("danmaku_prefs", 0).edit().putString("danmaku_api_url", api.baseUrl() + "/").commit();
            File media = new File(app.getCacheDir(), "tone.wav");
            writeWav(media, 12);
            Intent intent = new Intent(app, LocalPlayerActivity.class)
                    .putExtra("video_uri", Uri.fromFile(media).toString())
                    .putExtra("video_title", "Tone Show");
            ActivityController<LocalPlayerActivity> controller = Robolectric.buildActivity(LocalPlayerActivity.class, intent).setup();
            LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            waitFor(() -> fragment.player != null && fragment.player.getPlaybackState() >= Player.STATE_READY);
            Player player = fragment.player;
            player.pause();
            player.seekTo(2_000);

            // The danmaku button opens the panel, which matches the title at once (auto-load).
            fragment.requireView().findViewById(R.id.btn_danmaku).performClick();
            RecyclerView list = fragment.captionLoader.list;
            waitFor(() -> rowTexts(list).contains("Tone Show"));
            assertTrue(api.requests.contains("POST /api/v2/match"));

            // Choosing the match loads that episode's comments.
            int episodeId = DanmakuApiStub.episodeId("Tone Show", null, null);
            clickRow(list, "Tone Show");
            waitFor(() -> fragment.getDanmakuViewModel().status.getValue() instanceof ActiveDanmakuState);
            assertTrue(api.requests.contains("GET /?id=" + episodeId));
            assertTrue(rowTexts(list).contains("10 条"));

            // The view over the video is bound to the engine and, with the video playing, shows
            // the comments due at its position.
            DanmakuEngine engine = fragment.getDanmakuViewModel().engine;
            assertSame(engine, fragment.danmakuView.getEngine());
            player.play();
            waitFor(() -> !drawnTexts(fragment).isEmpty());
            assertTrue(drawnTexts(fragment).get(0).startsWith("弹幕 " + episodeId + "-"));
            // It draws them on its surface frame after frame, and counts its frames once a second.
            waitFor(() -> fragment.danmakuView.renderState.get().visible > 0);

            // Danmaku switched off as the settings screen's switch stores it (after a collection,
            // as a running app has them): the engine draws nothing and the view hides its frames.
            System.gc();
            fragment.getDanmakuViewModel().settingsStore.setEnabled(false);
            waitFor(() -> drawnTexts(fragment).isEmpty() && !fragment.danmakuView.settings.get().isEnabled);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            assertTrue(drawnTexts(fragment).isEmpty());
            controller.pause().stop().destroy();
        }
    }

    private static List<String> drawnTexts(LocalVideoPlayerFragment fragment) {
        List<String> texts = new ArrayList<>();
        DanmakuRenderState state = fragment.danmakuView.renderClock.getValue();
        if (state != null) {
            for (Object item : state.items) texts.add(((DanmakuRenderItem) item).text);
        }
        return texts;
    }

    static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void clickRow(RecyclerView list, String text) {
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rowTexts(list));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                out.writeShort(Short.reverseBytes((short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 8000)));
            }
        }
    }
}
