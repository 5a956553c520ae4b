/*
 * Plugin configuration that starts with empty encoder and decoder lists and a set of ignored
 * types. Each new registry builds that set from ExcludedTypes.excludedClasses and
 * StreamTypes.streamTypes.
 */
package app.negotiation;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.e0_2;
import kotlin.collections.s_2;

import plugins.PluginConfig;

public final class ConverterRegistry implements PluginConfig {
    public final Set ignoredTypes = s_2.E0(e0_2.t(ExcludedTypes.excludedClasses, (Iterable) StreamTypes.streamTypes));
    public final ArrayList encoders = new ArrayList<>();
    public final ArrayList decoders = new ArrayList<>();
}
