/*
 * Shared holder of a NoOpMonitoringClient default and a listener reference, which stays null until
 * something sets it.
 */
package app.keys;

import java.util.concurrent.atomic.AtomicReference;

public final class MonitoringRegistry {
    public static final MonitoringRegistry instance = new MonitoringRegistry();
    public static final NoOpMonitoringClient defaultClient = new NoOpMonitoringClient();
    public final AtomicReference listenerRef = new AtomicReference<>();
}
