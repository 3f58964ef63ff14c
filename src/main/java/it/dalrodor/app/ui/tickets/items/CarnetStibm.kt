/*
 * Fills the shared carnet row binding for a STIBM carnet with its title, PNR, zone range,
 * remaining tickets and tap-and-go button, and hides the station, via and travel views. getId and
 * hasSameContentAs give the list adapter an identity taken from the PNR and a content check on the
 * wrapped service carnet.
 */
package it.dalrodor.app.ui.tickets.items

import android.annotation.SuppressLint
import android.view.View
import com.xwray.groupie.Item
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemCarnetBinding
import it.dalrodor.app.ui.tickets.fragments.CarnetsFragment
import it.dalrodor.app.utils.ZoneUtils
import it.lanrotor.carnetServiceRepository.service.Carnet as ServiceCarnet

class CarnetStibm(
    val serviceCarnet: ServiceCarnet,
    fragment: CarnetsFragment
) : Carnet(serviceCarnet, fragment) {

    override fun getId(): Long {
        // The PNR is read as a base-36 number, so "AB" gives 10*36+11 = 371; toLong throws if the
        // PNR holds characters outside 0-9 and a-z.
        return serviceCarnet.pnr.toLong(36)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // The row is redrawn only when the wrapped service carnets are not equal.
        return (other as CarnetStibm).serviceCarnet == this.serviceCarnet
    }

    @SuppressLint("SetTextI18n")
    override fun setCarnetInfo(viewHolder: ItemCarnetBinding) {
        viewHolder.tvTicketType.text = context.getString(R.string.CarnetTitle)
        viewHolder.tvPnr.text = serviceCarnet.pnr
        viewHolder.tvClassTitle.text = context.getString(R.string.TapAndGoStibmTitle).uppercase()
        // The first and last entries of the zone list become the two ends of the range shown in
        // tvClass.
        val firstZone = ZoneUtils.formatStibmZoneCode(serviceCarnet.stibmDetails?.stibmZones?.first()?.toString())
        val lastZone = ZoneUtils.formatStibmZoneCode(serviceCarnet.stibmDetails?.stibmZones?.last()?.toString())
        viewHolder.tvClass.text = "$firstZone|$lastZone"
        viewHolder.bTapAndGo.text = context.getString(R.string.CarnetTapGo)
        viewHolder.tvCarnetTickets.text = serviceCarnet.remainingTickets.toString()
        // Every visibility is set on each bind because a recycled binding may still carry the
        // state a CarnetTur left on it.
        viewHolder.includeStibmLabel.cvStibmLabel.visibility = View.VISIBLE
        viewHolder.tvTicketStartStation.visibility = View.GONE
        viewHolder.tvTicketEndStation.visibility = View.GONE
        viewHolder.rlVia.visibility = View.GONE
        viewHolder.tvTravel.visibility = View.GONE
        viewHolder.bTapAndGo.visibility = View.VISIBLE
    }
}
