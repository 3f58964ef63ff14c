/*
 * Shows the notification step of onboarding, using the shared permission layout with the bottom
 * description hidden. Confirm requests no permission; it only navigates on through the
 * request_foreground_location_permission action. Cancel pops back with navigateUp instead of
 * finishing, so it records no completion.
 */
package it.dalrodor.app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import it.dalrodor.app.R

class NotificationPermissionFragment : Fragment(), View.OnClickListener {

    private lateinit var navController: NavController

    private lateinit var currentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved once in onCreate; this throws unless the fragment sits inside a
        // NavHostFragment.
        navController = NavHostFragment.findNavController(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment__onboarding_permission, container, false)
        currentView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
        setupListeners()
    }

    private fun setupView() {
        with(view!!) {
            findViewById<ImageView>(R.id.iv__permission_icon).setImageDrawable(
                ResourcesCompat.getDrawable(
                    this@NotificationPermissionFragment.resources,
                    R.drawable.ic_onboarding_notifications,
                    null
                )
            )
            findViewById<TextView>(R.id.tv__title).text = getString(R.string.OnboardingNotificationTitle)
            findViewById<TextView>(R.id.tv__description).text = getString(R.string.OnboardingNotificationDescription)
            // Hidden because this step has no second description, unlike the location screens that
            // share the layout.
            findViewById<TextView>(R.id.tv__bottom_description).isVisible = false
        }
    }

    private fun setupListeners() {
        with(view!!) {
            findViewById<Button>(R.id.btn__confirm).setOnClickListener(this@NotificationPermissionFragment)
            findViewById<Button>(R.id.btn__cancel).setOnClickListener(this@NotificationPermissionFragment)
        }
    }

    override fun onClick(item: View?) {
        when (item?.id) {
            R.id.btn__confirm -> navController.navigate(
                NotificationPermissionFragmentDirections.requestForegroundLocationPermission()
            )
            // navigateUp returns to the previous destination, or to the parent when this is the
            // start destination.
            R.id.btn__cancel -> navController.navigateUp()
            else -> {}
        }
    }
}
