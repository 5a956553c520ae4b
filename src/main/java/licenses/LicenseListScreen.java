/*
 * Lists every library that the aboutlibraries Libs builder loads for the current Context, sorted
 * by name regardless of case, in a padded LazyColumn. The sorted list is remembered per Context.
 * The item content, built from that list and the NavController read from NavHostKt.routeSaver, is
 * remembered until either of them changes identity. A SettingsActionLambda restart block lets
 * Compose rerun the method.
 */
package licenses;

import android.content.Context;

import androidx.compose.foundation.layout.LicenseListItems;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyDslKt;

import app.media.util.MediaUtilsKt;

import androidx.compose.ui.Modifier;

import app.navigation.NavController;
import app.navigation.NavHostKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.auth.ui.SettingsActionLambda;

import java.util.List;

public abstract class LicenseListScreen {
    public static final void LicenseListContent(int changed, Composer composer) {
        androidx.compose.runtime.Composer composer2 = composer.startRestartGroup(463242344);
        // There are no parameters besides changed, so any nonzero flags make the body run, while
        // changed 0 allows skipping.
        if (composer2.shouldExecute(changed != 0, 1 & changed)) {
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            NavController navController = (NavController) composer2.consume(NavHostKt.routeSaver);
            boolean invalid = composer2.changed(context);
            Object remembered = composer2.rememberedValue();
            // Loading and sorting happen only on first composition or when the Context changes,
            // not on every recomposition.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                com.mikepenz.aboutlibraries.Libs.Builder loader = new com.mikepenz.aboutlibraries.Libs.Builder();
                com.mikepenz.aboutlibraries.util.AndroidExtensionsKt.withContext(loader, context);
                // Libraries sorted by name, ignoring case.
                remembered = kotlin.collections.CollectionsKt.sortedWith(loader.build().getLibraries(), new LicenseNameComparator());
                composer2.updateRememberedValue(remembered);
            }
            // This slot only ever stores the sorted List, so the cast holds.
            List libraries = (List) remembered;
            Modifier modifier = app.compose.ComposeJava.padding(Modifier.Companion, 6);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(4);
            boolean invalid2 = composer2.changedInstance(libraries) | composer2.changedInstance(navController);
            Object content = composer2.rememberedValue();
            if (invalid2 || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                content = new LicenseListItems(17, libraries, navController);
                composer2.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(modifier, null, null, false, arrangement, null, null, false, null, (Function1) content, composer2, 24582, 494);
        } else {
            composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The restart block captures the caller's changed flags, so a rerun passes the same
            // flags back in.
            scope.updateScope(new SettingsActionLambda(changed, 17));
        }
    }
}
