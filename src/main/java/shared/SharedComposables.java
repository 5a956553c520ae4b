package shared;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Composables shared by several screens, as their callers name them (app/di/LambdaDispatcher kind
 * 28 and its default: the content slots of app/filebrowser/FilesUiStates).
 */
public final class SharedComposables {
    private SharedComposables() {
    }

    /** An empty slot: a Spacer with no size, so the slot takes no room. */
    public static void Placeholder(int changed, Composer composer) {
        SpacerKt.Spacer(Modifier.Companion, composer, 6 | (changed & 1));
    }
}
