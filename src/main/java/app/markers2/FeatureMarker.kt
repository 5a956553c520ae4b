/*
 * Declares an empty marker interface whose implementers gain no members at all.
 */
package app.markers2


public interface Feature
