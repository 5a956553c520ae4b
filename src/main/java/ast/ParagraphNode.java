/*
 * Block node holding paragraph content as one string, visited through a.
 */
package ast;

import visitor.BaseVisitor;

public final class ParagraphNode extends BlockNode {

	public String content;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}
	
}
