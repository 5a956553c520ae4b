/*
 * Immutable value type for an HTTP server's host, port and idle-connection timeout in seconds;
 * equality, hashing and text are built from exactly those three fields. The constructor rejects a
 * null host through Kotlin's parameter check.
 */
package app.http;

import descriptors.Utils;

import runtime.HashHelper;
import kotlin.jvm.internal.Intrinsics;

import strings.Concat;

public final class HttpServerSettings {

  public final long connectionIdleTimeoutSeconds;
  public final int port;

  public final String host;

  public HttpServerSettings(
      String host, int port, long connectionIdleTimeoutSeconds) {
    Intrinsics.checkNotNullParameter(host, "host");
    this.host = host;
    this.port = port;
    this.connectionIdleTimeoutSeconds = connectionIdleTimeoutSeconds;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof HttpServerSettings)) {
      return false;
    }
    HttpServerSettings other = (HttpServerSettings) obj;
    return Intrinsics.areEqual(this.host, other.host)
        && this.port == other.port
        && this.connectionIdleTimeoutSeconds == other.connectionIdleTimeoutSeconds;
  }

  @Override
  public final int hashCode() {
    // Folds the port into the host hash times 31; the timeout is then folded by Utils.hashLong as
    // (Long.hashCode(timeout) + hash) * 31.
    int hash = HashHelper.hashInt(this.port, this.host.hashCode() * 31, 31);
    // Boolean.hashCode(false) is the constant 1237, so it shifts every hash by the same amount and
    // does not change which settings collide.
    return Boolean.hashCode(false)
        + Utils.hashLong(hash, 31, this.connectionIdleTimeoutSeconds);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("HttpServerSettings(host=");
    sb.append(this.host);
    sb.append(", port=");
    sb.append(this.port);
    sb.append(", connectionIdleTimeoutSeconds=");
    // The text always ends with reuseAddress=false, which is fixed text and is not read from any
    // field.
    return Concat.appendLong(
        this.connectionIdleTimeoutSeconds, ", reuseAddress=false)", sb);
  }
}
