/*
 * Lists the ticket sellers for the code passed in the "ARG_DEPARTURE_MIR" extra. onCreate sets up
 * the toolbar, asks StationViewModel for the sellers by that code and observes the result; only a
 * SUCCESS status reaches setUpResellerList. That method turns each CrudTicketSeller into a
 * GeneralOfficeInfo keyed by name, wraps each one in a TimeTableItem and fills a Groupie adapter,
 * or hides the list when nothing is left. Tapping an item's coordinates opens a geo: intent, or a
 * web maps URL when no app handles it.
 */
package it.dalrodor.app.ui.stationDetail.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import it.dalrodor.app.R
import it.dalrodor.app.model.GeneralOfficeInfo
import it.dalrodor.app.model.crud.CrudTicketSeller
import it.dalrodor.app.ui.activity.PhoneNumberOrResellerClickListener
import it.dalrodor.app.ui.stationDetail.services.recyclerView.TimeTableItem
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.StationViewModel
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import java.text.DecimalFormat

class ResellerActivity : AppCompatActivity() {
    lateinit var stationViewModel: StationViewModel

    private fun setUpResellerList(list: List<CrudTicketSeller>) {
        // Keyed by seller name in insertion order, so sellers with the same name (including
        // unnamed ones that fall back to the same string) collapse into one entry, and the last
        // one wins.
        val sellersMapData = mutableMapOf<String, GeneralOfficeInfo?>()
        list.forEach {
            val name = it.name ?: getString(R.string.TicketSeller)
            val openingTimes = it.openingTimes
            val alerts = it.generalAlerts
            val extraOrdinary = it.extraordinaryClosingDates
            val address = it.address
            // Distance is in metres. For example, 800 gives "800 m", 1000 gives "1000 m" because
            // the test is > 1000, and 1500 gives 1.5 Km with up to two decimals in the default
            // locale's separator. A distance of 0 gives null.
            val distance = if (it.distance != 0) {
                String.format(
                    resources.getString(R.string.StationResellerDistance), if (it.distance > 1000) DecimalFormat(
                        "##.##"
                    ).format(it.distance / 1000f) + " Km" else "${it.distance} m"
                )
            } else {
                null
            }
            val location = it.location
            val newData = GeneralOfficeInfo(openingTimes, alerts, extraOrdinary, null, null, address, distance,location)
            sellersMapData[name] = newData
        }
        findViewById<RecyclerView>(R.id.rv__ticket_sellers).run {
            // A new adapter is installed on each call, so each SUCCESS emission replaces the list
            // rather than adding to it.
            adapter = GroupAdapter<GroupieViewHolder>()
            layoutManager = LinearLayoutManager(findViewById<RecyclerView>(R.id.rv__ticket_sellers).context, LinearLayoutManager.VERTICAL, false)
        }

        ViewUtils.disableRecyclerViewAnimationOnItemUpdate(findViewById(R.id.rv__ticket_sellers))

        val dataItem: MutableList<TimeTableItem> = mutableListOf()

        // Empty when no sellers came back, which leads to the list being hidden below.
        val items =
            if (sellersMapData.values.isEmpty() || sellersMapData.values.all { null == it }) {
                listOf()
            } else {
                sellersMapData.forEach {
                        res ->
                    dataItem.add(
                        TimeTableItem(
                            sellersMapData.keys.indexOf(res.key), context = this, type =  res.key, officeInfo = res.value,
                            onCoordinatesClick = { coordinates ->
                                val latitude = coordinates[1]
                                val longitude = coordinates[0]
                                val geoUri = "geo:$latitude,$longitude?q=" + Uri.encode("$latitude,$longitude(${res.key})")
                                val gmmIntentUri = Uri.parse(geoUri)
                                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                                if (mapIntent.resolveActivity(packageManager) != null) {
                                    startActivity(mapIntent)
                                } else {
                                    // No app handles geo URIs: open the location in the browser
                                    val url = "https://www.google.com/maps/search/?api=1&query=$latitude,$longitude"
                                    val nullIntent = Intent(Intent.ACTION_VIEW)
                                    nullIntent.data = Uri.parse(url)
                                    startActivity(nullIntent)
                                }
                            }
                        )
                    )
                }
                dataItem
            }

        if (items.isNotEmpty()){
            findViewById<RecyclerView>(R.id.rv__ticket_sellers).run {
                (adapter as GroupAdapter<GroupieViewHolder>).updateAsync(items)
            }
        }else{
            findViewById<RecyclerView>(R.id.rv__ticket_sellers).run {
                visibility = View.GONE
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps the same StationViewModel across configuration changes.
        stationViewModel = ViewModelProvider(this).get(StationViewModel::class.java)
        setContentView(R.layout.activity_reseller)
        setSupportActionBar(findViewById(R.id.toolbar))

        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text = resources.getString(R.string.StationResellerTitle)
        findViewById<Toolbar>(R.id.toolbar).run {
            setSupportActionBar(this)
            // Replaces the default up navigation with PhoneNumberOrResellerClickListener.
            setNavigationOnClickListener(PhoneNumberOrResellerClickListener(this@ResellerActivity, 1))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.StationResellerTitle)
        // Null if the extra is absent; it is passed to the view model unchanged.
        val destination = intent.getStringExtra("ARG_DEPARTURE_MIR")

        // Any status other than SUCCESS leaves the screen as it is. Null data becomes an empty
        // list, which hides the RecyclerView.
        val observerTicketSellers = Observer<Resource<List<CrudTicketSeller>?>> {
            when (it.status) {
                Status.SUCCESS -> {
                    setUpResellerList(it.data ?: emptyList())
                }
                else -> {}
            }
        }
        // observe ties the subscription to this activity's lifecycle, so updates stop once it is
        // destroyed.
        stationViewModel.getTicketSellerByMirCode(destination)
            .observe(this, observerTicketSellers)
    }


}
