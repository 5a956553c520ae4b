package androidx.room

/**
 * Declares an operation b that takes SQL text, a block and a continuation.
 */
interface a1_2 {
    fun b(sql: String, block: uj.l_2, continuation: ij.c_2): Any?
}
