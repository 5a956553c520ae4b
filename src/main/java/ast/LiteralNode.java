/*
 * Node wrapping one literal string set at construction; i renders it as "literal=" plus the value,
 * and a visits it.
 */
package ast;

import visitor.BaseVisitor;

public final class LiteralNode extends androidx.work.impl.constraints.trackers.e_2 {

	public String literal;

	public LiteralNode(String str) {
		literal = str;
	}
	
	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public final String i() {
		return "literal=" + literal;
	}
}
