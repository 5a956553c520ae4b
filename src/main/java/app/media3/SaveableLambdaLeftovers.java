/*
 * Case 6 of app.media3.SaveableLambda.invoke (a settings panel's titled content) as it first stood (NOTES item 22), on
 * Compose stand-ins the tree lacks (MediaRowKind.copy for the text style, PointHolder, AppUtils.packInt,
 * ComposableLambdaFactory). The built class carries it on the Compose API, for settings/ui2/SettingsPanelContent.
 * Kept out of the build as a leftover.
 */
package app.media3;

import app.mapping.MediaRowKind;
import annotations3.ComposableLambdaFactory;
import app.theme2.ImageLoaderHolder;
import app.theme2.ProfileScreenModel;
import app.theme2.TextComponents;
import app.util.AppUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

final class SaveableLambdaLeftovers {
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 6:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    // The content is a new instance with selector 7, which reaches the default
                    // body and runs tmdb in its own group.
                    TextComponents.label(MediaRowKind.copy(((ProfileScreenModel) composer6.consume(ImageLoaderHolder.imageLoader)).model, PointHolder.blob, AppUtils.packInt(16), null, null, 0L, 0L, 16777212), ComposableLambdaFactory.create(810412540, new SaveableLambda(7, tmdb), composer6), composer6, 48);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
