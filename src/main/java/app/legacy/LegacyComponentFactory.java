/*
 * Deprecated marker interface that only extends MarkerFactory and adds nothing.
 */
package app.legacy;

import app.marker2.MarkerFactory;

@Deprecated
public abstract interface LegacyComponentFactory extends MarkerFactory {
}
