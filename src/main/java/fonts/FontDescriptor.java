/*
 * Marker interface that adds no members to kk.e_2.
 */
package fonts;

public interface FontDescriptor extends kk.e_2 {}
