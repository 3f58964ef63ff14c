/*
 * Loads one push message into LiveData, works out a message id from an Intent, and records a
 * message as read. getMessage and saveMessage both run repository calls in viewModelScope, and
 * every getMessage call writes into one shared LiveData.
 */
package it.dalrodor.app.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import it.dalrodor.app.model.CrudPushMessage
import it.dalrodor.app.model.GeofencePayload
import it.dalrodor.app.repository.PushMessagesRepository
import it.dalrodor.app.repository.interfaces.IPushMessagesRepository
import it.lanrotor.core.models.Resource
import kotlinx.coroutines.launch

class PushMessagesViewModel : ViewModel() {

    private val messagesRepository: IPushMessagesRepository = PushMessagesRepository.instance
    /**
     * Every getMessage call returns and overwrites this same object, so observers see the loading
     * state until the first load finishes.
     */
    private val mutableMessage: MutableLiveData<Resource<CrudPushMessage>> = MutableLiveData(Resource.loading(null))

    fun getMessage(messageId: String): MutableLiveData<Resource<CrudPushMessage>> {
        // Only the value held by the repository's LiveData when the call returns is copied, on the
        // main thread that viewModelScope uses.
        viewModelScope.launch { mutableMessage.value = messagesRepository.getMessage(messageId).value }
        return mutableMessage
    }

    /**
     * For a background geofence message the id is read from the JSON payload extra;
     * otherwise it is taken from the ARG_FROM_GEOFENCE_NOTIFICATION extra.
     * */
    fun getMessageIdFromIntent(intent: Intent): String? =
        if (intent.isIntentFromBackgroundGeofenceMessage()) {
            // A missing payload extra gives null from Gson, and malformed JSON is caught below, so
            // either case yields a null id rather than a crash.
            val payload =
                try {
                    Gson().fromJson(
                        intent.getStringExtra("payload"),
                        GeofencePayload::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            payload?.geofenceMessage?.messageId
        } else {
            intent.getStringExtra("ARG_FROM_GEOFENCE_NOTIFICATION")
        }

    /**
     * True only for the ON_GEOFENCE_MESSAGE_READ action without the notification extra, so the
     * same action with that extra takes the direct-extra branch.
     */
    private fun Intent.isIntentFromBackgroundGeofenceMessage(): Boolean =
        this.action == "ON_GEOFENCE_MESSAGE_READ" &&
            !this.hasExtra("ARG_FROM_GEOFENCE_NOTIFICATION")

    /**
     * The result is dropped, and the call is cancelled if the ViewModel is cleared first.
     */
    fun saveMessage(messageId: String, deviceToken: String) {
        viewModelScope.launch { messagesRepository.saveMessageRead(messageId, deviceToken) }
    }
}
