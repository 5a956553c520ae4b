/*
 * A LoadSeriesTask variant carrying a server version, with value semantics: instances are equal
 * when Checks.areEqual matches their versions, and both hash code and text come from the version.
 */
package app.media4;

import connection.ConnectionOptions;
import runtime.Checks;

public final class OutdatedServerVersion implements LoadSeriesTask {
	public final ConnectionOptions version;

	public OutdatedServerVersion(ConnectionOptions version) {
		this.version = version;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof OutdatedServerVersion)) {
			return false;
		} else if (!Checks.areEqual(this.version, ((OutdatedServerVersion)other).version)) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// Dereferences version directly, so a null version throws NullPointerException here.
		return this.version.hashCode();
	}

	@Override
	public final String toString() {
		return "OutdatedServerVersion(version=" + this.version + ")";
	}
}
