/*
 * Content block node holding a level number and a char, visited through a.
 */
package ast;

import visitor.BaseVisitor;

public final class HeadingLevelNode extends ContentBlockNode {

	public int level;
	public char ch;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}
}
