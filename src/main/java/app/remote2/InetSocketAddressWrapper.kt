/*
 * Wraps an InetSocketAddress as a c0_2. E returns that address, and equality, hashing and text all
 * follow it, so two wrappers of equal addresses are interchangeable.
 */
package app.remote2

import java.net.InetSocketAddress
import java.net.SocketAddress
import kotlin.reflect.c0_2

internal class InetSocketAddressWrapper(val address: InetSocketAddress) : c0_2() {
    override fun E(): SocketAddress {
        return address
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so a subclass instance never equals a plain wrapper.
        if (InetSocketAddressWrapper::class.java != other?.javaClass) {
            return false
        }
        other as InetSocketAddressWrapper
        return address == other.address
    }

    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return address.toString()
    }
}
