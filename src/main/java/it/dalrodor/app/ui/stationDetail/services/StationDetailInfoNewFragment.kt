/*
 * Shows a station's detail page. The station arrives as JSON in the arguments, and its service
 * flags and replacement buses are read straight from the shared data manager. Customer-care and
 * ticket-office lists arrive later through two LiveData observers. onViewCreated removes grid
 * tiles for services the station lacks and installs an empty office list. Each observer then
 * writes into the shared officeInfoMap, rebinds the office list and calls updateOfficesView. So
 * the screen reflects whatever both observers have delivered so far, in arrival order.
 */
package it.dalrodor.app.ui.stationDetail.services

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import eu.zentetix.android.chlib.MIAScrollViewFragment

import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.GeneralOfficeInfo
import it.dalrodor.app.model.StationService
import it.dalrodor.app.model.SubstitutiveBus
import it.dalrodor.app.model.crud.CrudCustomerCare
import it.dalrodor.app.model.crud.CrudTicketOffice
import it.dalrodor.app.ui.activity.HomeMessageOrAccessibilityClickListener
import it.dalrodor.app.ui.activity.ProfileMessageOrSubstituteBusClickListener
import it.dalrodor.app.ui.activity.ProfileVelostazioneDialogClickListener
import it.dalrodor.app.ui.invoice.views.InvoiceBackOrResellersClickListener
import it.dalrodor.app.ui.stationDetail.services.recyclerView.TimeTableItem
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.StationViewModel
import it.lanrotor.repository.repositories.station.TNStation

/**
 * The fields that the two observers read or write are public or internal; the rest stay private to
 * the fragment.
 */
@SuppressLint("ResourceType", "SetTextI18n")
class StationDetailInfoNewFragment : MIAScrollViewFragment() {

    var station: TNStation? = null
    var stationService: StationService? = null
    var ticketOffices: List<CrudTicketOffice>? = null
    private lateinit var stationViewModel: StationViewModel
    var customerCares: List<CrudCustomerCare>? = null
    private var substitutiveBuses = arrayListOf<SubstitutiveBus>()
    /**
     * Both observers write here: keys are customerCare plus an index, or a ticket-office type. The
     * insertion order becomes the row order in the office list.
     */
    val officeInfoMap: LinkedHashMap<String, GeneralOfficeInfo> = linkedMapOf()
    /**
     * These three flags only ever change from false to true, so once any customer care or ticket
     * office enables a feature, its tile stays shown for this fragment instance.
     */
    private var dabEnabled: Boolean = false
    private var passOnline: Boolean = false
    private var payGoEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARG_STATION must hold the station serialized as JSON; Gson turns it back into a
        // TNStation, and requireArguments throws if no arguments were set.
        requireArguments().getString("ARG_STATION").also {
            // The view model is scoped to this fragment, so both LiveData sources below come from
            // the same instance.
            stationViewModel = ViewModelProvider(this).get(StationViewModel::class.java)
            station = Gson().fromJson(it, TNStation::class.java)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment__station_detail_info_new, container, false)


        var swipeContainer = view.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        // The pull-to-refresh gesture is turned off.
        swipeContainer.isEnabled = false
        // The observers are tied to the view lifecycle, and LiveData only delivers once that owner
        // is started. That happens after onViewCreated has installed the GroupAdapter that
        // bindOffices casts.
        stationViewModel.getCustomerCaresByMirCode(station?.mirCode).observe(viewLifecycleOwner,CustomerCaresObserver(this))
        stationViewModel.getTicketOfficesByMirCode(station?.mirCode).observe(viewLifecycleOwner,TicketOfficesObserver(this))
        // Service flags and buses are read synchronously here, before onViewCreated uses them;
        // both calls need a non-null station and mirCode.
        stationService = TNDataManager.getInstance().getStationServices(station!!.mirCode!!)
        substitutiveBuses = TNDataManager.getInstance().getSubstitutiveBusList(station!!.mirCode!!)

        scrollView = view.findViewById(R.id.scrollView)
        scrollView.setScrollViewListener(this)
        scrollView.viewTreeObserver.addOnScrollChangedListener(this)

        // The first placeholder is padded by mHeaderHeight and inserted at the top of the scroll
        // content, so the real content starts that far down. The scroll view's first child must be
        // a LinearLayout for these casts.
        var transparentHeaderView = inflater.inflate(R.layout.view_header_placeholder, scrollView, false)
        transparentHeaderView.setPadding(0, mHeaderHeight, 0, 0)
        scrollView.getChildAt(0).let {
            (it as LinearLayout).addView(transparentHeaderView, 0)
        }
        // Two more unpadded placeholders are appended after the existing content.
        val viewGroup = inflater.inflate(R.layout.view_header_placeholder, scrollView, false)
        scrollView.getChildAt(0).let {
            (it as LinearLayout).addView(viewGroup)
        }
        val viewScrollGroup = inflater.inflate(R.layout.view_header_placeholder, scrollView, false)
        scrollView.getChildAt(0).let {
            (it as LinearLayout).addView(viewScrollGroup)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // If no station services were found, every service tile stays as inflated.
        stationService?.let { stationService ->

            when {
                // Only the first matching branch runs. No disabled access removes the tile; access
                // with an info URL shows it green and clickable; access without a URL shows it
                // grey with no listener.
                !stationService.accessoDisabili -> {
                    view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__disabled))
                }

                !stationService.accessibilitaDisabiliUrl.isNullOrBlank() -> {
                    view.findViewById<LinearLayout>(R.id.ll__disabled).apply {
                        background = resources.getDrawable(R.drawable.background_layout_rounded_2)
                        (getChildAt(0) as ImageView).setColorFilter(resources.getColor(R.color.green))
                        (getChildAt(1) as TextView).setTextColor(resources.getColor(R.color.green))
                        setOnClickListener(HomeMessageOrAccessibilityClickListener(this@StationDetailInfoNewFragment, 2))
                    }
                }

                else -> {
                    view.findViewById<LinearLayout>(R.id.ll__disabled).apply {
                        background = resources.getDrawable(R.drawable.background_layout_grey_rounded_2)
                        (getChildAt(0) as ImageView).setColorFilter(resources.getColor(R.color.chicago))
                        (getChildAt(1) as TextView).setTextColor(resources.getColor(R.color.chicago))
                    }
                }
            }
            // Tiles are removed from the grid rather than hidden, so later tiles move into the
            // freed cells. The bus and bike tiles get click listeners only when kept.
            if (substitutiveBuses.isEmpty()) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__bus)) else {
                view.findViewById<LinearLayout>(R.id.ll__bus).setOnClickListener(ProfileMessageOrSubstituteBusClickListener(this@StationDetailInfoNewFragment, 2))
            }
            if (!stationService.velostazione) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__velostazioni)) else
                view.findViewById<LinearLayout>(R.id.ll__velostazioni).setOnClickListener(ProfileVelostazioneDialogClickListener(this@StationDetailInfoNewFragment, 1))
            // The remaining tiles are display-only: each is kept when its flag is true and removed
            // otherwise.
            if (!stationService.serviziIgienici) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__wc))

            if (!stationService.ufficiPolfer) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__polfer))

            if (!stationService.barRistorante) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__food))

            if (!stationService.depositoBagagli) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__luggage))

            if (!stationService.depositoBiciclette) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__parking))

            if (!stationService.banchineCorte) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__banchine))

            if (!stationService.ascensori) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__elevator))

            if (!stationService.saleAttesa) view.findViewById<GridLayout>(R.id.gl__services).removeView(view.findViewById(R.id.ll__waiting))


        }

        // An empty adapter is installed here so the observers' later bindOffices calls can cast
        // it. The bind below hides the list while officeInfoMap is still empty.
        view.findViewById<RecyclerView>(R.id.rv__offices).apply {
            adapter = GroupAdapter<GroupieViewHolder>()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        ViewUtils.disableRecyclerViewAnimationOnItemUpdate(view.findViewById<RecyclerView>(R.id.rv__offices))
        bindOffices(view.findViewById<RecyclerView>(R.id.rv__offices),officeInfoMap)
    }

    /**
     * Recomputes the summary section from the current customerCares and ticketOffices. Both
     * observers call it after each success, so it may run twice with partial data.
     */
    internal fun updateOfficesView(view: View) {

        // True when the customer-care list has at least one entry.
        var customerCaresFlag = false
        customerCares?.forEach { customerCare ->
            if (!dabEnabled) dabEnabled = customerCare.DABEnabled
            if (!passOnline) passOnline = customerCare.passActivationOnline
            if (!payGoEnabled) payGoEnabled = customerCare.payGoStation
            customerCaresFlag = true
        }
        var ticketOfficeType = false
        // Only offices whose type is neither blank nor a dash count toward ticketOfficeType, but
        // every office contributes its feature flags. Example: a customer care with DAB off and a
        // ticket office with DAB on leave dabEnabled true, so the machine tile is visible.
        ticketOffices?.forEach { customerCare ->
            if (!customerCare.type.isNullOrBlank() && customerCare.type != "-") {
                ticketOfficeType = true
            }
            if (!dabEnabled) dabEnabled = customerCare.DABEnabled
            if (!passOnline) passOnline = customerCare.passActivationOnline
            if (!payGoEnabled) payGoEnabled = customerCare.payGoStation
        }

        view.findViewById<LinearLayout>(R.id.ll__machine).visibility = if (dabEnabled) View.VISIBLE else View.GONE
        view.findViewById<LinearLayout>(R.id.ll__pass).visibility = if (passOnline) View.VISIBLE else View.GONE
        view.findViewById<LinearLayout>(R.id.ll__pay).visibility = if (payGoEnabled) View.VISIBLE else View.GONE

        var hasResellers = false
        // The reseller list is looked up on each call; with no resellers the button is hidden,
        // otherwise it gets its click listener.
        if (!TNDataManager.getInstance().getResellerFromMIRCode(station?.mirCode!!).isNullOrEmpty()) {
            view.findViewById<Button>(R.id.b__resellers).setOnClickListener(InvoiceBackOrResellersClickListener(this, 1))
            hasResellers = true
        } else view.findViewById<Button>(R.id.b__resellers).visibility = View.GONE

        // The resellers block appears if anything is available; inside it, rl__services shows only
        // when resellers are the sole reason. Example: no offices or features but resellers
        // present shows both; adding one customer care hides rl__services.
        if (dabEnabled || passOnline || payGoEnabled || hasResellers || ticketOfficeType || customerCaresFlag) {

            view.findViewById<LinearLayout>(R.id.ll__resellers).visibility = View.VISIBLE

            if (dabEnabled || passOnline || payGoEnabled || ticketOfficeType || customerCaresFlag) {
                view.findViewById<RelativeLayout>(R.id.rl__services).visibility = View.GONE
            } else {
                view.findViewById<RelativeLayout>(R.id.rl__services).visibility = View.VISIBLE
            }

        } else {
            view.findViewById<LinearLayout>(R.id.ll__resellers).visibility = View.GONE
        }
    }

    /**
     * Maps each entry to a TimeTableItem carrying its insertion position and key, then replaces
     * the adapter contents asynchronously. The RecyclerView must already hold a GroupAdapter.
     */
    fun bindOffices(view: RecyclerView, office: LinkedHashMap<String, GeneralOfficeInfo>?) {
        val list: List<TimeTableItem> =
                if (office?.values?.any { it != null } == true) {
                    office.map { TimeTableItem(office.keys.indexOf(it.key), requireContext(), it.key, it.value) }
                } else {
                    emptyList()
                }

        if (list.isNotEmpty()) {
            view.visibility = View.VISIBLE
            (view.adapter as GroupAdapter<GroupieViewHolder>).updateAsync(list)
        } else {
            // An empty map hides the list instead of leaving an empty area.
            view.visibility = View.GONE
        }
    }

}
