package theme;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import app.compose.ComposeJava;

import kotlin.jvm.functions.Function2;

/**
 * The app's Compose theme, as its callers name it (app/di/LambdaDispatcher kind 6 wraps the photo
 * screen's content in it): material3's MaterialTheme over the dark colour scheme, or the light one
 * when darkTheme is false, with the default shapes and typography.
 */
public final class AppTheme {
    private AppTheme() {
    }

    /**
     * Theme(darkTheme, content) in compiled form: changed carries the content's change bits in
     * the slot of the second parameter; they move to the slot of MaterialTheme's fourth.
     */
    public static void Theme(boolean darkTheme, Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(darkTheme ? ComposeJava.darkColors() : ComposeJava.lightColors(), null, null, content,
                composer, (changed & 1) | ((changed & 56) << 6), 6);
    }
}
