/*
 * Holds a deferred action and its two objects so it can be posted as a Runnable. When it runs, it
 * casts target and argument to the types that type selects.
 */
package app.dispatch

import androidx.camera.core.CameraSelector
import androidx.camera.view.CameraController
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo

public class DispatchRunnable(
    public final val type: Int,
    public final val target: Any,
    public final val argument: Any,
) : Runnable {
    // type 0 restores a camera selector, any other type forwards a layout change
    public override fun run() {
        when (type) {
            // The casts throw ClassCastException if target or argument does not match the type
            // chosen by type.
            0 -> (target as CameraController).a = argument as CameraSelector
            else ->
                (target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper).c.accept(argument as WindowLayoutInfo)
        }
    }
}
