/*
 * Supplies the body of a ButtonBase composable. Compose calls invoke with a BoxScope receiver, a
 * Composer and the changed-bit mask, and the captured variant picks one of two paths. Variant 0
 * hands the captured padding and content to OverlayControlsKt.OverlayRow. Any other value emits a
 * layout node inline, padded by the captured padding, and composes the content inside it. Both
 * paths run the same skip check on the changed bits and return Unit.
 */
package app.compose.widget;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.compose.ComposeJava;

import kotlin.jvm.internal.Intrinsics;

/**
 * Constructs button base lambda.
 *
 * <p>This function defines the content for a ButtonBase composable; {@code variant} selects
 * between the overlay row and a padded box hosting the content.
 */
public final class ButtonBaseLambda implements Function3 {
    /**
     * Read once per invoke. 0 takes the OverlayRow path, and every other value, for example 1,
     * takes the padded-box path.
     */
    public final int variant;
    /**
     * Used as the OverlayRow padding in variant 0 and as the box's padding modifier otherwise.
     */
    public final PaddingValues padding;
    public final ComposableLambda content;

    public ButtonBaseLambda(PaddingValues $padding, ComposableLambda $content, int variant) {
        this.variant = variant;
        this.padding = $padding;
        this.content = $content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        BoxScope $this$scrollbarmodifier = (BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter($this$scrollbarmodifier, "$this$ButtonBase");
                // Worked example: changed = 16 gives 16 & 17 == 16, so the first argument is
                // false, while changed = 0 or 17 makes it true. When shouldExecute returns false,
                // the whole group is skipped.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    OverlayControlsKt.OverlayRow(this.padding, this.content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter($this$scrollbarmodifier, "$this$ButtonBase");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The padding is applied to the plain Modifier.Companion modifier, so the box carries no
                    // other modifiers.
                    Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, this.padding);
                    // Box's cached measure policy for TopStart alignment. The false argument turns
                    // off passing the parent's minimum constraints on to the content.
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    // The key hash, the composition locals and the materialized modifier are read
                    // before startReusableNode and written into the node only after it is created
                    // or reused.
                    int hashcode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap layoutnode = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 entity = ComposeUiNode.Companion.getConstructor();
                    // invalidApplier throws, so the throw null after it is never reached; it only
                    // marks that this branch cannot fall through.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused, and the writes below update it.
                    if (composer.getInserting()) {
                        composer.createNode(entity);
                    } else {
                        composer.useNode();
                    }
                    // These writes go to the node just started, so they must stay between
                    // startReusableNode and endNode.
                    ComposeJava.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeJava.set(composer, layoutnode, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeJava.init(composer, hashcode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeJava.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeJava.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                    // The content gets BoxScopeInstance as its scope, not the scope passed to this lambda. It
                    // composes inside the box before endNode() closes it.
                    this.content.invoke(BoxScopeInstance.INSTANCE, composer, 6);
                    // Closes the node opened by startReusableNode. Every executed pass through
                    // this branch must reach it exactly once.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
