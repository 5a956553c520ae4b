/*
 * Field-less block node dispatched to the visitor's QuoteBlockNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class QuoteBlockNode extends BlockNode {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
