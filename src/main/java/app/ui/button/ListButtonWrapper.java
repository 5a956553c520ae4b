package app.ui.button;

import aj.a1_2;

import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import r1.t_2;

import app.functions.p_2;

import app.compose.widget.ButtonColors;

/**
 * Restart callback stored by ListButton. It reruns ListButton with the values ListButton last
 * resolved.
 */
public final class ListButtonWrapper implements p_2 {
    public final uj.a_2 onClick;
    public final p_2 headingContent;
    public final t_2 modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final p_2 leadingContent;
    public final p_2 trailingContent;
    public final p_2 bottomContent;
    public final int changed;
    public final int changedFlags;

    public ListButtonWrapper(uj.a_2 onClick, p_2 headingContent, t_2 modifier, boolean enabled, ButtonColors colors, p_2 leadingContent, p_2 trailingContent, p_2 bottomContent, int changed, int changedFlags) {
        this.onClick = onClick;
        this.headingContent = headingContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bottomContent = bottomContent;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        v_2 composer = (v_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is read and discarded. Bit 1 is set on the stored changed
        // before m_2.v, and changedFlags passes through unchanged.
        int updatedChanged = m_2.v(this.changed | 1);
        ListButton.ListButton(this.onClick, this.headingContent, this.modifier, this.enabled, this.colors, this.leadingContent, this.trailingContent, this.bottomContent, composer, updatedChanged, this.changedFlags);
        return a1_2.a;
    }
}
