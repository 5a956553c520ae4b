package licenses;

import android.content.Context;

import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.c2_2;
import androidx.compose.ui.platform.x1_2;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.x_2;

import kotlin.jvm.internal.Intrinsics;

import com.garretec.tv.R;

import core.KeyValuePair;

import com.mikepenz.aboutlibraries.entity.Developer;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;
import com.mikepenz.aboutlibraries.entity.Scm;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function1;

import immutable.FrozenCollection;
import immutable.FrozenList;

import lazylist.Layout2;

import lifecycle.LifecycleLocals;

import app.media.util.MediaUtilsKt;

import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;

import app.compose.pipeline.ActionLambda;

import resources.SegmentHeader;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.settings.StringLambda;

import app.theme2.TextComponents;

import java.util.Iterator;

public abstract class LicenseDetailScreen {
    /**
     * Detail screen for the library whose artifact id equals str. When nothing matches, only a
     * fallback caption is shown.
     */
    public static final void LicenseDetailContent(String str, Composer composer, int changed) {
        Library found;
        ScopeUpdateScope scope;
        ComposerImpl composer2 = composer.startRestartGroup(-471522497);
        int dirty = (composer2.changed(str) ? 4 : 2) | changed;
        if (composer2.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer2.consume(a1_2.b);
            x1_2 stateHolder = (x1_2) composer2.consume(c2_2.f);
            LifecycleCoroutineScope owner = x0_2.h((x_2) composer2.consume(LifecycleLocals.localOwner));
            // (dirty & 14) == 4 is true when str changed. The lookup reruns then, or when the
            // context changes.
            boolean invalid = composer2.changed(context) | ((dirty & 14) == 4);
            Object remembered = composer2.rememberedValue();
            // The bundled license data is parsed only when invalidated. A null result (no match)
            // is remembered too and is not looked up again until invalidated.
            if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                androidx.media3.container.a_2 loader = new androidx.media3.container.a_2(10);
                MediaUtilsKt.loadLicensesFromRaw(loader, context);
                // Find the library whose artifact id matches the requested one.
                Iterator iterator = loader.b().libraries.iterator();
                // The first match wins. An empty list or no match leaves found null.
                while (true) {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    Object element = iterator.next();
                    Library candidate = (Library) element;
                    if (Intrinsics.areEqual(candidate.artifactId(), str)) {
                        found = candidate;
                        break;
                    }
                }
                remembered = found;
                composer2.updateRememberedValue(remembered);
            }
            Library library = (Library) remembered;
            // For an unknown id the restart block is registered here before the early return,
            // because the common ending below is skipped.
            if (library == null) {
                composer2.startReplaceGroup(1711710512);
                TextComponents.caption("Unknown library ".concat(str), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                composer2.endGroup(false);
                scope = composer2.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new StringLambda(str, changed, 4);
                }
                return;
            }
            // This empty group keeps the found branch's group key different from the fallback
            // branch's.
            composer2.startReplaceGroup(1710273507);
            composer2.endGroup(false);
            composer2.startReplaceGroup(2133429193);
            // Rows are label/value pairs in a fixed order: description, version, artifact,
            // website, repository, then one per developer and one per license. Values may be null.
            FlowCollector rows = kotlin.collections.d0_2.i();
            String descriptionLabel = SegmentHeader.stringResource(R.string.license_description, composer2);
            rows.add(new KeyValuePair(descriptionLabel, library.description));
            String versionLabel = SegmentHeader.stringResource(R.string.license_version, composer2);
            rows.add(new KeyValuePair(versionLabel, library.version));
            String artifactLabel = SegmentHeader.stringResource(R.string.license_artifact, composer2);
            rows.add(new KeyValuePair(artifactLabel, library.artifactId()));
            String websiteLabel = SegmentHeader.stringResource(R.string.license_website, composer2);
            rows.add(new KeyValuePair(websiteLabel, library.website));
            String repositoryLabel = SegmentHeader.stringResource(R.string.license_repository, composer2);
            Scm scm = library.scm;
            // Without scm the repository row is still added, with a null value.
            rows.add(new KeyValuePair(repositoryLabel, scm != null ? scm.url : null));
            // Each variable-length loop sits in its own group, so a changing number of developers
            // or licenses does not shift the slots of later calls.
            composer2.startReplaceGroup(2133441238);
            for (Developer developer : (FrozenList<Developer>) library.developers) {
                String authorLabel = SegmentHeader.stringResource(R.string.license_author, composer2);
                rows.add(new KeyValuePair(authorLabel, developer.name));
            }
            composer2.endGroup(false);
            composer2.startReplaceGroup(2133444659);
            for (License license : (FrozenCollection<License>) library.licenses) {
                String licenseLabel = SegmentHeader.stringResource(R.string.license_license, composer2);
                rows.add(new KeyValuePair(licenseLabel, license.name));
            }
            composer2.endGroup(false);
            FlowCollector entries = kotlin.collections.d0_2.c(rows);
            composer2.endGroup(false);
            Modifier modifier = androidx.compose.foundation.layout.l_2.j(ModifierCompanion.INSTANCE, 6);
            androidx.compose.foundation.layout.h_2 arrangement = androidx.compose.foundation.layout.j_2.g(4);
            // Layout content is rebuilt when the library, the rows or any captured owner, holder
            // or context instance changes.
            boolean invalid2 = composer2.changedInstance(library) | composer2.changedInstance(entries) | composer2.changedInstance(owner) | composer2.changedInstance(stateHolder) | composer2.changedInstance(context);
            Object content = composer2.rememberedValue();
            if (invalid2 || content == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                ActionLambda actionLambda = new ActionLambda(entries, library, owner, stateHolder, context, 1);
                composer2.updateRememberedValue(actionLambda);
                content = actionLambda;
            }
            Layout2.composeLayout(modifier, null, null, arrangement, null, null, false, null, (Function1) content, composer2, 24582);
        } else {
            composer2.skipToGroupEnd();
        }
        scope = composer2.endRestartGroup();
        if (scope != null) {
            // Registers the block that reruns this function with the same str and changed.
            scope.updateBlock = new StringLambda(str, changed, 5);
        }
    }
}
