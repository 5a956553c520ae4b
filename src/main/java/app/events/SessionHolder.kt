/*
 * Wraps a HandleSelectionLambda and exposes its node through t. Equality is by identity, while the
 * hash comes from the node.
 */
package app.events

import r1.u_2
import r2.h1_2

class SessionHolder(val session: HandleSelectionLambda) : h1_2() {
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = session.node.hashCode()

    override fun t(): u_2 = session.node

    override fun u(state: u_2) {
        state as FallbackReason
    }
}
