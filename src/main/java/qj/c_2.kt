/*
 * Declares an empty interface c_2, usable only as a marker type.
 */
package qj


interface c_2
