/*
 * Node holding inline code as a literal string, dispatched to the matching visitor overload.
 */
package ast;

import visitor.BaseVisitor;

public final class InlineCodeNode extends androidx.work.impl.constraints.trackers.e_2 {

	public String literal;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
