package com.garretec.tv.ui.player;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The trailer player opens only for a valid site and key: a YouTube id of 11 characters builds the
 * full-screen WebView player on the page youtube_player.html with trailer_audio.js, anything else
 * closes the screen at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrailerPlayerActivityTest {
    private static TrailerPlayerActivity open(String site, String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPlayerActivity.class)
                .putExtra("site", site)
                .putExtra("key", key);
        return Robolectric.buildActivity(TrailerPlayerActivity.class, intent).setup().get();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void validKeyBuildsPlayerAndInvalidKeyCloses() {
        TrailerPlayerActivity player = open("YouTube", "dQw4w9WgXcQ");
        assertFalse(player.isFinishing());
        WebView webView = findWebView(player.getWindow().getDecorView());
        assertNotNull(webView);
        // The page from the assets is loaded with the key and the trailer audio script in place.
        String page = Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("window.__VIDEO_ID__='dQw4w9WgXcQ'"));
        assertTrue(page.contains("function createTrailerAudio"));
        assertFalse(page.contains("/*TRAILER_AUDIO*/"));

        assertTrue(open("youtube", "not a key").isFinishing());
        assertTrue(open("dailymotion", "12345").isFinishing());
    }
}
