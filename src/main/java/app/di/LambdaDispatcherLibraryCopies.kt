// Library code moved out of app/di/LambdaDispatcher.kt (NOTES item 14); kept out of the build.
// R8 merged these lambdas of library classes into LambdaDispatcher: Compose foundation's
// TextFieldScrollerPosition saver (10), kotlinx.serialization's parametrized serializer lookup (12, 13),
// Compose runtime's mutableStateSaver (14) and SaveableStateHolderImpl's save (15). No project file builds
// these kinds; the libraries run their own lambdas.
package app.di

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import state.StateSavers

// cases of LambdaDispatcher.invoke
            10 -> {
                // Saves the position as a two-element list: the offset, then whether the
                // orientation is vertical. A vertical field scrolled by 120 gives [120.0, true].
                val position = second as TextFieldScrollerPosition
                listOf(position.offset, position.orientation == Orientation.Vertical)
            }
            12 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                // The !! turns a null lookup into a NullPointerException, so the next line always
                // receives a serializer list.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // The lambda hands over the first type argument's classifier; types[0] throws if
                // it is called with an empty list.
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }
            }
            13 -> {
                val clazz = first as KClass<Any>
                val types = second as List<KType>
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // This is the same lookup as kind 12, but the serializer found is made nullable,
                // and a null lookup stays null through ?.
                clazz.parametrizedSerializerOrNull(serializers) { types[0].classifier }?.nullable
            }
            14 -> {
                val scope = first as SaverScope
                val state = second as MutableState<Any?>
                require(state is SnapshotMutableState<Any?>) {
                    "If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()"
                }
                // The value goes through StateSavers.valueSaver in the given scope. A null saved
                // value means the whole state saves as null.
                val saved = with(StateSavers.valueSaver as Saver<Any?, Any>) { scope.save(state.value) }
                if (saved != null) {
                    // The saved value is wrapped in a new state that keeps the original's mutation
                    // policy, so the restored state compares updates the same way.
                    mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any?>)
                } else {
                    null
                }
            }
            15 -> {
                val holder = second as SaveableStateHolderImpl
                val map = holder.savedStates
                // Drop entries whose registry has nothing left to save
                holder.registries.forEach { key, registry ->
                    val savedData = registry.performSave()
                    if (savedData.isEmpty()) {
                        map.remove(key)
                    } else {
                        map[key] = savedData
                    }
                }
                // An empty map becomes null, so nothing is stored when no registry had data. Two
                // registries that both save nothing yield null, not an empty map.
                if (map.isEmpty()) null else map
            }
