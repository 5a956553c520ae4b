package b3

/** Restores a value saved as an int; a saved `false` gives [y1.u_2.i]. */
class i0_2 : tj.l_2 {

    override fun invoke(value: Any?): Any? {
        // Any value other than `false` must be an Int, or the cast throws.
        if (value == false) {
            return y1.u_2(y1.u_2.i)
        }
        return y1.u_2(y1.c0_2.c(value as Int))
    }

    companion object {
        @JvmField
        val i = i0_2()
    }
}
