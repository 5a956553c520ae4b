package com.garretec.tv.ui.search

import android.app.SearchManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRow
import com.google.gson.JsonParser
import app.di.factories.CardItem
import app.navigation.FragmentSupplier
import com.garretec.tv.R
import com.garretec.tv.StartApp
import com.garretec.tv.ui.browsing.DualTabMainActivity
import com.garretec.tv.ui.startup.StartupActivity
import kotlinx.coroutines.runBlocking
import org.jellyfin.sdk.api.client.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import stubs.MediaServerStub
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The search screen: a query typed into its bar searches the signed-in server's libraries (the stand-in server), the
 * system's search intent routes to it, and with no speech recogniser (Robolectric has none) it offers no voice search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp.DeviceOrderApplication::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchFragmentTest {
    private val server = MediaServerStub("Stub Server")

    @After
    fun stop() = server.close()

    @Test
    fun typedQueryFindsLibraryItems() {
        val movies = server.addLibrary("Movies", "movies")
        for (title in listOf("Heat", "Dune", "Heathers")) server.addVideo(movies, title, 1995, byteArrayOf(1))
        signIn()
        val activity = openSearch()

        val bar = node(activity) { it.config.contains(SemanticsActions.SetText) }!!
        bar.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("hea"))
        val results = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<RowsSupportFragment>().single()
        for (i in 0 until 100) {
            settle(activity)
            if ((results.adapter?.size() ?: 0) > 0) break
            Thread.sleep(50)
        }
        assertEquals(1, results.adapter.size())
        val row = results.adapter.get(0) as ListRow
        assertEquals(activity.getString(R.string.lbl_movies), row.headerItem.name)
        assertEquals(listOf("Heat", "Heathers"), (0 until row.adapter.size()).map { (row.adapter.get(it) as CardItem).title })
    }

    @Test
    fun searchIntentOpensTheSearchScreen() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_SEARCH).setPackage(app.packageName).putExtra(SearchManager.QUERY, "heat")
        assertEquals(StartupActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val startup = Robolectric.buildActivity(StartupActivity::class.java, intent.setClass(app, StartupActivity::class.java)).setup().get()
        shadowOf(startup).nextStartedActivity
        // The search intent's routing: the search destination is pushed, then the main screen opens and shows it.
        runBlocking { StartupActivity.resolveNextActivity(startup) }
        val next = shadowOf(startup).nextStartedActivity
        assertEquals(DualTabMainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(DualTabMainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        assertTrue(shown.isVisible)
        assertEquals("heat", shown.requireArguments().getString("query"))
    }

    @Test
    fun withoutARecogniserTheSearchOffersNoVoiceInput() {
        val activity = openSearch()
        assertFalse(android.speech.SpeechRecognizer.isRecognitionAvailable(activity))
        // The search bar's row holds the text field alone: no voice button beside it.
        val root = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val field = find(root) { it.config.contains(SemanticsActions.SetText) }!!.boundsInRoot
        val inRow = count(root) { node ->
            node.config.contains(SemanticsActions.OnClick) && !node.config.contains(SemanticsActions.SetText) &&
                node.boundsInRoot.top < field.bottom && node.boundsInRoot.bottom > field.top
        }
        assertTrue(field.width > 0f)
        assertEquals(0, inRow)
    }

    /** Signs in on the app's API client, as a session does: the server's address and a user's access token. */
    private fun signIn() {
        server.addUser("alice", "secret")
        val connection = URL(server.address() + "/Users/AuthenticateByName").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("""{"Username":"alice","Pw":"secret"}""".toByteArray()) }
        val token = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["AccessToken"].asString
        GlobalContext.get().get<ApiClient>().update(baseUrl = server.address(), accessToken = token)
    }

    /** The search destination's fragment, as the navigation creates it, shown in an activity. */
    private fun openSearch(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, FragmentSupplier.searchFragment.invoke() as Fragment).commitNow()
        settle(activity)
        return activity
    }

    /** Lets the looper and effects run and draws frames, as the display does (Compose lays out when it draws). */
    private fun settle(activity: FragmentActivity) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val root = activity.window.decorView
            if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
    }

    private fun node(activity: FragmentActivity, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        find(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, test)

    private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

    private fun count(node: SemanticsNode, test: (SemanticsNode) -> Boolean): Int =
        (if (test(node)) 1 else 0) + node.children.sumOf { count(it, test) }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
