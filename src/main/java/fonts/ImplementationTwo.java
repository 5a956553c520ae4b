/*
 * Another empty final implementation of kk.a_2.a_3, with no members.
 */
package fonts;

public final class ImplementationTwo implements kk.a_2.a_3 {}
