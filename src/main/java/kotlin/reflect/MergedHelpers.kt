/*
 * Holds an abstract base that writes values through one prepared SQLite statement, plus a
 * companion of unrelated static helpers that callers use one at a time. Subclasses provide the
 * statement text and the binding step, and writeSingle and writeAll run them. The helpers cover
 * big-endian byte packing and array copies, floats packed in pairs into a Long, conversion of
 * Kotlin reflection types to Java types, lookup of polymorphic serializers, a cached
 * ColorStateList loader, a channel factory, order-keeping concurrent mapping, and conversion
 * between Coil network objects and OkHttp objects. kTypeToJavaType, projectionToJavaType and
 * createParameterizedType call one another recursively, and getColorStateList shares the
 * ResourcesCompat cache under its lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package kotlin.reflect

import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Build
import android.text.TextUtils
import android.transition.Scene
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.toMillis
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalAccessibilityManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import coil3.network.NetworkHeaders
import coil3.network.NetworkRequest
import coil3.network.NetworkRequestBody
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.Type
import java.net.SocketAddress
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.unboxState
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.ByteString
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.ResourcesCompat.ColorStateListCacheEntry
import androidx.core.content.res.ResourcesCompat.ColorStateListCacheKey
import androidx.core.content.res.ColorStateListInflaterCompat
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import java.lang.reflect.Modifier as ReflectModifier

/**
 * Subclasses supply the text handed to connection.prepare (getTableName) and the binding of one
 * value onto the prepared statement (writeValue), and the write methods run prepare, bind and step
 * in that order.
 */
abstract class MergedHelpers {

    /**
     * A null value does nothing. use closes the statement even when writeValue or step throws, and
     * the last inserted row id is read only after the statement is closed.
     */
    open fun writeSingle(connection: SQLiteConnection, value: Any?) {
        if (value == null) return

        connection.prepare(getTableName()).use { statement ->
            writeValue(statement, value)
            statement.step()
        }
        androidx.room.util.getLastInsertedRowId(connection)
    }

    /**
     * One prepared statement serves the whole iterable and null items are skipped, so for [a,
     * null, b] the statement is bound and stepped twice.
     */
    open fun writeAll(connection: SQLiteConnection, iterable: Iterable<*>?) {
        if (iterable == null) return

        connection.prepare(getTableName()).use { statement ->
            for (value in iterable) {
                if (value != null) {
                    writeValue(statement, value)
                    statement.step()
                    // reset returns the stepped statement to its start so that the next item's
                    // bindings can run again on the same compiled statement.
                    statement.reset()
                    androidx.room.util.getLastInsertedRowId(connection)
                }
            }
        }
    }

    abstract fun getAddress(): SocketAddress

    /**
     * Callers pass only non-null values, because writeSingle and writeAll both filter out null
     * before they get here.
     */
    abstract fun writeValue(statement: SQLiteStatement, value: Any)

    abstract fun getTableName(): String

    companion object {

        /**
         * Returns a new array of length bytes copied from src starting at offset. With src.size
         * 10, offset 4 and length 6 the sum is 10, so the copy runs; offset 5 gives 11 and throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun extractBytesAtOffset(src: ByteArray?, offset: Int, length: Int): ByteArray {
            if (src == null) {
                throw NullPointerException("src == null")
            }
            if (offset < 0) {
                throw IllegalArgumentException("offset hast to be >= 0")
            }
            if (length < 0) {
                throw IllegalArgumentException("length hast to be >= 0")
            }
            if (offset + length > src.size) {
                throw IllegalArgumentException("offset + length must not be greater then size of source array")
            }
            val out = ByteArray(length)
            for (i in 0 until length) {
                out[i] = src[offset + i]
            }
            return out
        }

        @JvmStatic
        fun findAnnotation(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            return annotations.firstOrNull { it.fqName == fqName }
        }

        @JvmStatic
        fun <T : Any> findPolymorphicSerializer(
            serializer: AbstractPolymorphicSerializer<T>,
            decoder: CompositeDecoder,
            klassName: String?,
        ): DeserializationStrategy<T> {
            // throwSubtypeNotRegistered returns Nothing, so the elvis expression type-checks. A
            // null klassName is passed into the error unchanged.
            return serializer.findPolymorphicSerializerOrNull(decoder, klassName)
                ?: throwSubtypeNotRegistered(klassName, serializer.baseClass)
        }

        @JvmStatic
        fun <T : Any> findPolymorphicSerializer(
            serializer: AbstractPolymorphicSerializer<T>,
            encoder: Encoder,
            value: T,
        ): SerializationStrategy<T> {
            // The lookup uses the runtime value. When nothing is found, the error names the
            // value's class, and simpleName falls back to toString for classes that have no simple
            // name, such as anonymous ones.
            val found = serializer.findPolymorphicSerializerOrNull(encoder, value)
            if (found == null) {
                val subClass = value::class
                throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), serializer.baseClass)
            }
            return found
        }

        // Halves both packed float components.
        @JvmStatic
        fun halve(packed: Long): Long {
            // The high 32 bits hold x's float bits and the low 32 hold y's. For example, x 4.0f
            // and y 3.0f become 2.0f and 1.5f in the same halves.
            val x = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val y = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val xBits = x.toRawBits().toLong()
            // y's bits are masked after toLong because a negative Int sign-extends, and the
            // extended ones would overwrite x in the high half.
            return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun getColorStateList(context: Context, id: Int): ColorStateList {
            val resources = context.resources
            val theme = context.theme
            val key = ColorStateListCacheKey(resources, theme)
            var cached: ColorStateList? = null
            synchronized(ResourcesCompat.sColorStateCacheLock) {
                val entries = ResourcesCompat.sColorStateCaches[key]
                if (entries != null && entries.size() > 0) {
                    val entry = entries.get(id)
                    if (entry != null) {
                        if (entry.mConfiguration == resources.configuration &&
                            (theme == null && entry.mThemeHash == 0 || theme != null && entry.mThemeHash == theme.hashCode())
                        ) {
                            cached = entry.mValue
                        } else {
                            entries.remove(id)
                        }
                    }
                }
            }
            // The return inside let leaves getColorStateList itself, so a valid cached list skips
            // all resource resolution.
            cached?.let { return it }

            // A stored TypedValue is reused when present, and only the first call that finds none
            // allocates and stores one.
            val tempValue = ResourcesCompat.sTempTypedValue
            var value = tempValue.get()
            if (value == null) {
                value = TypedValue()
                tempValue.set(value)
            }
            // resolveRefs is true, so references are followed to their final value before the type
            // check.
            resources.getValue(id, value, true)
            var inflated: ColorStateList? = null
            val type = value.type
            // A color-int type means a plain color with no XML to inflate, so inflated stays null
            // and the framework call at the end handles it.
            if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                val parser = resources.getXml(id)
                try {
                    inflated = ColorStateListInflaterCompat.createFromXml(resources, parser, theme)
                } catch (e: Exception) {
                    // Inflation failures are logged, not thrown, and the framework then gets its
                    // own try at the resource.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                }
            }
            val result = inflated
            if (result != null) {
                synchronized(ResourcesCompat.sColorStateCacheLock) {
                    val caches = ResourcesCompat.sColorStateCaches
                    var entries = caches[key]
                    if (entries == null) {
                        entries = SparseArray()
                        caches[key] = entries
                    }
                    // The entry records the configuration and theme in effect now, and the
                    // validity check in the lookup above compares against these.
                    entries.append(id, ColorStateListCacheEntry(result, key.mResources.configuration, theme))
                }
                return result
            }
            // Reached for plain colors and failed inflations, and neither result is put into this
            // cache.
            return resources.getColorStateList(id, theme)
        }

        @JvmStatic
        fun projectionToJavaType(projection: KTypeProjection): Type {
            // A null variance is the star projection, which also has a null type, so the !! on the
            // next line holds for every other projection.
            val variance = projection.variance ?: return WildcardTypeImpl.STAR
            val type = projection.type!!
            return when (variance) {
                // forceWrapper is true because type arguments cannot be primitive, so Int maps to
                // java.lang.Integer rather than int. IN passes the converted type as the second
                // wildcard argument and OUT as the first.
                KVariance.INVARIANT -> kTypeToJavaType(type, true)
                KVariance.IN -> WildcardTypeImpl(null, kTypeToJavaType(type, true))
                KVariance.OUT -> WildcardTypeImpl(kTypeToJavaType(type, true), null)
            }
        }

        @JvmStatic
        fun getKoin(callbacks: ComponentCallbacks): Koin {
            if (callbacks is KoinComponent) {
                return callbacks.getKoin()
            }
            return GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
        }

        @JvmStatic
        @Throws(ExecutionException::class)
        fun <V> getUninterruptibly(future: Future<V>): V {
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        @JvmStatic
        fun hasAnnotation(annotations: Annotations, fqName: FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = (index shr shift) and 0x1f

        @JvmStatic
        fun isIndexValid(height: Int, index: Long): Boolean {
            if (index < 0L) {
                throw IllegalStateException("index must not be negative")
            }
            return index < (1L shl height)
        }

        // Runs transform over the items with at most `concurrency` workers, keeping the input order.
        @JvmStatic
        suspend fun <T, R> mapConcurrently(
            items: List<T>,
            concurrency: Int,
            context: CoroutineContext,
            transform: suspend (Int, T) -> R,
        ): List<R> {
            // An empty list returns at once without creating a scope or launching any worker.
            if (items.isEmpty()) {
                return emptyList()
            }
            var parallelism = concurrency
            if (parallelism < 1) {
                parallelism = 1
            }
            val size = items.size
            // parallelism is clamped to the range 1..size, so 10 items with concurrency 4 start 4
            // workers, 2 items with concurrency 8 start 2, and concurrency 0 starts 1.
            val workers = if (parallelism > size) size else parallelism
            val results = arrayOfNulls<Any?>(items.size)
            val nextIndex = AtomicInteger(0)
            // coroutineScope waits for every worker. If one transform throws, the siblings are
            // cancelled and the exception is rethrown here.
            coroutineScope {
                repeat(workers) {
                    launch(context) {
                        while (true) {
                            // getAndIncrement hands each index to exactly one worker, and every
                            // result lands in its own slot, so the output keeps the input order
                            // whatever order the work finishes in.
                            val index = nextIndex.getAndIncrement()
                            if (index >= items.size) break
                            results[index] = transform(index, items[index])
                        }
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            return results.asList() as List<R>
        }

        @JvmStatic
        suspend fun readByteString(body: NetworkRequestBody): ByteString {
            val buffer = Buffer()
            body.writeTo(buffer)
            return buffer.readByteString(buffer.size)
        }

        // Nothing is recorded for class scopes.
        @JvmStatic
        fun record(tracker: LookupTracker, from: LookupLocation, scopeOwner: ClassDescriptor, name: Name) {
        }

        @JvmStatic
        fun record(tracker: LookupTracker, from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
            val packageFqName = scopeOwner.fqName.asString()
            name.asString()
        }

        @JvmStatic
        fun toBytesBigEndian(length: Int, value: Long): ByteArray {
            var remaining = value
            val out = ByteArray(length)
            for (i in length - 1 downTo 0) {
                out[i] = remaining.toByte()
                remaining = remaining ushr 8
            }
            return out
        }

        // Converts packed integer components to packed float components.
        @JvmStatic
        fun intSizeToSize(packed: Long): Long {
            // Converts each half as a signed Int to a float. (3 shl 32) or 5 becomes 3.0f in the
            // high half and 5.0f in the low half, and the low half is masked for the same
            // sign-extension reason as in halve.
            val xBits = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
        }

        @JvmStatic
        fun tryLoadClass(loader: ClassLoader?, fqName: String): Class<*>? {
            return try {
                Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                null
            }
        }

        @JvmStatic
        fun <E> createChannel(
            capacity: Int = Channel.RENDEZVOUS,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
        ): BufferedChannel<E> {
            return when (capacity) {
                Channel.BUFFERED -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
                    } else {
                        ConflatedBufferedChannel(1, onBufferOverflow)
                    }
                }

                Channel.CONFLATED -> {
                    if (onBufferOverflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                }

                Channel.RENDEZVOUS -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        BufferedChannel(Channel.RENDEZVOUS)
                    } else {
                        ConflatedBufferedChannel(1, onBufferOverflow)
                    }
                }

                Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)

                else -> {
                    if (onBufferOverflow == BufferOverflow.SUSPEND) {
                        BufferedChannel(capacity)
                    } else {
                        ConflatedBufferedChannel(capacity, onBufferOverflow)
                    }
                }
            }
        }

        @JvmStatic
        fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        @JvmStatic
        fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun toNetworkResponse(response: Response): NetworkResponse {
            val code = response.code
            val requestMillis = response.sentRequestAtMillis
            val responseMillis = response.receivedResponseAtMillis
            val headers = LinkedHashMap<String, MutableList<String>>()
            for ((name, value) in response.headers) {
                val key = name.lowercase()
                headers.getOrPut(key) { ArrayList() }.add(value)
            }
            val networkHeaders = NetworkHeaders(headers.toMap())
            val source = response.body?.source()
            val body = if (source != null) NetworkResponseBody(source) else null
            return NetworkResponse(code, requestMillis, responseMillis, networkHeaders, body, response)
        }

        @JvmStatic
        suspend fun toRequest(request: NetworkRequest): Request {
            val builder = Request.Builder()
            builder.url(request.url)
            val method = request.method
            val body = request.body
            // The request body is read fully into memory before the OkHttp request is built, which
            // is why this function suspends.
            val bytes = if (body != null) readByteString(body) else null
            // A null body means no body. OkHttp's builder throws if the method and the body's
            // presence conflict, for example a body on GET.
            builder.method(method, bytes?.toRequestBody())
            val headers = Headers.Builder()
            for ((key, values) in request.headers.asMap()) {
                for (value in values) {
                    // Each value of a multi-valued header is added separately. addUnsafeNonAscii
                    // lets values containing non-ASCII characters through OkHttp's header check.
                    headers.addUnsafeNonAscii(key, value)
                }
            }
            builder.headers(headers.build())
            return builder.build()
        }

        @JvmStatic
        fun typeToString(type: Type): String {
            if (type is Class<*>) {
                if (type.isArray) {
                    val unwrap = generateSequence(type) { it.componentType }
                    return unwrap.last().name + "[]".repeat(unwrap.count())
                }
                return type.name
            }
            return type.toString()
        }

        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int = (color and 0xffffff) or (alpha shl 24)

        @JvmStatic
        fun bytesToLongBigEndian(bytes: ByteArray?, size: Int): Long {
            if (bytes == null) {
                throw NullPointerException("in == null")
            }
            var result = 0L
            for (i in 0 until size) {
                result = (result shl 8) or (bytes[i].toLong() and 0xff)
            }
            return result
        }

        @JvmStatic
        fun checkSelfPermission(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            // POST_NOTIFICATIONS became a runtime permission at API 33, so on older releases the
            // answer comes from whether notifications are enabled.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                return if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    PackageManager.PERMISSION_GRANTED
                } else {
                    PackageManager.PERMISSION_DENIED
                }
            }
            // Every other permission is checked against this process's own pid and uid.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
        }

        @JvmStatic
        fun cloneArray(data: ByteArray?): ByteArray {
            if (data == null) {
                throw NullPointerException("in == null")
            }
            val copy = ByteArray(data.size)
            System.arraycopy(data, 0, copy, 0, data.size)
            return copy
        }

        @JvmStatic
        fun cloneArray(data: Array<ByteArray?>?): Array<ByteArray?> {
            if (data == null || data.any { it == null }) {
                throw NullPointerException("in has null pointers")
            }
            val copy = arrayOfNulls<ByteArray>(data.size)
            for (i in data.indices) {
                val src = data[i]!!
                val dst = ByteArray(src.size)
                copy[i] = dst
                System.arraycopy(src, 0, dst, 0, src.size)
            }
            return copy
        }

        @JvmStatic
        fun kTypeToJavaType(type: KType, forceWrapper: Boolean): Type {
            val classifier = type.classifier
            if (classifier is KTypeParameter) {
                return TypeVariableImpl(classifier)
            }
            if (classifier !is KClass<*>) {
                throw UnsupportedOperationException("Unsupported type classifier: $type")
            }
            // forceWrapper chooses the boxed class for primitives, so Int becomes Integer when
            // this is true and int when it is false.
            val jClass: Class<*> = if (forceWrapper) classifier.javaObjectType else classifier.java
            val arguments = type.arguments
            if (arguments.isEmpty()) {
                return jClass
            }
            if (!jClass.isArray) {
                return createParameterizedType(jClass, arguments)
            }
            if (jClass.componentType.isPrimitive) {
                return jClass
            }
            val projection = arguments.singleOrNull()
                ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
            val variance = projection.variance
            val elementType = projection.type
            return when (variance) {
                // Star and IN projections of an array fall back to the raw array class.
                null, KVariance.IN -> jClass
                KVariance.INVARIANT, KVariance.OUT -> {
                    val javaElementType = kTypeToJavaType(elementType!!, false)
                    // When the element converts to a plain Class, the array class already
                    // describes it. Otherwise, as with Array<List<String>>, a generic array type
                    // wraps the element.
                    if (javaElementType is Class<*>) jClass else GenericArrayTypeImpl(javaElementType)
                }
            }
        }

        @JvmStatic
        fun copyBytesAtOffset(dst: ByteArray, src: ByteArray?, offset: Int) {
            if (src == null) {
                throw NullPointerException("src == null")
            }
            if (offset < 0) {
                throw IllegalArgumentException("offset hast to be >= 0")
            }
            if (src.size + offset > dst.size) {
                throw IllegalArgumentException("src length + offset must not be greater than size of destination")
            }
            for (i in src.indices) {
                dst[offset + i] = src[i]
            }
        }

        @JvmStatic
        fun createParameterizedType(jClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
            val ownerClass = jClass.declaringClass
                ?: return ParameterizedTypeImpl(jClass, null, arguments.map { projectionToJavaType(it) })
            if (ReflectModifier.isStatic(jClass.modifiers)) {
                return ParameterizedTypeImpl(jClass, ownerClass, arguments.map { projectionToJavaType(it) })
            }
            val count = jClass.typeParameters.size
            val ownerType = createParameterizedType(ownerClass, arguments.subList(count, arguments.size))
            return ParameterizedTypeImpl(jClass, ownerType, arguments.subList(0, count).map { projectionToJavaType(it) })
        }

        @JvmStatic
        fun createScene(group: ViewGroup, runnable: Runnable): Scene {
            val scene = Scene(group)
            scene.setEnterAction(runnable)
            return scene
        }

        @JvmStatic
        @Throws(IOException::class, ClassNotFoundException::class)
        fun deserialize(data: ByteArray, clazz: Class<*>): Any? {
            val input = ByteArrayInputStream(data)
            val objectInput: ObjectInputStream = XMSSUtil.CheckingStream(clazz, input)
            val obj = objectInput.readObject()
            if (objectInput.available() != 0) {
                throw IOException("unexpected data found at end of ObjectInputStream")
            }
            if (!clazz.isInstance(obj)) {
                throw IOException("unexpected class found in ObjectInputStream")
            }
            return obj
        }
    }
}
