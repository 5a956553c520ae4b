/*
 * Node holding one text string, dispatched to the visitor's TextNode overload.
 */
package ast;

import visitor.BaseVisitor;

public final class TextNode extends androidx.work.impl.constraints.trackers.e_2 {

	public String text;

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}
}
