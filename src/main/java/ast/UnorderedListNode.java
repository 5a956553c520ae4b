/*
 * Field-less block node passed by a to the visitor's UnorderedListNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class UnorderedListNode extends BlockNode {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}
	
}
