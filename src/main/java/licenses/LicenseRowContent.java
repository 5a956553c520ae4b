package licenses;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.navigation.NavController;
import app.screen.FrameHandler;
import app.ui.button.ListButton;

import com.mikepenz.aboutlibraries.entity.Library;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Written from its callers (the row content of the licence list, androidx.compose.foundation.layout.LicenseListItems kind 17): the
 * library at the row's index as a list button, "name version" over its licence names (LicenseSummaryLabel kinds 0 and
 * 1); a click opens the library's licence (FrameHandler kind 3, the /license/{artifactId} route).
 */
public final class LicenseRowContent implements Function4 {
    public final List libraries;
    public final NavController navController;

    public LicenseRowContent(List libraries, Object navController) {
        this.libraries = libraries;
        this.navController = (NavController) navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Library library = (Library) this.libraries.get(index);
            composer.startReplaceGroup(-1127366305);
            boolean inputsChanged = composer.changedInstance(this.navController) | composer.changedInstance(library);
            Object onClick = composer.rememberedValue();
            if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new FrameHandler(3, this.navController, library);
                composer.updateRememberedValue(onClick);
            }
            ListButton.ListButton((Function0) onClick,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(335670912, true, new LicenseSummaryLabel(library, 0), composer, 54),
                    null, false, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-518526373, true, new LicenseSummaryLabel(library, 1), composer, 54),
                    null, null, composer, 0, 220);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
