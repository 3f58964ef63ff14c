/*
 * Shows one station on a Google map. onCreate reads the station from the ARG_STATION JSON extra,
 * puts its name and address in the toolbar, and asks the map fragment for its map asynchronously.
 * When the map arrives, onMapReady centers it on the station, adds a marker, and then moves the
 * camera again to allow for the header height. The station field is the only state the two
 * callbacks share, so if the extra is missing, the map gets no marker and no camera move.
 */
package it.dalrodor.app.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.lanrotor.repository.repositories.station.TNStation

@AndroidEntryPoint
class MapActivity : Hilt_MapActivity(), OnMapReadyCallback {

  private var toolbar: Toolbar? = null
  private var map: GoogleMap? = null
  /**
   * Read by onMapReady; stays null when ARG_STATION is absent, and then the map is left untouched.
   */
  private var station: TNStation? = null

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.fragment__trip_solution_detail_map)

    findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
    findViewById<LinearLayout>(R.id.ll__zone_list)?.visibility = View.GONE
    // The map comes later through onMapReady; if no fragment with this id exists, nothing is
    // requested and onMapReady never runs.
    val support = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
    support?.getMapAsync(this)

    // Get station
    station = Gson().fromJson(intent.getStringExtra("ARG_STATION"), TNStation::class.java)

    // Set up the toolbar
    toolbar = findViewById(R.id.toolbar)
    toolbar?.subtitle = station?.address

    // Set title
    this.title = station?.name
    setSupportActionBar(toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
    }
  }

  @SuppressLint("MissingPermission")
  override fun onMapReady(googleMap: GoogleMap) {
    map = googleMap
    if (map != null) {
      if (station?.location != null) {
        val marker = BitmapDescriptorFactory.fromResource(R.drawable.marker_station)
        val position = LatLng(station!!.location!!.getLocation().latitude, station!!.location!!.getLocation().longitude)
        val updatedCameraPosition = CameraUpdateFactory.newLatLngZoom(position, 15f)

        // This first move centers the station, so the projection read below describes the view
        // around it.
        map?.moveCamera(updatedCameraPosition)
        // The my-location layer turns on only if fine or coarse location is already granted; no
        // permission is requested here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
          map?.isMyLocationEnabled = true
        }
        map?.uiSettings?.setAllGesturesEnabled(true)
        map?.uiSettings?.isZoomControlsEnabled = true
        map?.uiSettings?.isMyLocationButtonEnabled = true
        // Anchor (0.5, 0.5) puts the icon's center, not its bottom edge, on the station.
        map?.addMarker(MarkerOptions().position(position).icon(marker).anchor(0.5f, 0.5f))
        val projection = map?.projection
        val displayMetrics = resources.displayMetrics
        // Half of the screen height left after the header; e.g. a 2000 px screen with a 200 px
        // header gives (2000 - 200) / 2 = 900.
        val verticalPosition = (displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.header_height)) / 2
        val horizontalPosition = displayMetrics.widthPixels / 2
        // Map point under the screen position derived from the header height
        val adjustedPosition = projection?.fromScreenLocation(Point(horizontalPosition, verticalPosition))!!

        // This second move keeps zoom 15 but centers on the map point found above instead of on
        // the station itself.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(adjustedPosition, 15f))
      }
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      // The toolbar up arrow acts like the back key, and the event is reported as consumed.
      android.R.id.home -> {
        onBackPressed()
        return true
      }
    }
    return super.onOptionsItemSelected(item)
  }
}
