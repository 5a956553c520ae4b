/*
 * Interface supplying one ScopeSignal through flow(), marked with CacheAnnotation.
 */
package app.state

import app.compose.runtime.CacheAnnotation
import flows.ScopeSignal

@CacheAnnotation
internal interface FlowProvider {
    fun flow(): ScopeSignal
}
