/*
 * Fixes GenericCallback's type parameter to Object and declares nothing else.
 */
package app.ui2;

public interface ObjectCallbackInterface extends GenericCallback<Object> {
}
