package net

import javax.net.ssl.SSLSocket

interface SslSocketSupport {
    @Throws(NoSuchMethodException::class)
    fun lookupMethod(socket: SSLSocket): PreferenceChangeListener?

    fun isSupported(socket: SSLSocket): Boolean
}
