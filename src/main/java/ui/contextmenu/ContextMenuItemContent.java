/*
 * Captures the arguments of one contextMenuItem call and replays them, in constructor order, when
 * invoked with a composer as the first argument. The same label, colors, content and callbacks can
 * then be drawn again later.
 */
package ui.contextmenu;

import kotlin.Unit;

import app.compose.runtime.ComposeState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import layout.Modifier2;


public final class ContextMenuItemContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final ContextMenuColors colors;
    public final Modifier2 textStyle;

    public final Function3 content;
    public final Function0 itemShape;
    public final int changed;

    public ContextMenuItemContent(String label, boolean enabled, ContextMenuColors colors, Modifier2 textStyle, Function3 content, Function0 itemShape, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.textStyle = textStyle;

        this.content = content;
        this.itemShape = itemShape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int t;
        // Sets bit 0 on the captured flags before ComposeState.updateChangedFlags adjusts them; in
        // the layout ContextMenuBodyLambda builds, bit 0 set rules out the all-same pattern that
        // lets a call be skipped.
        t = ComposeState.updateChangedFlags(changed | 1);
        ContextMenuItems.contextMenuItem(label, enabled, colors, textStyle, content, itemShape, composer, t);

        return Unit.INSTANCE;
    }
}
