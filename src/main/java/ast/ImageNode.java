/*
 * Field-less node that a dispatches to the visitor's ImageNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class ImageNode extends androidx.work.impl.constraints.trackers.e_2 {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
