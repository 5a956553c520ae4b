/*
 * Declares an empty marker interface that has no members to implement.
 */
package app.markers2

public interface ExperimentalApi
