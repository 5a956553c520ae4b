/*
 * Serializes an outgoing body with a converter chosen from the Accept header. Accept entries are
 * parsed, passed through each configured encoder, deduplicated and ranked. Converters whose type
 * matches are then ordered by that ranking. A charset is taken from Accept-Charset, and the first
 * converter whose output also survives transformContent supplies the response. If none does, the
 * body is returned unchanged.
 */
package app.negotiation

import android.support.v4.media.session.h_2
import androidx.media3.session.legacy.n_2
import androidx.work.impl.a0_2
import app.content.NullBody
import app.core.Kind
import app.errors.BadRequestException
import app.headers.parseHeaderValue
import app.http.InvalidContentTypeException
import app.http.QualityComparator
import app.negotiation.ConverterRegistry
import app.network.ResolvedInput
import app.response.transformContent
import java.nio.charset.Charset

/** Converts the outgoing body using an appropriate content converter picked by Accept negotiation. */
private class ResponseDecodingStep(
    private val request: ResolvedInput,
    private val config: ConverterRegistry,
    private val converters: List<ContentTypeEntry>,
    private val holder: Kind,
    private val body: Any?,
) {
    suspend operator fun invoke(response: Any?): Any? {
        val accept = h_2.D(request.request(), "Accept")
        // A malformed Accept header becomes a BadRequestException that quotes the header.
        var content: List<ContentTypeQuality> = try {
            parseHeaderValue(accept).map { ContentTypeQuality(n_2.Q(it.value), it.quality) }
        } catch (e: InvalidContentTypeException) {
            throw BadRequestException("Illegal Accept header format: $accept", e)
        }
        // Each encoder receives the list produced by the one before it, so the order of
        // config.encoders matters, and any encoder can add or drop entries.
        for (encoder in config.encoders as List<(ResolvedInput, List<ContentTypeQuality>) -> List<ContentTypeQuality>>) {
            content = encoder(request, content)
        }
        content = content.distinct().sortedByQuality()
        var registered = converters
        // An empty list, for example when every entry was dropped, keeps all converters in their
        // registered order. Otherwise, distinct leaves a converter that is matched by several
        // Accept entries at its first, highest-ranked position.
        if (content.isNotEmpty()) {
            registered = content.flatMap { left ->
                registered.filter { rs -> rs.contentType.matches(left.contentType) }
            }.distinct()
        }

        val headers = request.request().headers()
        // First supported charset by quality; "*" accepts the default UTF-8
        var charset: Charset? = null
        // Unsupported names are skipped. If none is usable, charset stays null, serialization uses
        // UTF-8, and the content type gets no charset.
        for (name in parseHeaderValue(headers["Accept-Charset"]).sortedWith(QualityComparator())) {
            val value = name.value
            charset = when {
                value == "*" -> Charsets.UTF_8
                Charset.isSupported(value) -> Charset.forName(value)
                else -> continue
            }
            break
        }

        for (entry in registered) {
            val contentType = charset?.let { a0_2.d0(entry.contentType, it) } ?: entry.contentType
            val decoded = entry.payload.serialize(
                contentType,
                charset ?: Charsets.UTF_8,
                holder,
                if (body != NullBody) body else null,
            )
            // A null from either serialize or transformContent moves on to the next converter.
            if (decoded != null) {
                val transformed = transformContent(request, decoded)
                if (transformed != null) return transformed
            }
            log.trace("Can't convert body $body with ${entry.payload}")
        }
        log.trace("No suitable content converter found for response type ${holder.type} and body $body")
        return body
    }
}
