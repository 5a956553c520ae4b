/*
 * Names a Compose Saver with the same type parameters and adds no members.
 */
package app.mapping

interface SaveableConverter<Original, Saveable : Any> : androidx.compose.runtime.saveable.Saver<Original, Saveable>
