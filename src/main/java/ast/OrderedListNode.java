/*
 * Block node for an ordered list, holding its start number as an int.
 */
package ast;

import visitor.BaseVisitor;

public final class OrderedListNode extends BlockNode {

	public int start;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

}
