/*
 * Adds a single no-argument getFunctionsByName accessor to all the MetadataElements getters.
 */
package app.metadata.model

interface MetadataClassElements : MetadataElements {
    fun getFunctionsByName(): MetadataFunctionUsed
}
