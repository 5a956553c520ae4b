/*
 * Block node with char, url, title, level and size fields, which a passes to the visitor.
 */
package ast;

import visitor.BaseVisitor;

public final class HeadingNode extends BlockNode {

	public char ch;
	public String url;
	public String title;
	public int level;
	public int size;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}
}
