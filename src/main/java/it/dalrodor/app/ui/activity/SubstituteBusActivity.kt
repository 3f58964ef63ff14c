/*
 * Lists the substitute buses serving one departure station. onCreate sets up the toolbar, reads
 * the station name and departure id from the intent, fetches that id's buses from TNDataManager
 * and groups them by line name. Each line becomes an inflated section holding one direction row
 * per bus. Rows are added to their section's list and sections to the page's bus list, so the
 * screen is built once in onCreate and never refreshed.
 */
package it.dalrodor.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.SubstitutiveBus
import java.util.ArrayList
import java.util.Calendar

class SubstituteBusActivity : ForegroundControlActivity() {

    private var stationName: String = " "
    private var substitutiveBuses = ArrayList<SubstitutiveBus>()
    private var departureMir: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_substitute_bus)

        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text = this.resources.getString(R.string.StationAlternativeBusTitle)

        val toolbar = findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
        setSupportActionBar(toolbar)
        // Back navigation is handed to SubstituteBusBackClickListener, which receives this
        // activity.
        toolbar.setNavigationOnClickListener(SubstituteBusBackClickListener(this))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = this.resources.getString(R.string.StationAlternativeBusTitle)

        stationName = getIntent().getStringExtra("ARG_STATION_NAME") ?: ""
        departureMir = getIntent().getStringExtra("ARG_DEPARTURE_MIR")
        // Without a departure id the method returns here, and the bus list stays empty.
        val departureMir = departureMir ?: return

        val list = TNDataManager.getInstance().getSubstitutiveBusList(departureMir)

        // groupBy keeps lines in order of first appearance, and keeps buses in their list order
        // within each line.
        val linkedHashMap = list.groupBy { it.lineName }

        for ((key, value) in linkedHashMap.entries) {
            // Inflated against the bus list for layout params but not attached; the addView call
            // at the end of the loop attaches it.
            val bLineSection = LayoutInflater.from(this).inflate(R.layout.item__bus_line, findViewById(R.id.ll__bus_list), false)
            bLineSection.findViewById<TextView>(R.id.tv__station).text = String.format(this.resources.getString(R.string.AlternativeBusStation), stationName)
            bLineSection.findViewById<TextView>(R.id.tv__line).text = String.format(this.resources.getString(R.string.AlternativeBusLine), key)

            for (bus in value) {
                val bDirectionSection = LayoutInflater.from(this).inflate(R.layout.item__bus_direction, findViewById(R.id.ll__direction_list), false)
                bDirectionSection.findViewById<TextView>(R.id.tv__direction).text = String.format(this.resources.getString(R.string.AlternativeBusDirection), bus.destination)
                // A non-empty description takes the address field's place; otherwise the raw
                // address is shown.
                if (bus.description != null && bus.description!!.isNotEmpty()) {
                    bDirectionSection.findViewById<TextView>(R.id.tv__address).text = bus.description
                } else {
                    bDirectionSection.findViewById<TextView>(R.id.tv__address).text = bus.address
                }
                val now = Calendar.getInstance().timeInMillis
                // The note is shown only strictly inside its window. With noteStart 1000 and
                // noteEnd 2000, now 1500 shows it, while now 2000 hides the field.
                if (bus.note != null && bus.noteStart != null && bus.noteEnd != null && now > bus.noteStart!! && now < bus.noteEnd!!) {
                    bDirectionSection.findViewById<TextView>(R.id.tv__description).text = bus.note
                } else {
                    bDirectionSection.findViewById<TextView>(R.id.tv__description).visibility = View.GONE
                }
                val location = bus.location
                if (location != null) {
                    val coordinates = location.coordinates
                    // Only a pair of coordinates makes the maps text clickable; any other size
                    // leaves it without a listener.
                    if (coordinates != null && coordinates.size == 2) {
                        val listener = OpenMapClickListener(coordinates, bus, this)
                        bDirectionSection.findViewById<TextView>(R.id.tv__maps).setOnClickListener(listener)
                    }
                }
                bLineSection.findViewById<LinearLayout>(R.id.ll__direction_list).addView(bDirectionSection)
            }
            findViewById<LinearLayout>(R.id.ll__bus_list).addView(bLineSection)
        }
    }
}
