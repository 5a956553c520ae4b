package app.compose.pipeline;

import android.support.v4.media.session.AppThemeKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.foundation.layout.StartCenterEndPlacement;
import androidx.compose.foundation.text.selection.SelectionController;
import androidx.compose.ui.layout.LayoutCallbackModifiers;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.platform.ComposeView;

import androidx.compose.runtime.internal.ComposableLambda;

import app.auth2.CloudAuthComposablesKt;
import app.auth2.SessionPhase;
import app.compose.box.BoxModifierKt;
import app.compose.box.BoxModifierScope;
import app.compose.foundation.ModifierExtensions;
import app.compose.layout.ComposeText;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import app.compose.runtime.LocalValues;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.compose.widget.ButtonColors;
import app.compose.widget.ButtonDefaults;
import app.compose.widget.TvButtonKt;
import app.di.KoinHelper;
import app.di.KoinScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.geometry.Outline2;
import app.geometry.PointHolder;
import app.layout.constraints.ConstraintsValue;
import app.mapping.TextStyleHolder;
import app.identity.PreferenceKey;
import app.module.NavigateAction;
import app.module.TabContents;
import app.module.TabDestination;
import app.navigation.Navigator;
import app.prefs.PreferenceStore;
import app.profile.ProfileTextState;
import app.scroll.ScrollState;
import app.search.ui.VoiceSearchBarKt;
import app.settings.SettingsStateUpdater;
import app.settings.flow.SettingFlowCollector;
import app.settings.focus.PelroBexPilot;
import app.settings2.AppPreferences;
import app.tasks2.TasksKt;
import app.theme2.ColorScheme;
import app.theme2.ProfileScreenModel;
import app.theme2.TextComponents;
import app.theme2.ThemeLocals;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.util.ScrollMetrics;
import com.garretec.tv.ui.settings.SettingsFragment;
import settings.docs.DocumentDialog;
import app.settings3.FocusHandoffListener;
import settings.ui2.SettingsHost;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * One Function2 used for many unrelated bodies. The three captured objects are untyped, and each
 * case casts them to the types that case needs, so the creator must pass objects matching the kind
 * it chooses.
 */
public final class ContentLambda implements Function2 {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Only the second int becomes the kind. The three objects are stored in the order the cases
     * read them as first, second and third.
     */
    public ContentLambda(int i, int i2, Object capturedB, Object capturedC, Object capturedD) {
        this.kind = i2;
        this.first = capturedB;
        this.second = capturedC;
        this.third = capturedD;
    }

    @Override
    public final Object invoke(Object a0, Object b0) {
        switch (this.kind) {
            case 0:
                ScrollMetrics capturedB = (ScrollMetrics) this.first;
                FlingPhysics capturedC = (FlingPhysics) this.second;
                ScrollConsumer capturedD = (ScrollConsumer) this.third;
                float a = (Float) a0;
                ((Float) b0).floatValue();
                // The step is the distance from the stored value to the new position, flipped both
                // before and after consuming so the result is back in the caller's direction.
                // Example: value 10, new position 25 gives a request of 15; if 10 is consumed,
                // value becomes 20.
                float d2 = capturedC.reverseIfNeeded(capturedC.toFloat(capturedD.consume(capturedC.toOffset(capturedC.reverseIfNeeded(a - capturedB.value)))));
                capturedB.value += d2;
                return Unit.INSTANCE;
            case 1:
                TabDestination destination = (TabDestination) this.first;
                Navigator navigator = (Navigator) this.second;
                ButtonColors tabColors = (ButtonColors) this.third;
                Composer composer1 = (Composer) a0;
                int flags1 = (Integer) b0;
                // In the changed flags, bits 0-1 equal to 2 mean no input changed, so the composer
                // may skip the body. Any other value makes it run.
                if (composer1.shouldExecute((flags1 & 3) != 2, flags1 & 1)) {
                    // The click action is rebuilt only on first composition (empty marker) or when
                    // the destination ordinal or navigator changes. Otherwise the remembered one
                    // is reused.
                    boolean homeChanged = composer1.changedInt(destination.ordinal()) | composer1.changedInstance(navigator);
                    Object homeAction = composer1.rememberedValue();
                    Object empty1 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (homeChanged || homeAction == empty1) {
                        homeAction = new NavigateAction(destination, navigator, 0);
                        composer1.updateRememberedValue(homeAction);
                    }
                    Function0 homeClick = (Function0) homeAction;
                    ButtonColors searchColors;
                    // The selected tab keeps the given colors, the other one uses the default colors.
                    if (destination == TabDestination.Home) {
                        // Both branches open a group with its own key, even the empty one, so the
                        // slot tables of the two paths stay apart when the destination switches.
                        composer1.startReplaceGroup(-1999572286);
                        composer1.endReplaceGroup();
                        searchColors = tabColors;
                    } else {
                        composer1.startReplaceGroup(-1999571048);
                        // searchColors must take the passed colors before tabColors is overwritten
                        // with the defaults below.
                        searchColors = tabColors;
                        tabColors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer1, 63);
                        composer1.endReplaceGroup();
                    }
                    TvButtonKt.TvButton(homeClick, null, false, null, tabColors, null, TabContents.home, composer1, 100663296, 222);
                    boolean searchChanged = composer1.changedInt(destination.ordinal()) | composer1.changedInstance(navigator);
                    Object searchAction = composer1.rememberedValue();
                    if (searchChanged || searchAction == empty1) {
                        // The same inputs as the home action, but the last argument 1
                        // distinguishes this action from the home one built with 0.
                        searchAction = new NavigateAction(destination, navigator, 1);
                        composer1.updateRememberedValue(searchAction);
                    }
                    Function0 searchClick = (Function0) searchAction;
                    // On Search, searchColors still holds the passed colors from the branch above.
                    // Otherwise it is replaced by the defaults.
                    if (destination == TabDestination.Search) {
                        composer1.startReplaceGroup(-1999560958);
                        composer1.endReplaceGroup();
                    } else {
                        composer1.startReplaceGroup(-1999559720);
                        searchColors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer1, 63);
                        composer1.endReplaceGroup();
                    }
                    TvButtonKt.TvButton(searchClick, null, false, null, searchColors, null, TabContents.search, composer1, 100663296, 222);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // Measures a row with start, center and end slots. The slots are subcomposed in
                // that order because the center width depends on both sides.
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) a0;
                ConstraintsValue constraints = (ConstraintsValue) b0;
                Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeLayout");
                long j = constraints.value;
                // Start and end slots may take at most a third of the width each.
                long b = ConstraintsValue.copy(0, ConstraintsValue.maxWidth(j) / 3, 0, 0, 8, j);
                Iterable<Measurable> startMeasurables = scope.subcompose("start", (Function2) this.first);
                ArrayList<Placeable> startPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(startMeasurables, 10));
                for (Measurable measurable : startMeasurables) {
                    startPlaceables.add(measurable.measure(b));
                }
                Iterable<Measurable> endMeasurables = scope.subcompose("end", (ComposableLambda) this.second);
                ArrayList<Placeable> endPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(endMeasurables, 10));
                for (Measurable measurable2 : endMeasurables) {
                    endPlaceables.add(measurable2.measure(b));
                }
                // Widest start child, or 0 when the start slot is empty.
                Iterator<Placeable> startWidths = startPlaceables.iterator();
                Integer valueOf;
                if (!startWidths.hasNext()) {
                    valueOf = null;
                } else {
                    valueOf = startWidths.next().getWidth();
                    while (startWidths.hasNext()) {
                        Integer next = startWidths.next().getWidth();
                        if (valueOf.compareTo(next) < 0) {
                            valueOf = next;
                        }
                    }
                }
                int n1 = valueOf != null ? valueOf.intValue() : 0;
                Iterator<Placeable> endWidths = endPlaceables.iterator();
                Integer valueOf2;
                if (!endWidths.hasNext()) {
                    valueOf2 = null;
                } else {
                    valueOf2 = endWidths.next().getWidth();
                    while (endWidths.hasNext()) {
                        Integer next2 = endWidths.next().getWidth();
                        if (valueOf2.compareTo(next2) < 0) {
                            valueOf2 = next2;
                        }
                    }
                }
                // Both sides reserve the wider of the two widths, so the center stays centered.
                // Example: width 900, start 200, end 250 gives 250 per side and 400 for the
                // center.
                int n2 = Math.max(n1, valueOf2 != null ? valueOf2.intValue() : 0);
                // The center slot gets the width left between the wider side on both ends.
                int n3 = ConstraintsValue.maxWidth(j) - n2 * 2;
                // Keeps the center constraint non-negative if the sides together exceed the full
                // width.
                if (n3 < 0) n3 = 0;
                Iterable<Measurable> centerMeasurables = scope.subcompose("center", (Function2) this.third);
                ArrayList<Placeable> centerPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(centerMeasurables, 10));
                for (Measurable measurable3 : centerMeasurables) {
                    // Center children keep the incoming constraints except for the max width.
                    centerPlaceables.add(measurable3.measure(ConstraintsValue.copy(0, n3, 0, 0, 12, constraints.value)));
                }
                // The row height is the tallest child over all three slots. Empty slots count as
                // 0, so a row with no children is 0 high.
                Iterator<Placeable> startHeights = startPlaceables.iterator();
                Integer valueOf3;
                if (!startHeights.hasNext()) {
                    valueOf3 = null;
                } else {
                    valueOf3 = startHeights.next().getHeight();
                    while (startHeights.hasNext()) {
                        Integer next3 = startHeights.next().getHeight();
                        if (valueOf3.compareTo(next3) < 0) {
                            valueOf3 = next3;
                        }
                    }
                }
                int n4 = valueOf3 != null ? valueOf3.intValue() : 0;
                Iterator<Placeable> centerHeights = centerPlaceables.iterator();
                Integer valueOf4;
                if (!centerHeights.hasNext()) {
                    valueOf4 = null;
                } else {
                    valueOf4 = centerHeights.next().getHeight();
                    while (centerHeights.hasNext()) {
                        Integer next4 = centerHeights.next().getHeight();
                        if (valueOf4.compareTo(next4) < 0) {
                            valueOf4 = next4;
                        }
                    }
                }
                int n5 = valueOf4 != null ? valueOf4.intValue() : 0;
                Iterator<Placeable> endHeights = endPlaceables.iterator();
                Integer valueOf5 = null;
                if (endHeights.hasNext()) {
                    valueOf5 = endHeights.next().getHeight();
                    while (endHeights.hasNext()) {
                        Integer next5 = endHeights.next().getHeight();
                        if (valueOf5.compareTo(next5) < 0) {
                            valueOf5 = next5;
                        }
                    }
                }
                int n6 = valueOf5 != null ? valueOf5.intValue() : 0;
                Integer valueOf8 = (Integer) CollectionsKt.maxOrNull(CollectionsKt.listOf(new Integer[]{n4, n5, n6}));
                int valueOf9 = valueOf8 != null ? valueOf8.intValue() : 0;
                // The row always takes the full max width of the incoming constraints, however
                // narrow its children are.
                int n7 = ConstraintsValue.maxWidth(j);
                StartCenterEndPlacement placementContent = new StartCenterEndPlacement(startPlaceables, centerPlaceables, endPlaceables, valueOf9, constraints);
                return scope.layout(n7, valueOf9, MapsKt.emptyMap(), placementContent);
            case 3:
                SessionPhase phase = (SessionPhase) this.first;
                Modifier modifier = (Modifier) this.second;
                String message = (String) this.third;
                // Bit 0 is set in the flags passed on, so the called composable does not skip.
                int v = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49 | 1);
                ((Integer) b0).getClass();
                CloudAuthComposablesKt.AuthStatusRow(phase, modifier, message, (Composer) a0, v);
                return Unit.INSTANCE;
            case 4:
                ProfileScreenModel model = (ProfileScreenModel) this.first;
                ProfileTextState textState = (ProfileTextState) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                Composer composer = (Composer) a0;
                int flags4 = (Integer) b0;
                if (composer.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    TextStyleHolder style = model.style;
                    // Copies the model style. The font is replaced by textState when it is
                    // non-null, otherwise the style's own font is kept.
                    TextStyleHolder labelStyle = TextStyleHolder.copy(style, 0L, 0L, null, textState == null ? style.span.font : textState, 0L, 0L, 16777183);
                    TextComponents.provide(labelStyle, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer2 = (Composer) a0;
                int intValue = ((Integer) b0).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    long scrimColor = ((ColorScheme) composer2.consume(ThemeLocals.colorScheme)).scrim;
                    FillElement paddingValues = SizeModifiers.fillMaxSize;
                    // Scrim alpha before scaling. Example: alpha 0.5 and progress 0.4 give a drawn
                    // alpha of 0.2.
                    float d = PointHolder.alpha(scrimColor);
                    // The scrim alpha follows the state's progress.
                    Modifier modifier2 = ModifierExtensions.decorate(BoxModifierKt.clip(ModifierExtensions.background(paddingValues,
                            PointHolder.withAlpha(scrimColor, ((Number) ((ScrollState) this.second).progress.getValue()).floatValue() * d), Outline2.rectangle),
                            (BoxModifierScope) this.first));
                    // The children of this node are centered.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.center, false);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHash());
                    LocalValues localValues = composer2.getCurrentLocalMap();
                    Modifier m = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier2);
                    ComposeText.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // A node can only be emitted with an applier. This path always ends in an
                    // exception.
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused and only its properties are set again.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, locals and key hash are set before initNode, and the
                    // modifier after it.
                    app.compose.ComposeJava.set(composer2, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer2, localValues, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer2, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer2, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer2, m, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    ((ComposableLambda) this.third).invoke3(BoxScopeInstance.INSTANCE, composer2, 6);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer3 = (Composer) a0;
                int v2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                ((Integer) b0).getClass();
                // Passes the three captured values on with fixed changed flags. b0 is only checked
                // to be a non-null Integer.
                TasksKt.SelectableArea((Modifier) this.first, (SelectionController) this.second, (ComposableLambda) this.third, composer3, v2);
                return Unit.INSTANCE;
            case 7:
                Composer composer4 = (Composer) a0;
                int intValue3 = ((Integer) b0).intValue();
                if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Object rememberedValue = composer4.rememberedValue();
                    // Remembered without keys, so the updater keeps the MutableState it was first
                    // built with even if a different one is captured later.
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new SettingsStateUpdater((MutableState) this.second, 6);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    Modifier observed = LayoutCallbackModifiers.onLayout((Modifier) this.first, (Function1) rememberedValue);
                    // Children are aligned to the top start.
                    MeasurePolicy measurePolicyS = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.topStart, true);
                    int hashCode2 = Long.hashCode(composer4.getCompositeKeyHash());
                    LocalValues localValues2 = composer4.getCurrentLocalMap();
                    Modifier m2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer4, observed);
                    ComposeText.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (composer4.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory2);
                    } else {
                        composer4.useNode();
                    }
                    app.compose.ComposeJava.set(composer4, measurePolicyS, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer4, localValues2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer4, hashCode2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer4, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer4, m2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    ((ComposableLambda) this.third).invoke(composer4, 0);
                    composer4.endNode();
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Modifier modifier3 = (Modifier) this.third;
                int v3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
                ((Integer) b0).getClass();
                VoiceSearchBarKt.VoiceSearchBar((Function1) this.first, (Function0) this.second, modifier3, (Composer) a0, v3);
                return Unit.INSTANCE;
            case 9:
                Composer composer5 = (Composer) a0;
                int flags9 = (Integer) b0;
                if (composer5.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    composer5.startReplaceGroup(-1168520582);
                    KoinScope koinScope = KoinHelper.currentScope(composer5);
                    composer5.startReplaceGroup(-1633490746);
                    // AppPreferences is fetched from the scope again only when the scope changes.
                    boolean scopeChanged = composer5.changed(null) | composer5.changed(koinScope);
                    Object preferencesValue = composer5.rememberedValue();
                    Object empty9 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (scopeChanged || preferencesValue == empty9) {
                        preferencesValue = koinScope.get(Reflection.factory.getOrCreateKotlinClass(AppPreferences.class), null, null);
                        composer5.updateRememberedValue(preferencesValue);
                    }
                    composer5.endReplaceGroup();
                    composer5.endReplaceGroup();
                    PreferenceStore preferences = (AppPreferences) preferencesValue;
                    PreferenceKey settingKey = AppPreferences.settingKey;
                    // The state is remembered without keys and seeded once from the stored
                    // preference. Later updates reach it through the collector below.
                    Object stateValue = composer5.rememberedValue();
                    if (stateValue == empty9) {
                        stateValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(preferences.current(settingKey), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                        composer5.updateRememberedValue(stateValue);
                    }
                    MutableState settingState = (MutableState) stateValue;
                    Object currentValue = settingState.getValue();
                    // A new collector is made when the preferences or the key instance changes.
                    boolean collectorChanged = composer5.changedInstance(preferences) | composer5.changedInstance(settingKey);
                    Object objH = composer5.rememberedValue();
                    if (collectorChanged || objH == empty9) {
                        SettingFlowCollector settingFlowCollector = new SettingFlowCollector(preferences, settingKey, settingState, null, 0);
                        composer5.updateRememberedValue(settingFlowCollector);
                        objH = settingFlowCollector;
                    }
                    // The effect is keyed on the current state value, so it restarts each time
                    // that value changes.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(currentValue, (Function2) objH, composer5, 0);
                    AppThemeKt.AppTheme(null, null, null, ComposableLambdaFactory.remember(-1584423437,
                            new SettingsHost(settingState, (FocusHandoffListener) this.first, (SettingsFragment) this.second, (ComposeView) this.third), composer5), composer5, 3072, 7);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer6 = (Composer) a0;
                int v4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(391);
                ((Integer) b0).getClass();
                // Forwards the two strings and the callback with fixed changed flags.
                DocumentDialog.show((String) this.first, (String) this.second, (Function0) this.third, composer6, v4);
                return Unit.INSTANCE;
            // Handles every kind not matched above.
            default:
                Composer composer7 = (Composer) a0;
                int v5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                ((Integer) b0).getClass();
                // Forwards the captured state, callback and content with fixed changed flags.
                PelroBexPilot.SettingsRouteBackHost((MutableState) this.first, (Function1) this.second, (ComposableLambda) this.third, composer7, v5);
                return Unit.INSTANCE;
        }
    }

    public ContentLambda(Object capturedB, Object capturedC, Object capturedD, int i) {
        this.kind = i;
        this.first = capturedB;
        this.second = capturedC;
        this.third = capturedD;
    }

    /**
     * Always builds kind 5, whose body reads first as the box scope, second as the scroll state
     * and third as the content.
     */
    public ContentLambda(BoxModifierScope capturedB, ScrollState capturedC, ComposableLambda capturedD) {
        this.kind = 5;
        this.first = capturedB;
        this.second = capturedC;
        this.third = capturedD;
    }
}
