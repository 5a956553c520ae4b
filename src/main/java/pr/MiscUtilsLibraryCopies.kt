// Library code moved out of pr/MiscUtils.kt (NOTES item 14); kept out of the build.
// R8 merged these library helpers into MiscUtils: kotlinx-metadata flag names and BooleanFlagDelegate checks,
// Ktor server outgoing content, kotlin-reflect jvmErasure, BouncyCastle ASN.1 tag labels, and the
// BouncyCastle GF(2^12)/GF(2^13) field arithmetic of the instance variants. No project file calls them.
package pr

import androidx.media3.container.j_2
import content.ByteArrayContent
import content.FallbackReason
import content.TextContent
import contenttype.ContentTypes
import descriptors.ClassDescriptor
import descriptors.ClassKind
import http.ResolvedInput
import io.ktor.utils.io.o_2
import java.io.InputStream
import jvm.SharedUtils
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import metadataflags.MemberKindFlag
import metadataflags.ModalityFlag
import metadataflags.VisibilityFlag
import protoflags.ProtoFlags
import reflectimpl.KTypeImpl
import reflectimpl.ReflectionInternalError
import responsecontent.ChannelWriterContent
import responsecontent.StreamContent
import server.ApplicationCall

// members of companion object Functions
        @JvmStatic
        fun addMemberKindNames(sectionBuilder: SharedUtils) {
            ProtoFlags.memberKind
            MemberKindFlag.entries.map { it.flag }
        }

        @JvmStatic
        fun addVisibilityNames(sectionBuilder: SharedUtils) {
            ProtoFlags.visibility
            VisibilityFlag.entries.map { it.flag }
        }

        @JvmStatic
        fun addModalityNames(sectionBuilder: SharedUtils) {
            ProtoFlags.modality
            ModalityFlag.entries.map { it.flag }
        }

        @JvmStatic
        fun toOutgoingContent(call: ApplicationCall, value: Any): FallbackReason? = when (value) {
            is FallbackReason -> value
            is String -> TextContent(value, ContentTypes.defaultFor(call, null))
            is ByteArray -> ByteArrayContent(value, null, 6)
            is ResolvedInput -> ChannelWriterContent(value)
            is o_2 -> StreamContent(1, value)
            is InputStream -> StreamContent(0, value)
            else -> null
        }

        @JvmStatic
        fun requireBooleanFlagFirst(value: j_2) =
            require(value.b == 1 && value.c == 1) {
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $value was passed"
            }

        @JvmStatic
        fun requireBooleanFlagSecond(value: j_2) =
            require(value.b == 1 && value.c == 1) {
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $value was passed"
            }

        @JvmStatic
        fun requireBooleanFlagThird(value: j_2) =
            require(value.b == 1 && value.c == 1) {
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), but $value was passed"
            }

        @JvmStatic
        fun joinDotted(prefix: String, name: String): String =
            if (prefix.isEmpty()) name else "$prefix.$name"

        @JvmStatic
        fun classifierJvmErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw ReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a real class rather than an interface or annotation.
            var bound = upperBounds.firstOrNull {
                val descriptor = (it as KTypeImpl).type.typeConstructor().declarationDescriptor() as? ClassDescriptor
                descriptor != null && descriptor.kind() != ClassKind.INTERFACE &&
                    descriptor.kind() != ClassKind.ANNOTATION_CLASS
            }
            if (bound == null) {
                bound = upperBounds.firstOrNull()
            }
            if (bound != null) {
                return toJvmErasure(bound)
            }
            return Any::class
        }

        @JvmStatic
        fun toJvmErasure(type: KType): KClass<*> {
            val classifier = type.classifier
                ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return classifierJvmErasure(classifier)
        }

        @JvmStatic
        fun formatBadgeLabel(mode: Int, magic: Int): String {
            val prefix = when (mode) {
                64 -> "[APPLICATION "
                128 -> "[CONTEXT "
                192 -> "[PRIVATE "
                else -> "[UNIVERSAL "
            }
            return "$prefix$magic]"
        }



// members of class MiscUtils(variant)
    // Field arithmetic: variant 0 works on 12-bit elements, any other variant on 13-bit ones.
    fun powerInverse(value: Short): Short {
        when (variant) {
            0 -> {
                val s2 = multiplyPoly(squareReduced(value), value)
                val s3 = multiplyPoly(squareReduced(squareReduced(s2)), s2)
                return squareReduced(
                    multiplyPoly(
                        squareReduced(
                            multiplyPoly(
                                squareReduced(
                                    squareReduced(
                                        multiplyPoly(squareReduced(squareReduced(squareReduced(squareReduced(s3)))), s3)
                                    )
                                ),
                                s2
                            )
                        ),
                        value
                    )
                )
            }
            else -> {
                val s2 = multiplyGf2p13(value, value)
                val s3 = multiplyGf2p26(s2, s2)
                val inner = multiplyGf2p26(
                    reduceBits(SharedHelpers.spreadBits(reduceBits(SharedHelpers.spreadBits(s3)))),
                    s3
                )
                val outer = multiplyGf2p26(
                    reduceBits(SharedHelpers.spreadBits(reduceBits(SharedHelpers.spreadBits(inner)))),
                    s3
                )
                return multiplyGf2p13(outer, 1)
            }
        }
    }

    fun multiplyPoly(a: Short, b: Short): Short {
        when (variant) {
            0 -> {
                var product = (b.toInt() and 1) * a
                for (bit in 1 until 12) {
                    product = product xor (((1 shl bit) and b.toInt()) * a)
                }
                return reduceBits(product)
            }
            else -> {
                var product = (b.toInt() and 1) * a
                for (bit in 1 until 13) {
                    product = product xor (((1 shl bit) and b.toInt()) * a)
                }
                return reduceBits(product)
            }
        }
    }

    fun reduceBits(value: Int): Short {
        val result: Int
        when (variant) {
            0 -> result = (value ushr 21) xor
                ((value and 0xfff) xor (value ushr 12) xor ((0x1ff000 and value) ushr 9) xor ((0xe00000 and value) ushr 18))
            else -> {
                val high = value ushr 13
                val folded = (high shl 4) xor (high shl 3) xor (high shl 1)
                val carry = folded ushr 13
                result = high xor (value and 0x1fff) xor carry xor (folded and 0x1fff) xor
                    ((carry shl 4) xor (carry shl 3) xor (carry shl 1))
            }
        }
        return result.toShort()
    }

    fun squareReduced(value: Short): Short = reduceBits(SharedHelpers.spreadBits(value))

    fun multiplyGf2p26(a: Short, b: Short): Short {
        val x = a.toLong()
        val y = b.toLong()
        val spread = x xor (x shl 21)
        val product = ((y shl 15) * (spread and 0x200000020L)) xor
            (((y shl 18) * (0x40L and x)) xor ((0x10000001L and spread) * y) xor
                ((y shl 3) * (0x20000002L and spread)) xor ((y shl 6) * (0x40000004L and spread)) xor
                ((y shl 9) * (0x80000008L and spread)) xor ((y shl 12) * (0x100000010L and spread)))
        val high = 0x1ffff80000000000L and product
        val reduced = product xor ((high ushr 26) xor ((high ushr 18) xor (high ushr 20) xor (high ushr 24)))
        val middle = 0x7fffc000000L and reduced
        return reduceBits(
            (reduced xor ((middle ushr 26) xor ((middle ushr 18) xor (middle ushr 20) xor (middle ushr 24)))).toInt() and
                0x3ffffff
        )
    }

    fun multiplyGf2p13(a: Short, b: Short): Short {
        val x = a.toLong()
        val y = b.toLong()
        val spread = x xor (x shl 7)
        val product = ((y shl 5) * (spread and 0x80020L)) xor
            (((y shl 6) * (0x40L and x)) xor ((0x4001L and spread) * y) xor
                ((y shl 1) * (0x8002L and spread)) xor ((y shl 2) * (0x10004L and spread)) xor
                ((y shl 3) * (0x20008L and spread)) xor ((y shl 4) * (0x40010L and spread)))
        val high = 0x1ffc000000L and product
        return reduceBits(
            (product xor ((high ushr 26) xor ((high ushr 18) xor (high ushr 20) xor (high ushr 24)))).toInt() and
                0x3ffffff
        )
    }
