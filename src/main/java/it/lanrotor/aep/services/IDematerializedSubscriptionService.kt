/*
 * Declares the token, customer, device, user-data, photo and wallet-sync operations the app calls,
 * implemented by AEPService. Suspend members need a coroutine caller. getDevicesByFiscalCode
 * returns immediately and delivers its list later through LiveData.
 */
package it.lanrotor.aep.services

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import it.lanrotor.aep.models.AepDevice
import it.lanrotor.aep.services.models.AepSbeCustomer
import it.lanrotor.aep.services.models.AepUserData

interface IDematerializedSubscriptionService {
    fun activateTokenByUID(tokenUID: String)
    fun deactivateToken()
    suspend fun getCustomerByFiscalCode(fiscalCode: String): AepSbeCustomer?
    fun getDeviceUUId(): String
    fun getDevicesByFiscalCode(fiscalCode: String): MutableLiveData<List<AepDevice>>
    fun getUserData(): AepUserData?
    fun getUserPhoto(): Bitmap?
    fun getVTokenQRData(tokenUID: String, width: Int, height: Int): Bitmap?
    fun hasVToken(UUID: String): Boolean
    suspend fun registerIfTheUserDoesNotExist(aepSbeCustomer: AepSbeCustomer): Boolean
    suspend fun setCustomer(customer: AepSbeCustomer)
    suspend fun setUserPhoto(photo: Bitmap)
    fun syncWallet()
}
