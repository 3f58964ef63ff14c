/*
 * Fills the shared carnet row binding for a carnet that is not STIBM, showing its travel class,
 * origin and destination, remaining tickets and an optional via row. Like CarnetStibm, it builds
 * the adapter id from the PNR and compares content through the wrapped service carnet, but it
 * shows the views that CarnetStibm hides.
 */
package it.dalrodor.app.ui.tickets.items

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.xwray.groupie.Item
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemCarnetBinding
import it.dalrodor.app.ui.tickets.fragments.CarnetsFragment
import it.lanrotor.carnetServiceRepository.service.TravelClass
import org.apache.commons.text.WordUtils
import it.lanrotor.carnetServiceRepository.service.Carnet as ServiceCarnet

class CarnetTur(
    val serviceCarnet: ServiceCarnet,
    fragment: CarnetsFragment
) : Carnet(serviceCarnet, fragment) {

    override fun getId(): Long {
        // Base-36 parse of the PNR, so "AB" gives 10*36+11 = 371.
        return serviceCarnet.pnr.toLong(36)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as CarnetTur).serviceCarnet == this.serviceCarnet
    }

    override fun setCarnetInfo(viewHolder: ItemCarnetBinding) {
        viewHolder.tvTicketType.text = context.getString(R.string.CarnetTitle)
        viewHolder.tvPnr.text = serviceCarnet.pnr
        viewHolder.tvClassTitle.text = context.getString(R.string.CarnetClassTitle).uppercase()

        // The when has no else branch, so adding a TravelClass value stops this from compiling
        // until that value is mapped to a string.
        val classText = when (serviceCarnet.travelClass) {
            TravelClass.FIRST -> context!!.getString(R.string.CarnetFirstClass)
            TravelClass.SECOND -> context!!.getString(R.string.CarnetSecondClass)
            TravelClass.UNIQUE -> context!!.getString(R.string.CarnetUniqueClass)
        }
        viewHolder.tvClass.text = classText

        // Each word after '.', '-' or space is capitalised and the rest made lower case, so
        // "MILANO-CENTRALE" shows as "Milano-Centrale"; a null name gives null text.
        viewHolder.tvTicketStartStation.text = WordUtils.capitalizeFully(serviceCarnet.journeyInformation?.origin?.name, '.', '-', ' ')
        viewHolder.tvTicketEndStation.text = WordUtils.capitalizeFully(serviceCarnet.journeyInformation?.destination?.name, '.', '-', ' ')

        viewHolder.bTapAndGo.text = context.getString(R.string.CarnetTapGo)
        viewHolder.tvCarnetTickets.text = serviceCarnet.remainingTickets.toString()
        viewHolder.bTapAndGo.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
        // Each visibility is set on every bind, so a recycled binding does not keep the state a
        // CarnetStibm left on it.
        viewHolder.includeStibmLabel.cvStibmLabel.visibility = View.GONE
        viewHolder.tvTicketStartStation.visibility = View.VISIBLE
        viewHolder.tvTicketEndStation.visibility = View.VISIBLE
        viewHolder.tvTravel.visibility = View.VISIBLE

        // The via row is shown only for carnets that are not direct; otherwise it is hidden so
        // text from an earlier bind is not shown.
        if (serviceCarnet.isNotDirect) {
            viewHolder.rlVia.visibility = View.VISIBLE
            viewHolder.tvVia.text = serviceCarnet.viaName()
            viewHolder.tvViaKm.text = serviceCarnet.viaKm()
        } else {
            viewHolder.rlVia.visibility = View.GONE
        }
    }
}
