/*
 * Declares an empty interface with no members to implement.
 */
package app.player.ui2

interface PlaybackTag
