/*
 * Declares an empty interface a_2, usable only as a marker type.
 */
package qj


interface a_2
