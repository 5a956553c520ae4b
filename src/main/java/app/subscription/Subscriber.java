/*
 * Marker interface that adds nothing to mu.a_2.
 */
package app.subscription;

public interface Subscriber extends mu.a_2 {
}
