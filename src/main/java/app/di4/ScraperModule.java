/*
 * Module is assigned only after a ModuleDefinitions made with 9 has finished filling the new
 * MappingRegistry at class load.
 */
package app.di4;

import app.di3.ModuleDefinitions;
import annotation.runtime.MappingRegistry;

public abstract class ScraperModule {
	public static final MappingRegistry module;

	static {
		ModuleDefinitions definitions = new ModuleDefinitions(9);
		MappingRegistry registry = new MappingRegistry();
		definitions.invoke(registry);
		module = registry;
	}
}
