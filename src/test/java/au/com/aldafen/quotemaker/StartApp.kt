package au.com.aldafen.quotemaker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Plays the host's part: launches the app from its launcher intent, lets it run until the first
 * screen it opens has settled, and saves a picture of that screen to target/screens/start.png.
 * Run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val main = launchApp()
        // Waits long enough for the launch to start its first screen.
        idle(5000)
        // The launcher only starts another activity. That one is built and set up here so it can
        // be drawn, and the launcher itself is pictured if it started nothing.
        val screen = shadowOf(main).nextStartedActivity?.let {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        } ?: main
        idle(0)
        save(screen, "start")
    }
}

fun save(activity: Activity, name: String) {
    val view = activity.window.decorView
    // Before layout the view can measure 0, and a bitmap needs at least 1 x 1.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The path is relative to the working directory. The folder is created first so the write does
    // not fail.
    File("target/screens").mkdirs()
    // PNG is lossless, so the quality value has no effect.
    File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
