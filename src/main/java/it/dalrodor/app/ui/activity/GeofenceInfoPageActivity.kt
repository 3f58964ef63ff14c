/*
 * Shows the geofence privacy text with a switch, and runs the location permission flow needed to
 * turn the switch on. Switching on goes through handleGeofenceToggle, which requests permissions
 * through EasyPermissions, offers a settings dialog after a permanent denial, or calls
 * enableGeofence when background location is already held. Permission results are forwarded from
 * onRequestPermissionsResult to EasyPermissions, which calls the @AfterPermissionGranted method
 * for the request code, and both chains end in enableGeofence. The "ARG_GEOFENCE_PERMISSION"
 * preference is the shared state: "enabled" plus a START job when on, "disabled" plus a STOP job
 * when off, and onCreate reads it back to set the switch.
 */
package it.dalrodor.app.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.LocationPermissionHelper
import it.dalrodor.app.service.LocationService
import it.dalrodor.app.ui.buy.BuyActivity
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.tickets.MyTripsActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class GeofenceInfoPageActivity : ForegroundControlActivity(), BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Runs once every permission requested under BACKGROUND_LOCATION is granted. Below Android Q
     * that request holds only fine and coarse location, on Q it holds all three, and on R and
     * later it holds only ACCESS_BACKGROUND_LOCATION.
     */
    @AfterPermissionGranted(NewHomeActivity.BACKGROUND_LOCATION)
    private fun onBackgroundPermissionGranted() {
        enableGeofence()
    }

    /**
     * Runs when the foreground request made on Android R and later is granted, and follows it with
     * a separate background request, because from R the background permission cannot be asked for
     * together with the foreground ones.
     */
    @AfterPermissionGranted(NewHomeActivity.FOREGROUND_LOCATION)
    private fun requestBackgroundPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.location_permission), NewHomeActivity.BACKGROUND_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * Sets the switch checked with its listener detached, so handleGeofenceToggle is not
     * re-entered, then saves "enabled" and starts the service.
     */
    fun enableGeofence() {
        val geofenceSwitch = findViewById<SwitchCompat>(R.id.sw__geofence)
        geofenceSwitch.setOnCheckedChangeListener(null)
        geofenceSwitch.isChecked = true
        geofenceSwitch.setOnCheckedChangeListener { _, checked -> GeofenceInfoPageActivity.handleGeofenceToggle(this, checked) }

        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("ARG_GEOFENCE_PERMISSION", "enabled")
                .apply()
        TNApplication.instance.analytics.send("Geofence", "geofence", "abilita", "geofence-abilita")
        // apply() updates the in-memory preferences at once, so this read-back sees the "enabled"
        // just written and START is enqueued; this comparison ignores case.
        val geofencePermission = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("ARG_GEOFENCE_PERMISSION", null)

        if (geofencePermission.equals("enabled",true)) {
            val intentService = Intent(this, LocationService::class.java)
            intentService.action = "START"
            LocationService.enqueueWork(this, intentService)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__info_geofence)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.GeofenceInformativePageTitle)
        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.GeofenceInformativePageTitle)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val geofencePrivacyText = getString(R.string.GeofencePrivacyMessageAndroid)
        findViewById<TextView>(R.id.tv__info_geofence).text = Utils.getStringFromHTML(geofencePrivacyText)

        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).setOnNavigationItemSelectedListener(this)
        // nav_profile has no branch in onNavigationItemSelected, so marking it selected here
        // starts no activity.
        findViewById<BottomNavigationView>(R.id.bnv__bottom_navigation_view).selectedItemId = R.id.nav_profile

        // Default it's disabled
        var permission: String? = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("ARG_GEOFENCE_PERMISSION", "disabled")

        // getString is declared to return String? even with a non-null default, so a null is
        // folded into "disabled" as well.
        if (permission == null) permission = "disabled"

        // Only the exact, case-sensitive "enabled" checks the switch. The listener is attached
        // after this line, so restoring the saved state does not fire handleGeofenceToggle.
        findViewById<SwitchCompat>(R.id.sw__geofence).isChecked = permission == "enabled"
        findViewById<SwitchCompat>(R.id.sw__geofence).setOnCheckedChangeListener { _, checked -> GeofenceInfoPageActivity.handleGeofenceToggle(this, checked) }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_home -> {
                val homeIntent = Intent(this, NewHomeActivity::class.java)
                startActivity(homeIntent)
            }
            R.id.nav_buy -> {
                TNApplication.instance.analytics.send("Homepage", "acquista_biglietti", "tap_acquista", "homepage-acquista")

                val buyIntent = Intent(this, BuyActivity::class.java)
                startActivity(buyIntent)
            }
            R.id.nav_my_tickets -> {

                val myTicketsIntent = Intent(this, MyTripsActivity::class.java)
                startActivity(myTicketsIntent)
            }
            R.id.nav_discovery -> {
                TNApplication.instance.analytics.send("Homepage", "discovery", "tap_discovery", "homepage-lista_offerte_discovery")
                val discoveryIntent = Intent(this, DiscoveryActivity::class.java)
                startActivity(discoveryIntent)
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarding to EasyPermissions is what invokes onBackgroundPermissionGranted or
        // requestBackgroundPermissions; without it a granted request would not continue the flow.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        fun handleGeofenceToggle(activity: GeofenceInfoPageActivity, checked: Boolean) {
            if (checked) {
                // The switch is unchecked at once and is checked again only by enableGeofence.
                // With the onCreate listener attached, this uncheck re-enters handleGeofenceToggle
                // with false and takes the disable branch below.
                activity.findViewById<SwitchCompat>(R.id.sw__geofence).isChecked = false
                if (!LocationPermissionHelper.hasBackgroundLocationPermission(activity)) {
                    val isAboveQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    val hasForegroundPermission = LocationPermissionHelper.hasForegroundLocationPermissions(activity)
                    // A permanently denied permission can only be granted from the app settings
                    val askedBefore = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("ARG_GEOFENCE_ASKED", false)
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after a permanent denial, so the ARG_GEOFENCE_ASKED flag limits the
                    // check to the second case. On Q and later, with foreground granted, the
                    // background permission is checked; otherwise the fine one is. Example:
                    // Android 11, fine granted, background refused with "don't ask again" and the
                    // flag true gives true, which leads to the settings dialog.
                    val hasBackgroundPermission = askedBefore && if (isAboveQ && hasForegroundPermission) {
                        EasyPermissions.somePermissionPermanentlyDenied(activity, listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                    } else {
                        EasyPermissions.somePermissionPermanentlyDenied(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    }
                    // hasBackgroundPermission holds the permanent-denial result from above, so a
                    // true value shows the settings dialog instead of making a request.
                    if (hasBackgroundPermission) {
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage(R.string.NeedBackgroundPermissionsPopup)
                        builder.setTitle(R.string.locationNeededTitle)
                        builder.setPositiveButton(R.string.settingsButton, GeofenceSettingsClickListener(activity))
                        builder.setNegativeButton(R.string.dismiss, DialogButtonListener(0))
                        val dialog = builder.create()
                        dialog?.show()
                    } else {
                        // The flag is set before the first request, so a later refusal can be
                        // recognised as permanent on the next toggle.
                        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("ARG_GEOFENCE_ASKED", true).apply()
                        // On Q the three permissions go in one request under BACKGROUND_LOCATION,
                        // so granting all of them runs onBackgroundPermissionGranted.
                        if (isAboveQ) {
                            // Android R
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (!LocationPermissionHelper.hasForegroundLocationPermissions(activity)) {
                                    EasyPermissions.requestPermissions(activity, activity.getString(R.string.location_permission), NewHomeActivity.FOREGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                } else {
                                    activity.requestBackgroundPermissions()
                                }
                            } else {
                                // Android Q
                                EasyPermissions.requestPermissions(activity, activity.getString(R.string.location_permission), NewHomeActivity.BACKGROUND_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            }
                        } else {
                            // Below Q no background permission exists, so fine and coarse location
                            // are requested under BACKGROUND_LOCATION, and granting them leads
                            // straight to enableGeofence.
                            EasyPermissions.requestPermissions(activity, activity.getString(R.string.location_permission), NewHomeActivity.BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        }
                    }
                } else {
                    TNApplication.instance.analytics.send("Geofence", "geofence", "abilita", "geofence-abilita")
                    activity.enableGeofence()
                }
            } else {
                // Turning off stops the service and saves "disabled", so the switch reopens
                // unchecked.
                PreferenceManager.getDefaultSharedPreferences(activity).edit()
                        .putString("ARG_GEOFENCE_PERMISSION", "disabled")
                        .apply()
                val stopIntent = Intent(activity, LocationService::class.java)
                stopIntent.action = "STOP"
                TNApplication.instance.analytics.send("Geofence", "geofence", "disabilita", "geofence-abilita")
                LocationService.enqueueWork(activity, stopIntent)
            }
        }
    }
}
