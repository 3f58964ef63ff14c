/*
 * Backs the order summary shown when a ticket is moved to a new departure date. It reads localized
 * texts and the ticket type from the ticket's changeDate and localizedTicketDetails data, and
 * builds the list rows from them. On confirmation, it sends the change request in the background
 * and publishes loading and then the result through a single LiveData. Confirmation requires a
 * non-null new date.
 */
package it.dalrodor.app.ui.orderSummary.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.xwray.groupie.Group

import it.dalrodor.app.R
import it.dalrodor.app.ui.orderSummary.items.InfoBoxItem
import it.dalrodor.app.ui.orderSummary.items.TicketDetailsItem
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.contentLocalization.service.LocalizationId
import it.lanrotor.core.contentLocalization.service.mappers.toLocalizationId
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.repositories.ticket.repository.models.TicketSubtypeResponseBody
import it.lanrotor.utility.DateUtility

import java.io.Serializable
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeDateSummaryViewModel(
    application: Application,
    authenticationService: IAuthenticationService,
    ticket: TicketResponseBody, private val newDepartureDate: Date?,
    val userToken: Resource<String>, val deviceToken: String
) :
    AndroidViewModel(application), IOrderSummaryViewModel, Serializable {

    override var ticket: TicketResponseBody = ticket
    private val versionName =
        getApplication<Application>().packageManager.getPackageInfo(getApplication<Application>().packageName, 0).versionName
    /**
     * changeDateService, which confirmSelectedSolution uses, comes from the initChangeDateService
     * step in this chain. versionName is read from the installed package and passed to
     * ServiceManager.
     */
    val serviceManager = ServiceManager(getApplication(), authenticationService, versionName).initOrderManagerService().initChangeDateService()

    val changeDateResponse = MutableLiveData<Resource<TicketResponseBody>>(Resource.loading())

    /**
     * Takes the first localized message whose id maps to localizationId. It returns that message's
     * it text when appLanguageParam is "it" and its en text otherwise. If changeDate is null, no
     * message matches or the chosen text is null, the result is "".
     */
    private fun getLocalizedMessage(localizationId: LocalizationId) =
        ticket.changeDate?.localizedMessages?.firstOrNull { it.localizedId?.toLocalizationId() == localizationId }
            ?.run { if (TNUtils.appLanguageParam == "it") it else en } ?: ""

    /**
     * Applies the same language choice as getLocalizedMessage to the type description. It falls
     * back to "" when the details, the description or the chosen text is missing.
     */
    override fun getTicketType() =
        ticket.localizedTicketDetails?.typeDescription?.run { (if (TNUtils.appLanguageParam == "it") it else en) ?: "" }
            ?: ""

    override fun getConfirmButtonTextId() = R.string.Confirm

    /**
     * Bicycle tickets show both date and time, while every other subtype shows the date only.
     */
    override fun getActivationDate() =
        if (ticket.subtype == TicketSubtypeResponseBody.BICYCLE) DateUtility.formatDateTime(getNewDepartureDate()) else DateUtility.formatDate(
            getNewDepartureDate()
        )

    override fun getInfoboxMessages() = Pair("Change date", getLocalizedMessage(LocalizationId.EXPLANATION_SHORT))
    override fun getInfoboxPopupMessages() = Pair("Change date", getLocalizedMessage(LocalizationId.EXPLANATION_FULL))
    /**
     * InfoBoxItem takes the popup pair first and the box pair second, so swapping these arguments
     * would put the long explanation in the row.
     */
    override fun getListItems(): List<Group> = listOf(
        TicketDetailsItem(getTicketType(), getActivationDate()),
        InfoBoxItem(
            getInfoboxPopupMessages(),
            getInfoboxMessages()
        )
    )

    /**
     * Sets loading synchronously, then calls the service on the IO dispatcher with a one-element
     * list holding the ticket's pnr. The response is posted back on the main thread. Every call
     * returns the same LiveData, so an observer attached on an earlier call also sees later
     * results. Because of the !!, the coroutine throws when newDepartureDate is null.
     */
    override fun confirmSelectedSolution(): LiveData<Resource<TicketResponseBody>> {
        changeDateResponse.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = serviceManager.changeDateService.changeDate(listOf(ticket.pnr), userToken, deviceToken, getNewDepartureDate()!!, null, null)
            withContext(Dispatchers.Main) {
                changeDateResponse.value = response
            }
        }
        return changeDateResponse
    }

    override fun getNewDepartureDate() = newDepartureDate
}
