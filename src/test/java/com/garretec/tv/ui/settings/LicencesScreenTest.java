/*
 * Hosts the licence list composable directly in a plain ComponentActivity instead of the main
 * screen. A NavController is built from SettingsRoutes.routes over a back stack seeded with
 * /licenses, and it is provided through NavHostKt.routeSaver so that the screen can navigate.
 * Clicking a row pushes a RouteContext, which the test reads off the top of the back stack. The
 * view is then composed again with the route table's screen for that context, and the test polls
 * the texts for the library's details.
 */
package com.garretec.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.platform.ComposeView;

import app.navigation.NavController;
import app.navigation.NavHostKt;
import app.navigation.RouteContext;
import app.settings.SettingsContentLambda;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import licenses.LicenseListScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import settings.ui2.SettingsRoutes;

/**
 * The licences route of the settings navigation ("/licenses"): the bundled libraries sorted by name, and a library's
 * row opens its licence route with its artifact id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class LicencesScreenTest {

    /** The test's app is a plain Application: the process-wide state its screen used (Compose's dispatcher) ends here. */
    @After
    public void endProcess() {
        // Borrowed from the device-order application, so that this plain-Application test ends
        // process-wide state in the same way as the other settings tests.
        com.garretec.tv.StartApp.DeviceOrderApplication.endProcess();
    }

    @Test
    public void licenceListIsSortedAndOpensALicence() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        SnapshotStateList<RouteContext> backStack = new SnapshotStateList<>();
        backStack.add(new RouteContext("/licenses", Map.of()));
        // A route-change listener that does nothing, wrapped in Compose state for the content
        // lambda.
        Function2<Object, Object, Unit> noRouteListener = (from, to) -> Unit.INSTANCE;
        // The raw Map cast bridges the route table's generic type to the type the constructor
        // takes.
        NavController navController = new NavController((Map) SettingsRoutes.routes, backStack,
                new SettingsContentLambda(SnapshotStateKt.mutableStateOf(noRouteListener, SnapshotStateKt.structuralEqualityPolicy()), 16));
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        // The composable lambdas are built by hand from Java: the outer one provides the
        // controller, and the inner one draws the list under it.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            CompositionLocalKt.CompositionLocalProvider(NavHostKt.routeSaver.provides(navController),
                    (Function2) ComposableLambdaKt.composableLambda(composer, 2, true, (Function2<Composer, Integer, Unit>) (inner, innerChanged) -> {
                        LicenseListScreen.LicenseListContent(1, inner);
                        return Unit.INSTANCE;
                    }), composer, 0);
            return Unit.INSTANCE;
        }));
        // A driver over this activity instead of openSettingsTab; its text reads and clicks reach
        // the ComposeView through the window roots.
        SettingsDriver driver = new SettingsDriver(activity);
        driver.settle();
        // Only the first four texts are compared. Their order implies a case-insensitive sort:
        // "kotlinx" falls between "Koin" and "Leanback", whereas a case-sensitive sort would put
        // the capitalised "Leanback" before it.
        assertEquals(List.of("ACRA 5.11.4", "Koin 4.0.0", "kotlinx.coroutines 1.9.0", "Leanback 1.0.0"), driver.texts().subList(0, 4));

        driver.click("Koin 4.0.0");
        // The click pushed the licence route, so the newest entry is the last element of the back
        // stack.
        RouteContext opened = backStack.get(backStack.size() - 1);
        // The route keeps its pattern, and the concrete artifact id travels in the parameters.
        assertEquals("/license/{artifactId}", opened.route);
        assertEquals("io.insert-koin:koin-android:4.0.0", opened.parameters.get("artifactId"));
        // The route table's screen for the opened route shows that library's licence.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(3, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            CompositionLocalKt.CompositionLocalProvider(NavHostKt.routeSaver.provides(navController),
                    (Function2) ComposableLambdaKt.composableLambda(composer, 4, true, (Function2<Composer, Integer, Unit>) (inner, innerChanged) -> {
                        // findRoute returns the screen registered for the pattern, and invoking it
                        // with the opened context renders that licence as the navigation host
                        // would.
                        navController.findRoute(opened.route).invoke(opened, inner, 0);
                        return Unit.INSTANCE;
                    }), composer, 0);
            return Unit.INSTANCE;
        }));
        // On a busy machine the opened screen can take more than one settle to show.
        List<String> detail = driver.texts();
        // Bounded by ten seconds of wall time rather than by a count of settles.
        for (long deadline = System.currentTimeMillis() + 10_000; !detail.contains("https://insert-koin.io") && System.currentTimeMillis() < deadline; ) {
            driver.settle();
            detail = driver.texts();
        }
        assertTrue(detail.toString(), detail.contains("Koin") && detail.contains("https://insert-koin.io"));
        // The value is read as the text right after the Artifact label, so the detail screen must
        // keep label and value next to each other in semantics order.
        assertEquals("io.insert-koin:koin-android:4.0.0", detail.get(detail.indexOf("Artifact") + 1));
    }
}
