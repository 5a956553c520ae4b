/*
 * Static layout helpers for a compose-style UI. Method a lays out its content with a default
 * alignment through a remembered measure-policy lambda and registers itself for recomposition, and
 * b emits a layout node. Several builders append weight, alignment, padding and sizing elements to
 * a modifier chain, and h measures children along a line, giving weighted children a share of the
 * leftover space. Measuring reads each child's parent data through e and f, so a child with no
 * k1_2 data, or a weight of zero or less, is unweighted. Sizing, arranging and building the result
 * are left to the j1_2 policy. Subclasses supply only c, which m1_2 uses to place a child on the
 * cross axis.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.d2_2;

import checks.Errors;
import composeinternal.ComposableContent;
import functions.BinaryFunction;
import inspect.InspectorLambda;
import materialize.ModifierMaterializer;
import measurelambdas.BoxContentLambda;
import modifier.AlignmentRule;
import modifier.Alignments;
import modifier.BiasAlignmentRule;
import modifier.EmptyModifier;
import modifier.ModifierChain;
import node.NodeConstructor;
import node.NodeSetters;
import node.UiNodeFactory;
import restartlambdas.BoxRestartLambda;
import runtime.ComposeContext;
import runtime.LocalValueMap;
import runtime.NodeUpdates;
import runtime.RestartScope;
import runtime.RestartScopeComposer;
import runtime.Sentinels;
import unit.ConstraintValues;
import unit.WritingDirection;

import java.util.List;

public abstract class l_2 {
    // Box with the default alignment; re-registers itself with the same arguments for recomposition.
    public static final void a(ModifierChain modifier, AlignmentRule alignment, ComposableContent content, ComposeContext composer,
            int changed, int defaults) {
        // Every path reaches endRestartScope below, so the group opened here is closed whether the
        // body runs or is skipped.
        RestartScopeComposer restartComposer = composer.startRestartScope(380139498);
        // Bit 0 of defaults means the caller omitted the modifier argument.
        int modifierDefaulted = defaults & 1;
        // An omitted modifier counts as static (6). Otherwise, when bits 1–2 of changed are clear,
        // the modifier is compared with the stored one, giving 4 if it differs and 2 if not.
        // OR-ing 0x1b0 fixes the bits of the other parameter slots, so only the modifier is ever
        // compared here.
        int dirty = (modifierDefaulted != 0 ? changed | 6
                : (changed & 6) == 0 ? changed | (restartComposer.changed(modifier) ? 4 : 2) : changed) | 0x1b0;
        AlignmentRule usedAlignment;
        // 1170 is 0x492. Since 0x1b0 always sets bits 4 and 7, the body is skipped only when bit 1
        // (modifier unchanged or defaulted) and bit 10 of changed are set and bit 0 is clear. For
        // example, a defaulted modifier with changed = 0 gives 0x1b6, which masks to 0x092, so the
        // body runs.
        if (restartComposer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = EmptyModifier.INSTANCE;
            }
            // The measure policy is always built from Alignments.DEFAULT, and that same value is
            // what the restart lambda receives when the body runs.
            BiasAlignmentRule defaultAlignment = Alignments.DEFAULT;
            androidx.compose.ui.layout.c1_2 measurePolicy = s_2.d(defaultAlignment, false);
            boolean policyChanged = restartComposer.changed(measurePolicy);
            Object remembered = restartComposer.rememberedValue();
            // The content lambda is rebuilt only when the policy differs from the previous
            // composition or nothing has been remembered yet. A new content argument alone does
            // not replace the stored lambda.
            if (policyChanged || remembered == Sentinels.EMPTY) {
                remembered = new BoxContentLambda(1, measurePolicy, content);
                restartComposer.updateRememberedValue(remembered);
            }
            // Only the modifier's change bits (dirty & 0xe) are forwarded to the layout call.
            androidx.compose.ui.layout.k.b(modifier, (BinaryFunction) remembered, restartComposer, dirty & 0xe, 0);
            usedAlignment = defaultAlignment;
        } else {
            restartComposer.skipToGroupEnd();
            // When the body is skipped, the restart lambda keeps the caller's alignment instead of
            // the default.
            usedAlignment = alignment;
        }
        ModifierChain finalModifier = modifier;
        // When a scope comes back, its block replays this call with the original changed and
        // defaults flags, not with the computed dirty mask.
        RestartScope scope = restartComposer.endRestartScope();
        if (scope != null) {
            scope.block = new BoxRestartLambda(finalModifier, usedAlignment, content, changed, defaults, 1);
        }
    }

    // Emits a layout node carrying the given modifier.
    public static final void b(ComposeContext composer, ModifierChain modifier) {
        // Every node emitted here shares the single r_2.c measure policy.
        r_2 measurePolicy = r_2.c;
        // The 64-bit composite key hash is folded to an int with Long.hashCode before it is stored
        // on the node.
        int keyHash = Long.hashCode(composer.compositeKeyHash());
        ModifierChain materialized = ModifierMaterializer.materialize(composer, modifier);
        LocalValueMap locals = composer.currentLocals();
        UiNodeFactory.companion.getClass();
        NodeConstructor constructor = NodeSetters.constructor;
        if (composer.applier() == null) {
            NodeUpdates.throwInvalidApplier();
            // throw null keeps this branch from falling through even if throwInvalidApplier were
            // to return.
            throw null;
        }
        composer.startReusableNode();
        // The first time, a node is created from the constructor; on later passes the existing
        // node is reused, and the setters below only update it.
        if (composer.isInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
        NodeUpdates.set(composer, locals, NodeSetters.setLocals);
        NodeUpdates.runBlock(composer, NodeSetters.initBlock);
        NodeUpdates.set(composer, materialized, NodeSetters.setModifier);
        NodeUpdates.setInt(composer, keyHash, NodeSetters.setKeyHash);
        composer.endNode();
    }

    /**
     * Appends a new k built from weight; nothing here checks the value, but h treats a weight of
     * zero or less as unweighted.
     */
    public static ModifierChain d(ModifierChain modifier, float weight) {
        return modifier.then(new k(weight));
    }

    public static final k1_2 e(androidx.compose.ui.layout.y_2 measurable) {
        // Parent data that is missing or of another type gives null, which f turns into weight 0.
        Object parentData = measurable.n();
        if (parentData instanceof k1_2) {
            return (k1_2) parentData;
        }
        return null;
    }

    public static final float f(k1_2 data) {
        // A null data object counts as weight 0, so h measures that child in its first, unweighted
        // pass.
        if (data != null) {
            return data.a;
        }
        return 0.0F;
    }

    public static final boolean g(int width, int height, long constraints) {
        int minWidth = ConstraintValues.minWidth(constraints);
        // Both ranges are inclusive: with a minimum of 10 and a maximum of 50, a width of 50
        // passes and 51 fails.
        if (width <= ConstraintValues.maxWidth(constraints) && minWidth <= width) {
            int minHeight = ConstraintValues.minHeight(constraints);
            if (height <= ConstraintValues.maxHeight(constraints) && minHeight <= height) {
                return true;
            }
        }
        return false;
    }

    // Measures unweighted children first, then splits the remaining main-axis space by weight.
    public static androidx.compose.ui.layout.d1_2 h(j1_2 policy, int minWidth, int minHeight, int maxWidth, int maxHeight,
            int spacing, androidx.compose.ui.layout.f1_2 measureScope, List measurables, d2_2[] placeables, int size2) {
        // Spacing is widened to long so the total gap between weighted children is computed
        // without int overflow.
        long spacingLong = spacing;
        // Holds each child's main-axis size as reported by policy.c, in child order, for policy.a
        // to turn into positions.
        int[] contentSizes = new int[size2];
        int maxHeightValue = 0;
        int weightedCount = 0;
        int accumulatedWidth = 0;
        int lastSpacing = 0;
        float totalWeight = 0.0F;
        // First pass: weighted children only add to totalWeight and weightedCount, and every other
        // child is measured against the space left so far.
        for (int index = 0; index < size2; index++) {
            androidx.compose.ui.layout.b1_2 measurable = (androidx.compose.ui.layout.b1_2) measurables.get(index);
            float weight = f(e(measurable));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightedCount++;
            } else {
                int remaining = maxWidth - accumulatedWidth;
                d2_2 placeable = placeables[index];
                // An entry already present in placeables is reused instead of being measured
                // again.
                if (placeable == null) {
                    int childMaxWidth;
                    // An unbounded maximum stays unbounded; otherwise the child may take at most
                    // what is left, and never less than 0.
                    if (maxWidth == Integer.MAX_VALUE) {
                        childMaxWidth = Integer.MAX_VALUE;
                    } else {
                        childMaxWidth = remaining < 0 ? 0 : remaining;
                    }
                    placeable = measurable.R(policy.b(0, childMaxWidth, maxHeight, false));
                }
                int widthValue = policy.c(placeable);
                int heightValue = policy.e(placeable);
                contentSizes[index] = widthValue;
                int leftover = remaining - widthValue;
                if (leftover < 0) {
                    leftover = 0;
                }
                // The gap after a child shrinks to the room left: with 5 px left and spacing 10,
                // only 5 is added.
                lastSpacing = Math.min(spacing, leftover);
                accumulatedWidth += widthValue + lastSpacing;
                maxHeightValue = Math.max(maxHeightValue, heightValue);
                placeables[index] = placeable;
            }
        }
        int weightedSize;
        if (weightedCount == 0) {
            // With no weighted children, the gap added after the final measured child is removed,
            // so the size ends at that child.
            accumulatedWidth -= lastSpacing;
            weightedSize = 0;
        } else {
            // Weighted children share weightedCount - 1 full gaps, which are not shrunk to fit as
            // the unweighted gaps are.
            long spacingTotal = (weightedCount - 1) * spacingLong;
            // Without a bounded maximum, weighted children split minWidth instead, and the space
            // never goes below 0. Example: maxWidth 100, one unweighted child of 30 and spacing 10
            // give accumulatedWidth 40. Two weighted children add one gap of 10, which leaves 50.
            long availableForWeighted = (maxWidth != Integer.MAX_VALUE ? maxWidth : minWidth) - accumulatedWidth - spacingTotal;
            if (availableForWeighted < 0L) {
                availableForWeighted = 0L;
            }
            // In the example, weights of 1 and 1 give 25 per unit of weight.
            float perWeight = availableForWeighted / totalWeight;
            // Subtracting every child's rounded share leaves the rounding remainder; unweighted
            // children subtract 0. With 10 px and three weights of 1, each share rounds to 3 and 1
            // px remains. With 11 px, each rounds to 4 and -1 remains.
            for (int index = 0; index < size2; index++) {
                availableForWeighted -= (long) Math.round(
                        f(e((androidx.compose.ui.layout.b1_2) measurables.get(index))) * perWeight);
            }
            int totalWeightedSize = 0;
            // Second pass: only children still lacking a placeable, which are the weighted ones,
            // get measured.
            for (int index = 0; index < size2; index++) {
                if (placeables[index] == null) {
                    androidx.compose.ui.layout.b1_2 measurable = (androidx.compose.ui.layout.b1_2) measurables.get(index);
                    k1_2 data = e(measurable);
                    float weight = f(data);
                    // After the first pass every child with weight 0 or less has a placeable, so
                    // reaching this point with such a weight breaks that rule and is reported.
                    if (!(weight > 0.0F)) {
                        Errors.report("All weights <= 0 should have placeables");
                    }
                    // The remainder is handed out one pixel at a time to weighted children in
                    // order. With 10 px, the first child gets 4 and the others 3; with -1, the
                    // first gets 3 and the rest 4. Either way the shares add up to the available
                    // space.
                    int remainderSign = Long.signum(availableForWeighted);
                    availableForWeighted -= (long) remainderSign;
                    int weightedWidth = Math.max(0, Math.round(perWeight * weight) + remainderSign);
                    // With no parent data the child is held to exactly its share. When data.b is
                    // false the minimum is 0, so the child may come out narrower. An unbounded
                    // share never becomes a minimum.
                    boolean clampBoth = data != null ? data.b : true;
                    int minConstraint = clampBoth && weightedWidth != Integer.MAX_VALUE ? weightedWidth : 0;
                    d2_2 placeable = measurable.R(policy.b(minConstraint, weightedWidth, maxHeight, true));
                    int widthValue = policy.c(placeable);
                    int heightValue = policy.e(placeable);
                    contentSizes[index] = widthValue;
                    totalWeightedSize += widthValue;
                    maxHeightValue = Math.max(maxHeightValue, heightValue);
                    placeables[index] = placeable;
                }
            }
            // The weighted block is the measured sizes plus their gaps, then kept between 0 and
            // the room left after unweighted children. In the example, 25 + 25 + 10 = 60 fits
            // within 100 - 40.
            weightedSize = (int) (totalWeightedSize + spacingTotal);
            int available = maxWidth - accumulatedWidth;
            if (weightedSize < 0) {
                weightedSize = 0;
            }
            if (weightedSize > available) {
                weightedSize = available;
            }
        }
        int mainAxisSize = weightedSize + accumulatedWidth;
        // The main size is at least minWidth; in the example it is 60 + 40 = 100.
        int minWidthCoerced = Math.max(mainAxisSize < 0 ? 0 : mainAxisSize, minWidth);
        // The cross size is the largest child's cross size, but never below minHeight.
        int heightValue2 = Math.max(maxHeightValue, Math.max(minHeight, 0));
        int[] positions = new int[size2];
        // policy.a fills positions from contentSizes within the final main size, and policy.d then
        // builds the measure result from the placeables and those positions.
        policy.a(minWidthCoerced, measureScope, contentSizes, positions);
        return policy.d(placeables, measureScope, positions, minWidthCoerced, heightValue2, size2);
    }

    public static final ModifierChain i(ModifierChain modifier, e1_2 alignment) {
        return modifier.then(new f1_2(alignment, new c1_2(0, alignment)));
    }

    public static final ModifierChain j(ModifierChain modifier, float all) {
        // The same value goes to all four sides; each padding builder passes its own
        // InspectorLambda code (4 here, 3 in k, 2 in m).
        return modifier.then(new b1_2(all, all, all, all, new InspectorLambda(4)));
    }

    public static final ModifierChain k(ModifierChain modifier, float horizontal, float vertical) {
        // horizontal fills the first and third positions, vertical the second and fourth.
        return modifier.then(new b1_2(horizontal, vertical, horizontal, vertical, new InspectorLambda(3)));
    }

    public static ModifierChain l(ModifierChain modifier, float horizontal, float vertical, int defaults) {
        // Bit 1 of defaults replaces horizontal with 0 and bit 2 replaces vertical; defaults = 2
        // keeps horizontal and zeroes vertical.
        return k(modifier, (defaults & 1) != 0 ? 0 : horizontal, (defaults & 2) != 0 ? 0 : vertical);
    }

    public static final ModifierChain m(ModifierChain modifier, float start, float top, float end, float bottom) {
        return modifier.then(new b1_2(start, top, end, bottom, new InspectorLambda(2)));
    }

    public static ModifierChain n(ModifierChain modifier, float start, float top, float end, float bottom, int defaults) {
        // Bits 1, 2, 4 and 8 of defaults zero start, top, end and bottom; defaults = 5 gives (0,
        // top, 0, bottom).
        return m(modifier, (defaults & 1) != 0 ? 0 : start, (defaults & 2) != 0 ? 0 : top, (defaults & 4) != 0 ? 0 : end,
                (defaults & 8) != 0 ? 0 : bottom);
    }

    public static final ModifierChain o(ModifierChain modifier) {
        v0_2 size = v0_2.Min;
        return modifier.then(new w0_2());
    }

    /**
     * m1_2 branch 0 calls this with the cross-axis size, the placeable and Ltr, and uses the
     * returned int as the child's cross position.
     */
    public abstract int c(int size, d2_2 placeable, WritingDirection direction);
}
