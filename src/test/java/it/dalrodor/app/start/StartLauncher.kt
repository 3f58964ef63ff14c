package it.dalrodor.app.start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): runs the app in its host, Robolectric, from the launcher to the home screen, prints the home
 * screen's texts and saves a PNG of it. Not a test: the build's test run leaves it out (its name is no test's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartLauncher {
    @Test
    fun start() {
        val home = HostStart.toHome()
        val root = home.window.decorView
        println("Home screen (${home.javaClass.name}):")
        HostStart.texts(root).forEach { println("  $it") }
        val png = File("target/home-screen.png").absoluteFile
        // Sized from the laid-out decor view: 411 x 891 dp at xhdpi (2x) gives 822 x 1782 px.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Needs the NATIVE graphics mode above; otherwise draw produces no real pixels.
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home screen saved to $png")
    }
}
