/*
 * Field-less inline node; a dispatches it to the visitor's BreakNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class BreakNode extends androidx.work.impl.constraints.trackers.e_2 implements InlineNode {
	
	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
