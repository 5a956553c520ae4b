package com.garretec.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import account.User;

import app.auth.ServerOverride;
import app.auth.TokenStore;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.entity.ProgressOutboxEntity;
import com.garretec.tv.di.KoinInitializer;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.home.HomeFragment;
import com.garretec.tv.ui.startup.StartupActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.AccountServerStub;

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

    /**
     * The app started again with an account signed in and a minute of Heat that the last run queued and had not sent: the
     * start's progress sync pushes it to the account server and pulls the account's progress, with no sign-in in this run.
     */
    @Test
    @Config(application = SignedInStart.class)
    public void signedInAccountsProgressSyncsAtTheStart() throws InterruptedException {
        AccountServerStub server = SignedInStart.server;
        List<String> sync = List.of("POST /api/user/progress/batch", "GET /api/user/progress");
        for (int i = 0; i < 200 && !server.requests.containsAll(sync); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(server.requests.toString(), server.requests.containsAll(sync));
        synchronized (server) {
            assertEquals(60_000L, server.accounts.get("ann@example.com").progress.get("movie:949").get("positionMs").getAsLong());
        }
    }

    /** The app's start after a run that signed in to the account server's stand-in and queued progress it did not send. */
    public static class SignedInStart extends StartApp.DeviceOrderApplication {
        static AccountServerStub server;

        @Override
        public void onCreate() {
            try {
                server = new AccountServerStub();
                System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
                AccountServerStub.Account account = server.addAccount("ann@example.com", "secret", "Ann");
                // What the last run left: the session the server gave it and a row of its progress outbox.
                new KoinInitializer().create(this);
                Map<String, Object> tokens = server.tokens(account);
                KoinJavaComponent.<TokenStore>get(TokenStore.class).saveAuth((String) tokens.get("accessToken"), (String) tokens.get("refreshToken"),
                        new User(account.id, account.email, null, account.nickname, null, null, null));
                AppDatabase database = KoinJavaComponent.get(AppDatabase.class);
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> database.progressSyncDao().upsertOutbox(
                        new ProgressOutboxEntity(account.id, "movie:949", "movie", 949, null, null, 60_000L, 6_000_000L, false, false,
                                System.currentTimeMillis(), "Heat", "finish", 1L, 0, 0L), continuation));
                database.close();
            } catch (IOException | InterruptedException e) {
                throw new AssertionError(e);
            }
            super.onCreate();
        }

        @Override
        public void onTerminate() {
            super.onTerminate();
            System.clearProperty(ServerOverride.PROPERTY);
            server.close();
        }
    }
}
