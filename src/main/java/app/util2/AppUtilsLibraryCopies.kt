/*
 * Library code that stood among the static helpers of AppUtils, moved here whole. None of it is the
 * app's own: each function is a copy of a library member that the build takes from its jar, and the
 * callers point there. Kept out of the build (build/excluded.txt) as a copy:
 * - encodeKeyInfo: BouncyCastle's org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo
 * - loadPainterResource: Compose's androidx.compose.ui.res.painterResource
 * - isChunkedEncoding, parseRequestBody: Ktor's io.ktor.http.cio isTransferEncodingChunked and parseHttpBody
 * - resolveUrlSegment: Kotlin's property-name-by-accessor-name helper (kotlin-reflect)
 * - convertTextUnitToPx, applyFontSize, applyLocaleSpan: Compose text's span helpers (androidx.compose.ui.text.platform)
 * - setStackOperand, setTwoStackOperands, setThreeStackOperands: Compose runtime's changelist Operations writers
 * - findMatchResult: the Kotlin standard library's Matcher.findNext (kotlin.text.MatcherMatchResult)
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.LocaleList
import android.support.v4.media.session.h_2
import android.text.style.AbsoluteSizeSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.a1_2
import asn1.ObjectId
import asn1.OctetString
import asn1.SequenceNode
import bike.BikeKey
import bike.BikeParams
import cmce.CmceKey
import cmce.CmceParams
import common.Helpers
import crypto.KeyParams
import dilithium.DilithiumKey
import dilithium.DilithiumParams
import falcon.FalconKey
import falcon.FalconParams
import frodo.FrodoKey
import frodo.FrodoParams
import hqc.HqcKey
import hqc.HqcParams
import http.ProtocolVersion
import httpcio.ChunkedCodec
import httpcio.Upgrade
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.regex.Matcher
import keyinfo.AlgorithmId
import keyinfo.PublicKeyInfo
import kotlin.math.roundToInt
import kyber.KyberKey
import kyber.encoding.KyberParams
import lms.HssKey
import lms.LmsKey
import locales.LocaleGroup
import mceliece.McElieceCca2Key
import names.Url
import newhope.NewHopeKey
import ntru.NtruKey
import ntru.NtruParams
import ntruprime.NtruLPrimeKey
import ntruprime.NtruLPrimeParams
import ntruprime.SntruPrimeKey
import ntruprime.SntruPrimeParams
import operations.OperationStack
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import painting.BitmapImagePainter
import painting.ImagePainter
import picnic.PicnicKey
import picnic.PicnicParams
import pkcs.PkcsIds
import pqcasn.McElieceCca2KeyData
import pqcasn.PqcIds
import pqcasn.Sphincs256Params
import pqcasn.XmssMtParams
import pqcasn.XmssMtPublicKeyData
import pqcasn.XmssParams
import pqcasn.XmssPublicKeyData
import pqcutil.PqcLookup
import qtesla.QTeslaKey
import rainbow.RainbowKey
import rainbow.RainbowParams
import rastergfx.AndroidRasterImage
import rastergfx.RasterImage
import rescache.TypedValueCache
import rescache.VectorCache
import rescache.VectorEntry
import rescache.VectorKey
import saber.SaberKey
import saber.SaberParams
import sphincs.SphincsKey
import textutil.CharSequences
import treesig.TreeSigIds
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnits
import vectorgfx.VectorPainters
import xmss.XmssKey
import xmss.XmssMtKey

object AppUtilsLibraryCopies {
        /**
         * Decides whether a transfer-encoding value asks for chunked decoding. A bare "chunked" or
         * "identity" (as CharSequences.equalsLowerCase judges it) is answered at once; anything
         * else is split on commas and checked token by token. For example, "identity, chunked"
         * gives true, "chunked, chunked" throws, and "gzip, chunked" throws on the gzip token.
         */
        @JvmStatic
        fun isChunkedEncoding(contentEncoding: CharSequence): Boolean {
            if (CharSequences.equalsLowerCase(contentEncoding, "chunked")) {
                return true
            }
            if (CharSequences.equalsLowerCase(contentEncoding, "identity")) {
                return false
            }

            var chunkedFound = false
            // Each token is trimmed and lowercased, so " Chunked " counts. An empty value splits
            // into one empty token, which reaches the else branch and throws.
            for (item in contentEncoding.split(",")) {
                when (val value = item.trim().lowercase()) {
                    "chunked" -> {
                        if (chunkedFound) {
                            // A second chunked token is rejected rather than ignored, so the
                            // decoder never runs twice over one body.
                            throw IllegalArgumentException("Double-chunked TE is not supported: $contentEncoding")
                        }
                        chunkedFound = true
                    }
                    "identity" -> {}
                    else -> throw IllegalArgumentException("Unsupported transfer encoding $value")
                }
            }
            // False here means every token was identity, for example "identity, identity".
            return chunkedFound
        }

        /**
         * Turns a resource id into a painter. Resources whose resolved string ends in ".xml" must
         * be vector drawables and are inflated through a per-theme cache. Everything else is
         * loaded as a bitmap and remembered across recompositions.
         */
        @JvmStatic
        @Composable
        fun loadPainterResource(id: Int): ImagePainter {
            val context = a1_2.b.current as Context
            val res = a1_2.c.current as Resources
            val typedValueCache = a1_2.e.current as TypedValueCache
            // The TypedValue cache is shared, so lookup and insert happen under its lock; two
            // callers asking for the same id at once resolve it only once.
            val value = synchronized(typedValueCache) {
                var cached = typedValueCache.entries[id]
                if (cached == null) {
                    cached = TypedValue()
                    // The true argument resolves references, so value.string holds the final file
                    // path that decides the branch below.
                    res.getValue(id, cached, true)
                    typedValueCache.entries[id] = cached
                }
                cached
            }
            val path = value.string

            // A null path, for example from a resource with no file behind it, falls through to
            // the bitmap branch.
            if (path != null && path.endsWith(".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = a1_2.d.current as VectorCache
                val key = VectorKey(theme, id)
                // Entries are keyed by both theme and id because inflation reads theme attributes.
                // They sit behind weak references, so an entry can be collected and is then
                // inflated again on the next call.
                var entry: VectorEntry? = vectorCache.entries[key]?.get()
                if (entry == null) {
                    val xmlParser = res.getXml(id)
                    // Skips comments, whitespace and processing instructions until the first
                    // element. A document with no element ends at END_DOCUMENT and fails the check
                    // below.
                    var type = xmlParser.next()
                    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                        type = xmlParser.next()
                    }

                    if (type != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a root element named "vector" is accepted; other XML drawables such as
                    // shapes or selectors throw here.
                    if (xmlParser.name != "vector") {
                        throw IllegalArgumentException(
                            "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP"
                        )
                    }
                    entry = Helpers.inflateVector(theme, res, xmlParser, changingConfigurations)
                    // The new entry is stored under the same key, so later calls with this theme
                    // and id skip parsing.
                    vectorCache.entries[key] = WeakReference(entry)
                }
                return VectorPainters.rememberPainter(entry.imageVector)
            }

            val theme = context.theme
            // Keyed on path, id and theme, so the bitmap is decoded again only when one of them
            // changes.
            val image = remember<RasterImage>(path, id, theme) {
                try {
                    // Any drawable that is not a BitmapDrawable fails this cast and ends up in the
                    // catch below.
                    val drawable = res.getDrawable(id, null) as BitmapDrawable
                    AndroidRasterImage(drawable.bitmap)
                } catch (e: Exception) {
                    throw NoWhenBranchMatchedException("Error attempting to load resource: $path", e)
                }
            }
            // Width in the upper 32 bits, height in the lower 32 bits
            val size = (image.height.toLong() and 0xffffffffL) or (image.width.toLong() shl 32)
            // For a 100 by 50 image the packed size is 100 shl 32 or 50, which is 429496729650.
            // The mask on the height stops a negative value from spilling into the width bits.
            return BitmapImagePainter(image, size)
        }

        /**
         * Copies a request body from input to output. The framing is chosen in a fixed order:
         * chunked encoding first, then an explicit length, then read-until-close.
         */
        @JvmStatic
        suspend fun parseRequestBody(
            version: ProtocolVersion?,
            contentLength: Long,
            contentEncoding: CharSequence?,
            upgrade: Upgrade?,
            input: io.ktor.utils.io.k,
            output: io.ktor.utils.io.f0_2,
        ) {
            // Chunked encoding wins even when a content length is also given. A malformed encoding
            // value throws from isChunkedEncoding before any bytes move.
            if (contentEncoding != null && isChunkedEncoding(contentEncoding)) {
                ChunkedCodec.decode(input, output)
            } else if (contentLength != -1L) {
                io.ktor.utils.io.h0_2.f(input, output, contentLength)
            } else if (upgrade?.isClose == true || (upgrade == null && version == ProtocolVersion.http10)) {
                io.ktor.utils.io.h0_2.f(input, output, Long.MAX_VALUE)
            } else {
                // No framing applies here, so instead of copying, the call hands output and an
                // IllegalStateException to h0_2.c.
                io.ktor.utils.io.h0_2.c(
                    output,
                    IllegalStateException(
                        "Failed to parse request body: request body length should be specified,\n" +
                            "chunked transfer encoding should be used or\n" +
                            "keep-alive should be disabled (connection: close)"
                    )
                )
            }
        }

        /**
         * Derives a name from path when its name starts with segment followed by a non-lowercase
         * character. Bit 8 of flags drops parameterName as a prefix, and bit 4 asks for the
         * remainder to be recased. For example, segment "get" matches "getName" but not "getter"
         * or "get".
         */
        @JvmStatic
        fun resolveUrlSegment(path: Url, segment: String, parameterName: String?, flags: Int): Url? {
            val withParameterName = (flags and 4) != 0
            val prefix = if ((flags and 8) != 0) null else parameterName
            // Relative paths never match.
            if (path.isRelative) return null

            val name = path.getName()
            if (!name.startsWith(segment)) return null
            // A name that equals segment has no remainder and gives null.
            if (name.length == segment.length) return null
            val nextSymbol = name[segment.length]
            // Only an ASCII lowercase letter after segment rejects the match, so "get_x" and
            // "get1" still match.
            if (nextSymbol in 'a'..'z') return null

            // With a prefix, the segment is swapped for it: prefix "set", segment "get" and name
            // "getFoo" give "setFoo". No validity check is made on this result.
            if (prefix != null) return Url.of(prefix + name.removePrefix(segment))
            // Without a prefix and without bit 4, the original path is returned unchanged.
            if (!withParameterName) return path

            var finalName = name.removePrefix(segment)
            if (finalName.isNotEmpty() && h_2.R(0, finalName)) {
                if (finalName.length != 1 && h_2.R(1, finalName)) {
                    // firstLower is the first index where h_2.R fails. If it first fails at index
                    // 3, characters 0 and 1 go through h_2.e0 and the text from index 2 on is kept
                    // as it is.
                    val firstLower = finalName.indices.firstOrNull { !h_2.R(it, finalName) }
                    finalName = if (firstLower != null) {
                        // Keep the last capital of the leading run as the start of the next word
                        val secondWordStart = firstLower - 1
                        h_2.e0(finalName.substring(0, secondWordStart)) + finalName.substring(secondWordStart)
                    } else {
                        h_2.e0(finalName)
                    }
                } else {
                    // Here only the first character is checked, and an ASCII uppercase one is
                    // lowered, so "Foo" becomes "foo".
                    val first = finalName[0]
                    if (first in 'A'..'Z') {
                        finalName = Character.toLowerCase(first) + finalName.substring(1)
                    }
                }
            }
            // A recased name that Url.isValid rejects gives null rather than an invalid Url.
            if (Url.isValid(finalName)) {
                return Url.of(finalName)
            }
            return null
        }

        /**
         * Converts a text unit to pixels relative to fontSize. Units of the first type are
         * converted directly unless the font scale is above 1.05. Units of the second type are
         * multiplied by fontSize, and any other type gives NaN.
         */
        @JvmStatic
        fun convertTextUnitToPx(textUnit: Long, fontSize: Float, density: ScreenDensity): Float {
            val type = TextUnits.typeOf(textUnit)
            val scaled: Float
            if (TextUnitTypes.same(type, 4294967296L)) {
                // The negated comparison also takes this path when fontScale is NaN. At scales up
                // to 1.05 the unit goes straight through density.toPx.
                if (!(density.fontScale() > 1.05)) {
                    return density.toPx(textUnit)
                }
                val fontSizeUnit = density.toSp(fontSize)
                // Above that scale the unit is taken as a ratio to fontSize in the same unit. A
                // ratio of 1.5 with fontSize 20 returns 30.
                scaled = TextUnits.valueOf(textUnit) / TextUnits.valueOf(fontSizeUnit)
            } else {
                if (!TextUnitTypes.same(type, 8589934592L)) {
                    // NaN lets callers tell an unsupported type apart from any real pixel size.
                    return Float.NaN
                }
                // For the second type the stored value is already the ratio: a value of 1.5 and
                // fontSize 20 give 30.
                scaled = TextUnits.valueOf(textUnit)
            }
            return scaled * fontSize
        }

        /**
         * Sets a size span over start until end. The first unit type becomes an AbsoluteSizeSpan
         * in rounded pixels, the second becomes a RelativeSizeSpan, and any other type leaves the
         * text untouched.
         */
        @JvmStatic
        fun applyFontSize(
            spannable: Spannable,
            size: Long,
            density: ScreenDensity,
            start: Int,
            end: Int
        ) {
            val type = TextUnits.typeOf(size)
            if (TextUnitTypes.same(type, 4294967296L)) {
                // The false argument marks the size as pixels, not dips, because density.toPx has
                // already converted it. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either
                // edge does not take the span.
                spannable.setSpan(AbsoluteSizeSpan(density.toPx(size).roundToInt(), false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return
            }
            // For example, a value of 1.5 makes the range one and a half times the surrounding
            // size.
            if (TextUnitTypes.same(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnits.valueOf(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /** Applies a [LocaleList] span, unless [localeList] is null. */
        @JvmStatic
        fun applyLocaleSpan(
            spannable: Spannable,
            localeList: LocaleGroup?,
            start: Int,
            end: Int
        ) {
            if (localeList != null) {
                // Locale order is kept, so the first locale of the group stays the first of the
                // platform list.
                val locales = localeList.map { it.platformLocale }
                val convertedLocaleList = LocaleList(*locales.toTypedArray<Locale>())

                spannable.setSpan(LocaleSpan(convertedLocaleList), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Writes one object argument of the most recently pushed operation. Its arguments occupy
         * the last objectCount slots of objectArgs, so index counts from their start. With
         * objectArgsSize 10 and an objectCount of 3, base is 7 and index 1 writes slot 8. At least
         * one operation must be pushed, or opCodesSize - 1 indexes out of range.
         */
        @JvmStatic
        fun setStackOperand(frame: OperationStack, index: Int, value: Any?) {
            frame.objectArgs[frame.objectArgsSize - frame.opCodes[frame.opCodesSize - 1].objectCount + index] = value
        }

        /**
         * Computes the same base once and writes both values from it. Each index must be below the
         * last operation's objectCount, or the write lands in another operation's slots or past
         * the end.
         */
        @JvmStatic
        fun setTwoStackOperands(frame: OperationStack, index0: Int, value0: Any?, index1: Int, value1: Any?) {
            val base = frame.objectArgsSize - frame.opCodes[frame.opCodesSize - 1].objectCount
            frame.objectArgs[index0 + base] = value0
            frame.objectArgs[base + index1] = value1
        }

        /**
         * Fills the first three argument slots of the last operation in order. That operation must
         * have at least three object arguments.
         */
        @JvmStatic
        fun setThreeStackOperands(
            frame: OperationStack,
            value0: Any?,
            value1: Any?,
            value2: Any?
        ) {
            val base = frame.objectArgsSize - frame.opCodes[frame.opCodesSize - 1].objectCount
            frame.objectArgs[base] = value0
            frame.objectArgs[base + 1] = value1
            frame.objectArgs[base + 2] = value2
        }

        /**
         * Matcher.find(int) resets the matcher before searching from the given index, so earlier
         * matches do not affect the result. An index outside the input throws
         * IndexOutOfBoundsException. When no match is found at or after from, the result is null.
         */
        @JvmStatic
        fun findMatchResult(matcher: Matcher, from: Int, input: CharSequence): kotlin.text.p_2? {
            if (!matcher.find(from)) return null
            return kotlin.text.p_2(matcher, input)
        }

        /**
         * Builds a public key info by checking the key's runtime type branch by branch. Each
         * branch pairs an algorithm identifier, sometimes with parameters, with that key type's
         * public encoding. A parameter set that is missing from its lookup map gives AlgorithmId a
         * null identifier, and a parameters object of the wrong class fails its cast.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun encodeKeyInfo(privKey: KeyParams): PublicKeyInfo {
            when (privKey) {
                is QTeslaKey -> {
                    val algId = PqcLookup.qTeslaAlgorithm(privKey.securityCategory)
                    return PublicKeyInfo(algId, cloneBytes(privKey.publicData))
                }
                is SphincsKey -> {
                    val algId = AlgorithmId(
                        PqcIds.sphincs256,
                        Sphincs256Params(PqcLookup.sphincsTreeAlgorithm(privKey.treeDigest))
                    )
                    return PublicKeyInfo(algId, cloneBytes(privKey.keyData))
                }
                is NewHopeKey -> {
                    return PublicKeyInfo(
                        AlgorithmId(PqcIds.newHope),
                        cloneBytes(privKey.publicData)
                    )
                }
                is LmsKey -> {
                    // Writes the fixed four-byte big-endian prefix 00 00 00 01, then the key's own
                    // encoding.
                    val out = ByteArrayOutputStream()
                    // Write prefix information that is not taken care by the privKey.encoded.
                    out.write(0)
                    out.write(0)
                    out.write(0)
                    out.write(1)
                    try {
                        out.write(privKey.encoded)
                    } catch (e: Exception) {
                        // Failures while writing are rethrown as RuntimeException, not the
                        // IOException the method declares, with the message and cause kept.
                        throw RuntimeException(e.message, e)
                    }
                    return PublicKeyInfo(
                        AlgorithmId(PkcsIds.lmsSignature),
                        OctetString(out.toByteArray(), 0)
                    )
                }
                is HssKey -> {
                    val out = ByteArrayOutputStream()
                    val levelCount = privKey.levelCount

                    // Write prefix information that is not taken care by the privKey.encoded.
                    out.write(levelCount ushr 24)
                    out.write(levelCount ushr 16)
                    out.write(levelCount ushr 8)
                    out.write(levelCount)
                    val topKey = privKey.topKey
                    try {
                        out.write(topKey.encoded)
                    } catch (e: Exception) {
                        throw RuntimeException(e.message, e)
                    }
                    return PublicKeyInfo(
                        AlgorithmId(PkcsIds.lmsSignature),
                        OctetString(out.toByteArray(), 0)
                    )
                }
                is org.bouncycastle.pqc.crypto.sphincsplus.e_2 -> {
                    val encoding = privKey.encoded
                    val params = privKey.z as org.bouncycastle.pqc.crypto.sphincsplus.c_2?
                    val algorithm = PqcLookup.sphincsPlusOids[params] as ObjectId?
                    return PublicKeyInfo(
                        AlgorithmId(algorithm),
                        OctetString(encoding, 0)
                    )
                }
                is CmceKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as CmceParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.cmceOids[params] as ObjectId?),
                        keyBytes
                    )
                }
                is XmssKey -> {
                    val publicSeed = Helpers.copyBytes(privKey.publicSeed)
                    val root = Helpers.copyBytes(privKey.root)
                    val encoding = privKey.encoded
                    // An encoding longer than the seed and root together is stored whole under
                    // TreeSigIds.xmss. Otherwise the height and tree digest go into the parameters
                    // and only the seed and root form the key.
                    if (encoding.size > publicSeed.size + root.size) {
                        return PublicKeyInfo(
                            AlgorithmId(TreeSigIds.xmss),
                            OctetString(encoding, 0)
                        )
                    }
                    return PublicKeyInfo(
                        AlgorithmId(
                            PqcIds.xmss,
                            XmssParams(
                                privKey.params.height,
                                PqcLookup.xmssTreeAlgorithm(privKey.treeDigest)
                            )
                        ),
                        XmssPublicKeyData(publicSeed, root)
                    )
                }
                is XmssMtKey -> {
                    val root = privKey.root
                    val publicSeed = privKey.publicSeed
                    val publicSeedCopy = Helpers.copyBytes(publicSeed)
                    val rootCopy = Helpers.copyBytes(root)
                    val encoding = privKey.toByteArray()
                    // Follows the same length test as the XMSS branch, using toByteArray. The
                    // parameter form also carries the layer count.
                    if (encoding.size > publicSeedCopy.size + rootCopy.size) {
                        return PublicKeyInfo(
                            AlgorithmId(TreeSigIds.xmssMt),
                            OctetString(encoding, 0)
                        )
                    }
                    val params = privKey.params
                    return PublicKeyInfo(
                        AlgorithmId(
                            PqcIds.xmssMt,
                            XmssMtParams(
                                params.height,
                                params.layers,
                                PqcLookup.xmssTreeAlgorithm(privKey.treeDigest)
                            )
                        ),
                        XmssMtPublicKeyData(Helpers.copyBytes(publicSeed), Helpers.copyBytes(root))
                    )
                }
                is McElieceCca2Key -> {
                    // The key data carries n, t, the generator and the digest's identifier, and
                    // the algorithm identifier has no parameters.
                    val keyData = McElieceCca2KeyData(
                        privKey.n,
                        privKey.t,
                        privKey.generator,
                        PqcLookup.mcElieceDigestAlgorithm(privKey.digest)
                    )
                    return PublicKeyInfo(
                        AlgorithmId(PqcIds.mcElieceCca2),
                        keyData
                    )
                }
                is FrodoKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as FrodoParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.frodoOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is SaberKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as SaberParams?
                    val sequence = SequenceNode(OctetString(keyBytes, 0), 0)
                    sequence.cachedLength = -1
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.saberOids[params] as ObjectId?),
                        sequence
                    )
                }
                is PicnicKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as PicnicParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.picnicOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is NtruKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as NtruParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.ntruOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is FalconKey -> {
                    val params = privKey.parameters as FalconParams
                    val keyEnc = cloneBytes(privKey.publicKey)!!
                    val algorithm = PqcLookup.falconOids[params] as ObjectId?
                    val encData = ByteArray(keyEnc.size + 1)
                    // The header byte comes first and the key follows, so the output is one byte
                    // longer than the key: a 10-byte key gives 11 bytes.
                    encData[0] = params.headerValue.toByte()
                    System.arraycopy(keyEnc, 0, encData, 1, keyEnc.size)
                    return PublicKeyInfo(
                        AlgorithmId(algorithm),
                        encData
                    )
                }
                is KyberKey -> {
                    // t comes before rho here; Dilithium below uses the reverse, rho before t1.
                    val params = privKey.parameters as KyberParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.kyberOids[params] as ObjectId?),
                        concatBytes(privKey.t, privKey.rho)
                    )
                }
                is NtruLPrimeKey -> {
                    val params = privKey.parameters as NtruLPrimeParams
                    // The buffer is sized from the parameters, with the seed first and the round
                    // encoding right after it. If the two together exceed publicKeyBytes,
                    // arraycopy throws IndexOutOfBoundsException, and if they fall short, the
                    // trailing bytes stay zero.
                    val buf = ByteArray(params.publicKeyBytes)
                    val seed = privKey.seed
                    System.arraycopy(seed, 0, buf, 0, seed.size)
                    val roundEncoded = privKey.roundEncoded
                    System.arraycopy(roundEncoded, 0, buf, seed.size, roundEncoded.size)
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.ntruLPrimeOids[params] as ObjectId?),
                        OctetString(buf, 0)
                    )
                }
                is SntruPrimeKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as SntruPrimeParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.sntruPrimeOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                is DilithiumKey -> {
                    val params = privKey.parameters as DilithiumParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.dilithiumOids[params] as ObjectId?),
                        concatBytes(privKey.rho, privKey.t1)
                    )
                }
                is BikeKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as BikeParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.bikeOids[params] as ObjectId?),
                        keyBytes
                    )
                }
                is HqcKey -> {
                    val keyBytes = cloneBytes(privKey.publicKey)
                    val params = privKey.parameters as HqcParams?
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.hqcOids[params] as ObjectId?),
                        keyBytes
                    )
                }
                is RainbowKey -> {
                    val params = privKey.parameters as RainbowParams
                    // Any version other than 1 concatenates the seed and five encoded matrices in
                    // a fixed order, with flags false, true, false, true, true. Version 1 encodes
                    // only the packed matrix.
                    val keyBytes = if (params.version != 1) {
                        concatBytes(
                            concatBytes(
                                concatBytes(
                                    concatBytes(
                                        concatBytes(
                                            privKey.seed,
                                            Utilities.encodeMatrix(privKey.matrix1, false)
                                        ),
                                        Utilities.encodeMatrix(privKey.matrix2, true)
                                    ),
                                    Utilities.encodeMatrix(privKey.matrix3, false)
                                ),
                                Utilities.encodeMatrix(privKey.matrix4, true)
                            ),
                            Utilities.encodeMatrix(privKey.matrix5, true)
                        )
                    } else {
                        Utilities.encodeMatrix(privKey.packedMatrix, true)
                    }
                    return PublicKeyInfo(
                        AlgorithmId(PqcLookup.rainbowOids[params] as ObjectId?),
                        OctetString(keyBytes, 0)
                    )
                }
                else -> {
                    // Any key type not matched above ends here with a checked IOException.
                    throw IOException("key parameters not recognized")
                }
            }
        }
}
