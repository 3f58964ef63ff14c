package it.dalrodor.app.ui.activity

import android.app.Activity
import android.provider.Settings
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class P10ProbeTest {
    @Test
    fun probe() {
        ShadowLog.stream = System.out
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val names = java.io.File("/tmp/p10-probe.txt").readLines().filter { it.isNotBlank() }
        for (n in names) {
            try {
                @Suppress("UNCHECKED_CAST")
                val c = Class.forName(n) as Class<Activity>
                Robolectric.buildActivity(c).setup()
                println("PROBE OK $n")
            } catch (t: Throwable) {
                println("PROBE FAIL $n: $t")
                var e: Throwable? = t
                val sb = StringBuilder()
                while (e != null) { sb.append("  cause: $e\n"); e.stackTrace.take(8).forEach { sb.append("     at $it\n") }; e = e.cause }
                println(sb)
            }
        }
    }
}
