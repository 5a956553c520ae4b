package app.events

import r2.h1_2

public class ChannelHandle(
    public val delegate: ChannelDelegate,
) : h1_2<ChannelNode>() {
    override fun t(): ChannelNode = delegate.rootNode

    // The node is owned by the delegate, so there is nothing to update.
    override fun u(node: ChannelNode) {
    }

    /**
     * Equal only to itself, while the hash still follows the delegate's root node.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int {
        return delegate.rootNode.hashCode()
    }

}
