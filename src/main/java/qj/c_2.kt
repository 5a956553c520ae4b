package qj

import aj.d1_2
import aj.l0_2

/**
 * This has no members and only carries the l0_2 and d1_2 annotations.
 */
@l0_2
@d1_2
interface c_2
