/*
 * Chooses a response representation for a body by content negotiation over the request's Accept
 * and Accept-Charset headers. transform parses Accept into quality-tagged types, passes that list
 * through the configured converters in order, then sorts it and matches it against the
 * registrations to get an ordered list of candidates. Each candidate is tried in turn until one
 * both produces a representation and survives ResponseContentTransformer. If none succeeds, the
 * body is returned unchanged.
 */
package app.http.negotiation

import common.withCharset
import content.EmptyContent
import contenttype.ContentTypeParser
import app.metadata2.MessageCauseException
import http.ContentType
import http.HeaderQualityComparator
import http.InvalidContentTypeException
import httputil.ResponseContentTransformer
import httputil.SegmentHeader
import requestutil.MathUtils
import server.PluginInstance
import server.ResponsePipelineContext
import server.SessionState
import app.types.TypeInfo
import java.nio.charset.Charset

internal class ContentNegotiationTransform(
    private val request: SessionState,
    private val config: PluginInstance,
    private val registrations: List<ContentTypeInfo>,
    private val typeInfo: TypeInfo,
    private val body: Any?
) {

    /**
     * The result depends only on the constructor values; pipeline and subject are not read.
     */
    suspend operator fun invoke(pipeline: ResponsePipelineContext, subject: Any?): Any? {
        return transform()
    }

    private suspend fun transform(): Any? {

        val rc = request.request
        val array=MathUtils.header(rc, "Accept")

        val acceptHeaderContentTypes =(try {
            SegmentHeader.parse(array).map { header ->
                ContentTypeWithQuality(ContentTypeParser.parse(header.value), header.quality)
            }
        } catch (cause: InvalidContentTypeException) {
            // A malformed Accept header ends negotiation with this exception instead of falling
            // back to the registrations.
            throw MessageCauseException("Illegal Accept header format: $array", cause)
        })


        val chain = (config.pluginConfig as ContentNegotiationConfig).converters
        var y = acceptHeaderContentTypes

        // Each converter receives the list produced by the one before it, so the order of the
        // configured converters changes the outcome.
        for (int in chain) {

            val p = int(request, y)
            y=p as List<ContentTypeWithQuality>
        }
        y = y.distinct()

        val chosenContentTypes = y.sortedWith(compareByDescending<ContentTypeWithQuality> { it.quality }
            .thenByDescending {
                if (it.contentType is ContentType.Wildcard)
                    -1
                else {
                    it.contentType.parameters.size
                }

            }
            .thenByDescending { it.contentType.contentSubtype != "*" })

        // Keep registration order if no accepted content types remain
        val typeCandidates = if (chosenContentTypes.isEmpty()) registrations else {
            // Candidates follow the sorted accept order, and distinct keeps only the first
            // position of a registration that matches several accepted types.
            chosenContentTypes.flatMap { accepts ->
                val acceptedType = accepts.contentType
                registrations.filter { it.contentType.match(acceptedType) }
            }.distinct()
        }

        val nn = request.request.headers
        // First supported charset by quality; "*" selects UTF-8, none found gives null
        val preferredCharset: Charset? = run {
            for (item in SegmentHeader.parse(nn.get("Accept-Charset")).sortedWith(HeaderQualityComparator())) {
                val name = item.value
                if (name == "*") return@run Charsets.UTF_8
                if (Charset.isSupported(name)) return@run Charset.forName(name)
            }
            null
        }

        for (candidate in typeCandidates) {
            val contentType = preferredCharset?.let { virtualCharset ->
                candidate.contentType.withCharset(virtualCharset)
            } ?: candidate.contentType
            val rep = candidate.typeInfo.readTextFrame(
                contentType,
                preferredCharset ?: charset("UTF-8"),
                typeInfo,
                if (body == EmptyContent) null else body
            )
            if (rep == null) {
                LOGGER.trace("Can't convert body ${body} with ${candidate.typeInfo}")
                continue
            }
            val transformed = ResponseContentTransformer.transform(request, rep)
            if (transformed == null) {
                LOGGER.trace("Can't convert body $body with ${candidate.typeInfo}")
                continue
            }
            return transformed
        }
        LOGGER.trace("No suitable content converter found for response type ${typeInfo.kotlinType} and body $body")

        // No candidate produced a result, so the original body goes on through the pipeline.
        return body
    }
}
