/*
 * Content block node holding one char, dispatched to the visitor's CharNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class CharNode extends ContentBlockNode {

	public char ch;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}
}
