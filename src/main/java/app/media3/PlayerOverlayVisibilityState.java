/*
 * Holds a fixed snapshot of whether the player overlay is visible, together with three callbacks
 * (toggle, show and hide) that a caller invokes to change it. The constructor throws if any
 * callback is null, so all three are non-null, and equality, hashing and text output cover all
 * four fields.
 */
package app.media3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerOverlayVisibilityState {
    public final boolean visible;
    public final Function0 toggle;
    public final Function0 show;
    public final Function0 hide;

    /**
     * visible may take either value and only the callbacks are checked for null, in the order
     * toggle, show, hide, so the first null one is named in the error.
     */
    public PlayerOverlayVisibilityState(boolean z, Function0 function0, Function0 function02, Function0 function03) {
        Intrinsics.checkNotNullParameter(function0, "toggle");
        Intrinsics.checkNotNullParameter(function02, "show");
        Intrinsics.checkNotNullParameter(function03, "hide");
        this.visible = z;
        this.toggle = function0;
        this.show = function02;
        this.hide = function03;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerOverlayVisibilityState)) {
            return false;
        }
        PlayerOverlayVisibilityState playerOverlayVisibilityState = (PlayerOverlayVisibilityState) other;
        if (this.visible != playerOverlayVisibilityState.visible) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toggle, playerOverlayVisibilityState.toggle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.show, playerOverlayVisibilityState.show)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hide, playerOverlayVisibilityState.hide)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, as ((hash(visible)*31 +
        // hash(toggle))*31 + hash(show))*31 + hash(hide), so it agrees with equals, which compares
        // the same four fields.
        int i = Boolean.hashCode(this.visible) * 31;
        int i1 = (this.toggle.hashCode() + i) * 31;
        int i2 = (this.show.hashCode() + i1) * 31;
        return this.hide.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return "PlayerOverlayVisibilityState(visible=" + this.visible + ", toggle=" + this.toggle + ", show=" + this.show + ", hide=" + this.hide + ")";
    }
}
