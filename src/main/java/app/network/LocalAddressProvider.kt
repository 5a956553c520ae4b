/*
 * Exposes a local NetworkAddress, which may be null.
 */
package app.network

import address.NetworkAddress

interface LocalAddressProvider {
    val localAddress: NetworkAddress?
}
