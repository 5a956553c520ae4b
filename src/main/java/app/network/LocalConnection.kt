/*
 * Combines connection, local address and preference-change listening into one interface.
 */
package app.network

interface LocalConnection : Connection2, LocalAddressProvider, PreferenceChangeListener
