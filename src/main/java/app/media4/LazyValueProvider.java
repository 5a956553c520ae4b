/*
 * Supplies the values behind DiscoveryContext's two lazy references: kind 0 builds a
 * SharedStateHolder from the settings' config, any other kind a MediaIdentity from the settings.
 */
package app.media4;

import app.functions.Producer;

public final class LazyValueProvider implements Producer {
	public final DiscoveryContext owner;
	public final int kind;

	public LazyValueProvider(DiscoveryContext owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object produce() {
		switch (kind) {
		case 0:
			return new SharedStateHolder(owner.settings.config);

		default:
			return new MediaIdentity(owner.settings);
		}
	}
}
