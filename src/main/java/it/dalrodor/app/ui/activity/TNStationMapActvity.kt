package it.dalrodor.app.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.ui.fragment.TNStationMapFragment

/**
 * Map of all stations; tapping a station's info window returns it (JSON under ARG_STATION) to the
 * caller.
 */
class TNStationMapActvity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a first start. A recreated activity keeps its
        // restored map fragment.
        setFragmentHostContent(savedInstanceState == null) { TNStationMapFragment() }
    }
}
