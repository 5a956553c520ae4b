/*
 * Restart callback that reruns ListButton with the arguments captured at the end of its previous
 * call, then returns Unit.
 */
package app.ui.button;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.compose.widget.ButtonColors;

/**
 * Fields mirror ListButton's parameters in order. changed and changedFlags are the values that the
 * previous call received.
 */
public final class ListButtonWrapper implements Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final Function2 headingContent;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 bottomContent;
    public final int changed;
    public final int changedFlags;

    public ListButtonWrapper(kotlin.jvm.functions.Function0 onClick, Function2 headingContent, Modifier modifier, boolean enabled, ButtonColors colors, Function2 leadingContent, Function2 trailingContent, Function2 bottomContent, int changed, int changedFlags) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is read and discarded. Bit 1 is set on the stored changed
        // before updateChangedFlags, and changedFlags passes through unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Bit 0 of updatedChanged makes ListButton keep these stored, already resolved values
        // unless the composer reports its defaults invalid. In that case the stored changedFlags
        // let ListButton resolve the defaulted parameters again from the theme.
        ListButton.ListButton(this.onClick, this.headingContent, this.modifier, this.enabled, this.colors, this.leadingContent, this.trailingContent, this.bottomContent, composer, updatedChanged, this.changedFlags);
        return Unit.INSTANCE;
    }
}
