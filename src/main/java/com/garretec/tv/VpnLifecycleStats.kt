package com.garretec.tv

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Counts, over the app's launches, how many started with a VPN active (run by
 * GarretecApplication). The counts are kept in the "vpn_lifecycle_stats" preferences.
 */
object VpnLifecycleStats {
    /** Records this launch; returns whether a VPN is active now. */
    fun record(): Boolean {
        val context = GlobalContext.get().get<Context>()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        val vpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        val prefs = context.getSharedPreferences("vpn_lifecycle_stats", Context.MODE_PRIVATE)
        val launches = prefs.getInt("launches", 0) + 1
        val vpnLaunches = prefs.getInt("vpn_launches", 0) + if (vpn) 1 else 0
        prefs.edit().putInt("launches", launches).putInt("vpn_launches", vpnLaunches).apply()
        Timber.i("[VpnStats] vpn=%s launches=%d vpnLaunches=%d", vpn, launches, vpnLaunches)
        return vpn
    }
}
