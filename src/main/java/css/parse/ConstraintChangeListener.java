/*
 * Visitor for InlineCodeNode that hands the node's literal text to ResponseInterceptor.dispatch
 * with the owner and visitor state.
 */
package css.parse;

import ast.InlineCodeNode;
import render.Visitor;
import render.visitor.NodeVisitor;

public final class ConstraintChangeListener implements NodeVisitor {

    public final ResponseInterceptor owner;

    public ConstraintChangeListener(ResponseInterceptor owner) {
        this.owner = owner;
    }

    @Override
    public final void visit(Visitor state, androidx.work.impl.constraints.trackers.e_2 trackers) {
        // The cast throws ClassCastException for any other node type, so register only for inline
        // code.
        InlineCodeNode node = (InlineCodeNode) trackers;
        ResponseInterceptor.dispatch(owner, state, node.literal);
    }
}
