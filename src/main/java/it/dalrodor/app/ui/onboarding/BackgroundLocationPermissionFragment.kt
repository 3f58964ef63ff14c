/*
 * Runs the final onboarding step, which asks for location permissions and then starts background
 * location tracking. Confirm first requests fine and coarse location through EasyPermissions. The
 * dialog result comes back through onRequestPermissionsResult, and EasyPermissions then calls the
 * matching @AfterPermissionGranted method. On Android Q and later that method chains into a
 * background location request; below Q it goes straight to enableGeofenceService. Both the enable
 * path and cancel mark onboarding complete and finish the host activity, so the step always ends
 * the onboarding flow.
 */
package it.dalrodor.app.ui.onboarding

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.helper.LocationPermissionHelper
import it.dalrodor.app.service.LocationService
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.home.NewHomeActivity
import it.lanrotor.analytics.IAnalytics
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class BackgroundLocationPermissionFragment : Hilt_BackgroundLocationPermissionFragment(), View.OnClickListener {

    /**
     * Filled by Hilt and used only when the geofence service is enabled.
     */
    @Inject lateinit var analytics: IAnalytics

    private lateinit var navController: NavController

    private lateinit var currentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // findNavController throws IllegalStateException unless the fragment is hosted inside a
        // NavHostFragment.
        navController = NavHostFragment.findNavController(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the same layout as the other onboarding permission screens; setupView fills in the
        // content for this step.
        val view = inflater.inflate(R.layout.fragment__onboarding_permission, container, false)
        currentView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
        setupListeners()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Without forwarding the results, EasyPermissions never learns the dialog outcome, and
        // neither annotated callback below would run after a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun setupView() {
        // view!! is safe only from onViewCreated onward, which is the only place this method is
        // called from.
        with(view!!) {
            findViewById<ImageView>(R.id.iv__permission_icon).setImageDrawable(
                ResourcesCompat.getDrawable(
                    this@BackgroundLocationPermissionFragment.resources,
                    R.drawable.ic_onboarding_background_location,
                    null
                )
            )
            findViewById<TextView>(R.id.tv__title).text = getString(R.string.OnboardingBackgroundLocationTitle)
            findViewById<TextView>(R.id.tv__description).text =
                    getString(R.string.OnboardingBackgroundLocationDescription)
            findViewById<TextView>(R.id.tv__bottom_description).text =
                    getString(R.string.OnboardingBackgroundLocationDescription2)
        }
    }

    private fun setupListeners() {
        with(view!!) {
            findViewById<Button>(R.id.btn__confirm).setOnClickListener(this@BackgroundLocationPermissionFragment)
            findViewById<Button>(R.id.btn__cancel).setOnClickListener(this@BackgroundLocationPermissionFragment)
        }
    }

    /**
     * Cancel skips every permission but still records onboarding as complete, so the flow ends
     * without location tracking.
     */
    override fun onClick(item: View?) {
        when (item?.id) {
            R.id.btn__confirm -> requestForegroundLocationPermissions()
            R.id.btn__cancel -> {
                (activity as? OnBoardingActivity)?.saveOnboardingComplete()
                (activity as? LanrotorActivity)?.finish()
            }
            else -> {}
        }
    }

    /**
     * Runs when the ACCESS_BACKGROUND_LOCATION request made under the BACKGROUND_LOCATION code is
     * granted.
     */
    @AfterPermissionGranted(NewHomeActivity.BACKGROUND_LOCATION)
    fun onBackgroundLocationRequestAccepted() {
        enableGeofenceService()
    }

    @AfterPermissionGranted(NewHomeActivity.FOREGROUND_LOCATION)
    fun onForegroundLocationRequestAccepted() {
        // From Android Q (API 29), background location is a separate permission that needs its own
        // request. Below Q, the foreground grant already covers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestBackgroundLocationPermissions()
        } else {
            enableGeofenceService()
        }
    }

    private fun requestBackgroundLocationPermissions() {
        // Below Q this method does nothing, so callers must handle older versions themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.location_permission),
                NewHomeActivity.BACKGROUND_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }
    }

    private fun requestForegroundLocationPermissions() {
        // If foreground access is missing, the flow continues through
        // onForegroundLocationRequestAccepted after the grant. Otherwise it moves on at once.
        val hasPermissions = LocationPermissionHelper.hasForegroundLocationPermissions(requireContext())
        if (!hasPermissions) {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.location_permission),
                NewHomeActivity.FOREGROUND_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                enableGeofenceService()
            } else {
                requestBackgroundLocationPermissions()
            }
        }
    }

    private fun enableGeofenceService() {
        // The analytics event is sent before the preference is written, so it is recorded even if
        // later steps fail.
        analytics.send(
            "Homepage",
            "geofence",
            "abilita",
            "geofence-abilita"
        )
        // Store in the preferences that the geofence permission was granted.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putString("ARG_GEOFENCE_PERMISSION", "enabled").apply()

        // Start the location service if the geofence permission is enabled
        val granted = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("ARG_GEOFENCE_PERMISSION", null).equals("enabled", true)

        // apply() updates the in-memory preferences at once, so this read already sees the
        // "enabled" value written just above; the comparison ignores case.
        if (granted) {
            // The service receives an intent with action "START" and is queued as work, not
            // started directly.
            Intent(context, LocationService::class.java).apply {
                action = "START"
            }.also {
                LocationService.enqueueWork(requireContext(), it)
            }
        }
        (activity as? OnBoardingActivity)?.saveOnboardingComplete()
        (activity as? LanrotorActivity)?.finish()
    }
}
