/*
 * Two composables for an overlay. OverlayButton fills in any defaulted arguments from
 * ButtonDefaults and passes them to TvButton, along with a remembered lambda built from the
 * content padding and the caller's content. OverlayRow emits a Row layout node with a minimum size
 * and padding, and runs its content in RowScope. Both follow the restart-group protocol: start a
 * group, build a dirty mask from the changed flags, run or skip the body, then register a lambda
 * built from the arguments so the runtime can call the function again on recomposition.
 */
package app.compose.widget;

import app.settings.LambdaDispatcher;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.ComposeJava;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.internal.Intrinsics;


public abstract class OverlayControlsKt {
    /**
     * Bits in defaults mark arguments the caller left at their default: 2 is modifier, 8 enabled,
     * 16 shape, 32 colors and 64 contentPadding. The group key passed to startRestartGroup must
     * stay constant between compositions.
     */
    public static final void OverlayButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, PaddingValues contentPadding, ComposableLambda content, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Every path below must reach endRestartGroup, including the skip branch, or the
        // composer's group stack is left unbalanced.
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-600248803);
        // bit flags recording which arguments changed since the last composition
        int dirty = changed | (composerImpl.changedInstance(onClick) ? 4 : 2);
        // A nonzero value means the caller left modifier at its default, so its slot is marked
        // static (48) and is never compared.
        int modifierDefault = defaults & 2;
        int dirty2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty2 = dirty | 48;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
            dirty2 = dirty | (composerImpl.changed(modifier) ? 32 : 16);
        }
        // Parameters this function never compares get fixed bits here, as do defaulted enabled,
        // shape and contentPadding. The others can change the dirty mask.
        int dirty3 = dirty2 | 384 | ((defaults & 8) != 0 ? 3072 : composerImpl.changed(enabled) ? 2048 : 1024) | ((defaults & 16) != 0 ? 24576 : composerImpl.changed(shape) ? 16384 : 8192);
        int colorsFlag;
        ButtonColors colors2;
        // A colors value that is passed in is compared with the last one, giving 131072 when it
        // changed and 65536 when it did not. A defaulted colors gets 65536.
        if ((defaults & 32) == 0) {
            colors2 = colors;
            if (composerImpl.changed(colors)) {
                colorsFlag = 131072;
            } else {
                colorsFlag = 65536;
            }
        } else {
            colors2 = colors;
            colorsFlag = 65536;
        }
        // 12582912 is a fixed flag for the content slot, which is never compared here. A defaulted
        // contentPadding gets the static pattern 1572864.
        int dirty4 = dirty3 | colorsFlag | 12582912 | ((defaults & 64) != 0 ? 1572864 : composerImpl.changed(contentPadding) ? 1048576 : 524288);
        PaddingValues contentPadding2;
        Shape shape2;
        // The mask 38347923 keeps bit 0 and the lowest bit of each 3-bit argument slot. The body
        // is skipped only when every one of those slot bits is set and bit 0 is clear. For
        // example, if onClick is unchanged (2) and nothing else changed, the masked value equals
        // 38347922.
        if (composerImpl.shouldExecute((dirty4 & 38347923) != 38347922, dirty4 & 1)) {
            composerImpl.startDefaults();
            // With bit 1 of changed set and the defaults still valid, the earlier run already
            // settled the defaults. The stored arguments are kept as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                contentPadding2 = contentPadding;
                // -458753 clears the colors slot bits (458752), so a defaulted colors is not
                // forwarded as changed.
                dirty4 = (defaults & 32) != 0 ? dirty4 & -458753 : dirty4;
                shape2 = shape;
            } else {
                // Defaults are resolved here so that the values forwarded and the values captured
                // for restart agree.
                modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
                RoundedCornerShape defaultShape = ButtonDefaults.shape;
                if ((defaults & 32) != 0) {
                    colors2 = ButtonDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 63);
                    dirty4 &= -458753;
                }
                contentPadding2 = (defaults & 64) != 0 ? ButtonDefaults.contentPadding : contentPadding;
                // A defaulted enabled becomes true, whatever value was passed.
                enabled = (defaults & 8) != 0 || enabled;
                shape2 = (defaults & 16) != 0 ? defaultShape : shape;
            }
            composerImpl.endDefaults();
            // From dirty4, only onClick (14), modifier (112), enabled and shape (64512, one slot
            // down) and colors (458752) are forwarded. The other slot bits are constants.
            TvButtonKt.TvButton(onClick, modifier2, enabled, shape2, colors2, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1040960433, true, new ButtonBaseLambda(contentPadding2, content, 0), composerImpl, 54), composerImpl, (dirty4 & 458752) | ((dirty4 & 14) | 12582912 | (dirty4 & 112) | 24576 | ((dirty4 & 64512) >> 3)) | 1572864, 0);
        } else {
            // Nothing changed, so the previous output stands. Shape and padding keep the passed
            // values for the restart lambda.
            composerImpl.skipToGroupEnd();
            contentPadding2 = contentPadding;
            shape2 = shape;
        }
        // endRestartGroup returns null when the body read no state that could invalidate it, and
        // then no restart lambda is needed.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The lambda gets the resolved values along with the original changed and defaults
            // bits.
            scopeUpdateScope.updateScope(new SelectionLambda(onClick, modifier2, enabled, shape2, colors2, contentPadding2, content, changed, defaults, 0));
        }
    }

    /**
     * Unlike OverlayButton, this function takes no modifier or default bits, so the dirty mask has
     * only two slots: contentPadding (4 or 2) and content (32 or 16).
     */
    public static final void OverlayRow(PaddingValues contentPadding, ComposableLambda content, Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1565564506);
        int dirty = (composerImpl.changed(contentPadding) ? 4 : 2) | changed | (composerImpl.changedInstance(content) ? 32 : 16);
        // The mask 19 checks bit 0 and the low bit of both slots. With both arguments unchanged
        // and bit 0 clear, the masked value is 18 and the row is skipped.
        if (composerImpl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The minimum size 58 by 40 is applied before the padding, so the padding sits inside
            // that size.
            Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(app.compose.ComposeJava.defaultMinSize(Modifier.Companion, 58, 40), contentPadding);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // Shifting by 6 moves the content slot bits (16 to 112) into bits 10 to 12 (1024 to
            // 7168). 432 adds fixed flags for the lower slots.
            int flags = ((dirty << 6) & 7168) | 432;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composerImpl, 54);
            // The composite key hash is read before the node is emitted and is stored on the node
            // below.
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // emit the row's layout node, creating it only while inserting
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, the composition locals, the key hash and finally the
            // materialized modifier are applied to the emitted node. set only writes when the
            // value differs from the last one.
            ComposeJava.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.init(composerImpl, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJava.set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // This shifts the content slot back down. For example, a changed content gives dirty
            // 32, flags 2048, and (2048 >> 6) & 112 = 32, so contentFlags is 38. 432 adds nothing
            // here because (432 >> 6) & 112 is 0.
            Integer contentFlags = ((flags >> 6) & 112) | 6;
            content.invoke(RowScopeInstance.INSTANCE, composerImpl, contentFlags);
            // endNode closes the node opened by startNode, after the children have been composed
            // into it.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda carries the original changed bits, not the dirty mask.
            scopeUpdateScope.updateScope(new LambdaDispatcher(contentPadding, content, changed, 12));
        }
    }
}
