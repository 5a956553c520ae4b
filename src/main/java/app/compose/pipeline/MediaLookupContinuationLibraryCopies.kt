/*
 * Library code that stood in MediaLookupContinuation (kind 0 of invoke and its body), moved here whole (NOTES
 * item 14). It is not the app's own: Compose foundation's bring-into-view animation of ContentInViewNode (the
 * launched animation that runs the scroll with an animation job and marks the node's requests done). The project
 * constructs MediaLookupContinuation only with kinds 2, 7 and 10, and in the build the library runs its own
 * classes. Kept out of the build (build/excluded.txt) as a copy.
 */
package app.compose.pipeline

            0 -> runScrollAnimation(scope)

    private suspend fun runScrollAnimation(scope: CoroutineScope): Any? {
        val node = second as b0.k
        val requests = node.Q
        // Stays null unless the body was cancelled, so the finally block passes null after normal
        // completion or any other failure.
        var cancellation: CancellationException? = null
        val animationJob = scope.coroutineContext.job
        try {
            node.T = true
            node.N.f(
                x.r1_2.Default,
                androidx.compose.foundation.text.selection.n1_2(
                    third as b0.s3_2, node, fourth as b0.e_2, startTime, animationJob, null
                )
            )
            requests.b()
        } catch (e: CancellationException) {
            cancellation = e
            // Rethrown so that cancellation still propagates after being recorded.
            throw e
        } finally {
            node.T = false
            requests.a(cancellation)
            node.R = false
        }
        return Unit
    }

