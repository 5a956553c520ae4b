/*
 * Abstract base for block nodes; its overrides of c and e keep the inherited field b holding only
 * a BlockNode.
 */
package ast;

public abstract class BlockNode extends androidx.work.impl.constraints.trackers.e_2 {

	// The parent of a block is always a block.
	@Override
	public final androidx.work.impl.constraints.trackers.e_2 c() {
		return (BlockNode) (androidx.work.impl.constraints.trackers.e_2) this.b;
	}

	@Override
	public final void e(androidx.work.impl.constraints.trackers.e_2 parent) {
		// A null parent also fails this test, so it is rejected too.
		if (!(parent instanceof BlockNode)) {
			throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
		}
		this.b = parent;
	}
}
