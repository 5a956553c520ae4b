package app.server3

/**
 * Written from its callers (the tree lacks it): what adding a server by address emits, the block of
 * app.task.CoroutineTask that server.ServerRepository.addServer runs; the server-add screen
 * (app/settings/BackgroundTask kind 14) shows each state. The states are in package server.
 */
abstract class ServerConnectionState
