package it.dalrodor.app.app;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import it.dalrodor.app.R;

/**
 * Base activity of the app's toolbar screens: gives subclasses and their TNFragments access to the
 * layout's toolbar (id toolbar) and its elevation.
 */
public class TNActivity extends AppCompatActivity {

    /**
     * The toolbar of the current layout, or null before setContentView or when the layout has none.
     */
    public Toolbar getToolbar() {
        // Looked up on every call rather than cached, so it follows any later setContentView. The
        // cost is a view-tree search each time.
        return findViewById(R.id.toolbar);
    }

    /**
     * Sets the toolbar's elevation in pixels; TNFragment sets 0 when it attaches, so tabs or
     * content right below the toolbar show no shadow line. Without a toolbar nothing happens.
     */
    public void setToolbarElevation(float elevation) {
        // Read once so the null check and the elevation call act on the same view.
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            ViewCompat.setElevation(toolbar, elevation);
        }
    }

    /**
     * Dialog that shows a notification on top of a TNActivity; its buttons use
     * ActivityClickListener and LoggingClickListener.
     */
    public static class NotificationDialog extends DialogFragment {
    }
}
