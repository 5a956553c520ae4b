/*
 * Block node with no fields, dispatched by a to the visitor's TableNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class TableNode extends BlockNode {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
