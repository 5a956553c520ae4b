/*
 * A LoadSeriesTask variant with no data, exposed as a shared INSTANCE: every UnknownResult equals
 * every other and hashes to one fixed constant, and toString returns a name looked up through
 * ClassRegistry.
 */
package app.media4;

import runtime.Checks;
import runtime.ClassRegistry;

public final class UnknownResult implements LoadSeriesTask {
	public static final UnknownResult INSTANCE;

	static {
		var unknown = new UnknownResult();
		INSTANCE = unknown;
	}

	@Override
	public final boolean equals(final Object other) {
		return this == other || other instanceof UnknownResult;
	}

	@Override
	public final int hashCode() {
		return -1111264196;
	}

	@Override
	public final String toString() {
		final String name = ClassRegistry.instance.classOf(UnknownResult.class).name();
		Checks.checkNotNull(name);

		return name;
	}
}
