/*
 * Bodies that stood in app.compose.pipeline.ContentLambda under kinds that nothing in the tree constructs (the project
 * builds kinds 1 (ToolbarButtonsContent), 3 (CloudAuthComposablesKt), 8 (VoiceSearchBarKt), 9 (SettingsFragment),
 * 10 (DocumentDialog) and 11, the former default (PelroBexPilot)): kinds 0, 2, 4, 5, 6, 7 with kind 5's
 * constructor, moved here verbatim with the imports only they use (NOTES 22). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.compose.pipeline;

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
import app.compose.box.BoxModifierKt;
import app.compose.box.BoxModifierScope;
import app.compose.foundation.ModifierExtensions;
import app.compose.layout.ComposeText;
import app.compose.runtime.LocalValues;
import androidx.compose.ui.Alignment;
import app.geometry.Outline2;
import app.geometry.PointHolder;
import app.layout.constraints.ConstraintsValue;
import app.mapping.TextStyleHolder;
import app.profile.ProfileTextState;
import app.scroll.ScrollState;
import app.settings.SettingsStateUpdater;
import app.tasks2.TasksKt;
import app.theme2.ColorScheme;
import app.theme2.ProfileScreenModel;
import app.theme2.TextComponents;
import app.theme2.ThemeLocals;
import kotlin.jvm.internal.Intrinsics;
import app.util.ScrollMetrics;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

            /**
             * Kind 0 turns the new absolute value into a delta against capturedB.value, passes it
             * to the consumer and adds back only what the consumer reports. For example, with no
             * reversal, value 10 and a at 25 give a delta of 15. The value then grows by whatever
             * comes back, so any part the consumer does not take is offered again in the next
             * call's delta.
             */
            case 0:
                ScrollMetrics capturedB = (ScrollMetrics) this.first;
                FlingPhysics capturedC = (FlingPhysics) this.second;
                ScrollConsumer capturedD = (ScrollConsumer) this.third;
                float a = (Float) a0;
                ((Float) b0).floatValue();
                /**
                 * The same reverseIfNeeded is applied before consuming and again after. Whatever
                 * flip it makes to the delta is made again to the consumed amount before that
                 * amount is added to the value.
                 */
                float d2 = capturedC.reverseIfNeeded(capturedC.toFloat(capturedD.consume(capturedC.toOffset(capturedC.reverseIfNeeded(a - capturedB.value)))));
                capturedB.value += d2;
                return Unit.INSTANCE;
            /**
             * Kind 2 is a SubcomposeLayout measure block with start, center and end slots. Both
             * sides are measured first. The center is composed and measured only after their
             * widths are known, because its limit depends on them.
             */
            case 2:
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) a0;
                ConstraintsValue constraints = (ConstraintsValue) b0;
                Intrinsics.checkNotNullParameter(scope, "$this$SubcomposeLayout");
                /**
                 * j holds the incoming constraints packed as a long, and each width limit below is
                 * read from its maxWidth.
                 */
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
                /**
                 * This finds the widest start placeable, or null when the start slot emitted
                 * nothing; null becomes 0 below.
                 */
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
                /**
                 * n2 is the wider of the two sides, so the center keeps equal room on both ends
                 * even when only one side has content. Example: maxWidth 300 gives each side at
                 * most 100; a start of 80 and an end of 60 give n2 80 and a center limit of 300 -
                 * 160 = 140.
                 */
                int n2 = Math.max(n1, valueOf2 != null ? valueOf2.intValue() : 0);
                // The center slot gets the width left between the wider side on both ends.
                int n3 = ConstraintsValue.maxWidth(j) - n2 * 2;
                /**
                 * The width is clamped so that a negative value is never handed to the center's
                 * constraints when the sides fill the whole width.
                 */
                if (n3 < 0) n3 = 0;
                Iterable<Measurable> centerMeasurables = scope.subcompose("center", (Function2) this.third);
                ArrayList<Placeable> centerPlaceables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(centerMeasurables, 10));
                for (Measurable measurable3 : centerMeasurables) {
                    // Each center child is measured with n3 as its width limit, copied from the
                    // incoming constraints rather than from the one-third constraints used for the
                    // sides.
                    centerPlaceables.add(measurable3.measure(ConstraintsValue.copy(0, n3, 0, 0, 12, constraints.value)));
                }
                /**
                 * The heights of the start, center and end slots are reduced the same way as the
                 * widths, each to its tallest placeable or to 0 when the slot is empty.
                 */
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
                /**
                 * The layout is as tall as the tallest placeable across the three slots. When all
                 * slots are empty, the list holds three zeros and the height is 0.
                 */
                Integer valueOf8 = (Integer) CollectionsKt.maxOrNull(CollectionsKt.listOf(new Integer[]{n4, n5, n6}));
                int valueOf9 = valueOf8 != null ? valueOf8.intValue() : 0;
                /**
                 * The layout takes the full max width whatever its children measure, so the row
                 * spans all the available width.
                 */
                int n7 = ConstraintsValue.maxWidth(j);
                /**
                 * StartCenterEndPlacement gets all three lists, the computed height and the
                 * original constraints, and it is passed to scope.layout as the placement block.
                 */
                StartCenterEndPlacement placementContent = new StartCenterEndPlacement(startPlaceables, centerPlaceables, endPlaceables, valueOf9, constraints);
                return scope.layout(n7, valueOf9, MapsKt.emptyMap(), placementContent);
            /**
             * Kind 4 gives its content a label text style derived from the model's style.
             */
            case 4:
                ProfileScreenModel model = (ProfileScreenModel) this.first;
                ProfileTextState textState = (ProfileTextState) this.second;
                ComposableLambda content = (ComposableLambda) this.third;
                Composer composer = (Composer) a0;
                int flags4 = (Integer) b0;
                /**
                 * The body runs unless the low two bits of the changed flags equal 2. In that case
                 * the composer may skip straight to the group end.
                 */
                if (composer.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    TextStyleHolder style = model.style;
                    // The copy replaces one field of model.style with textState and falls back to
                    // the style's own span font when textState is null. The label therefore keeps
                    // the model's font unless a text state is supplied.
                    TextStyleHolder labelStyle = TextStyleHolder.copy(style, 0L, 0L, null, textState == null ? style.span.font : textState, 0L, 0L, 16777183);
                    TextComponents.provide(labelStyle, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            /**
             * Kind 5 draws a scrim box that fills the available size and composes its content
             * inside that box with the box scope.
             */
            case 5:
                Composer composer2 = (Composer) a0;
                int intValue = ((Integer) b0).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    long scrimColor = ((ColorScheme) composer2.consume(ThemeLocals.colorScheme)).scrim;
                    FillElement paddingValues = SizeModifiers.fillMaxSize;
                    // d is the scheme's own scrim alpha, so progress scales it rather than
                    // replacing it: an alpha of 0.4 at progress 0.5 is drawn with alpha 0.2, and
                    // at progress 0 the scrim is fully transparent.
                    float d = PointHolder.alpha(scrimColor);
                    // The scrim alpha follows the state's progress.
                    Modifier modifier2 = ModifierExtensions.decorate(BoxModifierKt.clip(ModifierExtensions.background(paddingValues,
                            PointHolder.withAlpha(scrimColor, ((Number) ((ScrollState) this.second).progress.getValue()).floatValue() * d), Outline2.rectangle),
                            (BoxModifierScope) this.first));
                    // This is a box measure policy with centered alignment. Kind 7 emits its node
                    // in the same order with a different policy and modifier.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.center, false);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHash());
                    LocalValues localValues = composer2.getCurrentLocalMap();
                    Modifier m = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier2);
                    ComposeText.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Without an applier, invalidApplier throws, so the throw null after it is
                    // never reached. Nodes are emitted only under an applier.
                    if (composer2.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    // The order matters. First the reusable node is started, then it is created
                    // when inserting or the existing one is reused. Next its measure policy,
                    // locals, key hash and modifier are written. Only then are the children
                    // composed, so they attach to this node.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    app.compose.ComposeJava.set(composer2, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.compose.ComposeJava.set(composer2, localValues, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    app.compose.ComposeJava.init(composer2, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    app.compose.ComposeJava.reconcile(composer2, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    app.compose.ComposeJava.set(composer2, m, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    ((ComposableLambda) this.third).invoke3(BoxScopeInstance.INSTANCE, composer2, 6);
                    // endNode closes the box after its children and pairs with the
                    // startReusableNode above.
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            /**
             * Kind 6 forwards its captured modifier, selection controller and content to
             * SelectableArea. The flags it passes come from updateChangedFlags(385), not from b0.
             * b0's value is read only through getClass, which throws if it is null.
             */
            case 6:
                Composer composer3 = (Composer) a0;
                int v2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                ((Integer) b0).getClass();
                TasksKt.SelectableArea((Modifier) this.first, (SelectionController) this.second, (ComposableLambda) this.third, composer3, v2);
                return Unit.INSTANCE;
            case 7:
                Composer composer4 = (Composer) a0;
                int intValue3 = ((Integer) b0).intValue();
                if (composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // The updater is created once at this position in the composition and stored
                    // with updateRememberedValue; later passes get the same instance back.
                    Object rememberedValue = composer4.rememberedValue();
                    // Remembered without keys, so the updater keeps the MutableState it was first
                    // built with even if a different one is captured later.
                    if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new SettingsStateUpdater((MutableState) this.second, 6);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    // The remembered updater is passed as the onLayout callback for this.first.
                    Modifier observed = LayoutCallbackModifiers.onLayout((Modifier) this.first, (Function1) rememberedValue);
                    // This is a top-start box policy. The node is emitted in the same order as in
                    // kind 5, but the content is invoked with only the composer and 0 flags,
                    // without a box scope.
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

    /**
     * This is the only constructor for kind 5, and its field order matches that case's casts.
     * first is the box modifier scope, second is the scroll state whose progress drives the scrim
     * alpha, and third is the content.
     */
    public ContentLambda(BoxModifierScope capturedB, ScrollState capturedC, ComposableLambda capturedD) {
        this.kind = 5;
        this.first = capturedB;
        this.second = capturedC;
        this.third = capturedD;
    }
