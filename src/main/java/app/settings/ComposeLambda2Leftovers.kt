/*
 * Project bodies that stood in ComposeLambda2 under kinds that nothing in the tree constructs (the project builds
 * ComposeLambda2 with kind 0 only): kind 7 (a slot's content forwarded with its scope) and the former else branch
 * (a remembered transition builder rendered into its host), moved here verbatim with the imports only they use
 * (NOTES 22). They stand on classes the tree lacks (app.slots, app.transition). Kept out of the build
 * (build/excluded.txt) as a leftover.
 */
package app.settings

import kotlin.Function1 as Func1
import app.slots.SlotContent
import app.slots.SlotScope
import app.transition.TransitionBuilder
import app.transition.TransitionHost

            7 -> {
                val slot = capturedFirst as SlotContent
                val scope = capturedSecond as SlotScope
                val composer = second as ComposerSession
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Forwards the slot's content with the captured scope.
                    slot.content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val configure = capturedFirst as Func1<Any?, Any?>
                val host = capturedSecond as TransitionHost
                val composer = second as ComposerSession
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    var stored = composer.rememberedValue()
                    if (stored === empty) {
                        // One builder is kept across recompositions.
                        stored = TransitionBuilder()
                        composer.updateRememberedValue(stored)
                    }
                    val builder = stored as TransitionBuilder
                    // Cleared before configure runs, so entries from the previous composition do
                    // not pile up with the new ones.
                    builder.entries.clear()
                    configure.invoke(builder)
                    builder.render(host, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
