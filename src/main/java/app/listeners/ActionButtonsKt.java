/*
 * Composes one clickable item whose body is four content slots, passed together as one af.s_2
 * lambda to AppUtils.ClickableItem along with the click handler, modifier, interaction source and
 * shape.
 */
package app.listeners;

import app.media.internal.m3_2;

import y1.z0_2;

import app.di2.AppUtils;

public abstract class ActionButtonsKt {
    public static final void showButtons(k1.e_2 content, k1.e_2 secondSlot, k1.e_2 thirdSlot, k1.e_2 fourthSlot,
            tj.a_2 onClick, r1.t_2 modifier, c0.o_2 interactionSource, z0_2 shape, b1.v_2 composer, int changed) {
        b1.a0_2 composerImpl = composer.s(-1798557136);
        int flags = (composerImpl.O(shape) ? 8388608 : 4194304) | changed;
        // flags merges the caller's changed bits with a bit picked by composerImpl.O(shape). When
        // F declines, y() runs and ClickableItem is not called.
        boolean shouldCompose = composerImpl.F(flags & 1, (flags & 0x492493) != 4793490);
        if (shouldCompose) {
            AppUtils.ClickableItem(onClick, modifier, false, shape, null, interactionSource,
                    k1.f_2.e(-1519711554, new af.s_2(content, secondSlot, thirdSlot, fourthSlot, 2), composerImpl),
                    composerImpl, flags >> 9 & 0xe000 | 0xd80036, 44);
        } else {
            composerImpl.y();
        }
        m3_2 scope = composerImpl.Z();
        if (scope != null) {
            // The stored mode-0 ActionRowContent calls showButtons again with these same
            // arguments. Nothing is stored when Z() returns null.
            scope.d = new ActionRowContent(content, secondSlot, thirdSlot, fourthSlot, onClick, modifier,
                    interactionSource, shape, changed);
        }
    }
}
