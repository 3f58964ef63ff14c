/*
 * One object serves three callbacks, each casting the two untyped constructor arguments
 * differently. apply treats them as dynamic-test contexts, onClose as a SearchTrainFragment and
 * SearchView, and menu selection as a NavController and NavigationView. Each callback works only
 * when host and view hold its types; otherwise the cast throws ClassCastException. Menu selection
 * closes the drawer the same way NavigationDrawerListener does, but without a saveState argument.
 */
package app.ui.navigation

import android.view.MenuItem
import android.view.ViewParent
import androidx.appcompat.widget.SearchView
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import it.dalrodor.app.ui.fragments.search.SearchTrainFragment
import org.junit.jupiter.api.extension.DynamicTestInvocationContext
import org.junit.jupiter.api.extension.ExtensionContext
import org.junit.jupiter.api.extension.InvocationInterceptor
import org.junit.jupiter.engine.execution.InvocationInterceptorChain

class SearchNavigationHandler(
    private val host: Any,
    private val view: Any
) : NavigationView.OnNavigationItemSelectedListener,
    SearchView.OnCloseListener,
    InvocationInterceptorChain.VoidInterceptorCall {
    override fun apply(
        invocationInterceptor: InvocationInterceptor,
        invocation: InvocationInterceptor.Invocation<Void?>
    ) {
        invocationInterceptor.interceptDynamicTest(
            invocation,
            host as DynamicTestInvocationContext,
            view as ExtensionContext
        )
    }

    /**
     * Closing the search view puts back the train number saved in default shared preferences under
     * the fragment's searchCodeKey, or clears the query when nothing or an empty string is stored.
     * Returning true replaces SearchView's default close handling.
     */
    override fun onClose(): Boolean {
        val fragment = host as SearchTrainFragment
        val searchView = view as SearchView
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        val sp = PreferenceManager.getDefaultSharedPreferences(fragment.requireActivity())
        val savedTrainNumber = sp.getString(fragment.searchCodeKey, null)

        if (!savedTrainNumber.isNullOrEmpty()) {
            // Passing false only fills the text field; no query submission is triggered.
            searchView.setQuery(savedTrainNumber, false)
        } else {
            searchView.setQuery("", false)
        }
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = host as NavController
        val navigationView = view as NavigationView
        val handled = NavigationUI.onNavDestinationSelected(item, navController)
        // Drawer closing is skipped when NavigationUI reports that no destination matched the
        // item.
        if (handled) {
            val parent: ViewParent? = navigationView.parent
            if (parent is Openable) {
                parent.close()
            } else {
                val bottomSheetBehavior = NavigationUI.findBottomSheetBehavior(navigationView)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
        return handled
    }
}
