/*
 * A contract of seven no-argument getters, each returning one group of metadata.
 * getVersionRequirements and getPackageInfo both return KmPropertyUsed.
 */
package app.metadata.model

import io.ktor.utils.io.o_2
import elements.KmClassUsed
import elements.KmFunctionUsed
import elements.KmPropertyUsed
import types.KmTypeUsed

interface MetadataElements {
    fun getFunctions(): MetadataAccessorUsed
    fun getClasses(): KmClassUsed
    fun getProperties(): KmTypeUsed
    fun getTypeAliases(): KmFunctionUsed
    fun getVersionRequirements(): KmPropertyUsed
    fun getExtensions(): o_2
    fun getPackageInfo(): KmPropertyUsed
}
