/*
 * Subtype of ScanProgress that declares no members of its own.
 */
package app.state

internal interface PipelineStage : ScanProgress
