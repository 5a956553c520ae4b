/*
 * Declares an interface without members, marked with FunctionalInterface.
 */
package functional;

@FunctionalInterface
public interface VoidCallback {
}
