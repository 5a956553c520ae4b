package app.ui.button;

import aj.a1_2;

import app.compose.runtime.m_2;
import app.compose.runtime.v_2;

import app.mapping.v0_2;

import r1.t_2;

import app.functions.p_2;

/**
 * Restart callback that reruns HeadingSection with the stored arguments. The value stored as
 * colors is typed p_2 and fills HeadingSection's sixth parameter.
 */
public final class ButtonWrapper implements p_2 {
    public final t_2 modifier;
    public final p_2 headingContent;
    public final p_2 leadingContent;
    public final p_2 trailingContent;
    public final p_2 bottomContent;
    public final p_2 colors;
    public final v0_2 textStyle;
    public final int changed;
    public final int changedFlags;

    public ButtonWrapper(t_2 modifier, p_2 headingContent, p_2 leadingContent, p_2 trailingContent, p_2 bottomContent, p_2 colors, v0_2 textStyle, int changed, int changedFlags) {
        this.modifier = modifier;
        this.headingContent = headingContent;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.bottomContent = bottomContent;
        this.colors = colors;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        v_2 composer = (v_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is discarded. Bit 1 is set on the stored changed before
        // m_2.v, and changedFlags passes through unchanged.
        int updatedChanged = m_2.v(this.changed | 1);
        SectionComposables.HeadingSection(this.modifier, this.headingContent, this.leadingContent, this.trailingContent, this.bottomContent, this.colors, this.textStyle, composer, updatedChanged, this.changedFlags);
        return a1_2.a;
    }
}
