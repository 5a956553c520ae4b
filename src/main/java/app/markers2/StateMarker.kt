/*
 * Declares an empty marker interface that adds no members to implementers.
 */
package app.markers2


public interface Deprecated
