/*
 * Library code that stood in DeferredTask (the constructor of kind 1 and the cases of invoke below), moved here
 * whole (NOTES item 14). None of it is the app's own: the project constructs DeferredTask only with kinds 0, 3,
 * 5, 6 and 7, and in the build the libraries run their own classes. Kept out of the build (build/excluded.txt)
 * as a copy:
 * - kind 1: WorkManager's WorkForegroundUpdater.setForegroundAsync body
 * - kind 2: Compose runtime's change-list application
 * - kind 4: Compose animation's animateTo of a float state
 * - the else branch: navigationevent's state update (current, back and forward entries)
 */
package app.settings

import android.content.Intent
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpec
import app.util2.AppUtils
import app.compose.runtime.i4_2
import java.util.UUID

            /**
             * Kind 1 casts the four untyped slots back the way the kind-1 constructor at the end
             * stores them: target is the updater, payload the UUID, extra the foreground info and
             * source the Context.
             */
            1 -> {
                val updater = target as androidx.work.impl.utils.p_2
                val uuid = payload as UUID
                val foregroundInfo = extra as k7.s_2
                val context = source as Context
                val workSpecId = uuid.toString()
                val workSpec: WorkSpec? = updater.c.getWorkSpec(workSpecId)
                // A missing WorkSpec, or one whose state a() reports true, throws before anything
                // is recorded or sent.
                if (workSpec == null || workSpec.state.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // The foreground info is handed to b.a under the id before the intent is built.
                // The intent then carries the notification fields and both parts of the
                // generational id, and the branch returns null.
                updater.b.a(workSpecId, foregroundInfo)
                val generationalId = AppUtils.toWorkSpecId(workSpec)
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                return null
            }
            /**
             * Kind 2 swaps in changeList, reader and a false e, and clears o and v, for one call
             * to i0. Each nested finally puts the saved value back, so the composer and writer are
             * restored even if i0 throws.
             */
            2 -> {
                val composer = target as b1.a0_2
                val changeList = source as d1.a_2
                val reader = payload as i4_2
                val reference = extra as b1.f2_2
                val writer = composer.M
                val previousChangeList = writer.b
                try {
                    writer.b = changeList
                    val previousReader = composer.G
                    val previousO = composer.o
                    val previousV = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = reader
                        val previousE = writer.e
                        try {
                            writer.e = false
                            composer.i0(reference.a, reference.g, reference.b, true)
                        } finally {
                            writer.e = previousE
                        }
                    } finally {
                        composer.G = previousReader
                        composer.o = previousO
                        composer.v = previousV
                    }
                } finally {
                    writer.b = previousChangeList
                }
                return Unit
            }
            4 -> {
                val initial = target as Float
                val state = source as v.g0_2
                val targetValue = payload as Float
                val spec = extra as v.f0_2
                // Kind 4 rebuilds the animation only when the start or target value differs from
                // the stored pair. Example: with 0 to 1 stored, a call with 0 and 1 changes
                // nothing, while a call with 0 and 2 rebuilds C, sets G's value true, D false and
                // E true.
                if (initial != state.i || targetValue != state.z) {
                    state.i = initial
                    state.z = targetValue
                    state.C = v.l1_2(spec, v.c_2.j, initial, targetValue, null)
                    state.G.b.value = true
                    state.D = false
                    state.E = true
                }
                return Unit
            }
                /**
                 * The last branch writes the current entry and the back and forward lists into c,
                 * b and d, with no checks.
                 */
                val state = target as y5.f_2
                val current = source as v5.d_2
                @Suppress("UNCHECKED_CAST")
                val back = payload as List<v5.d_2>
                @Suppress("UNCHECKED_CAST")
                val forward = extra as List<v5.d_2>
                state.c.value = current
                state.b.value = back
                state.d.value = forward
    /**
     * The arguments are reordered so that source holds the context, payload the id and extra the
     * foreground info, matching the casts in kind 1.
     */
    constructor(
        updater: androidx.work.impl.utils.p_2,
        id: UUID,
        foregroundInfo: k7.s_2,
        context: Context,
    ) : this(updater, context, id, foregroundInfo, 1)

