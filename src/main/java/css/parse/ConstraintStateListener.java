/*
 * Visitor for CodeBlockNode that hands the block's literal text to ResponseInterceptor.dispatch
 * with the owner and visitor state.
 */
package css.parse;

import ast.CodeBlockNode;
import render.Visitor;
import render.visitor.NodeVisitor;

public final class ConstraintStateListener implements NodeVisitor {

    public final ResponseInterceptor owner;

    public ConstraintStateListener(ResponseInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public final void visit(Visitor state, androidx.work.impl.constraints.trackers.e_2 trackers) {
        // The cast throws ClassCastException for any other node type, so register only for code
        // blocks.
        CodeBlockNode node = (CodeBlockNode) trackers;
        ResponseInterceptor.dispatch(owner, state, node.literal);
    }
}
