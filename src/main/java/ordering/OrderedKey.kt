package ordering

import zi.b1_2
import zi.k0_2

/**
 * Declares no members; T is bounded to compare with its own type.
 */
@k0_2
@b1_2
interface OrderedKey<T : Comparable<T>>
