/*
 * Link definition whose destination and title are set once by the constructor; i renders both as
 * text.
 */
package ast;

import visitor.BaseVisitor;

public final class LinkDefinitionNode extends androidx.work.impl.constraints.trackers.e_2 {

	public final String destination;
	public final String title;

	public LinkDefinitionNode(String str, String str2) {
		destination = str;
		title = str2;
	}

	@Override
	public final void a(BaseVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public final String i() {
		// With destination "/a" and a null title this yields "destination=/a, title=null".
		return "destination=" + destination + ", title=" + title;
	}
}
