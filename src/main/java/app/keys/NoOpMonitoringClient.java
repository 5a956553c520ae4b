/*
 * MonitoringClient with no members; MonitoringRegistry exposes one as defaultClient.
 */
package app.keys;

import app.crypto.keyinfo.MonitoringClient;

public final class NoOpMonitoringClient implements MonitoringClient {
}
