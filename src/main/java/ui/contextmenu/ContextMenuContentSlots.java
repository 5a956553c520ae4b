/*
 * Collects menu item content in a BackStack and draws it in insertion order. addContent wraps the
 * content, owner, icon and action into a ComposableContentLambda inside a ComposableContent and
 * appends it. drawContent opens a restart group, derives change flags, invokes every slot and
 * registers a LambdaDispatcher so the group can run again.
 */
package ui.contextmenu;

import annotations3.ComposableContent;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.player.events.BackStack;

import app.settings.ComposableContentLambda;
import app.settings.LambdaDispatcher;

public final class ContextMenuContentSlots {
    public final BackStack slots;

    public ContextMenuContentSlots() {
        slots = new BackStack();
    }

    public static void addContent(ContextMenuContentSlots owner, Function2 theContent, ComposableContent theIcon,
                                  Function0 action, int defaultMask) {
        // Bit 8 of the mask marks the icon as omitted, so it falls back to null.
        ComposableContent icon = (defaultMask & 8) != 0 ? null : theIcon;
        BackStack ownerSlots = owner.slots;
        ComposableContentLambda lambda = new ComposableContentLambda(theContent, owner, icon, action);
        ownerSlots.add(new ComposableContent(lambda, true, -1789283891));
    }

    public final void drawContent(ContextMenuColors colors, Composer composer, int changed) {
        ComposerImpl $composer = composer.startRestartGroup(-798501095);
        // Colors take bits 1–2 (4 changed, 2 same) and this owner takes bits 4–5 (32, 16); the
        // composer is asked even when changed already carries those bits.
        int dirty = ($composer.changed(colors) ? 4 : 2) | changed | ($composer.changed(this) ? 32 : 16);
        int index = 0;
        // 0x13 keeps bit 0 and both lower bits; 18 means both reported same with bit 0 clear,
        // which makes shouldExecute's second argument false.
        if ($composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            BackStack slotList = this.slots;
            int size = slotList.size();
            // Each element is cast to Function3 and receives only the colors slot, dirty & 0xe, so
            // anything added to slots must implement Function3.
            for (; index < size; index++) {
                ((Function3) slotList.get(index)).invoke(colors, $composer, dirty & 0xe);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The re-run receives the original changed value rather than dirty, so the flags are
            // recomputed on that pass.
            scope.updateBlock = new LambdaDispatcher(this, colors, changed, 23);
        }
    }
}
