/*
 * Bodies that stood in app/di/LambdaDispatcher under ids no project file builds (11, 17-20: the "Next" label, two
 * placeholders, a toggle and a side panel), moved here verbatim with the imports only they use (NOTES 22). They stand
 * on composables the tree lacks (widgets.Labels, panels.SidePanels, android.support.v4.media.session.h_2). Kept out of
 * the build (build/excluded.txt) as a leftover.
 */
package app.di

import android.support.v4.media.session.h_2
import panels.SidePanels
import widgets.Labels

    // when branches of invoke
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Labels.Label("Next", null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SharedComposables.Placeholder(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SharedComposables.Placeholder(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    h_2.a(false, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SidePanels.Panel(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
