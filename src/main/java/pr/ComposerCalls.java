package pr;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Calls from the project's Kotlin files into library composables with an explicit Composer. The
 * build compiles Kotlin without the Compose compiler plugin, so Kotlin sees only a composable's
 * source parameters; Java sees the compiled form (composer, changed flags, defaults mask), which
 * is what the decompiled callers pass.
 */
public final class ComposerCalls {
    private ComposerCalls() {
    }

    /** material3 MaterialTheme(colorScheme, shapes, typography, content); null with a defaults bit set takes the default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void materialTheme(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, defaults);
    }

    /** animation AnimatedVisibility(visible, modifier, enter, exit, label, content); null with a defaults bit set takes the default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }

    /** rememberComposableLambda(key, tracked = true, block): the remembered, tracked lambda of a composable slot. */
    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
