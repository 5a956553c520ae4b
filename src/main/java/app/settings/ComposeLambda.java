/*
 * Renders one of several Compose screen pieces, chosen by the integer kind given at construction
 * together with a captured object that each branch casts to its own type. Each call receives a
 * Composer in the second argument and change flags in the third, and the first argument is read
 * only by the default branch, as an inner text-field lambda. Every branch first asks the composer
 * whether it may skip and, if so, jumps to its group's end. Otherwise it emits its layout.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import app.source.TvModalColors;
import app.theme2.TextComponents;
import app.util2.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import com.mikepenz.aboutlibraries.entity.Library;
import licenses.ComposableLambdas;
import licenses.LibraryLabel;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;


import org.jellyfin.sdk.model.api.BaseItemDto;
import app.server3.Server;

/** Compose lambdas of several screens, selected by {@code kind}. */
public final class ComposeLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0, 4, 6, 7 and 10 have their own cases, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the value the branch reads, so its runtime type must match kind: SettingsEntry for 0,
     * Server for 4, Library for 6, the toolbar view model for 7, a BaseItemDto (may be null) for
     * 10, and a Pair otherwise, or the cast throws ClassCastException.
     */
    public final Object captured;

    /**
     * Stores both values as given, with no check that the capture fits the kind.
     */
    public ComposeLambda(int kind, Object capture) {
        this.kind = kind;
        this.captured = capture;
    }

    /**
     * The second argument must be a Composer and the third a boxed int; each branch returns Unit
     * after emitting or skipping.
     */
    @Override
    public final Object invoke(Object a1, Object a2, Object a3) {
        switch (this.kind) {
            case 0: {
                SettingsEntry other = (SettingsEntry) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                // Bits 0x10 and 0x01 decide skipping: flags 16 gives 16 & 0x11 == 16, so the
                // composer may skip, while 17 gives 17 and forces the body to run.
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // A full-size column padded by 12 that centres its children horizontally with
                    // 8 between them.
                    Modifier padded = app.compose.ComposeJava.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), 12);
                    androidx.compose.ui.layout.MeasurePolicy column = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.compose.ComposeJava.spacedBy(8), Alignment.Companion.getCenterHorizontally(), composer, 54);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Emitting a layout node needs an applier; without one invalidApplier raises
                    // an error before any node is touched.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // The node is created on first composition and reused on recomposition, and
                    // both paths then get the same measure policy, locals, key hash and modifier
                    // before endNode closes it.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeJava.set(composer, column, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // A 48-size icon loaded from the entry's drawable resource and fitted to its
                    // box.
                    androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(other.icon, composer, 0), null, app.compose.ComposeJava.size(Modifier.Companion, 48), null, androidx.compose.ui.layout.ContentScale.Companion.getFit(), 0.0f, null, composer, 25016, 104);
                    String title = other.title;
                    // A literal title wins and the string resource is read only when it is null,
                    // and the two branches open groups with different keys so the composer can
                    // tell which path ran last time.
                    if (title == null) {
                        composer.startReplaceGroup(1493977871);
                        title = androidx.compose.ui.res.StringResources_androidKt.stringResource(other.titleRes, composer, 0);
                    } else {
                        composer.startReplaceGroup(1493977282);
                    }
                    composer.endReplaceGroup();
                    TextComponents.Text(title, null, app.compose.ComposeJava.colorWhite(), app.compose.ComposeJava.sp(20), null, null, 0L, app.compose.ComposeJava.textAlign(3), 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120306);
                    // Same rule as the title: a null description falls back to descriptionRes.
                    String description = other.description;
                    if (description == null) {
                        composer.startReplaceGroup(1493983893);
                        description = androidx.compose.ui.res.StringResources_androidKt.stringResource(other.descriptionRes, composer, 0);
                    } else {
                        composer.startReplaceGroup(1493983118);
                    }
                    composer.endReplaceGroup();
                    TextComponents.Text(description, null, TvModalColors.colorHighlight, app.compose.ComposeJava.sp(16), null, null, 0L, app.compose.ComposeJava.textAlign(3), 0L, 2, false, 2, 0, null, null, composer, 3456, 3120, 120306);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Server server = (Server) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // The heading's content is a CompositeLambda of kind 11 over the server,
                    // remembered under a fixed key so the same lambda instance survives
                    // recomposition.
                    pr.MiscUtils.sectionHeading(null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(604924843, true, new CompositeLambda(11, server), composer, 54), null, null, null, composer, 48, 61);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Library library = (Library) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // The title and trailing slots both come from LibraryLabel over the same
                    // library, mode 0 and mode 1, with the shared listLambda between them.
                    ComposableLambda title = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1854806927, true, new LibraryLabel(library, 0), composer, 54);
                    ComposableLambda listLambda = ComposableLambdas.listLambda;
                    ComposableLambda trailing = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1455300497, true, new LibraryLabel(library, 1), composer, 54);
                    pr.MiscUtils.sectionHeading(Modifier.Companion, title, listLambda, trailing, null, composer, 3510, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                BaseItemDto baseItemDto = (BaseItemDto) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // A null item still opens and closes an empty group (key 346893501), so the
                    // group structure stays balanced while nothing is drawn.
                    if (baseItemDto != null) {
                        composer.startReplaceGroup(149754771);
                        String name = baseItemDto.getName();
                        // A missing name is shown as an empty string rather than skipped.
                        String title = name == null ? "" : name;
                        ProvidableCompositionLocal textStyleLocal = TextComponents.fontCache;
                        // The text style comes from the current composition local, and only the
                        // colour (white) and size (22sp) are overridden in the copy.
                        TextStyle textStyle = (TextStyle) composer.consume(textStyleLocal);
                        long color = app.compose.ComposeJava.colorWhite();
                        TextComponents.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, app.compose.ComposeJava.copyTextStyle(textStyle, color, app.compose.ComposeJava.sp(22), null, null, 0L, 0L, 16777212), composer, 0, 3120, 55294);
                        String album = baseItemDto.getAlbum();
                        // The album line is drawn only when the album is non-null, in a nested
                        // group that the end call below closes before the outer one at the later
                        // end call.
                        if (album == null) {
                            composer.startReplaceGroup(347637097);
                        } else {
                            composer.startReplaceGroup(347637098);
                            // The style is read again from the same local and copied at 18sp with
                            // the same white colour.
                            TextComponents.Text(album, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, app.compose.ComposeJava.copyTextStyle((TextStyle) composer.consume(textStyleLocal), color, app.compose.ComposeJava.sp(18), null, null, 0L, 0L, 16777212), composer, 0, 3120, 55294);
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(346893501);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // The toolbar's end (app.module.Toolbar's ToolbarEnd): the settings button, which sets
                // the toolbar's flag (FlagSetterAction mode 0), and the clock.
                app.viewmodel.ToolbarViewModel viewModel = (app.viewmodel.ToolbarViewModel) this.captured;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // The stored value slot holds the click action between recompositions.
                    boolean ownerChanged = composer.changedInstance(viewModel);
                    Object clickRemembered = composer.rememberedValue();
                    // The click action is rebuilt when the view model instance changes.
                    if (ownerChanged || clickRemembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        clickRemembered = new app.module.FlagSetterAction(viewModel, 0);
                        composer.updateRememberedValue(clickRemembered);
                    }
                    // The remembered action is passed as the click handler, so the button keeps
                    // one lambda until the view model changes.
                    app.compose.widget.OverlayControlsKt.OverlayButton((kotlin.jvm.functions.Function0) clickRemembered, null, false, null, null, null, app.module.UserScreens.buttonIcon, composer, 100663296, 254);
                    app.module.Screens.showClock(null, composer, 0, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Pair keyValuePair = (Pair) this.captured;
                Function2 innerTextField = (Function2) a1;
                Composer composer = (Composer) a2;
                int flags = (Integer) a3;
                // When the caller gave no change state for the text-field lambda (bits 1 and 2
                // clear), it is computed here: 4 if the instance changed, 2 if not.
                if ((flags & 6) == 0) {
                    flags |= composer.changedInstance(innerTextField) ? 4 : 2;
                }
                // With 0x13, the skip test also needs the text field unchanged: flags 16 becomes
                // 18 for an unchanged field and 18 & 0x13 == 18 allows skipping, whereas a changed
                // field gives 20, 20 & 0x13 == 16, and the row is emitted.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    // The pair's first value sets the border colour, drawn 2 wide with a corner
                    // size of 30 on all four corners.
                    long borderColor = app.compose.ComposeJava.colorValue(keyValuePair.getFirst());
                    CornerSize corner = androidx.compose.foundation.shape.CornerSizeKt.CornerSize(30);
                    Modifier bordered = app.compose.ComposeJava.border(Modifier.Companion, 2, borderColor, new RoundedCornerShape(corner, corner, corner, corner));
                    // One value serves both as inner padding and as the gap after the search icon,
                    // so the two spacings stay equal.
                    float padding = 12;
                    Modifier padded = app.compose.ComposeJava.padding(bordered, padding);
                    // Children are laid out from the start edge and centred vertically: the search
                    // icon, a spacer, then the text field.
                    androidx.compose.ui.layout.MeasurePolicy row = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
                    int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeJava.set(composer, row, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    app.compose.ComposeJava.icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.garretec.tv.R.drawable.ic_search, composer, 0), null, null, 0L, composer, 48, 12);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.width(Modifier.Companion, padding), composer, 0);
                    // The text field gets the change bits from this call's flags (mask 0xe), so it
                    // can skip on its own when nothing changed.
                    innerTextField.invoke(composer, flags & 0xe);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
