package plugin

import api.Keep
import config.CoreConfig

/**
 * A plugin that is loaded through a [PluginLoader].
 */
@Keep
interface Plugin {
    /**
     * Whether this plugin should be enabled based on the given [CoreConfig].
     */
    fun enabled(config: CoreConfig): Boolean {
        // Enabled by default; override to gate a plugin on configuration values.
        return true
    }
}
