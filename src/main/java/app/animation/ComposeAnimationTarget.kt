/*
 * Extends Compose tooling's ComposeAnimation with a type parameter T and adds no members.
 */
package app.animation

import androidx.compose.animation.tooling.ComposeAnimation

interface ComposeAnimationTarget<T : Any?> : ComposeAnimation
