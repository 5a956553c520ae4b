/*
 * Listener with no members; KeysetInfos holds one shared instance as noOpListener.
 */
package app.keys;

import app.crypto.keyinfo.MonitoringClient;

public final class MonitoringListener implements MonitoringClient.Listener {
}
