/*
 * Empty final class that implements kk.a_2.a_3 and adds nothing.
 */
package fonts;

public final class ImplementationOne implements kk.a_2.a_3 {}
