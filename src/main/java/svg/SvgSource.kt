/*
 * Declares a loader that turns a Request into a DynamicDelegate and may throw SVGParseException.
 */
package svg

import app.annotations5.Preview
import com.caverock.androidsvg.SVGParseException
import app.core.DynamicDelegate
import input.Request

@Preview
interface SvgSource {

    fun interface Loader {
        @Throws(SVGParseException::class)
        fun load(request: Request): DynamicDelegate
    }
}
