/*
 * Two Robolectric tests run CrashReportSettings over one named SharedPreferences file of the test
 * application. The first writes settings through one instance and reads them through a second one
 * built on the same file, so the values must live in the file and not in the object. The second
 * calls migrate twice with builder lambdas that register numbered steps and a target version, and
 * records which steps run so their selection and order can be checked.
 */
package preferences;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.settings.CrashReportSettings;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import migration.Migration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A settings store writes each setting to SharedPreferences and reads it back; migrations step the stored version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportSettingsTest {

    /**
     * Each call opens the same file by name, so separate CrashReportSettings instances and the
     * direct reads in the assertions all share one store.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("crash_report_test", Context.MODE_PRIVATE);
    }

    @Test
    public void storesEachSettingAndReadsItBack() {
        CrashReportSettings settings = new CrashReportSettings(prefs());
        // Before any write the getters are expected to give defaults: false for the flag and an
        // empty string for the URL.
        assertEquals(false, settings.get(CrashReportSettings.acraEnabled));
        assertEquals("", settings.get(CrashReportSettings.serverUrl));

        settings.set(CrashReportSettings.acraEnabled, true);
        settings.set(CrashReportSettings.serverUrl, "http://127.0.0.1:8096");

        // A fresh instance, so the assertions below read what the first one wrote to the file.
        CrashReportSettings reread = new CrashReportSettings(prefs());
        assertEquals(true, reread.get(CrashReportSettings.acraEnabled));
        assertEquals("http://127.0.0.1:8096", reread.get(CrashReportSettings.serverUrl));
        // Never set, so it must still give its default; writing one setting must not touch
        // another.
        assertEquals(false, reread.get(CrashReportSettings.syslogEnabled));
        // The raw key is checked too, so renaming the key the URL is stored under breaks this
        // line.
        assertEquals("http://127.0.0.1:8096", prefs().getString("server_url", null));
    }

    @Test
    public void migrationsRunOnlyAboveTheStoredVersionInOrder() {
        SharedPreferences prefs = prefs();
        CrashReportSettings settings = new CrashReportSettings(prefs);
        // Collects the version of each migration step in the order the steps run.
        List<Integer> ran = new ArrayList<>();
        // A new store has no version: it takes the newest one without running any step.
        settings.migrate(builder -> {
            ((migration.MigrationBuilder) builder).migrations.add(new Migration(2, (e, p) -> { ran.add(2); return Unit.INSTANCE; }));
            ((migration.MigrationBuilder) builder).version = 2;
            return Unit.INSTANCE;
        });
        assertEquals(List.of(), ran);
        // -1 is only the getInt fallback, so a result of 2 also proves the key was written.
        assertEquals(2, prefs.getInt("store_version", -1));

        // The stored version is now 2 and the steps are added out of order (4, 2, 3); only those
        // above 2 are expected to run, ascending, so ran gets 3 then 4 and step 2 is skipped.
        settings.migrate(builder -> {
            migration.MigrationBuilder b = (migration.MigrationBuilder) builder;
            b.migrations.add(new Migration(4, (e, p) -> { ran.add(4); return Unit.INSTANCE; }));
            b.migrations.add(new Migration(2, (e, p) -> { ran.add(2); return Unit.INSTANCE; }));
            b.migrations.add(new Migration(3, (e, p) -> { ran.add(3); return Unit.INSTANCE; }));
            b.version = 4;
            return Unit.INSTANCE;
        });
        assertEquals(List.of(3, 4), ran);
        assertEquals(4, prefs.getInt("store_version", -1));
    }
}
