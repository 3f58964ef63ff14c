/*
 * Runs one of four deferred actions chosen by a, casting b and c to that action's types: image
 * availability, showing the soft keyboard, queue dispatch, or table invalidation.
 */
package androidx.camera.core

import android.view.inputmethod.InputMethodManager

import androidx.camera.core.impl.ImageReaderProxy
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient

class p1_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                // Passes the object held in the wrapper's this$0 field to the listener.
                val wrapper = b as `o1_2$b`
                (c as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(wrapper.`this$0`)
            }
            1 -> {
                val imm = b as InputMethodManager
                val service = c as androidx.compose.foundation.text2.service.c
                // Flags 0 requests the soft input with no extra flags.
                imm.showSoftInput(service.a, 0)
            }
            2 -> {
                val queue = b as DispatchQueue
                val runnable = c as Runnable
                // A refused offer throws IllegalStateException before draining, so the runnable is
                // neither queued nor run.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.drainQueue()
            }
            else -> {
                val client = b as MultiInstanceInvalidationClient
                @Suppress("UNCHECKED_CAST")
                val tables = c as Array<String>
                // Any value of a above 2, or below 0, notifies observers for every table named in
                // the array.
                client.invalidationTracker.notifyObserversByTableNames(*tables)
            }
        }
    }
}
