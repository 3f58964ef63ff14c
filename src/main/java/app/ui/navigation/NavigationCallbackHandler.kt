/*
 * One object serves three unrelated callbacks, each casting the single target to a different type.
 * Only the callback matching the target's real type can run; the others throw ClassCastException.
 * proceed runs the dynamic test's executable and returns null, and skip just calls the interface
 * default.
 */
package app.ui.navigation

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import java.util.concurrent.ScheduledFuture
import org.junit.jupiter.api.extension.InvocationInterceptor
import org.junit.jupiter.engine.descriptor.DynamicTestTestDescriptor

class NavigationCallbackHandler(
    private val target: Any
) : NavigationBarView.OnItemSelectedListener,
    OnCompleteListener<Any?>,
    InvocationInterceptor.Invocation<Any?> {
    override fun proceed(): Any? {
        (target as DynamicTestTestDescriptor).dynamicTest.executable.execute()
        return null
    }

    override fun skip() {
        super.skip()
    }

    /**
     * cancel(false) stops the future from starting but does not interrupt it if it is already
     * running.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(item, target as NavController)
    }
}
