package listeners

import android.view.View
import androidx.activity.ComponentActivity

/**
 * Toolbar navigation (up) click: hands the tap to the activity's own back handling.
 */
class ToolbarNavigationListener(private val activity: ComponentActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Goes through the dispatcher, so registered back callbacks get the tap first.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
