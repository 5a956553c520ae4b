/*
 * Empty marker interface with no members; PrivateKeyMarked extends it.
 */
package keys.base;

public interface ValueMarker {
}
