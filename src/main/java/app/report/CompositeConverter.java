package app.report;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import org.acra.config.CoreConfiguration;
import org.acra.plugins.PluginLoader;
import org.acra.plugins.ServicePluginLoader;
import org.acra.plugins.SimplePluginLoader;
import kotlin.jvm.internal.Intrinsics;
/** Concatenates the results of an explicit class lookup and a default lookup. */
public final class CompositeConverter implements PluginLoader {
    public final SimplePluginLoader primary;
    public final ServicePluginLoader fallback;

    public CompositeConverter(Class<?>... reportClasses) {
        // The varargs array is copied, so later writes to the caller's array do not change the
        // lookup.
        primary = new SimplePluginLoader((Class[]) Arrays.copyOf(reportClasses, reportClasses.length));
        fallback = new ServicePluginLoader();
    }

    @Override
    public final List loadEnabled(CoreConfiguration config, Class reportClass) {
        Intrinsics.checkNotNullParameter(config, "config");

        List reportFields = primary.loadEnabled(config, reportClass);
        // Both lookups run on every call; the explicit-class list is passed first.
        return CollectionsKt.plus(reportFields, fallback.loadEnabled(config, reportClass));
    }

    /** All plugins of the class, enabled or not, from both lookups in the same order. */
    @Override
    public final List load(Class pluginClass) {
        return CollectionsKt.plus(primary.load(pluginClass), fallback.load(pluginClass));
    }
}
