/*
 * Declares a functional Fetcher that turns a RecognitionState into a nullable MultiTypeHolder and
 * may throw SVGParseException.
 */
package app.remote

import annotations5.TypeCheck
import app.combined.MultiTypeHolder
import app.recognition.RecognitionState
import com.caverock.androidsvg.SVGParseException

@TypeCheck
interface MediaLoader {
    fun interface Fetcher {
        @Throws(SVGParseException::class)
        fun fetch(state: RecognitionState): MultiTypeHolder?
    }
}
