package ordering

import zi.k0_2

/**
 * Declares no members of its own; T must compare with its own type.
 */
@k0_2
interface SortedItem<T : Comparable<T>> : Sortable<T>
