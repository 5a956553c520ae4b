/*
 * Branch 1 and the former default of app/screen/UiLambda (a merged Function2), moved here verbatim
 * (NOTES item 22): nothing in the tree builds UiLambda with them (TabItemContent builds branch 0, now
 * the default there), and they stand on classes the tree lacks (ResourceText, StyledText, AppLog,
 * Logger). Kept out of the build as a leftover.
 */
package app.screen;

import kotlin.Unit;
import app.episodes.BackdropImageLoader;
import app.logging.AppLog;
import app.logging.Logger;
import androidx.compose.runtime.Composer;
import app.ui.styled.StyledText;
import app.ui.text.ResourceText;
import kotlin.ResultKt;

abstract class UiLambdaLeftovers {
    static Object invoke(int branch, Object captured, Object first, Object second) {
        switch (branch) {
            case 1: {
                Composer composer = (Composer) first;
                int intValue = ((Number) second).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The string is resolved from the id each time the body runs, inside
                    // composition.
                    StyledText.render(ResultKt.resolveString(
                                    ((ResourceText) captured).id, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) first;
                String source = (String) second;
                BackdropImageLoader backdropImageLoader = (BackdropImageLoader) captured;
                Logger log = AppLog.INSTANCE;

                // Only hash codes of the sources are logged, with 0 for null, so log lines can be
                // matched up without printing the values.
                Integer sourceHash = source != null ? source.hashCode() : 0;
                String high = backdropImageLoader.backdropUrls.high;
                Integer highHash = high != null ? high.hashCode() : 0;
                String preview = backdropImageLoader.backdropUrls.preview;
                log.debug("[DetailBackdropProgressive] event=%s sourceHash=%d highHash=%d previewHash=%d retained=%s",
                        name,
                        sourceHash,
                        highHash,
                        preview != null ? preview.hashCode() : 0,
                        backdropImageLoader.imageView.getDrawable() != null);
                return Unit.INSTANCE;
            }
        }
    }
}
