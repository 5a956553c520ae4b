/*
 * Builds a temporary folder with mixed entries and navigates the picker there. It reads the
 * adapter's items and the path label, then clicks confirm to check the result code, the
 * selected_path extra and that the activity finishes.
 */
package com.garretec.tv.ui.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The folder picker lists the visible sub-folders of a folder, sorted by name below the up entry,
 * and hands the folder on screen back as the selected path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilePickerActivityTest {
    @Test
    public void listsFoldersAndReturnsTheShownOne() throws Exception {
        File root = Files.createTempDirectory("picker").toFile();
        new File(root, "Movies").mkdir();
        new File(root, "anime").mkdir();
        new File(root, ".cache").mkdir();
        new File(root, "note.txt").createNewFile();

        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class).setup().get();
        picker.navigateTo(root);

        List<String> names = new ArrayList<>();
        for (File file : picker.adapter.getItems()) {
            names.add(file.getName());
        }
        // Of the four entries only the visible folders remain, so .cache and note.txt are dropped.
        // The order ignores case: a plain string compare would put "Movies" before "anime", since
        // 'M' is 77 and 'a' is 97.
        assertEquals(List.of(".. (Go Up)", "anime", "Movies"), names);
        assertEquals(root.getAbsolutePath(), picker.binding.currentPath.getText().toString());

        // Nothing in the list was chosen, so the result carries the folder on screen, here the
        // root.
        picker.binding.confirmButton.performClick();
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(root.getAbsolutePath(), shadow.getResultIntent().getStringExtra("selected_path"));
        assertTrue(picker.isFinishing());
    }
}
