/*
 * Shows the main layout and sets its layered map view so only the mi4, mi5 and mi6 lines are
 * drawn.
 */
package it.lanrotor.lanrotor_custom_views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    private var layeredMapView: LayeredMapView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        layeredMapView = findViewById<LayeredMapView>(R.id.lmv__stibm)
        // Assigning config redraws the map at once, so every flag left false, mi3a and mi9
        // included, gets alpha 0.
        layeredMapView?.config = LayeredMapView.Config(mi4 = true, mi5 = true, mi6 = true)

    }
}
