/*
 * Library code that stood in LookupFlow (case 1 of collect), moved here whole (NOTES item 14). It is not the
 * app's own: kotlinx.coroutines' combine of an array of flows (combineInternal with the array factory and the
 * emitting transform). The project constructs LookupFlow only with kind 2, and in the build the library runs
 * its own classes. Kept out of the build (build/excluded.txt) as a copy.
 */
package app.media

            1 -> {
                val flows = source as Array<Flow<Any?>>
                SegmentCombiner.combine(
                    androidx.work.impl.constraints.k(0, flows),
                    androidx.work.impl.constraints.l_2(3, null, 0),
                    collector,
                    flows
                )
            }

