package app.server;

/**
 * The life cycle of the QR configuration server (QrConfigServer, mode 0): start claims CREATED or
 * STOPPED as STARTING and ends RUNNING (or STOPPED when every attempt failed); stop claims RUNNING
 * or STARTING as STOPPING and ends STOPPED.
 */
public enum ServerState {
    CREATED,
    STARTING,
    RUNNING,
    STOPPING,
    STOPPED
}
