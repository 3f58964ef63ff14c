/*
 * Checks that a SingleLiveEvent gives each value to one observer only and does not replay a value
 * that was already consumed. A hand-made LifecycleOwner is moved to RESUMED so that every observer
 * is active as soon as it subscribes. Values are then set directly, and the received list records
 * which observer saw which value.
 */
package it.lanrotor.core.singleLiveEvent

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    @Test
    fun eachValueReachesOneObserverOnceAndNotALateOne() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        // LiveData delivers only to observers whose owner is at least STARTED, so the state must
        // be raised before observe; otherwise nothing would arrive.
        owner.registry.currentState = Lifecycle.State.RESUMED
        val event = SingleLiveEvent<String>()
        val received = mutableListOf<String>()
        event.observe(owner) { received += "first:$it" }
        event.observe(owner) { received += "second:$it" }

        event.value = "a"
        // An observer added after the value was consumed gets nothing on subscribing.
        event.observe(owner) { received += "late:$it" }
        event.value = "b"

        // Only the first-registered observer gets both values, so each value is consumed once; the
        // second and the late observer get nothing.
        assertEquals(listOf("first:a", "first:b"), received)
    }
}
