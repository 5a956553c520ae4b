/*
 * Bundles twelve unrelated callbacks into one two-argument function: $parentFlags chooses which
 * body invoke runs, and the three Object fields hold that body's captured values. Most bodies are
 * Compose content. They read the Composer and change flags from the two arguments, then either
 * skip or emit UI such as tab buttons, a styled text provider, layout nodes, dialogs or settings
 * screens. Branch 0 instead adjusts a consumed float amount, and branch 2 measures a three-slot
 * row and returns its layout result. The fields are set once by a constructor and only read
 * afterwards, so one instance always runs the same body.
 */
package app.channelsync;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.platform.ComposeView;

import com.garretec.tv.ui.settings.SettingsFragment;

import animation.FloatState;
import app.evlerix.CloudAuthComponentsKt;
import app.evlerix.PresentationPhase;
import kotlin.Unit;
import button.ButtonColors;
import button.ButtonDefaults;
import button.ButtonKt;
import composeutil.ComposeModifiers;
import di.KoinKt;
import app.settings4.MarkdownDialog;
import drawing.Density;
import drawing.DrawModifiers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import functions.Supplier;
import geometry.ShapeDefaults;
import geometry.SizeKt;
import internal.ClassRefs;
import internal.FloatRef;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import modifiers.ModifierKt;
import app.navigation.Navigator;
import node.NodeConstructor;
import node.NodeSetters;
import app.identity.PreferenceKey;
import prefsync.PreferenceSyncLambda;
import reporting.CrashReporter;
import runtime.Composables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import runtime.EffectsKt;
import runtime.EmptyMarker;
import androidx.compose.runtime.MutableState;
import runtime.StringResolver;
import scope.DiScope;
import app.search.SpeechSearchKt;
import selection.SelectionContainerKt;
import app.settings3.FocusHandoffListener;
import app.settings3.SettingsRootContent;
import pelrobex.PelroBexPilotKt;
import style.ContentTypeFilter;
import app.settings2.SettingsScreens;
import tabs.SettingsTab;
import app.settings2.TabNavigationAction;
import text.LocalHolder;
import text.TextHolder;
import text.TextMetrics;
import app.ui.text.TextStyles;
import typography.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import unit.Constraints;
import app.settings.AutoNextViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 to 10 each have their own case, and any other value
     * falls through to the route back-handler body at the end.
     */
    public final int $parentFlags;
    /**
     * $tab, $onClick and $it are untyped slots whose meaning depends on the branch. Each case
     * casts them to its own types, so a mismatch with $parentFlags fails with a ClassCastException
     * when invoke runs.
     */
    public final Object $it;
    public final Object $onClick;
    public final Object $tab;

    /**
     * The first int is ignored; only parentFlags picks the branch.
     */
    public ContentLambda(int unusedFlags, int parentFlags, Object tab, Object onClick, Object it) {
        this.$parentFlags = parentFlags;
        this.$tab = tab;
        this.$onClick = onClick;
        this.$it = it;
    }

    public ContentLambda(Object tab, Object onClick, Object it, int parentFlags) {
        this.$parentFlags = parentFlags;
        this.$tab = tab;
        this.$onClick = onClick;
        this.$it = it;
    }

    /**
     * Fixes the branch to 5, the progress-sized box, with density, state and content in the three
     * slots.
     */
    public ContentLambda(Density density, FloatState state, Function3 content) {
        this.$parentFlags = 5;
        this.$tab = density;
        this.$onClick = state;
        this.$it = content;
    }

    /**
     * The Compose branches take the Composer and the changed-flags int. Branch 0 takes a Float,
     * and branch 2 takes a measure scope and Constraints. Branches 3, 6, 8, 10 and default ignore
     * the second argument and pass fixed flags instead.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.$parentFlags) {
            case 0:
                {
                    FloatRef consumed = (FloatRef) this.$tab;
                    UnitConverter converter = (UnitConverter) this.$onClick;
                    ScopedContext scopedContext = (ScopedContext) this.$it;
                    float floatValue = (Float) first;
                    // The amount offered is the incoming value less what consumed already holds;
                    // it goes through the converter's scale steps and scopedContext.apply. For
                    // example, with first = 10 and consumed.value = 4, only 6 is offered.
                    float delta = converter.scaleUp(converter.scaleDown(scopedContext.apply(converter.scaleToPixels(converter.scaleUp(floatValue - consumed.value)))));
                    // Accumulating here means a later call with a larger total offers only the
                    // part not yet consumed.
                    consumed.value += delta;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SettingsTab tab = (SettingsTab) this.$tab;
                    Navigator navigator = (Navigator) this.$onClick;
                    ButtonColors selectedColors = (ButtonColors) this.$it;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // When the low two flag bits are 2, no parameter is reported changed, so the
                    // composer may skip to the group end instead of composing both buttons again.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // The home action is remembered in a slot and rebuilt only when the tab
                        // ordinal or the navigator instance changes, or on first composition, when
                        // the slot still holds the EMPTY marker.
                        boolean changed = composer.changed(tab.ordinal()) | composer.changedInstance(navigator);
                        Object homeAction = composer.nextSlot();
                        EmptyMarker empty = Composables.EMPTY;
                        if (changed || homeAction == empty) {
                            // The action is built with 0 here and with 1 for the search button
                            // below, using the same tab and navigator.
                            homeAction = new TabNavigationAction(tab, navigator, 0);
                            composer.updateValue(homeAction);
                        }
                        Supplier onHomeClick = (Supplier) homeAction;
                        ButtonColors searchColors;
                        // The selected tab keeps the given colors, the other one gets the defaults.
                        if (tab == SettingsTab.Home) {
                            // Each branch opens and closes its own replaceable group, so the slot
                            // table stays aligned whichever way the tab comparison goes.
                            composer.startReplaceableGroup(-1999572286);
                            composer.endReplaceableGroup();
                            searchColors = selectedColors;
                        } else {
                            composer.startReplaceableGroup(-1999571048);
                            // searchColors must take the given colors before selectedColors is
                            // overwritten with defaults, because the search button still needs
                            // them when Search is the selected tab.
                            searchColors = selectedColors;
                            selectedColors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer, 63);
                            composer.endReplaceableGroup();
                        }
                        // By now selectedColors holds the given colors only when Home is the
                        // selected tab.
                        ButtonKt.Button(onHomeClick, null, false, null, selectedColors, null, SettingsScreens.headerComposable, composer, 100663296, 222);
                        boolean changed2 = composer.changed(tab.ordinal()) | composer.changedInstance(navigator);
                        Object searchAction = composer.nextSlot();
                        if (changed2 || searchAction == empty) {
                            searchAction = new TabNavigationAction(tab, navigator, 1);
                            composer.updateValue(searchAction);
                        }
                        Supplier onSearchClick = (Supplier) searchAction;
                        // searchColors already holds the given colors, so the Search branch leaves
                        // them alone; otherwise defaults replace them.
                        if (tab == SettingsTab.Search) {
                            composer.startReplaceableGroup(-1999560958);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-1999559720);
                            searchColors = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer, 63);
                            composer.endReplaceableGroup();
                        }
                        ButtonKt.Button(onSearchClick, null, false, null, searchColors, null, SettingsScreens.contentComposable, composer, 100663296, 222);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Start and end slots get up to a third of the width each; the center gets what is left between them.
                    Function2 startContent = (Function2) this.$tab;
                    Function3 endContent = (Function3) this.$onClick;
                    Function2 centerContent = (Function2) this.$it;
                    SubcomposeMeasureScope scope = (SubcomposeMeasureScope) first;
                    Constraints constraints = (Constraints) second;
                    long value = constraints.value;
                    // With an incoming max width of 900, each start and end child may be at most
                    // 300 wide.
                    long sideConstraints = Constraints.copy(0, Constraints.getMaxWidth(value) / 3, 0, 0, 8, value);
                    // Start and end are subcomposed and measured before center, because the center
                    // width depends on their widths. The results are later read as Placeables.
                    Iterable startMeasurables = scope.subcompose("start", startContent);
                    ArrayList startPlaceables = new ArrayList<>(kotlin.collections.t_2.collectionSizeOrDefault(startMeasurables, 10));
                    for (Measurable measurable : (Iterable<Measurable>) startMeasurables) {
                        startPlaceables.add(measurable.R(sideConstraints));
                    }
                    Iterable endMeasurables = scope.subcompose("end", endContent);
                    ArrayList endPlaceables = new ArrayList<>(kotlin.collections.t_2.collectionSizeOrDefault(endMeasurables, 10));
                    for (Measurable measurable : (Iterable<Measurable>) endMeasurables) {
                        endPlaceables.add(measurable.R(sideConstraints));
                    }
                    // Finds the widest start placeable, or null when the start slot emitted
                    // nothing; null later reads as 0.
                    Iterator startIterator = startPlaceables.iterator();
                    Integer maxStartWidth;
                    if (!startIterator.hasNext()) {
                        maxStartWidth = null;
                    } else {
                        maxStartWidth = ((Placeable) startIterator.next()).width;
                        while (startIterator.hasNext()) {
                            Integer width = ((Placeable) startIterator.next()).width;
                            if (((Comparable) maxStartWidth).compareTo((Object) width) < 0) {
                                maxStartWidth = width;
                            }
                        }
                    }
                    int fallbackHeight = 0;
                    int startWidth = maxStartWidth != null ? maxStartWidth.intValue() : 0;
                    Iterator endIterator = endPlaceables.iterator();
                    Integer maxEndWidth;
                    if (!endIterator.hasNext()) {
                        maxEndWidth = null;
                    } else {
                        maxEndWidth = ((Placeable) endIterator.next()).width;
                        while (endIterator.hasNext()) {
                            Integer width = ((Placeable) endIterator.next()).width;
                            if (((Comparable) maxEndWidth).compareTo((Object) width) < 0) {
                                maxEndWidth = width;
                            }
                        }
                    }
                    // The same side width is reserved on both edges. For example, a start of 120
                    // and an end of 200 reserve 200 each, leaving 900 − 400 = 500 for the center.
                    int sideWidth = Math.max(startWidth, maxEndWidth != null ? maxEndWidth.intValue() : 0);
                    int remainingWidth = Constraints.getMaxWidth(value) - sideWidth * 2;
                    // Clamped at 0, so a negative remainder never reaches Constraints.copy.
                    int centerWidth = remainingWidth < 0 ? 0 : remainingWidth;
                    Iterable centerMeasurables = scope.subcompose("center", centerContent);
                    Integer maxEndHeight = null;
                    ArrayList centerPlaceables = new ArrayList<>(kotlin.collections.t_2.collectionSizeOrDefault(centerMeasurables, 10));
                    for (Measurable measurable : (Iterable<Measurable>) centerMeasurables) {
                        // Each center child gets a fresh copy of the original constraints, with
                        // the max width set to centerWidth.
                        centerPlaceables.add(measurable.R(Constraints.copy(0, centerWidth, 0, 0, 12, constraints.value)));
                    }
                    // Each slot's height is reduced to its tallest child, with 0 for an empty
                    // slot.
                    Iterator startHeightIterator = startPlaceables.iterator();
                    Integer maxStartHeight;
                    if (!startHeightIterator.hasNext()) {
                        maxStartHeight = null;
                    } else {
                        maxStartHeight = ((Placeable) startHeightIterator.next()).height;
                        while (startHeightIterator.hasNext()) {
                            Integer height = ((Placeable) startHeightIterator.next()).height;
                            if (((Comparable) maxStartHeight).compareTo((Object) height) < 0) {
                                maxStartHeight = height;
                            }
                        }
                    }
                    Integer startHeight = maxStartHeight != null ? maxStartHeight.intValue() : 0;
                    Iterator centerIterator = centerPlaceables.iterator();
                    Integer maxCenterHeight;
                    if (!centerIterator.hasNext()) {
                        maxCenterHeight = null;
                    } else {
                        maxCenterHeight = ((Placeable) centerIterator.next()).height;
                        while (centerIterator.hasNext()) {
                            Integer height = ((Placeable) centerIterator.next()).height;
                            if (((Comparable) maxCenterHeight).compareTo((Object) height) < 0) {
                                maxCenterHeight = height;
                            }
                        }
                    }
                    Integer centerHeight = maxCenterHeight != null ? maxCenterHeight.intValue() : 0;
                    Iterator endHeightIterator = endPlaceables.iterator();
                    if (endHeightIterator.hasNext()) {
                        maxEndHeight = ((Placeable) endHeightIterator.next()).height;
                        while (endHeightIterator.hasNext()) {
                            Integer height = ((Placeable) endHeightIterator.next()).height;
                            if (((Comparable) maxEndHeight).compareTo((Object) height) < 0) {
                                maxEndHeight = height;
                            }
                        }
                    }
                    // The three slot heights are combined into the row height; if that yields
                    // null, the height falls back to 0.
                    Integer layoutHeight = (Integer) kotlin.collections.s_2.e0(kotlin.collections.e0_2.n(new Integer[]{startHeight,
                            centerHeight, maxEndHeight != null ? maxEndHeight.intValue() : 0}));
                    int height = layoutHeight != null ? layoutHeight.intValue() : fallbackHeight;
                    // The row always takes the full incoming max width, however narrow its
                    // children are.
                    int layoutWidth = Constraints.getMaxWidth(value);
                    androidx.compose.foundation.layout.a0_2 placement = new androidx.compose.foundation.layout.a0_2(startPlaceables,
                            centerPlaceables, endPlaceables, height, constraints);
                    // The placement object receives all three placeable lists, the height and the
                    // original constraints, and is handed to layout to position the children.
                    return scope.layout(layoutWidth, height, kotlin.collections.y_2.i, placement);
                }
            case 3:
                {
                    PresentationPhase phase = (PresentationPhase) this.$tab;
                    Modifier modifier = (Modifier) this.$onClick;
                    String label = (String) this.$it;
                    Composer composer = (Composer) first;
                    // No skip check is made in this branch, so every invoke calls renderStatusRow
                    // with the captured phase, modifier and label.
                    CloudAuthComponentsKt.renderStatusRow(phase, modifier, label, composer, ComposerKt.updateChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    TextHolder holder = (TextHolder) this.$tab;
                    ContentTypeFilter filter = (ContentTypeFilter) this.$onClick;
                    Function3 content = (Function3) this.$it;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        TextStyle textStyle = holder.style;
                        // Only the color of the holder's style is replaced: filter when it is
                        // non-null, otherwise the style's own span color, so a null filter leaves
                        // the color unchanged. content then runs with that style provided.
                        TextStyles.ProvideTextStyle(TextStyle.copy(textStyle, 0L, 0L, null, filter == null ? textStyle.spanStyle.color : filter, 0L, 0L, 16777183), content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Density density = (Density) this.$tab;
                    FloatState state = (FloatState) this.$onClick;
                    Function3 content = (Function3) this.$it;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // The font size comes from the composition local, so the box scales with
                        // the surrounding text.
                        long fontSize = ((TextMetrics) composer.consume(LocalHolder.current)).fontSize;
                        androidx.compose.foundation.layout.m0_2 fill = androidx.compose.foundation.layout.s1_2.c;
                        // The value passed with fontSize is progress × height; for example, 0.25 ×
                        // 20 gives 5. Reading progress here makes this branch run again when it
                        // changes.
                        float height = SizeKt.heightOf(fontSize);
                        Modifier modifier = ModifierKt.sizeModifier(DrawModifiers.withDensity(ModifierKt.sizeModifierFrom(fill,
                                SizeKt.withWidth(fontSize, ((Number) state.progress.getValue()).floatValue() * height), ShapeDefaults.DEFAULT), density));
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.s_2.d(Alignment.Center, false);
                        int compositeKeyHash = Long.hashCode(composer.getCurrentCompositeKeyHash());
                        StringResolver localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeModifiers.applyComposeModifier(composer, modifier);
                        NodeConstructor constructor = NodeSetters.Constructor;
                        // Without an applier the node cannot be emitted, so invalidApplier throws
                        // and the throw after it is never reached.
                        if (composer.applier() == null) {
                            ComposerKt.invalidApplier();
                            throw null;
                        }
                        // A new layout node is created only while inserting; on recomposition the
                        // existing node is reused and only its properties are updated by the
                        // setters below.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The setters run between startNode and content, so the node is configured
                        // before its children are emitted.
                        ComposerKt.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy);
                        ComposerKt.set(composer, localMap, NodeSetters.SetDensity);
                        ComposerKt.setInt(composer, compositeKeyHash, NodeSetters.SetLayoutDirection);
                        ComposerKt.setView(composer, NodeSetters.SetViewConfiguration);
                        ComposerKt.set(composer, materialized, NodeSetters.SetModifier);
                        // Whatever content emits becomes the box's children; endNode must follow
                        // to close the node.
                        content.invoke(androidx.compose.foundation.layout.w_2.a, composer, 6);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) this.$tab;
                    androidx.compose.foundation.text.selection.r1_2 selectionState = (androidx.compose.foundation.text.selection.r1_2) this.$onClick;
                    Function3 content = (Function3) this.$it;
                    Composer composer = (Composer) first;
                    // The captured modifier, selection state and content are forwarded with fixed
                    // flags.
                    SelectionContainerKt.SelectionContainer(modifier, selectionState, content, composer, ComposerKt.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Modifier modifier = (Modifier) this.$tab;
                    MutableState scrollState = (MutableState) this.$onClick;
                    Function3 content = (Function3) this.$it;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // The focus callback is created once, on first composition, and reused
                        // afterwards, bound to the scrollState seen then.
                        Object callback = composer.nextSlot();
                        if (callback == Composables.EMPTY) {
                            callback = new FocusStateCallback(scrollState, 4);
                            composer.updateValue(callback);
                        }
                        // positioned wraps the given modifier together with the remembered
                        // callback before the node is built.
                        Modifier positioned = androidx.compose.ui.layout.k.m(modifier, (Function1) callback);
                        // Children are aligned to the top-start corner.
                        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.s_2.d(Alignment.TopStart, true);
                        int compositeKeyHash = Long.hashCode(composer.getCurrentCompositeKeyHash());
                        StringResolver localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeModifiers.applyComposeModifier(composer, positioned);
                        NodeConstructor constructor = NodeSetters.Constructor;
                        if (composer.applier() == null) {
                            ComposerKt.invalidApplier();
                            throw null;
                        }
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerKt.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy);
                        ComposerKt.set(composer, localMap, NodeSetters.SetDensity);
                        ComposerKt.setInt(composer, compositeKeyHash, NodeSetters.SetLayoutDirection);
                        ComposerKt.setView(composer, NodeSetters.SetViewConfiguration);
                        ComposerKt.set(composer, materialized, NodeSetters.SetModifier);
                        // Unlike the centered box, content is invoked here with flags 0.
                        content.invoke(androidx.compose.foundation.layout.w_2.a, composer, 0);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Function1 onQuery = (Function1) this.$tab;
                    Supplier onClose = (Supplier) this.$onClick;
                    Modifier modifier = (Modifier) this.$it;
                    Composer composer = (Composer) first;
                    // The query and close callbacks and the modifier go to speechSearchBar
                    // unchanged.
                    SpeechSearchKt.speechSearchBar(onQuery, onClose, modifier, composer, ComposerKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    FocusHandoffListener listener = (FocusHandoffListener) this.$tab;
                    SettingsFragment fragment = (SettingsFragment) this.$onClick;
                    ComposeView view = (ComposeView) this.$it;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // The view model is fetched from the current Koin scope and remembered,
                        // and fetched again only when the scope changes. The two nested groups
                        // close in reverse order below.
                        composer.startReplaceableGroup(-1168520582);
                        DiScope diScope = KoinKt.currentKoinScope(composer);
                        composer.startReplaceableGroup(-1633490746);
                        boolean changed = composer.changed((Object) null) | composer.changed(diScope);
                        Object viewModelSlot = composer.nextSlot();
                        EmptyMarker empty = Composables.EMPTY;
                        if (changed || viewModelSlot == empty) {
                            viewModelSlot = diScope.get(ClassRefs.INSTANCE.getOrCreateKotlinClass(AutoNextViewModel.class), null, null);
                            composer.updateValue(viewModelSlot);
                        }
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        androidx.media3.session.legacy.n_2 viewModel = (AutoNextViewModel) viewModelSlot;
                        PreferenceKey preferenceKey = AutoNextViewModel.preferenceKey;
                        // The preference state is seeded once from viewModel.H(preferenceKey) and
                        // kept across recompositions; later changes flow only through this state.
                        Object stateSlot = composer.nextSlot();
                        if (stateSlot == empty) {
                            stateSlot = ComposerKt.mutableStateOf(viewModel.H(preferenceKey));
                            composer.updateValue(stateSlot);
                        }
                        MutableState preferenceState = (MutableState) stateSlot;
                        // Reading the value here is what ties the effect below to it.
                        Object value = preferenceState.getValue();
                        boolean changedInstance = composer.changedInstance(viewModel) | composer.changedInstance(preferenceKey);
                        Object syncSlot = composer.nextSlot();
                        // The sync lambda is rebuilt only when the view model or the key instance
                        // changes.
                        if (changedInstance || syncSlot == empty) {
                            PreferenceSyncLambda sync = new PreferenceSyncLambda(viewModel, preferenceKey, preferenceState, null, 0);
                            composer.updateValue(sync);
                            syncSlot = sync;
                        }
                        // LaunchedEffect is keyed on the current value, so each change of the
                        // state's value cancels the previous sync coroutine and starts a new one.
                        EffectsKt.LaunchedEffect(composer, value, (Function2) syncSlot);
                        // The settings root is wrapped in CrashReporter.Content and shares the
                        // same preference state with the listener, fragment and view.
                        CrashReporter.Content(null, null, null, ComposableLambdaKt.composableLambda(-1584423437,
                                new SettingsRootContent(preferenceState, listener, fragment, view), composer), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    String title = (String) this.$tab;
                    String body = (String) this.$onClick;
                    Supplier onDismiss = (Supplier) this.$it;
                    Composer composer = (Composer) first;
                    // The title, body and dismiss callback are forwarded unchanged.
                    MarkdownDialog.showDialog(title, body, onDismiss, composer, ComposerKt.updateChangedFlags(391));
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState routeState = (MutableState) this.$tab;
                    Function1 onBack = (Function1) this.$onClick;
                    Function3 content = (Function3) this.$it;
                    Composer composer = (Composer) first;
                    // The route state, back callback and content are forwarded with fixed flags.
                    PelroBexPilotKt.renderRouteBackHandler(routeState, onBack, content, composer, ComposerKt.updateChangedFlags(385));
                    return Unit.INSTANCE;
                }
        }
    }
}
