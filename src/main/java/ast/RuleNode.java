/*
 * Block node with no fields, handed by a to the visitor's RuleNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class RuleNode extends BlockNode {

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
