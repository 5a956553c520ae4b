/*
 * Value holder pairing the overlay's visible flag with its toggle, show and hide actions; equals,
 * hashCode and toString all cover all four fields.
 */
package app.player.ui;

import functions.Supplier;

import jvm.Checks;

public final class PlayerOverlayVisibilityState {
	public final boolean visible;
	public final Supplier toggle;
	public final Supplier show;
	public final Supplier hide;

	/**
	 * Each supplier is passed to Checks.checkNotNullParameter under its own name before it is
	 * stored.
	 */
	public PlayerOverlayVisibilityState(boolean visible, Supplier toggle, Supplier show, Supplier hide) {
		Checks.checkNotNullParameter("toggle", toggle);
		Checks.checkNotNullParameter("show", show);
		Checks.checkNotNullParameter("hide", hide);
		this.visible = visible;
		this.toggle = toggle;
		this.show = show;
		this.hide = hide;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof PlayerOverlayVisibilityState)) {
			return false;
		}
		PlayerOverlayVisibilityState other = (PlayerOverlayVisibilityState) obj;
		return this.visible == other.visible && Checks.areEqual(this.toggle, other.toggle) && Checks.areEqual(this.show, other.show) && Checks.areEqual(this.hide, other.hide);
	}

	public final int hashCode() {
		// Expands to visible·31³ + toggle·31² + show·31 + hide over the fields' hash codes, the
		// same fields equals compares.
		return this.hide.hashCode() + (this.show.hashCode() + (this.toggle.hashCode() + Boolean.hashCode(this.visible) * 31) * 31) * 31;
	}

	public final String toString() {
		return "PlayerOverlayVisibilityState(visible=" + this.visible + ", toggle=" + this.toggle + ", show=" + this.show + ", hide=" + this.hide + ")";
	}

}
