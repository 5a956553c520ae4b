/*
 * Link node with mutable destination and title; i formats them as "destination=..., title=..." and
 * a dispatches to the visitor.
 */
package ast;

import visitor.BaseVisitor;

public final class LinkNode extends androidx.work.impl.constraints.trackers.e_2 {

	public String destination;
	public String title;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public final String i() {
		return "destination=" + destination + ", title=" + title;
	}
}
