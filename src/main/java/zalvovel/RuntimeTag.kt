package zalvovel

import aj.i_2

/**
 * No retention is given, so Kotlin's default RUNTIME retention applies here.
 */
@i_2
annotation class RuntimeTag
