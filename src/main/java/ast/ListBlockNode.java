/*
 * Field-less block node passed by a to the visitor's ListBlockNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class ListBlockNode extends BlockNode {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
