/*
 * A LoadSeriesTask variant wrapping a ResponseException, with value semantics: equality runs
 * Checks.areEqual on the two exceptions, and both hash code and text come from the exception.
 */
package app.media4;

import app.http2.ResponseException;
import runtime.Checks;

public final class SecureConnectionFailed implements LoadSeriesTask {
	public final ResponseException sslException;

	public SecureConnectionFailed(ResponseException sslException) {
		this.sslException = sslException;
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof SecureConnectionFailed)) {
			return false;
		} else if (!Checks.areEqual(this.sslException, ((SecureConnectionFailed)other).sslException)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Dereferences sslException directly, so a null exception throws NullPointerException
		// here.
		return this.sslException.hashCode();
	}

	@Override
	public final String toString() {
		return "SecureConnectionFailed(sslException=" + this.sslException + ")";
	}
}
