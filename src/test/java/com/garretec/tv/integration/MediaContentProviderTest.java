package com.garretec.tv.integration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The launcher's search asks the provider the manifest declares for suggestions: the rows carry
 * the suggestion columns, and without a signed-in server there are none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaContentProviderTest {
    @Test
    public void answersSuggestionQueriesWithTheSuggestionColumns() {
        org.robolectric.Robolectric.setupContentProvider(MediaContentProvider.class, "com.garretec.tv.search");
        Uri uri = Uri.parse("content://com.garretec.tv.search/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/matrix");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertArrayEquals(MediaContentProvider.Companion.getCOLUMNS(), cursor.getColumnNames());
            assertEquals(0, cursor.getCount());
        }
    }
}
