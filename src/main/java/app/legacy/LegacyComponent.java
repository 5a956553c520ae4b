/*
 * Deprecated marker interface that only extends MarkerComponent and adds nothing.
 */
package app.legacy;

import app.marker2.MarkerComponent;

@Deprecated
public abstract interface LegacyComponent extends MarkerComponent {
}
