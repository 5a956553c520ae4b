package app.media4;

import connection.ConnectionOptions;
import runtime.Checks;

public final class UnsupportedServerVersion implements LoadSeriesTask {
	public final ConnectionOptions version;

	/**
	 * equals tolerates a null version, but hashCode reads it, so it must be set.
	 */
	public UnsupportedServerVersion(ConnectionOptions version) {
		this.version = version;
	}

	/**
	 * Equal exactly when both versions are equal.
	 */
	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof UnsupportedServerVersion)) {
			return false;
		} else if (!Checks.areEqual(this.version, ((UnsupportedServerVersion)other).version)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		return this.version.hashCode();
	}

	@Override
	public final String toString() {
		return "UnsupportedServerVersion(version=" + this.version + ")";
	}
}
