/*
 * Instantiates each given class assignable to the requested plugin type, then keeps the instances
 * whose enabled check passes for the config, in class order.
 */
package plugin

import config.CoreConfig
import reporting.Acra

class SimplePluginLoader(vararg val plugins: Class<*>) : PluginLoader {

    override fun <T : Plugin> load(config: CoreConfig, pluginClass: Class<T>): ArrayList<T> {
        return plugins
            .map { klass ->
                when {
                    pluginClass.isAssignableFrom(klass) -> try {
                        klass.newInstance() as T
                    } catch (e: Exception) {
                        // A failed constructor is logged and yields null, which filterNotNull
                        // drops.
                        Acra.log.w("Could not load plugin from class : $klass", e)
                        null
                    }
                    else -> null
                }
            }
            .filterNotNull()
            .filterTo(ArrayList()) { it.enabled(config) }
    }
}
