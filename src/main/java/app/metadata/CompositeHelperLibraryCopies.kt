// Library code moved out of app/metadata/CompositeHelper.kt (NOTES item 14); kept out of the build.
// R8 merged these members of library classes into CompositeHelper: Jetpack Compose ui DepthSortedSet node
// scheduling (addNode, containsLookahead) and Tink AesEaxKey/AesGcmKey builders (buildEaxKey, buildGcmKey).
// No project file calls them; the libraries run their own classes.
package app.metadata

import java.nio.ByteBuffer
import java.security.GeneralSecurityException

// members of class CompositeHelper
    fun addNode(node: r2.o0_2, kind: r2.a0_2) {
        val firstSet = first as o1.m_2
        val secondSet = second as o1.m_2
        val lookaheadSet = extra as o1.m_2
        // Kinds 0 and 1 add to first or second and always to the lookahead set. Kinds 2 and 3 add
        // only to the lookahead set when node.H is set, otherwise to first or second.
        when (kind.ordinal) {
            0 -> {
                firstSet.Q(node)
                lookaheadSet.Q(node)
            }
            1 -> {
                secondSet.Q(node)
                lookaheadSet.Q(node)
            }
            2 -> if (node.H != null) lookaheadSet.Q(node) else firstSet.Q(node)
            3 -> if (node.H != null) lookaheadSet.Q(node) else secondSet.Q(node)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun buildEaxKey(): v9.e_2 {
        val parameters = first as v9.g_2?
        if (parameters != null) {
            val keyMaterial = second as com.google.android.material.internal.c_2?
            if (keyMaterial != null) {
                if (parameters.b != (keyMaterial.z as ka.a_2).a.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.e
                val noPrefix = v9.f_2.e
                // The ID in extra must be present exactly when the variant is not the no-prefix
                // one. Both mismatches are rejected before any prefix is built.
                if (variant !== noPrefix && extra as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && extra as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    ka.a_2.a(ByteArray(0))
                } else if (variant === v9.f_2.d) {
                    // The prefix is 5 bytes: a tag byte followed by the ID in big-endian order. ID
                    // 0x01020304 gives 00 01 02 03 04 here, and 01 01 02 03 04 for the other
                    // variant.
                    ka.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(extra as Int).array())
                } else {
                    if (variant !== v9.f_2.c) {
                        throw IllegalStateException("Unknown AesEaxParameters.Variant: " + (first as v9.g_2).e)
                    }
                    ka.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(extra as Int).array())
                }
                return v9.e_2()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    @Throws(GeneralSecurityException::class)
    fun buildGcmKey(): v9.i_2 {
        val parameters = first as v9.j_2?
        if (parameters != null) {
            val keyMaterial = second as com.google.android.material.internal.c_2?
            if (keyMaterial != null) {
                if (parameters.b != (keyMaterial.z as ka.a_2).a.size) {
                    throw GeneralSecurityException("Key size mismatch")
                }
                val variant = parameters.e
                val noPrefix = v9.f_2.h
                if (variant !== noPrefix && extra as Int? == null) {
                    throw GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement")
                }
                if (variant === noPrefix && extra as Int? != null) {
                    throw GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement")
                }
                if (variant === noPrefix) {
                    ka.a_2.a(ByteArray(0))
                } else if (variant === v9.f_2.g) {
                    ka.a_2.a(ByteBuffer.allocate(5).put(0.toByte()).putInt(extra as Int).array())
                } else {
                    if (variant !== v9.f_2.f) {
                        throw IllegalStateException("Unknown AesGcmParameters.Variant: " + (first as v9.j_2).e)
                    }
                    ka.a_2.a(ByteBuffer.allocate(5).put(1.toByte()).putInt(extra as Int).array())
                }
                return v9.i_2()
            }
        }
        throw GeneralSecurityException("Cannot build without parameters and/or key material")
    }

    /**
     * True only when the node has H set and is already in first or second.
     */
    fun containsLookahead(node: r2.o0_2): Boolean {
        val hasLookaheadRoot = node.H != null
        val scheduled = ((first as o1.m_2).z as r2.m2_2).contains(node) ||
            ((second as o1.m_2).z as r2.m2_2).contains(node)
        return hasLookaheadRoot && scheduled
    }

