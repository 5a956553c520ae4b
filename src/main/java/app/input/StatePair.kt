/*
 * Carries two optional one-argument functions onto a StatePairNode. t builds a node holding both,
 * and u copies them onto an existing node.
 */
package app.input

import r2.h1_2

internal class StatePair internal constructor(
	val first: Function1<*, *>?,
	val second: Function1<*, *>?,
) : h1_2<StatePairNode>() {
	override fun t(): StatePairNode {
		val node = StatePairNode()
		node.first = first
		node.second = second
		return node
	}

	// Lambdas are compared by identity
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StatePair) return false
		if (first !== other.first) return false
		if (second !== other.second) return false
		return true
	}

	override fun hashCode(): Int {
		// Combines each function's own hash, with null counted as 0. Functions that are identical
		// by reference hash alike, which keeps this consistent with equals.
		var result = first?.hashCode() ?: 0
		result = 31 * result + (second?.hashCode() ?: 0)
		return result
	}

	override fun u(node: StatePairNode) {
		node.first = first
		node.second = second
	}
}
