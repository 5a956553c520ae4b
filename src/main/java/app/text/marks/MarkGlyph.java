/*
 * Delimiter rule for a single character. weigh decides how many characters of a before and after
 * run pair up, giving 0, 1 or 2. insert wraps the inlines between two literal nodes in a BreakNode
 * when the count is 1 and in an EmphasisNode otherwise, then splices that node in as the one
 * following start.
 */
package app.text.marks;

import androidx.work.impl.constraints.trackers.e_2;

import ast.BreakNode;
import ast.EmphasisNode;
import ast.LiteralNode;

import delimiter.ScanState;

import parser.CharRule;

public final class MarkGlyph implements CharRule {
    public final char ch;

    public MarkGlyph(char c) {
        this.ch = c;
    }

    @Override
    public char getChar() {
        return this.ch;
    }

    @Override
    public char getSymbol() {
        return this.ch;
    }

    @Override
    public int getPrecedence() {
        return 1;
    }

    @Override
    public int weigh(ScanState stateBefore, ScanState stateAfter) {
        // runs whose combined length is a multiple of 3 do not match
        if (stateBefore.canClose || stateAfter.canOpen) {
            int originalLength = stateAfter.originalLength;
            if (originalLength % 3 != 0 && (originalLength + stateBefore.originalLength) % 3 == 0) {
                return 0;
            }
        }
        if (stateBefore.length >= 2 && stateAfter.length >= 2) {
            return 2;
        }
        return 1;
    }

    @Override
    public void insert(LiteralNode start, LiteralNode end, int consumeCount) {
        String.valueOf(this.ch);
        e_2 node;
        if (consumeCount == 1) {
            node = new BreakNode();
        } else {
            node = new EmphasisNode();
        }
        // moves every node between start and end into the new node
        e_2 next;
        for (e_2 child = (e_2) start.f; child != null && child != end; child = next) {
            // next is read before node.b(child), so the walk still reaches the following sibling
            // even if b relinks child.
            next = (e_2) child.f;
            node.b(child);
        }
        node.j();
        // f serves as the forward link and e as the back link; these steps place the new node
        // directly after start.
        e_2 prevInline = (e_2) start.f;
        node.f = prevInline;
        if (prevInline != null) {
            prevInline.e = node;
        }
        node.e = start;
        start.f = node;
        e_2 lastInline = (e_2) start.b;
        node.b = lastInline;
        // When the new node has nothing after it, the node held in start.b gets its d field
        // pointed at the new node.
        if ((e_2) node.f == null) {
            lastInline.d = node;
        }
    }
}
