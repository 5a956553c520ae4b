/*
 * Holds an ApiClientFactory and two LazyRef values, each backed by a LazyValueProvider over this
 * context: kind 0 yields a SharedStateHolder, kind 1 a MediaIdentity.
 */
package app.media4;

import api.ApiClientFactory;
import app.keys.Factories;
import core.LazyRef;

public final class DiscoveryContext {
	public final ApiClientFactory settings;
	public final LazyRef lazyFirst;
	public final LazyRef lazySecond;

	public DiscoveryContext(ApiClientFactory config) {
		this.settings = config;
		this.lazyFirst = Factories.createLazy(new LazyValueProvider(this, 0));
		this.lazySecond = Factories.createLazy(new LazyValueProvider(this, 1));
	}
}
