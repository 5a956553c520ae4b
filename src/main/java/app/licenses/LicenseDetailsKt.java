/*
 * Composes the detail screen for one open-source library, picked by its artifact id. It loads
 * every known library through LazyProvider and remembers the first match for the current context
 * and name. It then either shows an "Unknown library" text or turns the library into label/value
 * rows: description, version, artifact, website and repository, then one row per author and one
 * per license. The rows, the library, the lifecycle scope, the view configuration and the context
 * go into a remembered MultiLambda, which the Scaffold renders as its content. Both exit paths
 * register a LicenseScreenLambda as the restart block, so recomposition calls this function again
 * with the same name.
 */
package app.licenses;

import android.content.Context;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.l_2;
import androidx.compose.ui.platform.a1_2;
import androidx.compose.ui.platform.d2_2;
import androidx.compose.ui.platform.y1_2;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.container.a_2;

import app.channelsync.MultiLambda;
import androidx.compose.runtime.Composer;
import app.media.internal.ComposerEmpty;
import app.media.internal.RatingsJobCallback;
import app.media.internal.ViewState;
import app.ui.text.TextStyles;

import builders.LicenseItemList;

import com.garretec.tv.R;

import core.Pair2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.collections.e0_2;

import libraries.LicenseAuthor;
import libraries.LicenseEntry;
import libraries.LicenseLibrary;
import libraries.LicenseRepository;

import lists.AuthorList;
import lists.LicenseList;

import locals.LifecycleLocals;

import androidx.compose.ui.Modifier;
import modifiers.ModifierCompanion;

import providers.LazyProvider;

import kotlin.ResultKt;

import scaffold.ScaffoldKt;

public abstract class LicenseDetailsKt {
    /**
     * libraryName is matched against LicenseLibrary.artifact(), not against the display name; i
     * carries the caller's change flags and is OR-ed into the local flags.
     */
    public static final void LicenseDetails(String libraryName, Composer composer, int i) {
        ViewState group = composer.startRestartGroup(-471522497);
        // Bit 4 marks the name as changed since the last composition and bit 2 marks it as
        // unchanged; for example, an unchanged name with i = 0 gives flags 2.
        int flags = (group.changed(libraryName) ? 4 : 2) | i;
        // With flags 2, (2 & 3) == 2, so the first argument is false and the composer may skip;
        // with flags 4 the result is 0, and the body runs.
        if (group.shouldExecute((flags & 3) != 2, flags & 1)) {
            Context context = (Context) group.consume(a1_2.b);
            y1_2 viewConfiguration = (y1_2) group.consume(d2_2.f);
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) group.consume(LifecycleLocals.LocalLifecycleOwner));
            // The lookup is redone when the context object changed or the name bit is set: flags 4
            // gives (4 & 14) == 4.
            boolean changed = group.changed(context) | ((flags & 14) == 4);
            Object remembered = group.rememberedValue();
            // ComposerEmpty.EMPTY means nothing was remembered yet, so the first composition
            // always runs the search.
            if (changed || remembered == ComposerEmpty.EMPTY) {
                a_2 builder = new a_2(10);
                // The builder is filled from the context, and then b() yields the collection whose
                // list a is scanned in order.
                LazyProvider.fillLibraries(builder, context);
                // First library whose artifact id matches the requested name, or null
                Iterator it = builder.b().a.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (Intrinsics.areEqual(((LicenseLibrary) next).artifact(), libraryName)) {
                            remembered = next;
                            break;
                        }
                    } else {
                        // No artifact matched, so null is remembered, and the unknown-library
                        // branch below is taken on later compositions too, until the name or the
                        // context changes.
                        remembered = null;
                        break;
                    }
                }
                remembered = (LicenseLibrary) remembered;
                group.updateRememberedValue(remembered);
            }
            LicenseLibrary licenseLibrary = (LicenseLibrary) remembered;
            if (licenseLibrary == null) {
                group.startReplaceableGroup(1711710512);
                // The missing library is shown as plain text, for example "Unknown library foo"
                // for the name "foo".
                TextStyles.StyledText("Unknown library ".concat(libraryName), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, group, 0, 0, 131070);
                group.endReplaceableGroup(false);
                // This branch closes the restart group itself and returns, so the shared tail at
                // the end of the method is not reached; the restart block is set here instead.
                RatingsJobCallback unknownScope = group.endRestartGroup();
                if (unknownScope != null) {
                    unknownScope.block = new LicenseScreenLambda(libraryName, i, 0);
                }
                return;
            } else {
                // An empty group under its own key marks the found branch, separate from the key
                // used by the unknown-library branch.
                group.startReplaceableGroup(1710273507);
                group.endReplaceableGroup(false);
                group.startReplaceableGroup(2133429193);
                // Rows are collected in display order as Pair2(label, value); description, version
                // and website are passed as they are, without null checks.
                LicenseItemList items = e0_2.i();
                String descriptionLabel = ResultKt.stringResource(R.string.license_description, group);
                String description = licenseLibrary.description;
                items.add(new Pair2(descriptionLabel, description));
                String versionLabel = ResultKt.stringResource(R.string.license_version, group);
                String version = licenseLibrary.version;
                items.add(new Pair2(versionLabel, version));
                String artifactLabel = ResultKt.stringResource(R.string.license_artifact, group);
                String artifact = licenseLibrary.artifact();
                items.add(new Pair2(artifactLabel, artifact));
                String websiteLabel = ResultKt.stringResource(R.string.license_website, group);
                String website = licenseLibrary.website;
                items.add(new Pair2(websiteLabel, website));
                String repositoryLabel = ResultKt.stringResource(R.string.license_repository, group);
                LicenseRepository licenseRepository = licenseLibrary.repository;
                // A library without a repository still gets a repository row, with a null value.
                items.add(new Pair2(repositoryLabel, licenseRepository != null ? licenseRepository.url : null));
                group.startReplaceableGroup(2133441238);
                // Each author adds its own row under the same author label, in list order; an
                // empty author list adds none.
                Iterator authors = ((AuthorList) licenseLibrary.authors).iterator();
                while (authors.hasNext()) {
                    items.add(new Pair2(ResultKt.stringResource(R.string.license_author, group), ((LicenseAuthor) authors.next()).name));
                }
                group.endReplaceableGroup(false);
                group.startReplaceableGroup(2133444659);
                // The license rows follow the authors, one row per license under the license
                // label.
                Iterator licenses = ((LicenseList) licenseLibrary.licenses).iterator();
                while (licenses.hasNext()) {
                    items.add(new Pair2(ResultKt.stringResource(R.string.license_license, group), ((LicenseEntry) licenses.next()).name));
                }
                group.endReplaceableGroup(false);
                // The list returned by e0_2.c, not items itself, is what the content lambda
                // receives and what the remember check compares.
                LicenseItemList unmodifiableItems = e0_2.c(items);
                group.endReplaceableGroup(false);
                Modifier modifier = l_2.j(ModifierCompanion.INSTANCE, 6);
                h_2 arrangement = j_2.g(4);
                // The content lambda is rebuilt when any of its five captured values differs from
                // the last composition.
                boolean itemsChanged = group.changedObject(licenseLibrary) | group.changedObject(unmodifiableItems) | group.changedObject(lifecycleScope) | group.changedObject(viewConfiguration) | group.changedObject(context);
                Object content = group.rememberedValue();
                if (itemsChanged || content == ComposerEmpty.EMPTY) {
                    content = new MultiLambda(unmodifiableItems, licenseLibrary, lifecycleScope, viewConfiguration, context, 1);
                    group.updateRememberedValue(content);
                }
                ScaffoldKt.Scaffold(modifier, null, null, arrangement, null, null, false, null, (Function1) content, group, 24582);
            }
        } else {
            // The arguments are unchanged, so the group's previous output is kept.
            group.skipToGroupEnd();
        }
        // The restart block is a LicenseScreenLambda of kind 1, which calls LicenseDetails with
        // ComposerKt.updateChangedFlags(1) as its flags, whatever i was.
        RatingsJobCallback scope = group.endRestartGroup();
        if (scope != null) {
            scope.block = new LicenseScreenLambda(libraryName, i, 1);
        }
    }
}
