/*
 * Field-less node that a hands to the visitor's StrongNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class StrongNode extends androidx.work.impl.constraints.trackers.e_2 {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
