/*
 * A NodeBase node holding one NodeEntry and a marked flag.
 */
package app.channelsync;

import app.nodes.NodeBase;

public final class EntryNode extends NodeBase {
    public NodeEntry entry;
    public boolean marked;
}
