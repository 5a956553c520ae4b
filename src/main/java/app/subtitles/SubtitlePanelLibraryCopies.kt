/*
 * Library code that stood in SubtitlePanel, moved here whole (NOTES item 14): kotlin-reflect's
 * DeserializationContext (the constructor on decoder components, name table, type and version-requirement
 * tables and metadata version, with createChild and deriveChild). R8 merged it into the panel class; no project
 * file builds it, and in the build kotlin-reflect runs its own class. Kept out of the build (build/excluded.txt).
 */
package app.subtitles

import androidx.appcompat.widget.e4_2
import androidx.media3.extractor.metadata.scte35.f_2
import declarations.Declaration
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.k
import metadata.FormatVersion
import metadata.NameTable
import metadata.RequirementTable
import owners.DeclarationOwner
    constructor(
        components: DecoderComponents,
        nameResolver: NameTable,
        containingDeclaration: Declaration,
        table: f_2?,
        versionRequirementTable: RequirementTable,
        metadataVersion: FormatVersion,
        containerSource: k?,
        parent: e4_2?,
        typeParameters: List<*>
    ) {
        container = components
        dispatch = nameResolver
        actionHandler = containingDeclaration
        root = table
        list = versionRequirementTable
        title = metadataVersion
        titleText = containerSource
        // Both strings only label this context for diagnostics. A missing source yields the fixed
        // placeholder rather than null.
        val name = "Deserializer for \"${containingDeclaration.name}\""
        val location = containerSource?.l() ?: "[container not found]"
        presenter = e4_2(this, parent, typeParameters, name, location)
        adapter = MemberDecoder(this)
    }

    fun createChild(
        declaration: Declaration,
        typeParameterProtos: List<*>,
        nameResolver: NameTable,
        table: f_2?,
        versionRequirementTable: RequirementTable,
        metadataVersion: FormatVersion
    ): SubtitlePanel {
        // Only major 0 or 1 with minor below 4 keeps the parent table. For example, 1.3 and 0.9
        // keep it, while 1.4 and 2.0 take the passed table.
        val major = metadataVersion.major
        return SubtitlePanel(
            container as DecoderComponents,
            nameResolver,
            declaration,
            table,
            // Versions below 1.4 keep this context's requirement table.
            if ((major != 1 || metadataVersion.minor < 4) && major <= 1) list as RequirementTable else versionRequirementTable,
            metadataVersion,
            titleText as k?,
            presenter as e4_2?,
            typeParameterProtos
        )
    }

        /**
         * The child shares the parent's name table, tables and format version.
         */
        @JvmStatic
        fun deriveChild(parent: SubtitlePanel, declaration: DeclarationOwner, typeParameterProtos: List<*>): SubtitlePanel =
            parent.createChild(
                declaration,
                typeParameterProtos,
                parent.dispatch as NameTable,
                parent.root as f_2?,
                parent.list as RequirementTable,
                parent.title as FormatVersion
            )

