/*
 * Builds the overlay button in a ComposeView on a paused main looper, passes its enabled argument
 * from a snapshot state, and checks the Disabled semantics property of the first clickable node as
 * that state flips. The settle helper advances the looper and draws the view so composition and
 * semantics catch up. The button helper walks from the ComposeView to its test root and hands the
 * unmerged semantics tree to find, which returns the first node carrying an OnClick action. Each
 * check needs a settle after the state change, or it reads the tree from before the change.
 */
package app.compose.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The overlay button (the voice search bar's, the toolbar's and the details actions'): the arguments its caller
 * passes, rather than leaves to their defaults, are the ones the button shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class OverlayButtonTest {

    @After
    public void endProcess() {
        com.garretec.tv.StartApp.DeviceOrderApplication.endProcess();
    }

    /** As the voice search bar calls it: enabled is passed (no defaults bit 8), and follows the caller's value. */
    @Test
    public void passedEnabledIsKept() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Starts false so the first check sees a disabled button; with structural equality,
        // setting an equal value later would not recompose.
        MutableState<Boolean> enabled = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        Function0<Unit> onClick = () -> Unit.INSTANCE;
        // The button's row content emits nothing, so no child content adds nodes to the tree that
        // find walks.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(2, true, (Function3<RowScope, Composer, Integer, Unit>) (row, composer, changed) -> Unit.INSTANCE);
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            // enabled.getValue() is read inside the composable lambda, so setting the state later
            // invalidates this scope and the button recomposes with the new value.
            OverlayControlsKt.OverlayButton(onClick, null, enabled.getValue(), null, null, null, content, composer, 100663296, 214);
            return Unit.INSTANCE;
        }));
        settle(view);
        assertTrue(button(view).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));

        enabled.setValue(true);
        settle(view);
        assertFalse(button(view).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
    }

    /**
     * Ten rounds of 50 ms on the paused looper; each round draws the root into an off-screen
     * bitmap only once it has a size, because Bitmap.createBitmap rejects a zero width or height.
     */
    private static void settle(View view) {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View root = view.getRootView();
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            }
        }
    }

    private static SemanticsNode button(ComposeView view) {
        View root = view;
        while (!(root instanceof ViewRootForTest)) root = ((ViewGroup) root).getChildAt(0);
        SemanticsNode node = find(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode());
        if (node == null) throw new AssertionError("no clickable node");
        return node;
    }

    /**
     * Depth-first in child order: the node itself wins before any descendant, and null means no
     * node in this subtree has a click action.
     */
    private static SemanticsNode find(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child);
            if (hit != null) return hit;
        }
        return null;
    }
}
