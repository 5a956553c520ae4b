/*
 * Extends Component with a single stop operation and declares no other members.
 */
package work.task

import annotations5.TypeCheck
import component.Component
import app.compose.runtime.CacheAnnotation

@CacheAnnotation
@TypeCheck
interface Stoppable : Component {
    fun stop()
}
