/*
 * Publishes a MappingRegistry that a ModuleDefinitions made with 2 fills during static
 * initialization, before module is assigned.
 */
package app.di4;

import app.di3.ModuleDefinitions;
import annotation.runtime.MappingRegistry;

public abstract class NetworkModule {
	public static final MappingRegistry module;

	static {
		ModuleDefinitions definitions = new ModuleDefinitions(2);
		MappingRegistry registry = new MappingRegistry();
		definitions.invoke(registry);
		module = registry;
	}
}
