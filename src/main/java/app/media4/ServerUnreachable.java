/*
 * A LoadSeriesTask variant wrapping a ParseException: equality runs Checks.areEqual on the two
 * exceptions, and both hash code and text come from the exception.
 */
package app.media4;

import app.http2.ParseException;
import runtime.Checks;

public final class ServerUnreachable implements LoadSeriesTask {
	public final ParseException throwable;

	public ServerUnreachable(ParseException ex) {
		this.throwable = ex;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ServerUnreachable)) {
			return false;
		} else if (!Checks.areEqual(this.throwable, ((ServerUnreachable)other).throwable)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Dereferences throwable directly, so a null exception throws NullPointerException here.
		return this.throwable.hashCode();
	}

	@Override
	public final String toString() {
		return "ServerUnreachable(throwable=" + this.throwable + ")";
	}
}
