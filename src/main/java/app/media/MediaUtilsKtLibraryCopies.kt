// Library code moved out of app/media/MediaUtilsKt.kt (NOTES item 14); kept out of the build.
// R8 merged these top-level functions of library classes into MediaUtilsKt: kotlin-reflect's descriptor
// helpers (findOuterSource, renderFunctionSignature, getMethodSignature, mapVariance, copyValueParameters,
// chainedMemberScopeOf), androidx.core's TextViewCompat (precomputed text params, baseline and line height,
// action-mode callback wrapper), emoji2's metadata reader, Media3's TS PCR reader, Compose text's typeface
// synthesis and default Density, Room's createFlow, Ktor's response content type, Guava's Longs.concat and
// Kotlin's hex formatter. No project file calls them; the libraries run their own classes.
package app.media

import app.diagnostics2.LogRedactor
import android.graphics.Paint
import android.graphics.Typeface
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.text.InputType
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.IdentityHashMap
import kotlin.math.abs

/**
 * Recursion climbs one supertype per step. Each step takes the first supertype that passes the
 * class or enum class test, skipping those that gk.j_2.x excludes. It ends when that superclass's
 * V() is an al.h0_2, or returns null when no such supertype remains.
 */
fun jk.f_2.findOuterSource(): al.h0_2? {
    // 取第一个非 Any 的类或枚举类超类型
    val superClass = this.w()
        .S0()
        .e()
        .asSequence()
        .filterNot { gk.j_2.x(it) }
        .map { it.S0().r() }
        .firstOrNull { ql.e_2.m(it, jk.g_2.CLASS) || ql.e_2.m(it, jk.g_2.ENUM_CLASS) } as jk.f_2?
        ?: return null

    return when (val declaredOuter = superClass.V()) {
        is al.h0_2 -> declaredOuter
        else -> superClass.findOuterSource()
    }
}

/**
 * From P on, the params come straight from the view. Below P they are rebuilt from a TextPaint
 * copy of the view's paint, its break strategy, its hyphenation frequency and a text direction
 * chosen below.
 */
fun androidx.appcompat.widget.j1_2.createTextParams(): androidx.core.text.c_2 {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= Build.VERSION_CODES.P) {
        return androidx.core.text.c_2(
            androidx.core.os.e_2.o(this),
        )
    }
    val paint = TextPaint(this.paint)
    var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy: Int = this.breakStrategy
    val hyphenationFrequency: Int = this.hyphenationFrequency
    // Direction is chosen in this order: a password transformation forces LTR, a phone input class
    // follows the directionality of the locale's first digit, and otherwise the view's
    // textDirection is mapped.
    if (this.transformationMethod is PasswordTransformationMethod) {
        textDir = TextDirectionHeuristics.LTR
    } else if (sdkInt >= Build.VERSION_CODES.P
        && (this.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE
    ) {
        // 电话号码输入按本地数字的书写方向决定
        val firstChar: Byte = Character.getDirectionality(
            androidx.core.os.e_2
                .f(DecimalFormatSymbols.getInstance(this.textLocale))[0]
                .codePointAt(0)
        )
        textDir = when (firstChar) {
            Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ->
                TextDirectionHeuristics.RTL
            else ->
                TextDirectionHeuristics.LTR
        }
    } else {
        // The layout direction matters only in the fallback branch, for values such as
        // TEXT_DIRECTION_FIRST_STRONG: there an RTL layout turns the default FIRSTSTRONG_LTR into
        // FIRSTSTRONG_RTL.
        val isRtlLayout = this.layoutDirection == View.LAYOUT_DIRECTION_RTL
        when (this.textDirection) {
            View.TEXT_DIRECTION_ANY_RTL ->
                textDir = TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR ->
                textDir = TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL ->
                textDir = TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE ->
                textDir = TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {
                // 保持 FIRSTSTRONG_LTR
            }
            View.TEXT_DIRECTION_FIRST_STRONG_RTL ->
                textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> {
                if (isRtlLayout) {
                    textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
        }
    }
    return androidx.core.text.c_2(
        paint, textDir,
        breakStrategy, hyphenationFrequency
    )
}

@Throws(IOException::class)
fun MappedByteBuffer.readEmojiMetadata(): androidx.emoji2.text.flatbuffer.b_2 {
    // A duplicate is used so the caller's position and byte order stay unchanged while this method
    // moves through the header.
    val newBuffer: ByteBuffer = this.duplicate()
    newBuffer.order(ByteOrder.BIG_ENDIAN)
    // The 4-byte version is skipped and the table count is read as an unsigned short; more than
    // 100 tables counts as unreadable.
    newBuffer.position(newBuffer.position() + 4)
    val mapTableCount = newBuffer.short.toInt() and 0xffff
    if (mapTableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    // The rest of the header is skipped. Each table record is 16 bytes: tag, checksum, offset and
    // length, and the offset is kept unsigned in a Long.
    newBuffer.position(newBuffer.position() + 6)
    var metadataTableOffset: Long = -1
    for (i in 0 until mapTableCount) {
        val tag: Int = newBuffer.int
        newBuffer.position(newBuffer.position() + 4) // CRC value.
        val offset: Long = newBuffer.int.toLong() and 0xffffffffL
        newBuffer.position(newBuffer.position() + 4) // Table length.
        if (1835365473 == tag) {
            metadataTableOffset = offset
            break
        }
    }
    // The value -1 means no record had the wanted tag, which falls through to the throw at the
    // end.
    if (metadataTableOffset != -1L) {
        newBuffer.position(
            newBuffer.position() + (metadataTableOffset - newBuffer.position()).toInt()
        )
        // Twelve bytes are skipped before the list count. Each list entry is three ints (tag,
        // offset and a length that is read and dropped).
        newBuffer.position(newBuffer.position() + 12)
        val listCount: Long = newBuffer.int.toLong() and 0xffffffffL
        var i = 0
        while (i < listCount) {
            val tag: Int = newBuffer.int
            val offset: Long = newBuffer.int.toLong() and 0xffffffffL
            newBuffer.int
            if ((1164798569 == tag) || (1701669481 == tag)) {
                // Entry offsets are relative to the table start, so adding metadataTableOffset
                // gives the absolute position.
                newBuffer.position((offset + metadataTableOffset).toInt())
                val metadata = androidx.emoji2.text.flatbuffer.b_2()
                newBuffer.order(ByteOrder.LITTLE_ENDIAN)
                // The payload is little-endian. The root position is the current position plus the
                // int stored there; for example, position 200 holding 12 gives 212.
                val methodOffset = newBuffer.getInt(newBuffer.position())
                val tablePosition = newBuffer.position() + methodOffset
                metadata.C = newBuffer
                metadata.i = tablePosition
                metadata.A = tablePosition - newBuffer.getInt(tablePosition)
                metadata.B = (metadata.C as ByteBuffer).getShort(metadata.A).toInt()
                return metadata
            }
            i++
        }
    }
    // Reached when no table record or list entry has a wanted tag.
    throw IOException("Cannot read metadata.")
}

/**
 * 从 TS 包的自适应字段中读取 PCR
 *
 * @param buffer 包含 TS 包的缓冲区
 * @param startOfPacket 缓冲区中 TS 包的起始位置
 * @param pcrPid 携带 PCR 的 PID
 * @return PCR 值，无法读取时返回 NULL_TIMESTAMP_US
 */
fun readPcrFromPacket(buffer: androidx.media3.common.util.j0_2, startOfPacket: Int, pcrPid: Int): Long {
    // 将缓冲区指针移动到 TS 包起始位置
    buffer.J(startOfPacket)

    // 至少需要 5 字节的可读数据
    if (buffer.a() < 5) {
        return NULL_TIMESTAMP_US
    }

    // 读取 4 字节包头
    val header: Int = buffer.j()
    if ((header and 0x00800000) != 0) {
        // 传输错误标志
        return NULL_TIMESTAMP_US
    }

    // The PID is the 13 bits below the three flag bits of the second and third header bytes, taken
    // with mask 0x1FFF00 and a shift right by 8.
    if ((header and 0x001FFF00) shr 8 != pcrPid) {
        return NULL_TIMESTAMP_US
    }

    // 有自适应字段、长度足够且 PCR 标志置位
    if ((header and 0x20) != 0 && buffer.x() >= 7 && buffer.a() >= 7 && (buffer.x() and 0x10) == 0x10) {
        val bytes = ByteArray(size = 6)
        buffer.h(bytes, 0, 6)

        // These steps build a 33-bit value: bytes 0 to 3 are shifted left by 25, 17, 9 and 1, and
        // byte 4 adds its top bit. For example, bytes 00 00 00 01 80 give 2 + 1 = 3, and the sixth
        // byte is not used.
        var pts = 0L
        pts = pts or ((bytes[0].toLong() and 0xffL) shl 25)
        pts = pts or ((bytes[1].toLong() and 0xffL) shl 17)
        pts = pts or ((bytes[2].toLong() and 0xffL) shl 9)
        pts = pts or ((bytes[3].toLong() and 0xffL) shl 1)
        pts = pts or ((bytes[4].toLong() and 0xffL) shr 7)
        return pts
    }
    return NULL_TIMESTAMP_US
}

/**
 * Below P, the top padding becomes the requested height plus the negative font top (or ascent
 * without font padding); for example, 40 with an ascent of -30 gives padding 10. Heights not above
 * the metric's size leave the padding unchanged.
 */
fun TextView.setFirstBaselineToTopHeight(firstBaselineToTopHeight: Int) {
    qh.c_2.Y(firstBaselineToTopHeight)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        androidx.core.os.e_2.t(this, firstBaselineToTopHeight)
    } else {
        val f: Paint.FontMetricsInt = this.paint.fontMetricsInt
        val fontMetricsTop: Int =
            if (this.includeFontPadding) f.top
            else f.ascent
        if (firstBaselineToTopHeight > abs(fontMetricsTop)) {
            setPadding(this.paddingLeft, firstBaselineToTopHeight + fontMetricsTop, this.paddingRight, this.paddingBottom)
        }
    }
}

fun TextView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight: Int) {
    qh.c_2.Y(lastBaselineToBottomHeight)
    // Bottom padding becomes the requested height minus the bottom (or descent); for example, 20
    // with a descent of 8 gives 12. This applies on every API level.
    val f: Paint.FontMetricsInt = this.paint.fontMetricsInt
    val fontMetricsBottom: Int =
        if (this.includeFontPadding) f.bottom
        else f.descent

    if (lastBaselineToBottomHeight > abs(fontMetricsBottom)) {
        setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, lastBaselineToBottomHeight - fontMetricsBottom)
    }
}

fun TextView.setLineHeightPx(lineHeight: Int) {
    qh.c_2.Y(lineHeight)
    // getFontMetricsInt(null) returns the recommended line spacing. The difference is added as
    // extra spacing with multiplier 1; for example, 48 against 40 adds 8 px.
    val fontMetricsInt: Int = this.paint.getFontMetricsInt(null)
    if (lineHeight != fontMetricsInt) {
        this.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1f)
    }
}

/**
 * 按需合成粗体（标志位 1）或斜体（标志位 2）字体；不是 Typeface 时原样返回。
 */
fun synthesizeTypeface(
    synthesis: Int,
    typeface: Any?,
    font: e3.m_2,
    requestedWeight: e3.z_2,
    requestedStyle: Int,
): Any? {
    if (typeface !is Typeface) {
        return typeface
    }
    // Weight is synthesized only with flag 1, a requested weight that differs from the font's and
    // is at least e3.z_2.C, and a font weight below C. Style is synthesized only with flag 2 and a
    // differing style.
    val synthesizeWeight = (synthesis and 1) != 0 && font.b() != requestedWeight &&
        requestedWeight.a(e3.z_2.C) >= 0 && font.b().i < e3.z_2.C.i
    val synthesizeStyle = (synthesis and 2) != 0 && requestedStyle != font.c()
    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }
    // Below P only the four Typeface styles exist, so any synthesized weight becomes bold. From P
    // on, an exact weight and italic flag are passed, and values that are not synthesized keep the
    // font's own.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        val italic = synthesizeStyle && requestedStyle == 1
        val style = when {
            italic && synthesizeWeight -> Typeface.BOLD_ITALIC
            synthesizeWeight -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(typeface, style)
    }
    val weight = if (synthesizeWeight) requestedWeight.i else font.b().i
    val italic = if (synthesizeStyle) requestedStyle == 1 else font.c() == 1
    return androidx.core.os.e_2.a(typeface, weight, italic)
}

fun userVisible(callback: ActionMode.Callback?): ActionMode.Callback? {
    // On O and later a v4.i_2 is unwrapped to its a. Any other callback, including null, is
    // returned as is.
    return if (callback is v4.i_2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        callback.a
    } else {
        callback
    }
}

fun webView(
    callback: ActionMode.Callback?,
    view: TextView,
): ActionMode.Callback? {
    val sdkInt = Build.VERSION.SDK_INT
    // 仅在 API 26–27 上包装尚未包装的回调
    val versionAcceptable = sdkInt >= Build.VERSION_CODES.O && sdkInt <= Build.VERSION_CODES.O_MR1
    // Wrapping happens only on API 26 and 27 and at most once, so a callback that is null or
    // already wrapped comes back unchanged.
    if (versionAcceptable && callback !is v4.i_2 && callback != null) {
        return v4.i_2(callback, view)
    }
    return callback
}

fun defaultDensity(): s3.d_2 = s3.d_2(1.0f, 1.0f)

fun jk.x_2.renderFunctionSignature(includeReturnType: Boolean = true,
    includeName: Boolean = true): String = buildString {
    val descriptor = this@renderFunctionSignature
    if (includeName) {
        // The name, with constructors written as <init>, is followed by the receiver and parameter
        // types in parentheses.
        val name = if (descriptor is jk.k) "<init>" else descriptor.getName().d()
        append(name)
    }
    append("(")

    val receiverParameter: jk.f1_2? = descriptor.o0()
    if (receiverParameter != null) {
        append(aw.c_2.J(receiverParameter.getType(), fl.f0_2.k, mm.e_2.i) as fl.w_2)
    }
    for (parameter in descriptor.k()) {
        append(aw.c_2.J(parameter.getType(), fl.f0_2.k, mm.e_2.i) as fl.w_2)
    }

    append(")")
    // The return type is written as V for constructors, and also when it passes gk.j_2.D but not
    // dm.d1_2.e and the descriptor is not a jk.s0_2; otherwise the mapped type is written.
    if (includeReturnType) {
        if (descriptor is jk.k) {
            append("V")
        } else {
            val returnType: dm.w_2 = descriptor.x()!!
            if (gk.j_2.D(returnType, gk.p_2.d) && !dm.d1_2.e(descriptor.x()!!) && descriptor !is jk.s0_2) {
                append("V")
            } else {
                append(aw.c_2.J(descriptor.x()!!, fl.f0_2.k, mm.e_2.i) as fl.w_2)
            }
        }
    }
}

fun jk.a_2.getMethodSignature(): String? {
    // The result is null when ql.e_2.n holds, when the container is not a jk.f_2, when its name's
    // A is set, or when the original is not a jk.w0_2.
    if (!ql.e_2.n(this)) {
        val containingClass = this.h_3() as? jk.f_2
        if (containingClass != null && !containingClass.getName().A) {
            val original = this.a() as? jk.w0_2
            if (original != null) {
                return dc.e_2.g0(containingClass, original.renderFunctionSignature())
            }
        }
    }
    return null
}

fun concatLongArrays(vararg arrays: LongArray): LongArray {
    // Lengths are summed in a Long so a total above Int.MAX_VALUE is detectable. The check
    // compares the sum with its Int truncation; for example, 3,000,000,000 does not survive toInt.
    // The arrays are then copied in argument order.
    var length = 0L
    for (array in arrays) {
        length += array.size
    }
    val size = length.toInt()
    a.a_2.m(length, "the total number of elements (%s) in the arrays must fit in an int", length == size.toLong())
    val result = LongArray(size)
    var pos = 0
    for (array in arrays) {
        System.arraycopy(array, 0, result, pos, array.size)
        pos += array.size
    }
    return result
}

/**
 * The mapping goes by ordinal, so 0, 1 and 2 give INV, IN and OUT and any later ordinal throws;
 * reordering the enum changes the result.
 */
fun dm.g1_2.mapVariance(): gm.x_2 = when (ordinal) {
    0 -> gm.x_2.INV
    1 -> gm.x_2.IN
    2 -> gm.x_2.OUT
    else -> throw NoWhenBranchMatchedException()
}

fun copyValueParameters(
    newValueParameterTypes: ArrayList<dm.w_2>,
    oldValueParameters: List<jk.g1_2>,
    newOwner: jk.x_2,
): ArrayList<mk.t0_2> {
    // zip stops at the shorter list, so extra types or parameters are dropped. Each copy keeps the
    // old index, annotations, name, flags and source, and takes the new type and owner; a vararg
    // element type is recomputed from the new type only when the old parameter had one.
    val mappedPairs = newValueParameterTypes.zip(oldValueParameters)
    val result = ArrayList<mk.t0_2>(mappedPairs.size)
    for ((type, valueParameter) in mappedPairs) {
        val index = valueParameter.getIndex()
        val annotations: kk.h_2 = valueParameter.getAnnotations()
        val name: nl.e_2 = valueParameter.getName()
        val declaresDefaultValue = valueParameter.x0()
        val isCrossinline = valueParameter.e0()
        val isNoinline = valueParameter.b0()
        val varargElementType: dm.w_2? =
            if (valueParameter.n0() != null) ul.d_2.j(newOwner).q().f(type) else null
        val source: jk.x0_2 = valueParameter.c()
        result.add(
            mk.t0_2(
                newOwner, null, index, annotations, name, type,
                declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source,
            )
        )
    }
    return result
}

/**
 * 展开嵌套的链作用域并跳过空作用域
 *
 * @param debugName 链的调试名称
 * @param scopes 按优先级排列的作用域
 *
 * @return 链作用域
 */
fun chainedMemberScopeOf(debugName: String, scopes: List<xl.n_2>): xl.n_2 {
    val flattened = mm.h_2<xl.n_2>()
    for (scope in scopes) {
        if (scope !== xl.m_2.b) {
            if (scope is xl.a_2) {
                flattened.addAll(scope.c)
            } else {
                flattened.add(scope)
            }
        }
    }
    // With no scopes left the result is xl.m_2.b, a single scope is returned itself, and two or
    // more build a new xl.a_2 in the original order.
    return when (flattened.size) {
        0 -> xl.m_2.b
        1 -> flattened[0]
        else -> xl.a_2(debugName, flattened.toArray(arrayOf<xl.n_2>()))
    }
}

fun createObservableFlow(
    db: androidx.room.s1_2,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: (Any?) -> Any?,
): f6.l_2 {
    // The tracker's flow for the given tables is passed through ym.n_2.h with -1, then wrapped
    // with the database, the transaction flag and the block.
    val invalidations = ym.n_2.h(db.invalidationTracker.b(true, *tableNames), -1)
    return f6.l_2(invalidations, db, inTransaction, block)
}

fun ih.b_2.resolveMediaType(contentType: xg.g_2?): xg.g_2 {
    // An explicit type wins. Otherwise the Content-Type header is parsed, and a missing header or
    // one that throws xg.a_2 falls back to xg.f_2.b.
    val resolved: xg.g_2 = contentType ?: run {
        val header = o().b_4().B("Content-Type")
        if (header != null) {
            try {
                androidx.media3.session.legacy.n_2.Q(header)
            } catch (e: xg.a_2) {
                null
            } ?: xg.f_2.b
        } else {
            xg.f_2.b
        }
    }

    // When a0_2.l gives null for the result and it matches xg.f_2.a, it is passed with UTF-8 to
    // a0_2.d0.
    return if (androidx.work.impl.a0_2.l(resolved) == null && resolved.r(xg.f_2.a)) {
        androidx.work.impl.a0_2.d0(resolved, Charsets.UTF_8)
    } else {
        resolved
    }
}

/**
 * 将 value 中从高位数起第 startByte 到第 endByte 个字节以十六进制字符写入 destination。
 */
fun writeHexBytes(value: Long, destination: ByteArray, destinationOffset: Int, startByte: Int, endByte: Int) {
    var position = destinationOffset
    // Bytes count from the most significant, so shift runs from 7 - startByte down to 8 - endByte
    // and endByte is exclusive. For example, value 0x1234 with start 6 and end 8 writes 0x12 and
    // then 0x34 as four characters, each taken from bits 8 to 15 and the low byte of the table
    // entry.
    var shift = 7 - startByte
    val lastShift = 8 - endByte
    // When startByte is not below endByte, nothing is written.
    if (lastShift <= shift) {
        while (true) {
            val byteValue = ((value shr (shift shl 3)) and 0xffL).toInt()
            val hexDigits = kotlin.text.f_2.a[byteValue]
            destination[position] = (hexDigits shr 8).toByte()
            destination[position + 1] = hexDigits.toByte()
            position += 2
            if (shift == lastShift) {
                return
            }
            shift--
        }
    }
}
