/*
 * Maps each emitted RemoteLoader to the body it loads from the stored payload, format, charset and
 * type, and forwards that body to delegate; other values fail the cast.
 */
package media.remote

import format.BodyFormat
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import types.TypeDescriptor

class RequestEmitter(
  @JvmField val delegate: FlowCollector<Any?>,
  @JvmField val request: BodyFormat,
  @JvmField val charset: Charset,
  @JvmField val type: TypeDescriptor,
  @JvmField val payload: Any?,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    delegate.emit(
      (value as RemoteLoader).load(request, charset, type, payload),
    )
  }
}
