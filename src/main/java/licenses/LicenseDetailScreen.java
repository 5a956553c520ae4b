/*
 * Shows the detail page for one library, looked up by artifact id among the libraries that the
 * aboutlibraries Libs builder loads for the current Context. The lookup result is remembered and
 * redone only when the Context or the id changes; an unknown id yields a single "Unknown library"
 * caption. For a found library it builds label/value pairs from string resources and library
 * fields. It hands them, with the lifecycle scope, clipboard and context, to a remembered
 * ActionLambda that fills a LazyColumn. Both exits register a StringLambda restart block so
 * Compose can recompose with the same id.
 */
package licenses;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.Clipboard;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.garretec.tv.R;

import kotlin.Pair;

import com.mikepenz.aboutlibraries.entity.Developer;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;
import com.mikepenz.aboutlibraries.entity.Scm;

import java.util.List;

import kotlin.jvm.functions.Function1;


import androidx.compose.foundation.lazy.LazyDslKt;

import androidx.lifecycle.compose.LocalLifecycleOwnerKt;


import androidx.compose.ui.Modifier;

import app.compose.pipeline.ActionLambda;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.settings.StringLambda;

import app.theme2.TextComponents;

import java.util.Iterator;

public abstract class LicenseDetailScreen {
    /** The restart blocks (app/settings/StringLambda kinds 4 and 5) rerun the content under this name. */
    public static final void body(String str, Composer composer, int changed) {
        LicenseDetailContent(str, composer, changed);
    }

    /**
     * str is the artifact id to show; changed carries the caller's Compose flags for it.
     */
    public static final void LicenseDetailContent(String str, Composer composer, int changed) {
        Library found;
        ScopeUpdateScope scope;
        Composer composer2 = composer.startRestartGroup(-471522497);
        // Slot 0 of dirty gets 4 if str differs from the last composition and 2 if it is the same,
        // merged with the caller's flags; for example, an unchanged id with changed 0 gives dirty
        // 2, which lets shouldExecute skip.
        int dirty = (composer2.changed(str) ? 4 : 2) | changed;
        if (composer2.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Clipboard stateHolder = (Clipboard) composer2.consume(CompositionLocalsKt.getLocalClipboard());
            LifecycleCoroutineScope owner = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) composer2.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner()));
            // (dirty & 14) == 4 isolates the id's slot and is true only when the id changed, so
            // either a new id or a new Context forces a fresh lookup.
            boolean invalid = composer2.changed(context) | ((dirty & 14) == 4);
            Object remembered = composer2.rememberedValue();
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                com.mikepenz.aboutlibraries.Libs.Builder loader = new com.mikepenz.aboutlibraries.Libs.Builder();
                com.mikepenz.aboutlibraries.util.AndroidExtensionsKt.withContext(loader, context);
                // Find the library whose artifact id matches the requested one.
                Iterator iterator = loader.build().getLibraries().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    Object element = iterator.next();
                    Library candidate = (Library) element;
                    if (Intrinsics.areEqual(candidate.getArtifactId(), str)) {
                        found = candidate;
                        break;
                    }
                }
                remembered = found;
                composer2.updateRememberedValue(remembered);
            }
            Library library = (Library) remembered;
            // The not-found branch closes the restart group itself and returns early, so it must
            // register its own restart block; StringLambda kind 4 captures the id and the original
            // changed flags.
            if (library == null) {
                composer2.startReplaceGroup(1711710512);
                TextComponents.caption("Unknown library ".concat(str), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                composer2.endReplaceGroup();
                scope = composer2.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new StringLambda(str, changed, 4));
                }
                return;
            }
            composer2.startReplaceGroup(1710273507);
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(2133429193);
            // Rows keep a fixed order: description, version, artifact, website, repository, then
            // one author row per developer and one license row per license, and values may be
            // null; for example, two developers and one license give 5 + 2 + 1 = 8 rows.
            List rows = kotlin.collections.CollectionsKt.createListBuilder();
            String descriptionLabel = StringResources_androidKt.stringResource(R.string.license_description, composer2, 0);
            rows.add(new Pair(descriptionLabel, library.getDescription()));
            String versionLabel = StringResources_androidKt.stringResource(R.string.license_version, composer2, 0);
            rows.add(new Pair(versionLabel, library.getArtifactVersion()));
            String artifactLabel = StringResources_androidKt.stringResource(R.string.license_artifact, composer2, 0);
            rows.add(new Pair(artifactLabel, library.getArtifactId()));
            String websiteLabel = StringResources_androidKt.stringResource(R.string.license_website, composer2, 0);
            rows.add(new Pair(websiteLabel, library.getWebsite()));
            String repositoryLabel = StringResources_androidKt.stringResource(R.string.license_repository, composer2, 0);
            Scm scm = library.getScm();
            // A library without SCM data still gets a repository row, with a null value.
            rows.add(new Pair(repositoryLabel, scm != null ? scm.getUrl() : null));
            // Each loop calls stringResource a varying number of times, so it sits in its own
            // replace group to keep the slot table aligned when counts change between
            // compositions.
            composer2.startReplaceGroup(2133441238);
            for (Developer developer : library.getDevelopers()) {
                String authorLabel = StringResources_androidKt.stringResource(R.string.license_author, composer2, 0);
                rows.add(new Pair(authorLabel, developer.getName()));
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(2133444659);
            for (License license : library.getLicenses()) {
                String licenseLabel = StringResources_androidKt.stringResource(R.string.license_license, composer2, 0);
                rows.add(new Pair(licenseLabel, license.getName()));
            }
            composer2.endReplaceGroup();
            List entries = kotlin.collections.CollectionsKt.build(rows);
            composer2.endReplaceGroup();
            Modifier modifier = app.compose.ComposeJava.padding(Modifier.Companion, 6);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.compose.ComposeJava.spacedBy(4);
            // The content lambda is rebuilt when any captured object changes identity; otherwise
            // the remembered one is reused.
            boolean invalid2 = composer2.changedInstance(library) | composer2.changedInstance(entries) | composer2.changedInstance(owner) | composer2.changedInstance(stateHolder) | composer2.changedInstance(context);
            Object content = composer2.rememberedValue();
            if (invalid2 || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                ActionLambda actionLambda = new ActionLambda(entries, library, owner, stateHolder, context, 1);
                composer2.updateRememberedValue(actionLambda);
                content = actionLambda;
            }
            LazyDslKt.LazyColumn(modifier, null, null, false, arrangement, null, null, false, null, (Function1) content, composer2, 24582, 494);
        } else {
            composer2.skipToGroupEnd();
        }
        // On the normal path the restart block uses StringLambda kind 5, again with the caller's
        // changed flags rather than dirty.
        scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringLambda(str, changed, 5));
        }
    }
}
