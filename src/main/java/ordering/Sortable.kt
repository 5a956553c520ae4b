/*
 * Empty marker interface over a self-comparable type, extended by SortedItem.
 */
package ordering

interface Sortable<T : Comparable<T>>
