/*
 * Contract for a yes-or-no test over two x1.b_2 values.
 */
package b3

interface s0_2 {
    fun b(first: x1.b_2, second: x1.b_2): Boolean
}
