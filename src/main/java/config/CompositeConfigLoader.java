/*
 * Merges two plugin sources: classes named in the constructor and plugins found through service
 * loading, with each lookup asking both sources and joining the lists.
 */
package config;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.acra.config.CoreConfiguration;
import org.acra.plugins.PluginLoader;
import org.acra.plugins.ServicePluginLoader;
import org.acra.plugins.SimplePluginLoader;

public final class CompositeConfigLoader implements PluginLoader {
    public final SimplePluginLoader configLoader;
    public final ServicePluginLoader defaultLoader;

    public CompositeConfigLoader(Class... configs) {
        // A copy of the varargs array, so later changes to the caller's array do not reach the
        // loader.
        SimplePluginLoader loader = new SimplePluginLoader(Arrays.copyOf(configs, configs.length));
        this.configLoader = loader;
        this.defaultLoader = new ServicePluginLoader();
    }

    @Override
    public final List loadEnabled(CoreConfiguration config, Class pluginType) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Same order as load, with configured plugins first; plus only concatenates, so a plugin
        // that both loaders return appears twice.
        return CollectionsKt.plus(this.configLoader.loadEnabled(config, pluginType), this.defaultLoader.loadEnabled(config, pluginType));
    }

    /**
     * All plugins of pluginType that either loader finds, the configured ones first.
     */
    @Override
    public final List load(Class pluginType) {
        return CollectionsKt.plus(this.configLoader.load(pluginType), this.defaultLoader.load(pluginType));
    }
}
