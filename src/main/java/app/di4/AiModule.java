/*
 * Exposes a registry filled once at class load by running a ModuleDefinitions built with 10
 * against a fresh MappingRegistry.
 */
package app.di4;

import app.di3.ModuleDefinitions;
import annotation.runtime.MappingRegistry;

public abstract class AiModule {
	public static final MappingRegistry module;

	static {
		ModuleDefinitions definitions = new ModuleDefinitions(10);
		MappingRegistry registry = new MappingRegistry();
		definitions.invoke(registry);
		module = registry;
	}
}
