package license

import android.content.res.Resources
import com.garretec.tv.R
import com.mikepenz.aboutlibraries.Libs

/**
 * Written from its caller (LicensesScreen; the function was missing): the open-source libraries
 * the licence screens list, read from the AboutLibraries JSON the app ships (res/raw/aboutlibraries).
 */
fun Resources.getLibs(): Libs {
    val json = openRawResource(R.raw.aboutlibraries).bufferedReader().use { it.readText() }
    return Libs.Builder().withJson(json).build()
}
