package app.mapping

object LongValueMapper : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        // false selects the default y1.u_2.i. Anything else must be an Int, or the cast throws.
        if (args == false) {
            return y1.u_2(y1.u_2.i)
        }
        return y1.u_2(y1.c0_2.c(args as Int))
    }
}
