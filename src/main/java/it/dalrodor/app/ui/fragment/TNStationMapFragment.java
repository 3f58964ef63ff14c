/*
 * Shows the stations on a Google map and returns the station whose info window is tapped to the
 * calling activity. Map setup waits for the asynchronous onMapReady, which adds one marker per
 * station from TNDataManager and records it in markerStations. A one-time network location fix,
 * requested in onCreateView, centers the camera only if the map is already ready when the fix
 * arrives.
 */
package it.dalrodor.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNFragment;
import it.dalrodor.app.helper.TNDataManager;
import it.lanrotor.repository.repositories.station.TNStation;

import java.util.HashMap;

public class TNStationMapFragment extends TNFragment implements GoogleMap.OnInfoWindowClickListener,
        LocationListener, OnMapReadyCallback {

    public static final String ARG_SOLUTION = "ARG_SOLUTION";

    // Fields
    public GoogleMap map;
    /**
     * Links each added marker to its station so a tapped info window can be resolved; filled only
     * in onMapReady.
     */
    public HashMap<Marker, TNStation> markerStations;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment__trip_solution_detail_map, container, false);

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Requests a single network-provider fix with this fragment as listener; a null looper
        // delivers it on the calling thread's looper.
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null);

        // Created before getMapAsync so the map's ready callback has a map to fill.
        markerStations = new HashMap<>();
        SupportMapFragment mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        return convertView;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Returns the tapped station as ARG_STATION JSON with RESULT_OK, then closes the activity.
        TNStation station = markerStations.get(marker);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ARG_STATION", new Gson().toJson(station));
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (map != null) {
            // Centers on the fix at zoom 14. A fix that arrives before onMapReady is dropped,
            // since map is still null.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14);
            map.moveCamera(cu);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        Log.i("mia", "ON MAP READY");
        if (this.map != null) {
            Log.i("mia", "MAP NOT NULL");
            map.setMyLocationEnabled(true);

            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker_station);
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

            map.setOnInfoWindowClickListener(this);

            // Each station from getStationArrayList(false) gets one marker titled with its name
            // and drawn with the shared station icon.
            for (TNStation stat : TNDataManager.Companion.getInstance().getStationArrayList(false)) {
                LatLng stationPosition = new LatLng(stat.getLocation().getLocation().getLatitude(), stat.getLocation().getLocation().getLongitude());
                Marker stationMarker = map.addMarker(new MarkerOptions().position(stationPosition).title(stat.getName()).icon(markerIcon));
                markerStations.put(stationMarker, stat);
                boundsBuilder.include(stationPosition);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
