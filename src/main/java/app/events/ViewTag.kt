/*
 * Marker interface extending c0_2, like ActionTag, adding no members.
 */
package app.events

import r2.c0_2

public interface ViewTag : c0_2
