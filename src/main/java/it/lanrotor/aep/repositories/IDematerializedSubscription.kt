/*
 * Declares the contract for a dematerialized-subscription backend: SDK setup, device and customer
 * lookup by fiscal code, wallet sync, token activation and QR rendering, and user data and photo
 * access. Token UIDs travel as strings, which the AEP implementation parses as hexadecimal.
 */
package it.lanrotor.aep.repositories

import android.content.Context
import android.graphics.Bitmap
import it.obsanix.vts.sdk.domain.SbeCustomer
import it.obsanix.vts.sdk.domain.VtsDevice
import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO

interface IDematerializedSubscription {

    fun initSkd()
    suspend fun getDevicesByFiscalCode(fiscalCode: String): List<VtsDevice>
    suspend fun getCustomerByFiscalCode(fiscalCode: String): SbeCustomer
    suspend fun setCustomer(customerUID: Long, customer: SbeCustomer)
    fun syncWallet()
    fun activateTokenByUID(tokenUID: String)
    fun deactivateToken()

    val context: Context
    val deviceUID: String
    val isInitialized: Boolean
    val userData: VtsUserDataDTO?
    suspend fun setUserData(vtsUser: VtsUserDataDTO)

    val userPhoto: ByteArray?
    suspend fun setUserPhoto(photo: ByteArray)

    fun hasVToken(tokenUID: String): Boolean
    fun getVTokenQRData(tokenUID: String, width: Int, height: Int): Bitmap?

}
