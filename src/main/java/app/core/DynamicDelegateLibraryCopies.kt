// Library code moved out of app/core/DynamicDelegate.kt (NOTES item 14); kept out of the build.
// R8 merged these library roles into DynamicDelegate: kotlinx.coroutines select clauses, Ktor's kotlinx.serialization
// content converter and map config, Compose lazy-layout slot reuse, text edit processing and savers, Koin's instance
// resolution, AndroidX SavedStateRegistry, kotlin-reflect metadata names and protobuf extension writing, OkHttp's
// WebSocket upgrade, the Jellyfin SDK socket listener and Markwon's ImageSize/CssProperty. No project file constructs
// DynamicDelegate with these roles; the libraries run their own classes.
package app.core

import android.os.Bundle
import androidx.compose.foundation.layout.c1_2
import androidx.compose.ui.layout.x2_2
import androidx.compose.ui.layout.y2_2
import androidx.fragment.app.e0_2
import androidx.lifecycle.y_2
import androidx.media3.common.s1_2
import androidx.media3.common.util.p0_2
import androidx.media3.common.util.z_2
import androidx.media3.exoplayer.audio.u_2
import androidx.work.impl.a0_2
import androidx.work.impl.model.t_2
import binaryclass.DescriptorResolver
import bundles.BundleFactory
import bytes.InputPacket
import classids.ClassIdResolver
import collection.ObjectIntCounter
import collection.ObjectIntMaps
import collection.OrderedSlotSet
import content.OutgoingBody
import content.TextBody
import contentconversion.ContentConverter
import contracts.SharedContract
import conversion.ConverterExtensions
import conversion.DeserializingFlow
import conversion.SerializingFlow
import converters.ConverterExtension
import deserialization.ClassDataEntry
import deserialization.ClassDataLookup
import di.InstanceResolver
import di.ResolutionExtension
import diagnostics.DebugLogger
import flow.FlowOperators
import flow.StateHolder
import functions.BinaryFunction
import functions.TernaryFunction
import functions.UnaryFunction
import helpers.Utilities
import http.HttpCall
import http.HttpCallback
import http.HttpClientBuilder
import http.HttpRequest
import http.HttpResponse
import httputil.HttpConstants
import httputil.HttpUtil
import injection.Container
import io.ktor.utils.io.h0_2
import java.io.IOException
import java.nio.charset.Charset
import java.util.LinkedList
import kotlin.reflect.jvm.internal.impl.protobuf.c0_2
import kotlin.reflect.jvm.internal.impl.protobuf.r_2
import kotlin.reflect.jvm.internal.impl.protobuf.x0_2
import lazylayout.ContentTypeProvider
import locks.RegistryLock
import websocket.CloseLogMessage
import logging.LogMessage
import logging.Logger
import mediatypes.ContentTypeInfo
import metadata.MetadataVersion
import metadata.NameResolver
import naming.ClassIdentifier
import parameters.ParameterHolder
import paths.PathKeys
import proto.QualifiedNameTable
import proto.ReasoningModelPool
import proto.SubtitleSource
import qualifiers.ArchetypeQualifier
import qualifiers.InstanceQualifier
import reflectruntime.ClassFileFinder
import reflectruntime.RuntimeBinaryClass
import reflecttypes.TypeDescriptor
import resolution.ResolutionContext
import saveable.SaveScope
import saveable.ValueSaver
import scheduling.PeriodicPing
import scopes.InjectionScope
import select.CancellationHandler
import select.ClauseOwner
import select.ClauseRegistration
import select.ResultProcessor
import serialization.TextFormat
import serialstrategies.DecodeStrategy
import serialstrategies.EncodeStrategy
import serialstrategies.SerializerNotFoundException
import app.media.internal.ShareSuspendFunction
import socketstate.Disconnected
import sockets.SocketCloseListener
import sockets.SocketFailureListener
import stateregistry.RegistryOwner
import stateregistry.StateProvider
import statesaving.StateBinding
import streamholders.StreamPair
import streams.BufferedInput
import streams.BufferedOutput
import streams.ExchangeStreams
import tasks.NamedTask
import text.ArtifactKeyHolder
import text.StyledText
import app.text.saver.TextRange
import textinput.EditOperation
import textinput.EditorValue
import throttling.RequestLimiter
import websocket.ExtensionSettings
import websocket.SocketReader
import app.connection.SocketSession
import websocket.SocketWriter
import websocket.WriterTask

/**
 * Each instance takes one role, chosen by the constructor that builds it and recorded in kind, and
 * keeps that role's two working objects in first and second. Every method casts those fields to
 * the types its role expects, so calling a method that belongs to a different role fails with a
 * ClassCastException.
 */
class DynamicDelegate : SelectionClause, ClassDataLookup, ContentConverter, y2_2, InstanceResolver, RequestLimiter,
    StateBinding, NameResolver, SocketCloseListener, SocketFailureListener, HttpCallback, ValueSaver, SharedContract {
    /**
     * Role tag set by each constructor (0, 4, 5, 7, 11, 12, 15 or 20). toString reads it and gives
     * a special form only for 10 and 29.
     */
    var kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * Kind 12 pairs the registry with a kind 11 delegate over the same registry, kept in second.
     * runOnNextRecreation later reuses second as a nullable holder.
     */
    constructor(registry: s1_2) {
        this.kind = 12
        this.first = registry
        this.second = DynamicDelegate(11, registry)
    }

    /**
     * Only kind and the registry are set, so second stays null until a method fills it.
     */
    constructor(kind: Int, registry: s1_2) {
        this.kind = kind
        this.first = registry
    }

    /**
     * Kind 7 takes the container for registry lookups and starts with an empty extension list.
     * resolveInScope tries those extensions in insertion order.
     */
    constructor(container: Container) {
        this.kind = 7
        this.first = container
        this.second = ArrayList<ResolutionExtension>()
    }

    /**
     * Kind 20 primes second with the first map entry, or leaves it null when the map is empty, so
     * renderMarkdown can look at the current entry before advancing. The iterator stays in first
     * and keeps its position between calls.
     */
    constructor(fieldSet: kotlin.reflect.jvm.internal.impl.protobuf.p_2) {
        this.kind = 20
        val iterator = (fieldSet.i.a.entries as kotlin.reflect.jvm.internal.impl.protobuf.p0_2).iterator()
        this.first = iterator
        if (iterator.hasNext()) {
            this.second = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Kind 15 holds the string table and the qualified-name table that splitNamesByKind walks
     * together.
     */
    constructor(strings: SubtitleSource, qualifiedNames: QualifiedNameTable) {
        this.kind = 15
        this.first = strings
        this.second = qualifiedNames
    }

    /**
     * Kind 0 keeps the clause owner and its registration function, which clauseObject and
     * registrationFunction hand back.
     */
    constructor(clauseOwner: ClauseOwner, registration: ClauseRegistration) {
        this.kind = 0
        ResultProcessor.INSTANCE
        CancellationHandler.INSTANCE
        this.first = clauseOwner
        this.second = registration
    }

    /**
     * Kind 5 keeps a per-content-type counter in second. b clears it and refills it on every pass.
     */
    constructor(contentTypes: ContentTypeProvider) {
        this.kind = 5
        this.first = contentTypes
        ObjectIntMaps.EMPTY
        this.second = ObjectIntCounter()
    }

    /**
     * Extensions are collected in provider order, and a provider that returns null for this format
     * is skipped. An empty list makes deserialize and serialize go straight to the format's own
     * codec.
     */
    constructor(format: TextFormat) {
        this.kind = 4
        this.first = format
        val list = ArrayList<ConverterExtension>()
        for (provider in ConverterExtensions.providers) {
            val extension = provider.create(format)
            if (extension != null) {
                list.add(extension)
            }
        }
        this.second = list
    }

    /**
     * Restoring delegates to the function in second, while save uses the function in first, so the
     * two must be given in that order.
     */
    override fun restore(value: Any?): Any? = (this.second as UnaryFunction).invoke(value)

    /**
     * Walks the ordered slot set from its head and keeps at most seven slots of each content type.
     * For example, with nine slots of type A, the first seven raise A's count to 7, and the eighth
     * and ninth are removed from slotIds.
     */
    override fun b(slotIds: x2_2) {
        val counts = this.second as ObjectIntCounter
        counts.clear()
        val set = slotIds.A as OrderedSlotSet
        val elements = set.elements
        val links = set.links
        var index = set.head
        // Walk the ordered set and keep at most seven slots per content type
        while (index != Int.MAX_VALUE) {
            // The next index sits in the upper bits of the link word. Int.MAX_VALUE there marks
            // the end of the chain, which ends the loop.
            val next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val contentType = (this.first as ContentTypeProvider).contentTypeOf(slotId)
            val keyIndex = counts.indexOf(contentType)
            val count = if (keyIndex >= 0) counts.values[keyIndex] else 0
            // The count is read before the check, so a type not yet seen starts at 0 and is kept.
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                counts.put(count + 1, contentType)
            }
            index = next
        }
    }

    /**
     * A slot may reuse another only when both have equal content types. Two null types also count
     * as equal.
     */
    override fun c(slotId: Any?, reusableSlotId: Any?): Boolean {
        val provider = this.first as ContentTypeProvider
        return provider.contentTypeOf(slotId) == provider.contentTypeOf(reusableSlotId)
    }

    /**
     * Package parts are joined with '/' and class parts with '.'. For example, packages [a, b] and
     * classes [Outer, Inner] give "a/b/Outer.Inner", while no package parts give "Outer.Inner".
     */
    override fun qualifiedClassName(index: Int): String {
        val parts = splitNamesByKind(index)
        val packageParts = parts.first
        val className = parts.second.joinToString(".")
        return if (packageParts.isEmpty()) className else packageParts.joinToString("/") + "/" + className
    }

    override fun processResult(): TernaryFunction {
        return ResultProcessor.INSTANCE
    }

    /**
     * Returns null when the finder has no binary class for classId. Otherwise the resolver reads
     * that class's data.
     */
    override fun findClassData(classId: ClassIdentifier): ClassDataEntry? {
        val finder = this.first as ClassFileFinder
        val resolver = this.second as DescriptorResolver
        // MetadataVersion.DEFAULT is the version passed to the lookup here.
        val binaryClass = Utilities.findBinaryClass(finder, classId, MetadataVersion.DEFAULT) ?: return null
        ClassIdResolver.classIdOf((binaryClass as RuntimeBinaryClass).klass).equals(classId)
        return resolver.readClassData(binaryClass)
    }

    override fun clauseObject(): Any? {
        return this.first as ClauseOwner
    }

    /**
     * Indexes straight into the string table, so an index out of range throws.
     */
    override fun getString(index: Int): String {
        return (this.first as SubtitleSource).strings[index]
    }

    override fun registrationFunction(): TernaryFunction {
        return this.second as TernaryFunction
    }

    /**
     * True when any name on the chain from index to the root is of kind 2. See splitNamesByKind.
     */
    override fun isLocalClassName(index: Int): Boolean {
        return splitNamesByKind(index).third
    }

    override fun save(scope: SaveScope, value: Any?): Any? = (this.first as BinaryFunction).call(scope, value)

    override fun onCancellation(): TernaryFunction {
        return CancellationHandler.INSTANCE
    }

    /**
     * Applies the commands in list order to the buffer in second, then builds a new value from the
     * buffer's text, selection and composition. That value is stored in first, so the next batch
     * compares its selection direction against this result.
     */
    fun applyEditCommands(commands: List<*>): EditorValue {
        var lastCommand: EditOperation? = null
        try {
            for (index in 0 until commands.size) {
                lastCommand = commands[index] as EditOperation
                lastCommand.applyTo(this.second as z_2)
            }
        } catch (e: Exception) {
            // On any failure the whole batch is reported, with the buffer's length, composition
            // and selection, and then each command on its own line. lastCommand is passed along
            // with the commands, and the cause is kept in the thrown RuntimeException.
            val buffer = this.second as z_2
            val sb = StringBuilder()
            sb.append(
                "Error while applying EditCommand batch to buffer (length=" + (buffer.f as p0_2).t() +
                    ", composition=" + buffer.c().toString() +
                    ", selection=" + TextRange.format(ArtifactKeyHolder.pack(buffer.b, buffer.c)) + "):"
            )
            sb.append('\n')
            commands.joinTo(sb, "\n", transform = c1_2(16, lastCommand, this))
            throw RuntimeException(sb.toString(), e)
        }
        val buffer = this.second as z_2
        val text = StyledText((buffer.f as p0_2).toString())
        val packed = ArtifactKeyHolder.pack(buffer.b, buffer.c)
        val newSelection = TextRange(packed)
        // Keep the direction of the previous selection
        val selection = if (!TextRange.isReversed((this.first as EditorValue).selection)) {
            newSelection.packedValue
        } else {
            // When the previous selection was reversed, the new one is packed end-first. For
            // example, a buffer selection of 2..5 becomes (5, 2), so the direction survives the
            // edit.
            ArtifactKeyHolder.pack(TextRange.maxIndex(packed), TextRange.minIndex(packed))
        }
        val value = EditorValue(text, selection, buffer.c())
        this.first = value
        return value
    }

    /**
     * Each key can be consumed only once, because it is removed after reading. This requires
     * performRestore to have run first, which sets registry.b.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val registry = this.first as s1_2
        if (!registry.b) {
            throw IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state")
        }
        // With no restored bundle left, every key returns null.
        val restored = registry.h as Bundle? ?: return null
        val bundle = if (restored.containsKey(key)) Utilities.readBundle(key, restored) else null
        restored.remove(key)
        // Dropping an emptied bundle means later calls return null at once, and performSave has
        // nothing left to copy.
        if (restored.isEmpty) {
            registry.h = null
        }
        return bundle
    }

    /**
     * Tries the extensions first, taking the first result that matches. If no extension gives a
     * value, the whole content is read as text and decoded with the format.
     */
    @Throws(u_2::class)
    suspend fun deserialize(charset: Charset, typeInfo: TypeDescriptor, content: io.ktor.utils.io.o_2): Any? {
        val extensions = this.second as ArrayList<*>
        val result = FlowOperators.firstMatching(
            DeserializingFlow(androidx.work.impl.constraints.m_2(3, extensions), charset, typeInfo, content),
            androidx.lifecycle.s_2(content, null, 14)
        )
        // An extension's answer is accepted when it is non-null, or when content.h() holds, and
        // only if any extensions exist. Otherwise control falls through to the format decoder.
        if (!extensions.isEmpty() && (result != null || content.h())) {
            return result
        }
        // The deserializer is looked up for typeInfo in the format's module.
        val deserializer = android.support.v4.media.session.h_2.N((this.first as TextFormat).module, typeInfo)
        val packet = h0_2.o(content) as InputPacket
        try {
            return (this.first as TextFormat).decode(deserializer as DecodeStrategy, Utilities.readText(packet, charset))
        } catch (e: Throwable) {
            // Any decoding failure, including one from a lookup error, is rethrown as u_2 with the
            // cause attached.
            throw u_2("Illegal input: " + e.message, e)
        }
    }

    /**
     * A failed upgrade request is handed to the session as a socket failure.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        (this.first as SocketSession).failSocket(e)
    }

    /**
     * Checks the upgrade, parses the negotiated extension header, and sets up the session's
     * writer, ping task and reader. It then reads frames on this thread until a close code
     * arrives.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val session = this.first as SocketSession
        val streams: ExchangeStreams
        try {
            streams = session.checkUpgradeSuccess(response)
        } catch (e: IOException) {
            // When the upgrade check fails, the session is failed first. Then the response and
            // both of its streams are closed, and no reader or writer is set up.
            session.failSocket(e, response)
            HttpUtil.closeQuietly(response)
            val source = response.streams?.source()
            if (source != null) {
                HttpUtil.closeQuietly(source)
            }
            val sink = response.streams?.sink()
            if (sink != null) {
                HttpUtil.closeQuietly(sink)
            }
            return
        }

        // Parse the negotiated permessage-deflate parameters
        val headers = response.headers
        val size = headers.size()
        var perMessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unexpectedValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        // Every header named Sec-WebSocket-Extensions is parsed, in header order, and all of them
        // feed the same flags.
        for (index in 0 until size) {
            if (!headers.name(index).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                continue
            }
            val header = headers.value(index)
            var pos = 0
            // Each comma-separated extension starts with a token that ends at the first ';', and
            // its parameters run up to the comma.
            while (pos < header.length) {
                val extensionEnd = HttpUtil.delimiterOffset(header, ',', pos)
                val tokenEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd)
                val extensionToken = HttpUtil.trimSubstring(pos, header, tokenEnd)
                // pos moves past the ';' after the token, so the parameter loop below starts at
                // the first parameter.
                pos = tokenEnd + 1
                if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                    if (perMessageDeflate) unexpectedValues = true
                    // Each parameter is a name with an optional value after '='. The value is
                    // passed through kotlin.text.t_2.h1 before use.
                    while (pos < extensionEnd) {
                        val parameterEnd = HttpUtil.delimiterOffset(header, ';', pos, extensionEnd)
                        val equalsIndex = HttpUtil.delimiterOffset(header, '=', pos, parameterEnd)
                        val name = HttpUtil.trimSubstring(pos, header, equalsIndex)
                        // A parameter with no '=' gets a null value.
                        val value: String? = if (equalsIndex < parameterEnd) {
                            kotlin.text.t_2.h1(HttpUtil.trimSubstring(equalsIndex + 1, header, parameterEnd))
                        } else null
                        pos = parameterEnd + 1
                        if (name.equals("client_max_window_bits", ignoreCase = true)) {
                            // A repeated window-bits parameter, or one whose value is missing or
                            // not an integer, marks the response as unexpected. The
                            // no-context-takeover flags likewise reject repeats and any value.
                            if (clientMaxWindowBits != null) unexpectedValues = true
                            clientMaxWindowBits = value?.toIntOrNull()
                            if (clientMaxWindowBits == null) unexpectedValues = true
                        } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                            if (clientNoContextTakeover) unexpectedValues = true
                            if (value != null) unexpectedValues = true
                            clientNoContextTakeover = true
                        } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                            if (serverMaxWindowBits != null) unexpectedValues = true
                            serverMaxWindowBits = value?.toIntOrNull()
                            if (serverMaxWindowBits == null) unexpectedValues = true
                        } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                            if (serverNoContextTakeover) unexpectedValues = true
                            if (value != null) unexpectedValues = true
                            serverNoContextTakeover = true
                        } else {
                            unexpectedValues = true
                        }
                    }
                    // A second permessage-deflate entry is caught by the check at the top of this
                    // branch.
                    perMessageDeflate = true
                } else {
                    // Any extension other than permessage-deflate marks the response as
                    // unexpected.
                    unexpectedValues = true
                }
            }
        }
        // The parsed settings are stored even when they are rejected below. The writer and reader
        // further down read them back from session.extensions.
        session.extensions = ExtensionSettings(
            perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover,
            serverMaxWindowBits, serverNoContextTakeover, unexpectedValues
        )
        val serverBits = serverMaxWindowBits
        // The session is closed with code 1010 in any of three cases: unexpected values, any
        // client window bits, or server window bits outside 8 to 15. For example, a
        // server_max_window_bits value of 16 closes it, while 15 does not.
        if (unexpectedValues || clientMaxWindowBits != null || (serverBits != null && serverBits !in 8 until 16)) {
            synchronized(session) {
                session.messageQueue.clear()
                session.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }

        // The socket's name is the user agent plus the redacted request URL. The ping task's name
        // is built from it.
        val socketName = HttpConstants.USER_AGENT + " WebSocket " + (this.second as HttpRequest).url.redact()
        val streamPair = StreamPair(streams)
        val settings = session.extensions!!
        // The name, streams, writer, writer task and ping schedule are all set under the session
        // lock, so no other thread sees a half-built writer.
        synchronized(session) {
            session.name = socketName
            session.streams = streamPair
            session.writer = SocketWriter(
                streamPair.sink as BufferedOutput, session.random,
                settings.perMessageDeflate, settings.clientNoContextTakeover, session.deflateThreshold
            )
            session.writerTask = WriterTask(session)
            val pingInterval = session.pingIntervalMillis
            // A ping interval of 0 means no periodic ping is scheduled. Otherwise the first ping
            // runs one interval after setup.
            if (pingInterval != 0L) {
                val intervalNanos = TimeUnit.MILLISECONDS.toNanos(pingInterval)
                val taskName = socketName + " ping"
                session.taskQueue.schedule(NamedTask(taskName, PeriodicPing(session, intervalNanos, 1)), intervalNanos)
            }
            // Messages queued before the upgrade finished are sent now.
            if (!session.messageQueue.isEmpty()) {
                session.runWriter()
            }
        }
        session.reader = SocketReader(
            streamPair.source as BufferedInput, session,
            settings.perMessageDeflate, settings.serverNoContextTakeover
        )
        try {
            Logger.tree.debug(LogMessage(3))
            // receivedCloseCode stays at -1 until a close frame is read, so this loop reads frames
            // until the peer closes.
            while (session.receivedCloseCode == -1) {
                session.reader!!.processNextFrame()
            }
        } catch (e: Exception) {
            session.failSocket(e)
        } finally {
            // finishReader runs after both a normal close and a failure.
            session.finishReader()
        }
    }

    /**
     * Reads a list stored as flat keys under path: a size key plus one key per index. For example,
     * path "hosts" with size "2" reads the children "0" and "1".
     */
    @Throws(u_2::class)
    fun readList(): ArrayList<String> {
        val map = this.first as Map<*, *>
        val path = this.second as String
        // A missing size key throws u_2. A size that is not a number throws from parseInt, and a
        // missing element fails at the !! below.
        val sizeValue = map[PathKeys.childKey(path, "size")] as String?
            ?: throw u_2("Property " + path + ".size not found.", null, 0)
        val size = Integer.parseInt(sizeValue)
        val list = ArrayList<String>()
        for (index in 0 until size) {
            list.add(map[PathKeys.childKey(path, index.toString())]!! as String)
        }
        return list
    }

    /**
     * Scans the registered providers under the registry lock and returns the one under the
     * saved-state-handles key, or null.
     */
    fun findSavedStateHandlesProvider(): StateProvider? {
        val registry = this.first as s1_2
        synchronized(registry.f as RegistryLock) {
            for ((key, provider) in registry.g as LinkedHashMap<String, StateProvider>) {
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {
                    return provider
                }
            }
            return null
        }
    }

    /**
     * Publishes Disconnected with no cause. holder.B is cleared only when it still refers to the
     * closed session, so a newer session already stored there is kept.
     */
    fun onSocketClosed(closedWebSocket: SocketSession, code: Int, reason: String) {
        Logger.tree.debug(CloseLogMessage(code, reason, 1))
        val holder = this.second as androidx.compose.ui.text.android.v_2
        (holder.C as StateHolder).updateState(null, Disconnected(null))
        if (holder.B as SocketSession? == closedWebSocket) {
            holder.B = null
        }
    }

    /**
     * Does the same as onSocketClosed, except that the published Disconnected carries the failure.
     */
    fun onSocketFailed(failedWebSocket: SocketSession, e: Exception) {
        Logger.tree.error(e, LogMessage(4))
        val holder = this.second as androidx.compose.ui.text.android.v_2
        (holder.C as StateHolder).updateState(null, Disconnected(e))
        if (holder.B as SocketSession? == failedWebSocket) {
            holder.B = null
        }
    }

    /**
     * These checks run in order: the registry is set up lazily, then restoring is refused once the
     * owner's lifecycle has reached STARTED, then a second restore is refused.
     */
    fun performRestore(bundle: Bundle?) {
        val registry = this.first as s1_2
        val owner: y_2 = registry.d as RegistryOwner
        if (!registry.a) {
            registry.a()
        }
        if (owner.b().d.compareTo(androidx.lifecycle.r_2.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is " + owner.b().d)
        }
        if (registry.b) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // Only the nested bundle under the registry key is kept. A missing bundle or key leaves no
        // restored state.
        registry.h = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            Utilities.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        } else {
            null
        }
        // Marks the registry as restored. consumeRestoredStateForKey requires this flag.
        registry.b = true
    }

    /**
     * Writes the current entry and each later one until an entry's field number reaches end, then
     * stops with that entry still current. A later call with a higher end resumes from it. For
     * example, entries with numbers 1, 3 and 7 and an end of 5 write 1 and 3 and stop at 7.
     */
    fun renderMarkdown(end: Int, output: p0_2) {
        val iterator = this.first as Iterator<*>
        while (true) {
            val entry = this.second as Map.Entry<*, *>?
            if (entry == null || (entry.key as r_2).i >= end) {
                return
            }
            val descriptor = (this.second as Map.Entry<*, *>).key as r_2
            val value = (this.second as Map.Entry<*, *>).value
            kotlin.reflect.jvm.internal.impl.protobuf.m_2.c
            val fieldType = descriptor.A
            val number = descriptor.i
            // A repeated field writes one tagged element per list item.
            if (descriptor.B) {
                for (element in value as List<*>) {
                    // Groups are framed by a start-group tag (wire type 3) and an end-group tag
                    // (wire type 4) with the message in between. Other field types are written as
                    // a tag with the type's wire type, followed by the encoded value.
                    if (fieldType == x0_2.GROUP) {
                        val message = element as c0_2
                        output.a0(number, 3)
                        message.e(output)
                        output.a0(number, 4)
                        continue
                    }
                    output.a0(number, fieldType.A)
                    kotlin.reflect.jvm.internal.impl.protobuf.m_2.k(output, fieldType, element)
                }
            } else if (fieldType == x0_2.GROUP) {
                val message = value as c0_2
                output.a0(number, 3)
                message.e(output)
                output.a0(number, 4)
            } else {
                output.a0(number, fieldType.A)
                kotlin.reflect.jvm.internal.impl.protobuf.m_2.k(output, fieldType, value)
            }
            // The iterator advances only after an entry has been written. A null entry means the
            // fields are exhausted, and the next check returns.
            this.second = if (iterator.hasNext()) iterator.next() as Map.Entry<*, *> else null
        }
    }

    /**
     * Kind 10 prints as ImageSize and kind 29 as CssProperty. Every other kind uses Object's form.
     */
    override fun toString(): String {
        return when (this.kind) {
            10 -> {
                "ImageSize{width=${this.first as io.noties.markwon.image.c_2}, height=${this.second as io.noties.markwon.image.c_2}}"
            }
            29 -> {
                "CssProperty{key='${this.first as kotlin.String}', value='${this.second as kotlin.String}'}"
            }
            else -> super.toString()
        }
    }

    /**
     * Restored state that was never consumed is copied in first. Each provider's bundle is then
     * put under its key and replaces any restored entry with the same key. An empty result writes
     * nothing into bundle.
     */
    fun performSave(bundle: Bundle) {
        val registry = this.first as s1_2
        val state = BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>())
        val restored = registry.h as Bundle?

        if (restored != null) {
            state.putAll(restored)
        }

        synchronized(registry.f as RegistryLock) {
            for ((key, provider) in registry.g as LinkedHashMap<String, StateProvider>) {
                state.putBundle(key, provider.saveState())
            }
        }

        if (!state.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * Returns a view of the child path when the map has either a value there or a list size key
     * for it, and null otherwise.
     */
    fun child(name: String): DynamicDelegate? {
        val path = PathKeys.childKey(this.second as String, name)
        val map = this.first as LinkedHashMap<String, String>
        if (!map.containsKey(path) && !map.containsKey(PathKeys.childKey(path, "size"))) {
            return null
        }
        return DynamicDelegate(map, path)
    }

    /**
     * Keys are unique. Registering a key that is already present throws and keeps the existing
     * provider.
     */
    fun registerSavedStateProvider(key: String, provider: StateProvider) {
        val registry = this.first as s1_2
        synchronized(registry.f as RegistryLock) {
            val providers = registry.g as LinkedHashMap<String, StateProvider>
            if (providers.containsKey(key)) {
                throw IllegalArgumentException("SavedStateProvider with the given key is already registered")
            }
            providers[key] = provider
        }
    }

    /**
     * Tries sources in a fixed order and returns the first non-null result. The order is injected
     * parameters, then the registry, then the newest stacked parameters, then the scope archetype,
     * and last either linked scopes or extensions.
     */
    @Throws(u_2::class)
    fun resolveInScope(scope: InjectionScope, context: ResolutionContext, searchLinkedScopes: Boolean): Any? {
        val scopeQualifier = scope.scopeQualifier
        val registry = (this.first as Container).registry
        val parameters = context.parameters as ParameterHolder?
        val qualifier = context.qualifier as InstanceQualifier?
        val tag = context.debugTag as String
        val clazz = context.clazz as kotlin.reflect.d_2
        val logger = context.logger as DebugLogger

        // Injected parameters are consulted only when there is at least one value.
        val injected = if (parameters != null && !parameters.values.isEmpty()) {
            logger.debug("|- ? " + tag + " look in injected parameters")
            parameters.getOrNull(clazz)
        } else {
            null
        }
        if (injected != null) {
            return injected
        }

        val isRoot = scope.isRoot
        val registered = registry.resolveInstance(qualifier, clazz, scopeQualifier, context)
        if (registered != null) {
            return registered
        }

        // Only the first holder on the stack is asked.
        val stack = scope.parameterStack?.get() as ArrayDeque<ParameterHolder>?
        val stacked = if (stack != null && !stack.isEmpty()) {
            logger.debug("|- ? " + tag + " look in stack parameters")
            stack.firstOrNull()?.getOrNull(clazz)
        } else {
            null
        }
        if (stacked != null) {
            return stacked
        }

        // The archetype is tried only for a non-root scope whose qualifier is an
        // ArchetypeQualifier, and only when the context scope has an archetype.
        val archetyped = if (!isRoot && scopeQualifier is ArchetypeQualifier) {
            logger.debug("|- ? " + tag + " look at scope archetype")
            val archetype = (context.scope as InjectionScope).archetype
            if (archetype != null) registry.resolveInstance(qualifier, clazz, archetype, context) else null
        } else {
            null
        }
        if (archetyped != null) {
            return archetyped
        }

        // With searchLinkedScopes true, a non-root scope searches its linked scopes, and
        // extensions are not tried at this level. Each recursive call passes false, so every
        // linked scope tries its own extensions instead of linking further.
        if (searchLinkedScopes) {
            if (!isRoot) {
                logger.debug("|- ? " + tag + " look in other scopes")
                val linked = scope.linkedScopes
                var scopes: Collection<InjectionScope> = linked
                if (linked.size > 1) {
                    // Flatten the linked scope graph depth-first, visiting each scope once
                    val visited = LinkedHashSet<InjectionScope>()
                    // The visited set stops cycles and repeated scopes, so each scope is searched
                    // at most once. With one or no linked scopes, the list is used as it is.
                    val pending = ArrayDeque(kotlin.collections.s_2.J(linked) as Collection<InjectionScope>)
                    while (!pending.isEmpty()) {
                        val current = pending.removeLast()
                        if (!visited.add(current)) {
                            continue
                        }
                        for (next in current.linkedScopes) {
                            if (!visited.contains(next)) {
                                pending.addLast(next)
                            }
                        }
                    }
                    scopes = visited
                }
                for (other in scopes) {
                    logger.debug("|- ? " + tag + " look in scope '" + other.id + "'")
                    // A non-root scope gets a fresh context naming that scope. A root scope reuses
                    // the caller's context.
                    val found = resolveInScope(
                        other,
                        if (!other.isRoot) ResolutionContext(logger, other, clazz, qualifier, parameters) else context,
                        false
                    )
                    if (found != null) {
                        return found
                    }
                }
            }
        } else {
            for (extension in this.second as ArrayList<ResolutionExtension>) {
                logger.debug("|- ['" + extension.getName() + "'] ?")
                val found = extension.resolve()
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Refused once registry.c is false. Otherwise a recreator is created on first use and kept in
     * second, and the class name is added to its set once its no-argument constructor has been
     * found.
     */
    fun runOnNextRecreation() {
        if (!(this.first as s1_2).c) {
            throw IllegalStateException("Can not perform this action after onSaveInstanceState")
        }
        val recreator = this.second as androidx.appcompat.app.s_2?
        this.second = recreator ?: androidx.appcompat.app.s_2(this)
        try {
            // The constructor lookup only checks that one exists. A missing one becomes an
            // IllegalArgumentException.
            androidx.lifecycle.n_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + androidx.lifecycle.n_2::class.java.simpleName +
                    " must have default constructor in order to be automatically recreated", e
            )
        }
        val current = this.second as androidx.appcompat.app.s_2?
        if (current != null) {
            (current.b as LinkedHashSet<String>).add(androidx.lifecycle.n_2::class.java.name)
        }
    }

    /**
     * The first non-null body from the extensions wins. Otherwise the value is encoded as text
     * with the format, and the content type and charset are passed through a0_2.e0 to build the
     * TextBody.
     */
    suspend fun serialize(contentType: ContentTypeInfo, charset: Charset, typeInfo: TypeDescriptor, value: Any?): Any? {
        val extensions = this.second as ArrayList<*>
        val converted = FlowOperators.firstMatching(
            SerializingFlow(androidx.work.impl.constraints.m_2(3, extensions), contentType, charset, typeInfo, value),
            ShareSuspendFunction(2, null, 4)
        ) as OutgoingBody?
        if (converted != null) {
            return converted
        }
        // When no serializer is registered for typeInfo, a second lookup is made that takes the
        // value itself in place of typeInfo.
        val serializer = try {
            android.support.v4.media.session.h_2.N((this.first as TextFormat).module, typeInfo)
        } catch (e: SerializerNotFoundException) {
            android.support.v4.media.session.h_2.C(value, (this.first as TextFormat).module)
        }
        val text = (this.first as TextFormat).encode(serializer as EncodeStrategy, value)
        return TextBody(text, a0_2.e0(contentType, charset))
    }

    /**
     * Follows parent links from index until -1, adding each short name at the front, so the lists
     * end up in root-to-leaf order. For example, Inner (class) with parent Outer (class) with
     * parent pkg (package) gives packages [pkg] and classes [Outer, Inner].
     */
    fun splitNamesByKind(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var local = false
        var current = index
        // Walk from the innermost name up to the root, prepending each short name
        while (current != -1) {
            val name = (this.second as QualifiedNameTable).names[current] as ReasoningModelPool
            val shortName = (this.first as SubtitleSource).strings[name.shortNameIndex]
            // Kind 0 adds a class name, 1 a package name, and 2 a class name that also marks the
            // result as local. Any other kind throws e0_2.
            when (name.kind!!.ordinal) {
                0 -> classNames.addFirst(shortName)
                1 -> packageNames.addFirst(shortName)
                2 -> {
                    classNames.addFirst(shortName)
                    local = true
                }
                else -> throw e0_2()
            }
            current = name.parentIndex
        }
        return Triple(packageNames, classNames, local)
    }
}
