/*
 * Block node that carries its code as one literal string, dispatched through a.
 */
package ast;

import visitor.BaseVisitor;

public final class CodeBlockNode extends BlockNode {

	public String literal;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
