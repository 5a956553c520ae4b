/*
 * Single-method interface that a lambda can implement, yielding an AuthTransportResult.
 */
package api

fun interface CredentialProvider {
    fun provide(providerKey: String, appVersion: String, nonce: String): AuthTransportResult
}
