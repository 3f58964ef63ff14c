/*
 * Binds one travel-solution card in a Groupie list, filling a recycled
 * ItemMoovitSolutionCardBinding from a SolutionPurchaseData and routing taps to an
 * OnSolutionSelected listener. bind redraws the whole card in a fixed order: times and stations,
 * per-leg transport icons, theme colours, the status banner, class prices, the not-sellable block,
 * click handling and finally the ticket-shaped backgrounds. Later steps can override views set by
 * earlier ones. The backgroundColor field is written during the sellability check and read when
 * the bottom shape is built, so those two steps must keep their order.
 */
package it.dalrodor.app.ui.buy.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.xwray.groupie.viewbinding.BindableItem

import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemMoovitSolutionCardBinding
import it.dalrodor.app.helper.TNPresentationLogicHelper
import it.dalrodor.app.utils.CardViewUtils
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.tariffmanager.tariff.tariffManagers.TiloTariffManager
import it.lanrotor.tariffmanager.trip.SolutionPurchaseData
import it.lanrotor.train.models.TNTrainCompact.TNTrainStatus
import it.lanrotor.train.models.TrainAlertType
import it.lanrotor.utility.DateUtility

/**
 * The constructor flags are fixed for the item's life and steer bind. position is the value handed
 * to onItemSelected, not the adapter position bind receives. isFirst and isLast show the previous
 * and next buttons. hidePrice, removePrice and subscribe decide which price views remain.
 */
class HafasSolutionItem(
    val position: Int,
    private val solutionPurchaseData: SolutionPurchaseData,
    private val onSolutionSelectedListener: OnSolutionSelected,
    private val isFirst: Boolean = false,
    private val isLast: Boolean = false,
    val redTheme: Boolean,
    val hidePrice: Boolean,
    val removePrice: Boolean = false,
    val isActive: Boolean,
    val hideInfo: Boolean = false,
    val subscribe: Boolean = false
) : BindableItem<ItemMoovitSolutionCardBinding>() {

    /**
     * Colour resource for the bottom ticket shape. It stays white unless the not-sellable branch
     * in bind switches it to athens_grey before the shapes are built.
     */
    private var backgroundColor = R.color.white
    /**
     * Both lateinit fields are assigned at the top of bind, so they may only be read during or
     * after a bind call.
     */
    private lateinit var binding: ItemMoovitSolutionCardBinding
    private lateinit var context: Context

    /**
     * Every value comes from solutionPurchaseData.solution with !!, so a null solution throws on
     * the first line. The position parameter is not used; listeners use the constructor's position
     * instead.
     */
    override fun bind(
        viewHolder: ItemMoovitSolutionCardBinding,
        position: Int
    ) {
        binding = viewHolder
        context = binding.root.context

        viewHolder.itemMoovitSolutionDetails.tvDepartureTime.text =
            DateUtility.formatTime(solutionPurchaseData.solution!!.departureTime)
        viewHolder.itemMoovitSolutionDetails.tvArrivalTime.text =
            DateUtility.formatTime(solutionPurchaseData.solution!!.arrivalTime)
        viewHolder.itemMoovitSolutionDetails.tvDepartureStation.text =
            solutionPurchaseData.solution!!.departureStation?.getFormattedName() ?: ""
        viewHolder.itemMoovitSolutionDetails.tvArrivalStation.text =
            solutionPurchaseData.solution!!.arrivalStation?.getFormattedName() ?: ""

        // Each platform label is hidden when the platform is null. Its text is set in every case,
        // so a null value yields hidden text reading "BIN. null".
        val departurePlatform = solutionPurchaseData.solution!!.getFirstPlatform()
        ViewUtils.setVisibility(viewHolder.itemMoovitSolutionDetails.tvDeparturePlatform, departurePlatform != null)
        viewHolder.itemMoovitSolutionDetails.tvDeparturePlatform.text = "BIN. $departurePlatform"
        val arrivalPlatform = solutionPurchaseData.solution!!.getLastPlatform()
        ViewUtils.setVisibility(viewHolder.itemMoovitSolutionDetails.tvArrivalPlatform, arrivalPlatform != null)
        viewHolder.itemMoovitSolutionDetails.tvArrivalPlatform.text = "BIN. $arrivalPlatform"
        viewHolder.itemMoovitSolutionDetails.tvDuration.text =
            DateUtility.formatDuration(solutionPurchaseData.solution!!.duration)
        ViewUtils.setVisibility(viewHolder.itemMoovitSolutionDetails.ivInfoBike, solutionPurchaseData.solution!!.bike)
        ViewUtils.setVisibility(
            viewHolder.itemMoovitSolutionDetails.ivInfoHandicap,
            solutionPurchaseData.solution!!.handicap
        )
        ViewUtils.setVisibility(
            viewHolder.itemMoovitSolutionDetails.ivInfoWalkingPass,
            solutionPurchaseData.solution!!.walk
        )
        // The arrow is always hidden on this card.
        ViewUtils.setVisibility(viewHolder.itemMoovitSolutionDetails.ivArrow, false)
        binding.tvChanges.text = context.getString(R.string.SeeRoute)

        val llTransportCategoryView = binding.llTransportCategoryView
        // Recycled holders still hold the previous item's icons, so they are cleared before
        // inflating new ones.
        llTransportCategoryView.removeAllViews()

        // last() throws NoSuchElementException when journeyList is empty. The loop below compares
        // each leg to it with ==, which is equals, not identity or index.
        val last = solutionPurchaseData.solution!!.journeyList.last()

        // The loop draws at most two leg icons. Trace with three or more legs: index 0 gets an
        // icon and a plain separator, index 1 gets an icon and a dotted separator, then the loop
        // breaks. With two legs, index 0 gets an icon and a separator, and index 1 is the last
        // leg, so it gets only an icon.
        for ((index, hafasJourney) in solutionPurchaseData.solution!!.journeyList.withIndex()) {
            val view: RelativeLayout = LayoutInflater
                .from(context).inflate(R.layout.item__solution_category, llTransportCategoryView, false) as RelativeLayout
            val ivTrainCategory = view.findViewById<ImageView>(R.id.iv__train_category)
            val tariffManager = solutionPurchaseData.tariffManager
            // A TiloTariffManager forces the Tilo icon on every leg. Otherwise the leg's train
            // icon is used, or the unknown drawable when there is no train.
            val trainIconRes = when {
                tariffManager is TiloTariffManager -> R.drawable.ic_icons_24_tilo
                else -> hafasJourney.train?.typeIconResourceId ?: R.drawable.unknown
            }

            val ivAlert = view.findViewById<View>(R.id.iv__alert)
            // The alert badge appears only when the icon fell back to the unknown drawable.
            ViewUtils.setVisibility(ivAlert, trainIconRes == R.drawable.unknown)

            ivTrainCategory.setImageResource(trainIconRes)
            llTransportCategoryView.addView(view)

            if (hafasJourney == last) continue

            val addSolution: LinearLayout = LayoutInflater
                .from(context).inflate(R.layout.item__add_solution_category, llTransportCategoryView, false) as LinearLayout
            val ivDots = addSolution.findViewById<ImageView>(R.id.iv__train_category_dots)
            // Dots appear only on the second separator, marking legs that were cut off by the
            // break below.
            ViewUtils.setVisibility(ivDots, index >= 1)

            llTransportCategoryView.addView(addSolution)
            if (index >= 1) break
        }

        // Red theme recolours the navigation buttons and both price texts. A price text that has a
        // value is set to green again further down, which overrides this colour.
        if (redTheme) {
            val resBtnBackground = ResourcesCompat.getDrawable(context.resources, R.drawable.btn_secondary_background_red, null)
            val resColor = ResourcesCompat.getColor(context.resources, R.color.red_mpx, null)
            binding.tvNextSolutions.background = resBtnBackground
            binding.tvPrevSolutions.background = resBtnBackground
            binding.tvNextSolutions.setTextColor(resColor)
            binding.tvPrevSolutions.setTextColor(resColor)
            binding.tvFirstClassPrice.setTextColor(resColor)
            binding.tvSecondClassPrice.setTextColor(resColor)
        }

        // Price container and dashed divider are hidden only when prices are removed outside
        // subscribe mode. The ticket-shape step at the end uses the inverse condition.
        if (removePrice && !subscribe) {
            viewHolder.llPricesContainer.visibility = View.GONE
            viewHolder.ivDashedStroke.visibility = View.GONE
        }

        ViewUtils.setVisibility(viewHolder.tvNextSolutions, isLast)
        ViewUtils.setVisibility(viewHolder.tvPrevSolutions, isFirst)

        // The banner's colours and text come from the solution status. GUARANTEED, CUSTOM,
        // CUSTOM_ARRIVED and the fallback case also refresh the delay text. DELETED, LIMITED and
        // SUBSTITUTED_WITH_BUS leave tvDelay as it was.
        val solutionStatus = TNPresentationLogicHelper.getSolutionStatus(solutionPurchaseData.solution!!)

        when (solutionStatus) {
            TNTrainStatus.GUARANTEED -> {
                viewHolder.cvTrainBanner.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.crowding_low_10
                    )
                )
                viewHolder.tvTrainBannerMessage.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.crowding_low
                    )
                )
                viewHolder.tvTrainBannerMessage.setText(R.string.SolutionGuaranteed)
                ViewUtils.setVisibility(viewHolder.clTrainBanner, true)
                TNPresentationLogicHelper.setSolutionDelayTextView(
                    viewHolder.itemMoovitSolutionDetails.tvDelay,
                    solutionPurchaseData.solution!!.delay,
                    solutionStatus
                )
            }
            TNTrainStatus.DELETED -> {
                viewHolder.cvTrainBanner.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.scarlet_10
                    )
                )
                viewHolder.tvTrainBannerMessage.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.scarlet
                    )
                )
                viewHolder.tvTrainBannerMessage.setText(R.string.SolutionCancelled)
                ViewUtils.setVisibility(viewHolder.clTrainBanner, true)
            }
            TNTrainStatus.LIMITED -> {
                viewHolder.cvTrainBanner.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.scarlet_10
                    )
                )
                viewHolder.tvTrainBannerMessage.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.scarlet
                    )
                )
                viewHolder.tvTrainBannerMessage.setText(R.string.SolutionLimited)
                ViewUtils.setVisibility(viewHolder.clTrainBanner, true)
            }
            TNTrainStatus.SUBSTITUTED_WITH_BUS -> {
                viewHolder.cvTrainBanner.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.crowding_moderate_10
                    )
                )
                viewHolder.tvTrainBannerMessage.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.crowding_moderate
                    )
                )
                viewHolder.tvTrainBannerMessage.setText(R.string.SolutionReplacedByBus)
                ViewUtils.setVisibility(viewHolder.clTrainBanner, true)
            }
            TNTrainStatus.CUSTOM,
            TNTrainStatus.CUSTOM_ARRIVED -> {
                // For custom statuses the banner is shown only when a highest-priority alert
                // exists. The alert type picks red, tangerine or blue styling, and the alert's own
                // message becomes the text.
                solutionPurchaseData.solution!!.getHighestPriorityAlert()?.let { alert ->
                    when (alert.type) {
                        TrainAlertType.CUSTOM_HIGH_SEVERITY.value -> {
                            viewHolder.cvTrainBanner.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.torch_red_20
                                )
                            )
                            viewHolder.tvTrainBannerMessage.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.torch_red
                                )
                            )
                        }
                        TrainAlertType.CUSTOM_MODERATE_SEVERITY.value -> {
                            viewHolder.cvTrainBanner.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.crowding_moderate_10
                                )
                            )
                            viewHolder.tvTrainBannerMessage.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.tangerine
                                )
                            )
                        }
                        else -> {
                            viewHolder.cvTrainBanner.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.live_news_blue_20
                                )
                            )
                            viewHolder.tvTrainBannerMessage.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.live_news_blue
                                )
                            )
                        }
                    }
                    viewHolder.tvTrainBannerMessage.setText(alert.message)
                    ViewUtils.setVisibility(viewHolder.clTrainBanner, true)
                }
                TNPresentationLogicHelper.setSolutionDelayTextView(
                    viewHolder.itemMoovitSolutionDetails.tvDelay,
                    solutionPurchaseData.solution!!.delay,
                    solutionStatus
                )
            }
            else -> {
                // Statuses with no dedicated branch hide the banner.
                ViewUtils.setVisibility(viewHolder.clTrainBanner, false)
                TNPresentationLogicHelper.setSolutionDelayTextView(
                    viewHolder.itemMoovitSolutionDetails.tvDelay,
                    solutionPurchaseData.solution!!.delay,
                    solutionStatus
                )
            }
        }

        // hideInfo runs after the status switch, so it overrides any banner or delay the switch
        // just made visible.
        if (hideInfo) {
            viewHolder.clTrainBanner.visibility = View.GONE
            ViewUtils.setVisibility(viewHolder.itemMoovitSolutionDetails.tvDelay, false)
        }

        // true when every leg of the solution is a train, walk or bike leg
        val nonms = solutionPurchaseData.solution!!.journeyList
            .all {
                // Matching is case-sensitive because ignoreCase is false. An empty journeyList
                // makes all() return true.
                it.type.equals("train", false)
                        || it.type.equals("walk", false)
                        || it.type.equals("bike", false)
            }

        // Subscribe mode hides every class-price label and starting-price text. Any other mode
        // hides the subscribe label instead.
        if (subscribe) {
            binding.tvStartingPrice.visibility = View.GONE
            binding.tvTrainSolution.visibility = View.GONE
            binding.tvTrainSolution.visibility = View.GONE
            binding.tvStartingPrice.visibility = View.GONE
            binding.tvFirstClass.visibility = View.GONE
            binding.tvSecondClass.visibility = View.GONE
            binding.tvFirstClassPrice.visibility = View.GONE
            binding.tvSecondClassPrice.visibility = View.GONE
        } else binding.tvSubscribe.visibility = View.GONE

        // getSolutionCardPrices is called with !!, so a null tariffManager throws here. The list
        // is searched per class, and find takes the first entry matching each class.
        val prices = solutionPurchaseData.tariffManager!!.getSolutionCardPrices()

        val firstClassPrice = prices.find{ it.catalogueProductClassResponseBody == CatalogueProductClassResponseBody.FIRST }
        val price1 = firstClassPrice?.price
        // Each class has three outcomes. A price shows as green currency. With hidePrice, the
        // class label is hidden. Otherwise "N/D" appears in grey with no background and 6 px of
        // vertical padding.
        if (price1 != null) {
            binding.tvFirstClassPrice.text = TNUtils.currencyFormat(price1)
            binding.tvFirstClassPrice.setTextColor(ContextCompat.getColor(context, R.color.green))
        } else if (hidePrice) {
            binding.tvFirstClass.visibility = View.GONE
        } else {
            binding.tvFirstClassPrice.text = "N/D"
            binding.tvFirstClassPrice.background = null
            binding.tvFirstClassPrice.setTextColor(ContextCompat.getColor(context, R.color.chicago))
            binding.tvFirstClassPrice.setPadding(0,6,0,6)
        }

        val secondClass = prices.find { it.catalogueProductClassResponseBody == CatalogueProductClassResponseBody.SECOND }?.price
        if (secondClass != null) {
            binding.tvSecondClassPrice.text = TNUtils.currencyFormat(secondClass)
            binding.tvSecondClassPrice.setTextColor(ContextCompat.getColor(context, R.color.green))
        } else if(hidePrice){
            binding.tvSecondClass.visibility = View.GONE
        } else {
            binding.tvSecondClassPrice.text = "N/D"
            binding.tvSecondClassPrice.background = null
            binding.tvSecondClassPrice.setTextColor(ContextCompat.getColor(context, R.color.chicago))
            binding.tvSecondClassPrice.setPadding(0,6,0,6)
        }
        // The not-sellable block starts hidden and is shown again only by the sellability check
        // below.
        binding.llNotSellable.visibility = View.GONE

        // The not-compatible text is set for inactive items, but it becomes visible only if the
        // sellability check also shows the block.
        if (!isActive) {
            binding.tvNotSellable.text = context.getString(R.string.not_compatible_solution)
        }

        ViewUtils.setVisibility(binding.rlInfo, true)
        val loneClassPrice = prices.find { it.catalogueProductClassResponseBody == CatalogueProductClassResponseBody.LONE }
        val lonePrice = loneClassPrice?.price

        // The single-fare layout is used only when a LONE price exists and neither FIRST nor
        // SECOND does. In that case it replaces both class columns with one starting price. For
        // example, a LONE entry and no class prices show only the starting price.
        if (lonePrice != null && price1 == null && secondClass == null) {
            binding.rlStibmInfo.visibility = View.VISIBLE
            binding.tvFirstClass.visibility = View.GONE
            binding.tvSecondClass.visibility = View.GONE
            binding.tvFirstClassPrice.visibility = View.GONE
            binding.tvSecondClassPrice.visibility = View.GONE
            binding.tvTrainSolution!!.text = context.getString(R.string.TrainSolutionFrom, "")
            binding.tvStartingPrice.text = TNUtils.currencyFormat(lonePrice)
        } else binding.rlStibmInfo.visibility = View.GONE

        // hidePrice hides both price texts regardless of what the earlier branches set.
        if (hidePrice) {
            binding.tvFirstClassPrice.visibility = View.GONE
            binding.tvSecondClassPrice.visibility = View.GONE
        }

        val llNotSellable = binding.llNotSellable
        val rlInfo = binding.rlInfo
        val tvNotSellable = binding.llNotSellable.findViewById<TextView>(R.id.tv__not_sellable)
        val tvNotSellableDescription = binding.llNotSellable.findViewById<TextView>(R.id.tv__not_sellable_description)

        // The card is not sellable when the price list is empty, or when in subscribe mode some
        // leg is not train, walk or bike.
        if(
            solutionPurchaseData.tariffManager!!.getSolutionCardPrices().isEmpty() || (subscribe && !nonms)
        ) {
            // The message is replaced only in subscribe mode: the bus text when some leg is not
            // train, walk or bike, otherwise the generic one. In any other mode the block keeps
            // whatever text it had, including the not-compatible text set above.
            if (subscribe) if (!nonms) tvNotSellable.text = context.getString(R.string.NotificationNotAvailableBus) else tvNotSellable.text = context.getString(R.string.NotificationNotAvailable)

            // Must be set before the ticket shapes are built at the end of bind, which read this
            // field.
            backgroundColor = R.color.athens_grey
            llNotSellable.visibility = View.VISIBLE
            rlInfo.findViewById<RelativeLayout>(R.id.rl__info).visibility = View.GONE
            binding.rlStibmInfo.visibility = View.GONE
            tvNotSellableDescription.visibility = View.GONE
            binding.llNotSellable.findViewById<RelativeLayout>(R.id.rl__not_sellable_icon).visibility = View.GONE
        }

        // The card is disabled when the item is inactive, when removePrice is set and the solution
        // is flagged not sellable, or when a subscribe card has a leg other than train, walk or
        // bike. A disabled card loses both tap listeners and is drawn at half opacity. For
        // example, subscribe=true with a bus leg fails the third test, so the card is dimmed.
        if (
            !isActive
            || (removePrice && solutionPurchaseData.isSolutionNotSellable)
            || (subscribe && !nonms)
        ) {
            binding.rlSolutionCard.setOnClickListener(null)
            binding.cvQuickDetails.setOnClickListener(null)
            binding.rlSolutionCard.alpha = 0.5f
        } else {
            // Card taps report this item's constructor position along with the purchase data.
            // Quick-detail taps pass only the data.
            binding.rlSolutionCard.setOnClickListener {
                onSolutionSelectedListener.onItemSelected(
                    solutionPurchaseData,
                    this.position
                )
            }
            binding.cvQuickDetails.setOnClickListener {
                onSolutionSelectedListener.showQuickDetail(
                    solutionPurchaseData
                )
            }
            binding.rlSolutionCard.alpha = 1f
        }

        // Navigation listeners are attached every time. Whether they can be tapped depends only on
        // the isFirst and isLast visibility set earlier.
        binding.tvNextSolutions.setOnClickListener {
            onSolutionSelectedListener.showNextSolutions()
        }

        binding.tvPrevSolutions.setOnClickListener {
            onSolutionSelectedListener.showPreviousSolutions()
        }

        // Ticket shapes are drawn only when the price container can be visible, the inverse of the
        // earlier hiding condition. The bottom shape uses backgroundColor, which is white or
        // athens_grey.
        if(!removePrice || subscribe) {
            binding.rlSolutionDetailsContainer.background = CardViewUtils.getTicketTopShape(
                context
            )


            binding.llPricesContainer.background = CardViewUtils.getTicketBottomShape(
                context, backgroundColor
            )
        }
    }

    /**
     * Groupie inflates this layout and passes the view to initializeViewBinding to create the
     * binding used by bind.
     */
    override fun getLayout() = R.layout.item__moovit_solution_card

    override fun initializeViewBinding(view: View): ItemMoovitSolutionCardBinding {
        return ItemMoovitSolutionCardBinding.bind(view)
    }
}
