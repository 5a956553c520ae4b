package config;

import app.segments.SegmentSettingLambdaMaker;
import app.state.NullChecks;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.r_2;

import plugin.DefaultPluginLoader;
import plugin.PluginLoader;
import plugin.SimplePluginLoader;

public final class CompositeConfigLoader implements PluginLoader {
    public final SimplePluginLoader configLoader;
    public final DefaultPluginLoader defaultLoader;

    /**
     * The array is copied before it reaches SimplePluginLoader, so later writes to the caller's
     * array do not affect this loader.
     */
    public CompositeConfigLoader(Class... configs) {
        SimplePluginLoader loader = new SimplePluginLoader(Arrays.copyOf(configs, configs.length));
        this.configLoader = loader;
        this.defaultLoader = new DefaultPluginLoader();
    }

    @Override
    public final ArrayList loadPlugins(SegmentSettingLambdaMaker config, Class pluginType) {
        // A null config fails here, before either loader runs.
        NullChecks.checkParameter("config", config);
        // Both loaders are always queried, the configured one first and the default one second.
        return r_2.l0(this.configLoader.loadPlugins(config, pluginType), this.defaultLoader.loadPlugins(config, pluginType));
    }
}
