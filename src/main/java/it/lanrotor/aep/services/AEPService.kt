/*
 * Wraps the injected IDematerializedSubscription behind the app's service interface. Most calls
 * pass straight through, converting between SDK types and the app's Aep models for customers, user
 * data, devices and photo bytes. Registration runs lookup, optional creation, user-data storage
 * and wallet sync in a fixed order. Device lookup runs on the IO dispatcher and delivers its
 * result on the main thread through LiveData.
 */
package it.lanrotor.aep.services

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData

import it.obsanix.vts.sdk.domain.SbeCustomer
import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO
import it.lanrotor.aep.models.AepDevice
import it.lanrotor.aep.repositories.IDematerializedSubscription
import it.lanrotor.aep.services.models.AepSbeCustomer
import it.lanrotor.aep.services.models.AepUserData

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AEPService @Inject constructor(aep: IDematerializedSubscription): IDematerializedSubscriptionService {

    private val subscription: IDematerializedSubscription = aep

    override fun activateTokenByUID(tokenUID: String) {
        subscription.activateTokenByUID(tokenUID)
    }

    override fun deactivateToken() {
        subscription.deactivateToken()
    }

    override suspend fun getCustomerByFiscalCode(fiscalCode: String): AepSbeCustomer {
        val customer = subscription.getCustomerByFiscalCode(fiscalCode)
        return customer.toAepSbeCostumer()
    }

    override fun getDeviceUUId(): String {
        return subscription.deviceUID
    }

    /**
     * Returns the LiveData at once with a null value; observers receive the wrapped device list
     * only after the background fetch completes. The value is set inside the Main context because
     * MutableLiveData.value must be assigned on the main thread.
     */
    override fun getDevicesByFiscalCode(fiscalCode: String): MutableLiveData<List<AepDevice>> {
        val devices = MutableLiveData<List<AepDevice>>()
        val tempList = arrayListOf<AepDevice>()
        CoroutineScope(Dispatchers.IO).launch {
            val list = subscription.getDevicesByFiscalCode(fiscalCode)
            withContext(Dispatchers.Main) {
                list.iterator().forEach {
                    tempList.add(AepDevice(it))
                }
                devices.value = tempList
            }
        }
        return devices
    }

    override fun getUserData(): AepUserData? {
        val userData = subscription.userData
        return userData?.toAepUserData()
    }

    override fun getUserPhoto(): Bitmap? {
        val userPhoto = subscription.userPhoto
        return userPhoto?.let {
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so null here
            // means either no stored photo or undecodable data.
            BitmapFactory.decodeByteArray(userPhoto, 0, userPhoto.size)
        }
    }


    override fun getVTokenQRData(tokenUID: String, width: Int, height: Int): Bitmap? {
        return subscription.getVTokenQRData(tokenUID, width, height)
    }

    override fun hasVToken(UUID: String): Boolean {
        return subscription.hasVToken(UUID)
    }

    /**
     * A looked-up customer with a null or empty fiscal code counts as absent: it is created with
     * setCustomer(0, …) and fetched again. The caller's email then replaces the fetched one before
     * storing and syncing. Returns true only if the stored user data's fiscal code matches the
     * caller's. A null fiscalCode throws at the first !!.
     */
    override suspend fun registerIfTheUserDoesNotExist(aepSbeCustomer: AepSbeCustomer): Boolean {
        var customer = getCustomerByFiscalCode(aepSbeCustomer.fiscalCode!!)

        if (customer.fiscalCode.isNullOrEmpty()) {
            val sbeCustomer = aepSbeCustomer.toSbeCustomer()
            subscription.setCustomer(0, sbeCustomer)
            customer = getCustomerByFiscalCode(aepSbeCustomer.fiscalCode!!)
        }
        val dto = customer.toVtsUserDataDTO();
        dto.email = aepSbeCustomer.email
        subscription.setUserData(dto)
        subscription.syncWallet()
        return subscription.userData?.fiscalCode == aepSbeCustomer.fiscalCode!!
    }

    override suspend fun setCustomer(customer: AepSbeCustomer) {
        val sbeCustomer = customer.toSbeCustomer()
        subscription.setCustomer(0, sbeCustomer)
    }
    override suspend fun setUserPhoto(photo: Bitmap) {
        val stream = ByteArrayOutputStream()
        // Quality 25 on the 0–100 JPEG scale keeps the stored byte array small at the cost of
        // image detail.
        photo.compress(Bitmap.CompressFormat.JPEG, 25, stream)
        val byteArray = stream.toByteArray()
        subscription.setUserPhoto(byteArray)
    }

    override fun syncWallet() {
        subscription.syncWallet()
    }
}
