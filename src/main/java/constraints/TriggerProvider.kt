/*
 * Contract for any type exposing a read-only UploadContinuation trigger.
 */
package constraints

interface TriggerProvider {
    val trigger: UploadContinuation
}
