// Library code moved out of app/di4/AppModule.kt (NOTES item 14); kept out of the build.
// R8 merged these lambdas of library classes into AppModule: kotlinx.serialization's parametrized serializer
// lookup (25, 26), Compose foundation's TextFieldScrollerPosition saver (27) and Compose runtime's
// mutableStateSaver (the former else branch). No project file builds these kinds; the libraries run their own
// lambdas.
package app.di4

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import kotlin.reflect.KClass
import kotlin.reflect.KType

// cases of AppModule.invoke
            25 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // The !! throws NullPointerException if no serializers are returned for the type
                // arguments.
                val serializers = mh.c_2.T(sn.f_2.a, types, true)!!
                // This branch differs from branch 26 only in the integer passed here and in not
                // wrapping the result.
                mh.c_2.L(clazz, serializers, ln.z_2(types, 0))
            }
            26 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = mh.c_2.T(sn.f_2.a, types, true)!!
                val serializer = mh.c_2.L(clazz, serializers, ln.z_2(types, 1))
                // A missing serializer yields null instead of a wrapped value.
                if (serializer != null) a.a_2.F(serializer) else null
            }
            27 -> {
                val position = second as m0.o1_2
                // The saved list holds exactly two entries in this order, so restoring must read
                // them in the same order.
                listOf(position.a.d(), position.f.value == Orientation.Vertical)
            }
            else -> {
                val saverScope = first as SaverScope
                val state = second as MutableState<*>
                // Only snapshot states expose the policy read below, so any other MutableState is
                // rejected.
                if (state !is SnapshotMutableState<*>) {
                    throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
                }
                val value = state.value
                val saved = (f3.c0_2.d.A as Function2<Any?, Any?, Any?>).invoke(saverScope, value)
                // A null saved value means nothing is stored for this state.
                if (saved != null) {
                    // The original mutation policy is kept so the restored state compares new
                    // values the same way.
                    val policy = state.policy as SnapshotMutationPolicy<Any?>
                    b1.w2_2(saved, policy)
                } else {
                    null
                }
            }
