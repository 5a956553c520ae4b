/*
 * Cases of TaskFunction.invoke that no built or start-path project file constructs, moved here verbatim (NOTES item
 * 22): kind 0 (the local browse screen's database, repository and settings, on members LocalBrowseFragment lacks and
 * an obfuscated factory), kind 12 (the licence screen's library list, on obfuscated AboutLibraries builder names) and
 * kind 20 (a Files tab call on obfuscated names). Kept out of the build as a leftover.
 */
package app.task

import com.garretec.tv.ui.browsing.LocalBrowseFragment
import com.garretec.tv.ui.files.FilesFragment
import com.garretec.tv.ui.preference.screen.LicensesScreen

private fun taskFunctionLeftovers(kind: Int, payload: Any?): Any? =
        when (kind) {
            0 -> {
                val fragment = payload as LocalBrowseFragment
                val database = fragment.databaseLazy.value
                val repository = fragment.repositoryLazy.value
                val settings = fragment.settingsLazy.value
                ed.p1_2(database, repository, settings)
            }
            12 -> {
                val screen = payload as LicensesScreen
                val builder = androidx.media3.container.a_2(10)
                nh.c_2.U(builder, screen.e0())
                builder.b()
            }
            20 -> {
                (payload as FilesFragment).u0().k()
                Unit
            }
            else -> null
        }
