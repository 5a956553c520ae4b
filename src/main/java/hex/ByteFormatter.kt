package hex

/**
 * Formats one byte of a digest for MiscUtils.rehashId. Kind 1 writes it as two lower-case hex
 * digits; no other kind is built.
 */
class ByteFormatter(@JvmField val kind: Int) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = when (kind) {
        1 -> String.format("%02x", value)
        else -> throw IllegalArgumentException("no byte format for kind $kind")
    }
}
