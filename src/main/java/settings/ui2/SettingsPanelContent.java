/*
 * Content of the BoxWithConstraints for a non-root settings route. It derives a panel width from
 * the available space and builds a modifier chain for size, background, padding, focus and layout
 * logging. It then emits a Box layout node by hand. Inside that node it provides two composition
 * locals and runs the screen content through SaveableLambda. The remembered callbacks are rebuilt
 * only when the values they capture change, and the FocusRequester received from
 * SettingsRouteContent ties this panel to that route's focus effect.
 */
package settings.ui2;

import kotlin.Unit;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.layout.MeasurePolicy;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.font.FontFamilies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.media3.SaveableLambda;

import app.nav.SwitchLambda;

import app.navigation.RouteContext;

import app.tv.layout.PosterLayoutUtils;
import app.tv.layout.PosterSize;

import app.ui.button.SectionLocals;

import com.garretec.tv.ui.settings.SettingsFragment;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import androidx.compose.foundation.FocusableKt;

import androidx.compose.ui.graphics.ColorKt;
import app.compose.ComposeJava;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

public final class SettingsPanelContent implements Function3 {
    public final Function2 screenContent;
    public final SettingsFragment fragment;
    public final String routeName;
    public final RouteContext route;
    public final boolean isRoot;
    /**
     * The same FocusRequester that SettingsRouteContent gives to RouteFocusEffect, so that effect
     * can reach this panel.
     */
    public final FocusRequester panelModifier;

    public SettingsPanelContent(boolean isRoot, RouteContext route, String routeName, FocusRequester panelModifier, SettingsFragment fragment, Function2 screenContent) {
        this.isRoot = isRoot;
        this.route = route;
        this.routeName = routeName;
        this.panelModifier = panelModifier;
        this.fragment = fragment;
        this.screenContent = screenContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope scope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // When the caller gave no change information for the scope, this derives it: 4 if the
        // scope changed, 2 if it is the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // 18 under mask 19 means every tracked input reports unchanged, so the whole body can be
        // skipped; bit 1 forces it to run.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            PosterSize posterSize = PosterLayoutUtils.defaultPosterSize;
            // Panel width: 30% of the container clamped to 340..440, never wider than the container.
            float width = ComposeJava.maxWidth(scope);
            // Examples: a container of 1000 gives 300, which is raised to 340. A container of 2000
            // gives 600, which is capped at 440. A container of 300 gives 340, which is wider than
            // 300, so the width stays 300. A width of zero or less falls back to 360.
            if (width <= 0.0F) {
                width = 360.0F;
            } else {
                float clamped = RangesKt.coerceIn(0.3F * width, 340.0F, 440.0F);
                if (!(clamped > width)) {
                    width = clamped;
                }
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            boolean isRoot = this.isRoot;
            RouteContext route = this.route;
            // Pages other than the root and the appearance page get the computed width and a tinted background.
            Modifier padded = ComposeJava.padding(!isRoot && !route.route.equals("/appearance")
                    ? ComposeJava.background(SizeKt.fillMaxHeight(ComposeJava.width(scope.align(modifierCompanion, Alignment.Companion.getCenterEnd()), width), 1.0F), ComposeJava.colorWithAlpha(ColorKt.Color(4279506457L), 0.7F), RectangleShapeKt.getRectangleShape())
                    : ComposeJava.widthInMax(SizeKt.fillMaxHeight(modifierCompanion, 1.0F), 1120), 0.0F, 24);
            // The focus-properties callback captures route and routeName, so it is rebuilt
            // whenever either one changes.
            boolean routeChanged = composer.changedInstance(route);
            String routeName = this.routeName;
            boolean keysChanged = routeChanged | composer.changed(routeName);
            Object focusCallback = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (keysChanged || focusCallback == empty) {
                focusCallback = new SwitchLambda(19, route, routeName);
                composer.updateRememberedValue(focusCallback);
            }
            // The requester is attached to this panel's chain, so requestFocus on it lands in this
            // focus group, subject to the properties set just before it.
            Modifier focused = FocusableKt.focusGroup(FocusRequesterModifierKt.focusRequester(androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(padded, (Function1) focusCallback), this.panelModifier));
            // (intValue & 14) == 4 means the scope itself changed. The logger is rebuilt when the
            // scope, isRoot, route or width changes, so the logged numbers follow the latest
            // layout.
            boolean layoutChanged = (intValue & 14) == 4 | (composer.changed(isRoot) | composer.changedInstance(route) | composer.changed(width));
            Object layoutLogger = composer.rememberedValue();
            if (layoutChanged || layoutLogger == empty) {
                layoutLogger = new SettingsLayoutLogger(isRoot, route, width, scope);
                composer.updateRememberedValue(layoutLogger);
            }
            Modifier logged = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(focused, (Function1) layoutLogger);
            // The measure policy of a Box that aligns children to the top start and does not pass
            // minimum constraints down to them.
            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            androidx.compose.runtime.CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, logged);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted with an applier present; otherwise invalidApplier throws.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // A node is created on first insertion and reused on later passes. The setters below
            // update it in place, and the node stays open until endNode, so start and end must
            // stay paired.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.compose.ComposeJava.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.compose.ComposeJava.set(composer, localValues, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.compose.ComposeJava.init(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.compose.ComposeJava.reconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.compose.ComposeJava.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // Children see the compact flag as true on every panel that is not the root.
            ProvidedValue compactValue = SectionLocals.compactLocal.provides(!isRoot);
            StaticProvidableCompositionLocal providerWrapper = FontFamilies.secondaryFontFamily;
            SettingsFragment settingsFragment = this.fragment;
            boolean fragmentChanged = composer.changedInstance(settingsFragment);
            // A bound reference to the fragment's reloadInterfaceFont. It is rebuilt only when a
            // different fragment instance arrives and is provided through
            // FontFamilies.secondaryFontFamily.
            Object reloadFont = composer.rememberedValue();
            if (fragmentChanged || reloadFont == empty) {
                androidx.compose.ui.platform.FunctionReferences reference = new androidx.compose.ui.platform.FunctionReferences(0, settingsFragment, SettingsFragment.class, "reloadInterfaceFont", "reloadInterfaceFont()V", 0, 0, 12);
                composer.updateRememberedValue(reference);
                reloadFont = reference;
            }
            // Both provided values apply only to the screen content wrapped here, inside the panel
            // node.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(new androidx.compose.runtime.ProvidedValue[]{compactValue, providerWrapper.provides(reloadFont)}, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-765115443, true, new SaveableLambda(6, this.screenContent), composer, 54), composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
