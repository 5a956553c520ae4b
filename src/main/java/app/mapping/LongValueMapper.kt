package app.mapping

object LongValueMapper : (Any?) -> Any? {
    override fun invoke(args: Any?): Any? {
        // false selects the default Color.Unspecified. Anything else must be an Int, or the cast throws.
        if (args == false) {
            return androidx.compose.ui.graphics.Color.Unspecified
        }
        return androidx.compose.ui.graphics.Color(args as Int)
    }
}
