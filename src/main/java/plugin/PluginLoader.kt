/*
 * Serializable contract that lists plugins of a requested type for a config.
 */
package plugin

import config.CoreConfig
import java.io.Serializable

interface PluginLoader : Serializable {
    fun <T : Plugin> load(config: CoreConfig, pluginClass: Class<T>): ArrayList<T>
}
