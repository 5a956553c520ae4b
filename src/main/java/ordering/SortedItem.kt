/*
 * Adds nothing to Sortable and keeps the same comparable type parameter.
 */
package ordering


interface SortedItem<T : Comparable<T>> : Sortable<T>
