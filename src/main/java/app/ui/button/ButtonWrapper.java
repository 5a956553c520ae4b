package app.ui.button;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Restart callback that reruns HeadingSection with the stored arguments. The value stored as
 * colors is typed Function2 and fills HeadingSection's sixth parameter.
 */
public final class ButtonWrapper implements Function2 {
    public final Modifier modifier;
    public final Function2 headingContent;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 bottomContent;
    public final Function2 colors;
    public final TextStyle textStyle;
    public final int changed;
    public final int changedFlags;

    public ButtonWrapper(Modifier modifier, Function2 headingContent, Function2 leadingContent, Function2 trailingContent, Function2 bottomContent, Function2 colors, TextStyle textStyle, int changed, int changedFlags) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed value is discarded. Bit 1 is set on the stored changed before
        // updateChangedFlags, and changedFlags passes through unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SectionComposables.HeadingSection(this.modifier, this.headingContent, this.leadingContent, this.trailingContent, this.bottomContent, this.colors, this.textStyle, composer, updatedChanged, this.changedFlags);
        return Unit.INSTANCE;
    }
}
