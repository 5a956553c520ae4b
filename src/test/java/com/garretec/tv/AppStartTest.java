package com.garretec.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.startup.StartupActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app starts as on a device (the Application, the androidx.startup initializers and Koin, through the
 * manifest): its launcher, StartupActivity, opens DualTabMainActivity, whose rail holds the four tabs and
 * which shows the Home tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class AppStartTest {
    /** Koin and the app's crash handler (which ends the VM) are global: the tests after this one start without them. */
    @After
    public void stopApp() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void launcherOpensTheMainScreenOnItsHomeTab() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        assertEquals(StartupActivity.class.getName(), context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);

        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class, launch.setClass(context, StartupActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(startup).getNextStartedActivity();
        assertEquals(DualTabMainActivity.class.getName(), next.getComponent().getClassName());

        DualTabMainActivity main = Robolectric.buildActivity(DualTabMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < main.navigationRail.getItemCount(); i++) {
            TextView label = main.findViewById(main.navigationRail.getItemIdAt(i)).findViewById(R.id.nav_text);
            tabs.add(label.getText().toString());
        }
        assertEquals(List.of("Home", "Discover", "Files", "Settings"), tabs);
        assertTrue(main.currentFragment instanceof HomeFragment);
        assertTrue(main.currentFragment.isVisible());
    }
}
