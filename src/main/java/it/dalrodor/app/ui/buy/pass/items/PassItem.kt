/*
 * Shows one existing pass as a selectable card in a Groupie list. bind fills the card from the
 * pass: passenger name, short-format validity dates, and then either the STIBM zone list or a
 * route line, which is an IVOL or IVOP label or the origin and destination names. The pass status
 * drives an activation label and a dimming mask. A click on the card or its radio button calls
 * onClick with the pass's renewable flag. equals and hashCode use only the pass and the selected
 * flag.
 */
package it.dalrodor.app.ui.buy.pass.items

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemPassCardBinding
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.repository.repositories.card.models.PassStatus
import it.lanrotor.repository.repositories.carnet.room.STIBMZoneCodeEntity
import org.apache.commons.text.WordUtils
import java.text.DateFormat

/**
 * itemPosition becomes the item's Long id in BindableItem, so it should stay the same for the same
 * pass between list updates.
 */
class PassItem(
    itemPosition: Int,
    private val passengerName: String,
    private val pass: Pass,
    private val selected: Boolean,
    private val onClick: (Boolean) -> Unit,
    private val listSize: Int
) :
    BindableItem<ItemPassCardBinding>(itemPosition.toLong()) {

    /**
     * Both are assigned at the start of bind; dpToPx reads context, so it only works once bind has
     * run.
     */
    private lateinit var context: Context
    private lateinit var itemPassCardBinding: ItemPassCardBinding


    override fun bind(itemPassCardBinding: ItemPassCardBinding, position: Int) {
        context = itemPassCardBinding.root.context
        this.itemPassCardBinding = itemPassCardBinding
        // A card that is alone in the list gets full-width layout params with fixed margins
        // instead of the layout's own params.
        if (listSize == 1) {
            itemPassCardBinding.cvPassItem.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // For example, at a density of 2.0, 18 dp becomes 36 px.
                marginStart = 18.dpToPx()
                marginEnd = 2.dpToPx()
                bottomMargin = 2.dpToPx()
                topMargin = 2.dpToPx()
            }
        }

        val stibm = pass.isSTIBM()

        itemPassCardBinding.tvPassType.text = pass.localizationDetails?.typeDescription?.it
        itemPassCardBinding.tvPassengerName.text = passengerName ?: "-"
        itemPassCardBinding.tvPassStart.text =
            DateFormat.getDateInstance(DateFormat.SHORT).format(pass.validityStart)
        itemPassCardBinding.tvPassEnd.text =
            DateFormat.getDateInstance(DateFormat.SHORT).format(pass.validityEnd)

        if (stibm) {
            // A null zone list leaves the zones text null. MI3a and MI3b both print as "MI3", so
            // [MI1, MI3a, MI3b] becomes "MI1 | MI3 | MI3".
            val stibmZones =
                pass.stibmZones?.joinToString(" | ") {
                    when (it) {
                        STIBMZoneCodeEntity.MI1 -> "MI1"
                        STIBMZoneCodeEntity.MI3a -> "MI3"
                        STIBMZoneCodeEntity.MI3b -> "MI3"
                        STIBMZoneCodeEntity.MI4 -> "MI4"
                        STIBMZoneCodeEntity.MI5 -> "MI5"
                        STIBMZoneCodeEntity.MI6 -> "MI6"
                        STIBMZoneCodeEntity.MI7 -> "MI7"
                        STIBMZoneCodeEntity.MI8 -> "MI8"
                        STIBMZoneCodeEntity.MI9 -> "MI9"
                    }
                }
            // Both branches set all three containers explicitly, so a recycled view never keeps
            // the other pass kind's layout.
            this.itemPassCardBinding.cvStibmLabel.visibility = View.VISIBLE
            this.itemPassCardBinding.rlStibmPassZones.visibility = View.VISIBLE
            this.itemPassCardBinding.llStandardPassTrip.visibility = View.GONE

            this.itemPassCardBinding.tvStibmZones.text = stibmZones


        } else {

            this.itemPassCardBinding.llStandardPassTrip.visibility = View.VISIBLE
            this.itemPassCardBinding.rlStibmPassZones.visibility = View.GONE
            this.itemPassCardBinding.cvStibmLabel.visibility = View.GONE

            // The branches are checked in order, so a pass for which both isIVOL and isIVOP are
            // true shows the IVOL label.
            when {
                pass.isIVOL() -> {
                    itemPassCardBinding.tvPassStartStation.visibility = View.VISIBLE
                    itemPassCardBinding.tvPassStartStation.text =
                        context.getString(R.string.ivl)
                    // INVISIBLE keeps the end station's space in the row, while GONE would let the
                    // layout collapse it.
                    itemPassCardBinding.tvPassEndStation.visibility = View.INVISIBLE
                }

                pass.isIVOP() -> {
                    itemPassCardBinding.tvPassStartStation.visibility = View.VISIBLE
                    itemPassCardBinding.tvPassStartStation.text =
                        context.getString(R.string.ivp)
                    itemPassCardBinding.tvPassEndStation.visibility = View.INVISIBLE
                }

                // The route is shown only when both names exist. capitalizeFully lowercases each
                // name and then capitalizes the letter after each '.', '-' or space, so
                // "MILANO-ROGOREDO" becomes "Milano-Rogoredo".
                pass.journeyInformation?.origin?.name != null && pass.journeyInformation?.destination?.name != null -> {
                    itemPassCardBinding.tvPassStartStation.visibility = View.VISIBLE
                    itemPassCardBinding.tvPassEndStation.visibility = View.VISIBLE
                    itemPassCardBinding.tvPassStartStation.text = WordUtils.capitalizeFully(
                        pass.journeyInformation?.origin?.name,
                        '.',
                        '-',
                        ' '
                    )
                    itemPassCardBinding.tvPassEndStation.text = WordUtils.capitalizeFully(
                        pass.journeyInformation?.destination?.name,
                        '.',
                        '-',
                        ' '
                    )

                }
                else -> {
                    // The other branches set the station views they show visible again, so a
                    // recycled view hidden here is shown again.
                    itemPassCardBinding.tvPassStartStation.visibility = View.GONE
                    itemPassCardBinding.tvPassEndStation.visibility = View.INVISIBLE
                }
            }
        }

        // The label is hidden for a null, ACTIVE or EXPIRED status. WAITING_FOR_USER_ACTIVATION
        // shows the pending text, and any other status shows the processing text.
        if (pass.status == null || pass.status == PassStatus.ACTIVE || pass.status == PassStatus.EXPIRED) {
            ViewUtils.setVisibility(itemPassCardBinding.cvActivationLabel, false)
        } else {
            ViewUtils.setVisibility(itemPassCardBinding.cvActivationLabel, true)
            itemPassCardBinding.tvActivationLabel.text =
                if (pass.status == PassStatus.WAITING_FOR_USER_ACTIVATION)
                    context.getString(R.string.PassStatusPendingActivation)
                else context.getString(R.string.PassStatusProcessing)
        }

        // The renewal date is hidden on every bind, whatever the pass holds.
        ViewUtils.setVisibility(itemPassCardBinding.tvRenewalDate, false)

        // The mask is shown under the same status rule as the activation label, and also for any
        // pass that is not renewable.
        ViewUtils.setVisibility(
            itemPassCardBinding.rlMask,
            ((pass.status != null && pass.status != PassStatus.ACTIVE && pass.status != PassStatus.EXPIRED) || !pass.isRenewable)
        )

        // A disabled radio button does not react to taps, but the card listener still fires. So
        // for a non-renewable pass the caller receives onClick(false) and must decide what that
        // means.
        itemPassCardBinding.rbPass.isChecked = selected
        itemPassCardBinding.rbPass.isEnabled = pass.isRenewable
        itemPassCardBinding.rbPass.setOnClickListener { onClick(pass.isRenewable) }
        itemPassCardBinding.cvPassItem.setOnClickListener { onClick(pass.isRenewable) }
    }

    /**
     * The result is truncated toward zero, so 2 dp at a density of 2.75 gives 5.5, which becomes 5
     * px.
     */
    private fun Int.dpToPx(): Int = (this * context.resources.displayMetrics.density).toInt()


    override fun initializeViewBinding(view: View): ItemPassCardBinding {
        return ItemPassCardBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.item__pass_card

    /**
     * Items that differ only in passengerName, listSize, onClick or position count as equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PassItem

        if (pass != other.pass) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal items hash the same.
     */
    override fun hashCode(): Int {
        var result = pass.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

}
