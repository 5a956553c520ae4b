/*
 * Memberless marker interface whose type parameter must be comparable to itself.
 */
package ordering


interface OrderedKey<T : Comparable<T>>
