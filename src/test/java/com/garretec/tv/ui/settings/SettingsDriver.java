package com.garretec.tv.ui.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.DualTabMainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Drives the main screen as a person with a remote does (the tests run under StartApp's device-order application, which each test ends as a process end would):
 * DualTabMainActivity, its Settings tab, D-pad keys, and the texts the Compose screens show.
 */
final class SettingsDriver {
    final android.app.Activity activity;

    SettingsDriver(android.app.Activity activity) {
        this.activity = activity;
    }

    /** The main screen with its Settings tab chosen on the navigation rail. */
    static SettingsDriver openSettingsTab() {
        SettingsDriver driver = new SettingsDriver(Robolectric.buildActivity(DualTabMainActivity.class).setup().windowFocusChanged(true).get());
        driver.settle();
        driver.activity.findViewById(R.id.nav_settings).performClick();
        driver.settle();
        return driver;
    }

    /** Lets the looper, the frames and the effects they start run for a while. */
    void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A frame is drawn, as the display does: Compose lays out (and composes lazy items) when it draws.
            for (View root : roots()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
                }
            }
        }
    }

    /** A key of the remote; an arrow that no view takes moves the focus, as the view root's input stage does. */
    void key(int code) {
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT
                : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        View focused = activity.getWindow().getDecorView().findFocus();
        if (!handled && direction != 0 && focused != null) {
            View next = focused.focusSearch(direction);
            if (next != null) next.requestFocus(direction);
        }
        settle();
    }

    /** Every text the Compose screens show now. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts, false);
        return texts;
    }

    /** The texts of the node that holds the focus (with its children). */
    List<String> focusedTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) collect(root, texts, true);
        return texts;
    }

    /** Puts the focus on the control that shows text, as the remote's focus would rest there. */
    void focus(String text) {
        View root = composeRoot(activity.getWindow().getDecorView());
        root.requestFocus();
        invoke(text, SemanticsActions.INSTANCE.getRequestFocus());
    }

    /** The style the text is laid out with, as its node reports it. */
    @SuppressWarnings("unchecked")
    androidx.compose.ui.text.TextStyle textStyle(String text) {
        SemanticsNode node = find(((ViewRootForTest) composeRoot(activity.getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, SemanticsActions.INSTANCE.getGetTextLayoutResult());
        if (node == null) throw new AssertionError("no text " + text + " in " + texts());
        List<androidx.compose.ui.text.TextLayoutResult> results = new ArrayList<>();
        ((kotlin.jvm.functions.Function1<List<androidx.compose.ui.text.TextLayoutResult>, Boolean>) node.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction()).invoke(results);
        return results.get(0).getLayoutInput().getStyle();
    }

    /** Presses the control that shows text. */
    void click(String text) {
        invoke(text, SemanticsActions.INSTANCE.getOnClick());
    }

    @SuppressWarnings("unchecked")
    private void invoke(String text, androidx.compose.ui.semantics.SemanticsPropertyKey<AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> key) {
        // The topmost window first: a dialog's controls lie over the screen's.
        SemanticsNode node = null;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && node == null; i--) {
            View root = composeRoot(roots.get(i));
            if (root != null) node = find(((ViewRootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, key);
        }
        if (node == null) throw new AssertionError("no control shows " + text + " in " + texts());
        node.getConfig().get(key).getAction().invoke();
        settle();
    }

    private static SemanticsNode find(SemanticsNode node, String text, androidx.compose.ui.semantics.SemanticsPropertyKey<?> key) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode hit = find(child, text, key);
            if (hit != null) return hit;
        }
        if (node.getConfig().contains(key)) {
            List<String> texts = new ArrayList<>();
            walk(node, texts, true);
            if (texts.contains(text)) return node;
        }
        return null;
    }

    /** The root views of the app's windows (the activity's and those of its popups and dialogs). */
    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View composeRoot(View view) {
        if (view instanceof ViewRootForTest && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = composeRoot(group.getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts, boolean focusedOnly) {
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts, !focusedOnly);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts, focusedOnly);
        }
    }

    private static void walk(SemanticsNode node, List<String> texts, boolean inFocus) {
        boolean focused = inFocus || Boolean.TRUE.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null));
        if (focused && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) texts.add(text.toString());
        }
        for (SemanticsNode child : node.getChildren()) walk(child, texts, focused);
    }
}
