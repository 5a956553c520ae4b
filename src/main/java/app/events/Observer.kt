/*
 * Names a c0_2 subtype that adds no members of its own.
 */
package app.events

import r2.c0_2

interface Observer : c0_2
