/*
 * Declares fetching one push message as LiveData, and recording that a device has read it.
 */
package it.dalrodor.app.repository.interfaces

import androidx.lifecycle.LiveData
import it.dalrodor.app.model.CrudPushMessage
import it.lanrotor.core.models.Resource

interface IPushMessagesRepository {
    suspend fun getMessage(messageId: String): LiveData<Resource<CrudPushMessage>>
    suspend fun saveMessageRead(messageId: String, deviceToken: String)
}
