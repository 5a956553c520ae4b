/*
 * Adapts a Function8 call into one contextMenuItem call. It casts and unboxes the arguments, fixes
 * the modifier to ModifierCompanion.INSTANCE and records which arguments changed in a dirty bit
 * set. It then either calls contextMenuItem with those flags rearranged or tells the composer to
 * skip the group.
 */
package ui.contextmenu;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

import layout.ModifierCompanion;

public final class ContextMenuBodyLambda implements Function8 {
    @Override
    public final Object invoke(Object modifierArg,
                               Object labelArg,
                               Object enabledArg,
                               Object colorsArg,
                               Object contentArg,
                               Object actionArg,
                               Object composerArg,
                               Object changedArg) {
        Composer composer = (Composer) composerArg;
        String label = (String) labelArg;
        boolean enabled = (Boolean) enabledArg;
        ContextMenuColors contextMenuColors = (ContextMenuColors) colorsArg;
        Function3 content = (Function3) contentArg;
        Function0 action = (Function0) actionArg;
        int changed = (Integer) changedArg;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;

        // Collect a change flag for every argument whose state the caller did not already supply.
        int dirty;
        // Each argument owns a three-bit slot from bit 1 upward, in the order modifier, label,
        // enabled, colors, content, action. A zero slot means the caller did not know, so the
        // composer answers: the slot's upper bit means changed and its lower bit means same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contextMenuColors) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(action) ? 131072 : 65536;
        }

        // 0x92493 keeps bit 0 and each slot's lower bit. 599186 is 0x92492, so shouldExecute gets
        // false only when every slot says same and bit 0 is clear; that includes bit 19, which
        // only the incoming changed value can set.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // Moves label, enabled and colors down one slot and moves modifier from slot 1 to slot
            // 4 to match contextMenuItem's parameter order, dropping bit 0. For example, a changed
            // label, 32, becomes 32 >> 3 = 4.
            ContextMenuItems.contextMenuItem(label, enabled, contextMenuColors, modifier, content, action, composer,
                    dirty >> 3 & 0x3fe |
                            dirty << 9 & 0x1c00 |
                            0xe000 & dirty |
                            dirty & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
