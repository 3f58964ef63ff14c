package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.widget.TextView
import it.dalrodor.app.R
import it.dalrodor.app.start.HostStart
import java.util.concurrent.ThreadPoolExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/** The version block from the start: the app asks the API for the blocks of its build each time it comes back to the foreground. */
@RunWith(RobolectricTestRunner::class)
class VersionBlockTest {

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun theBlockOfTheBuildShowsWhenTheAppComesBackToTheForeground() {
        val home = HostStart.toHome()
        // the start's own check has had its answer (the data does not block this build)
        HostStart.await("the start's version check") { (AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor).activeCount == 0 }
        // meanwhile the API stops supporting the build: the data's forced block of builds below 300000
        ReplacementServer.versionBlocksOf = "it.dalrodor.app.beta"
        val block = HostStart.screen(VersionBlockActivity::class.java) { HostStart.leaveAndComeBack(home) }.get()

        assertEquals("This version is no longer supported.", (HostStart.shown(block, R.id.tv__block_version_message) as TextView).text.toString())
        assertEquals(View.GONE, block.findViewById<View>(R.id.b__update_later).visibility)
        // back does not leave a forced block
        block.onBackPressed()
        assertFalse(block.isFinishing)
        // its button opens the app's store page
        HostStart.tap(block, R.id.b__update)
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://play.google.com/store/apps/details?id=it.dalrodor.app", store.dataString)
    }

    @Test
    fun anInstalledBuildBelowTheMinimumIsOfferedTheUpdate() {
        val home = HostStart.toHome()
        HostStart.await("the start's version check") { (AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor).activeCount == 0 }
        // the phone holds an older build than the data's minimum of 200000
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 199999
        val block = HostStart.screen(VersionBlockActivity::class.java) { HostStart.leaveAndComeBack(home) }.get()

        assertEquals("A new version of the app is available.", (HostStart.shown(block, R.id.tv__block_version_message) as TextView).text.toString())
        assertEquals(View.VISIBLE, block.findViewById<View>(R.id.b__update_later).visibility)
    }
}
