/*
 * Marker interface that extends c0_2 and adds no members.
 */
package app.events

import r2.c0_2

public interface ActionTag : c0_2
