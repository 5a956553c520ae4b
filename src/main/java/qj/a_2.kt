package qj

import aj.l0_2

/**
 * This has no members and only carries the b_2 and l0_2 annotations.
 */
@b_2
@l0_2
interface a_2
