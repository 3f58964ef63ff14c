/*
 * Declares a serializable contract for an order-summary screen. It holds a mutable ticket and
 * exposes list groups, message pairs, a button text id and date values for display. Confirming the
 * chosen solution returns an observable resource wrapping the ticket response.
 */
package it.dalrodor.app.ui.orderSummary.viewModels

import androidx.lifecycle.LiveData

import com.xwray.groupie.Group

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody

import java.io.Serializable
import java.util.Date

interface IOrderSummaryViewModel : Serializable {

    /*
       region Variables
    */

    var ticket:TicketResponseBody
    fun getListItems(): List<Group>
    fun getInfoboxMessages(): Pair<String, String>
    fun getInfoboxPopupMessages(): Pair<String, String>
    fun getConfirmButtonTextId(): Int
    fun getTicketType(): String
    fun getActivationDate(): String
    /**
     * Nullable, so an implementation may report that there is no new departure date.
     */
    fun getNewDepartureDate(): Date?

    /*
        endregion Variables
    */

    /*
       region Methods
    */

    fun confirmSelectedSolution(): LiveData<Resource<TicketResponseBody>>

    /*
       endregion Methods
    */
}
