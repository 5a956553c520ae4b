/*
 * Checks that UserCardLayout.UserCard actually asks the Shape it is given for an outline. A
 * recording Shape that delegates to RectangleShape is passed in, the card is composed in a
 * ComposeView, and the root view is drawn into a bitmap repeatedly. UserCard is called with its
 * composer and changed mask passed explicitly, and an empty composable lambda fills both content
 * slots.
 */
package app.usercard

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The user card: the shape its caller passes is the one the card is clipped and bordered to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class UserCardLayoutTest {

    /**
     * Runs after each test to end the process state that DeviceOrderApplication keeps.
     */
    @After
    fun endProcess() = com.garretec.tv.StartApp.DeviceOrderApplication.endProcess()

    @Test
    fun passedShapeIsUsed() {
        var outlined = false
        // Records that createOutline was called and delegates to a rectangle, so the card is drawn
        // as usual.
        val shape = object : Shape {
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
                outlined = true
                return RectangleShape.createOutline(size, layoutDirection, density)
            }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // An empty composable built directly with composableLambdaInstance, so both slots render
        // nothing and only the card's own clip and border use the shape.
        val empty = composableLambdaInstance(2, true) { _: Composer, _: Int -> }
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent {
            // The last two arguments are the current composer and a changed mask of 0.
            UserCardLayout.UserCard(empty, empty, {}, Modifier.size(100.dp), MutableInteractionSource(), shape, currentComposer, 0)
        }
        // Up to 10 rounds: the paused looper is advanced 50 ms for composition and layout, then
        // the root is drawn once it has a size, since drawing is what makes the clip and border
        // request the outline.
        for (i in 0 until 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val root = view.rootView
            if (root.width > 0 && root.height > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        }
        assertTrue(outlined)
    }
}
