/*
 * Inline node with no fields of its own; a passes it to the visitor's EmphasisNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class EmphasisNode extends androidx.work.impl.constraints.trackers.e_2 implements InlineNode {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
