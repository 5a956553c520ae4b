/*
 * Node holding an image label, destination and title as mutable strings, dispatched to the
 * visitor's matching overload.
 */
package ast;

import visitor.BaseVisitor;

public final class ImageDefinitionNode extends androidx.work.impl.constraints.trackers.e_2 {

	public String label;
	public String destination;
	public String title;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}
}
