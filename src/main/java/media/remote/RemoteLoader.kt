/*
 * Converts values to outgoing bodies via load and, suspending, decodes content back into values
 * via readBody, both guided by charset and type.
 */
package media.remote

import body.OutgoingBody
import format.BodyFormat
import io.ktor.utils.io.o_2
import java.nio.charset.Charset
import types.TypeDescriptor

interface RemoteLoader {
  fun load(
    request: BodyFormat,
    charset: Charset,
    type: TypeDescriptor,
    value: Any?,
  ): OutgoingBody

  suspend fun readBody(
    charset: Charset,
    type: TypeDescriptor,
    content: o_2,
  ): Any?
}
