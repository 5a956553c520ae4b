package app.settings;




import androidx.compose.runtime.CompositionLocalMap;

import app.compose.widget.OverlayControlsKt;


import app.settings.SettingsEntry;

import app.settings.focus.PelroBexPilot;




import options.MenuOption;




import presenters.OptionCardPresenter;


import settings.FocusRail;
import settings.ui2.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Shared two-argument lambda; {@code kind} selects which body runs.
 */
public final class LambdaDispatcher implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body C runs. Values 0 to 24 have their own cases, and every other value falls
     * through to the default focus-registration body.
     */
    public final int kind;
    /**
     * Each kind casts first and second to its own types. A pair built for the wrong kind therefore
     * fails with ClassCastException when C runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public LambdaDispatcher(int i, Object z, Object obj) {
        this.kind = i;
        this.first = z;
        this.second = obj;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        Object composerEmptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) first;
                SettingsViewModel settingsPanelState = (SettingsViewModel) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                DiagnosticLogDialogs.showDiagnosticDialog(onDismiss, settingsPanelState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                return unit;
            }
            case 1: {
                String message = (String) second;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) first;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                DiagnosticLogDialogs.showErrorDialog(message, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 12: {
                androidx.compose.foundation.layout.g1_2 rowScope = (androidx.compose.foundation.layout.g1_2) first;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                OverlayControlsKt.ButtonRow(rowScope, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 20: {
                OptionCardPresenter presenter = (OptionCardPresenter) first;
                int width = presenter.width;
                MenuOption option = (MenuOption) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier surfaceModifier = x.o_2.f(v1.j_2.a(app.compose.ComposeJava.width(modifierCompanion, width), l0.e_2.a(4)),
                            ca.w_2.n(com.garretec.tv.R.color.button_default_normal_background, composer), y1.c0_2.b);
                    androidx.compose.ui.layout.c1_2 boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(r1.c_2.a, false);
                    int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierFactory = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, surfaceModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    r2.h0_2 entityFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(entityFactory);
                    } else {
                        composer.useNode();
                    }
                    app.compose.ComposeJava.set(composer, boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer, currentCompositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer, modifierFactory, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // The icon is drawn only when iconRes is set, sized width by presenter.height.
                    // Each branch opens its own keyed group, and the H below closes it on both
                    // paths.
                    if (option.iconRes != null) {
                        composer.startReplaceGroup(-1599870033);
                        x.o_2.b(androidx.compose.ui.res.PainterResources_androidKt.painterResource(option.iconRes, composer, 0), option.label, app.compose.ComposeJava.size(modifierCompanion, width, presenter.height),
                                null, androidx.compose.ui.layout.o_2.a, 0.0F, null, composer, 24584, 104);
                    } else {
                        composer.startReplaceGroup(-1601970686);
                    }
                    composer.endReplaceGroup();
                    String label = option.label;
                    androidx.compose.ui.text.TextStyle textStyle = new androidx.compose.ui.text.TextStyle(ca.w_2.n(com.garretec.tv.R.color.button_default_normal_text, composer),
                            bw.c_2.t(12), null, 0L, 0, 0L, 16777212);
                    // The label sits inside the box with padding 15 and 10, aligned by r1.c_2.g.
                    // Its size 12 is set in textStyle.
                    androidx.compose.ui.Modifier paddedModifier = app.compose.ComposeJava.padding(modifierCompanion, 15, 10);
                    r1.h_2 labelAlignment = r1.c_2.g;
                    app.theme2.TextComponents.caption(label, androidx.compose.foundation.layout.x_2.a.b(paddedModifier, labelAlignment), 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                androidx.compose.runtime.MutableState activeNodeLabel = (androidx.compose.runtime.MutableState) first;
                FocusRail focusRail = (FocusRail) second;
                SettingsEntry oldNode = (SettingsEntry) firstArg;
                SettingsEntry newNode = (SettingsEntry) secondArg;
                // A null newNode changes nothing and logs nothing. oldNode may be null and is then
                // logged as null.
                if (newNode != null) {
                    String entryId = newNode.id;
                    activeNodeLabel.setValue(entryId);
                    // activeNodeLabel is set even when focusRail is null; only the setBlocked call
                    // is skipped.
                    if (focusRail != null) {
                        focusRail.setBlocked(true);
                    }
                    timber.log.Timber.Forest.i(a4.c_2.k("[SettingsPanel] focus handoff begin from=", oldNode != null ? oldNode.id : null, " to=",
                            entryId, " railBlocked=true"));
                }
                return unit;
            }
            case 24: {
                androidx.compose.runtime.MutableState suspendCurrentFocus = (androidx.compose.runtime.MutableState) first;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // As in case 0, secondArg is only type-checked, and v(49) is passed on.
                PelroBexPilot.Host(suspendCurrentFocus, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            default: {
                // currentEntryId and defaultFocusHandler are always set or cleared together in
                // this body.
                androidx.compose.runtime.MutableState currentEntryId = (androidx.compose.runtime.MutableState) first;
                androidx.compose.runtime.MutableState defaultFocusHandler = (androidx.compose.runtime.MutableState) second;
                String entryId2 = (String) firstArg;
                kotlin.jvm.functions.Function1 result = (kotlin.jvm.functions.Function1) secondArg;
                Intrinsics.checkNotNullParameter(entryId2, "entryId");
                // a null handler unregisters the entry, but only when it is the current one
                if (result == null) {
                    if (Intrinsics.areEqual((String) currentEntryId.getValue(), entryId2)) {
                        timber.log.Timber.Forest.i("[PelroBexPilot][L1] unregister default entry entry=".concat(entryId2));
                        currentEntryId.setValue(null);
                        defaultFocusHandler.setValue(null);
                    } else {
                        // A non-current id only logs here, and both values stay as they were.
                        timber.log.Timber.Forest.d(a4.c_2.j("[PelroBexPilot][L2] ignore unregister for non-current entry=", entryId2,
                                " current=", (String) currentEntryId.getValue()));
                    }
                } else {
                    // Registration overwrites any previous entry and handler without comparing
                    // ids, so the last registration wins.
                    currentEntryId.setValue(entryId2);
                    defaultFocusHandler.setValue(result);
                    timber.log.Timber.Forest.i("[PelroBexPilot][L1] register default entry entry=".concat(entryId2));
                }
                return unit;
            }
        }
    }

    /**
     * Same as the three-argument constructor but with kind last. flags is ignored.
     */
    public LambdaDispatcher(Object z, Object obj, int flags, int i) {
        this.kind = i;
        this.first = z;
        this.second = obj;
    }

    /**
     * Kind is fixed at 1. The message goes into second and onDismiss into first, the reverse of
     * the parameter order, because case 1 reads them that way round. flags is not stored.
     */
    public LambdaDispatcher(String message, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.kind = 1;
        this.second = message;
        this.first = onDismiss;
    }
}
