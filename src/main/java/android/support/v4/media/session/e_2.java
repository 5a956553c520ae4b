/*
 * Empty interface with no members, supertypes or annotations.
 */
package android.support.v4.media.session;

public interface e_2 {
}
