/*
 * Tests AEPService against an in-memory IDematerializedSubscription. The fake keeps customers in a
 * map keyed by fiscal code and records each created customer. It can also rewrite the fiscal code
 * of the user data the wallet stores. One test reuses a known customer without creating one and
 * expects the call to answer false. The other checks that parseGender takes only the upper-case
 * one-letter codes, and that a back-end customer with another code makes the lookup throw.
 */
package it.lanrotor.aep

import android.content.Context
import android.graphics.Bitmap
import it.lanrotor.aep.models.AepGender
import it.lanrotor.aep.repositories.IDematerializedSubscription
import it.lanrotor.aep.services.AEPService
import it.lanrotor.aep.services.models.AepSbeCustomer
import it.lanrotor.aep.services.parseGender
import it.obsanix.vts.sdk.domain.SbeCustomer
import it.obsanix.vts.sdk.domain.VtsDevice
import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Pass card on the phone: the holder is registered with the ticketing back end (created when
 * missing) and the phone wallet is bound to that customer.
 */
class AEPServiceTest {
    /**
     * A fresh fake and service for each test, since JUnit builds a new instance for each test
     * method.
     */
    private val subscription = FakeSubscription()
    private val service = AEPService(subscription)

    @Test
    fun knownCustomerIsReusedAndAForeignWalletIsReported() = runBlocking {
        // Seeding the map makes the fake's lookup return this customer, so the service finds an
        // existing holder; the empty created list asserted below shows setCustomer was never
        // called.
        subscription.customers["VRDLGU75B02F205Y"] = SbeCustomer().apply {
            customerId = 12; fiscalCode = "VRDLGU75B02F205Y"; sex = "F"; birthDate = "1975-02-02"
        }
        // With bindsTo set, setUserData overwrites the fiscal code of whatever user data it
        // stores, so that data no longer matches the holder and the call is expected to answer
        // false.
        subscription.bindsTo = "SOMEONE0ELSE"

        assertFalse(service.registerIfTheUserDoesNotExist(holder("VRDLGU75B02F205Y", "l.verdi@example.it")))
        assertTrue(subscription.created.isEmpty())
    }

    @Test
    fun onlyTheOneLetterGenderCodesAreAccepted() {
        assertEquals(AepGender.FEMALE, parseGender("F"))
        // Lower-case m is refused, so the match is case-sensitive.
        assertThrows(Exception::class.java) { parseGender("m") }
        // a back-end customer with an unknown code cannot be turned into an app customer
        subscription.customers["X"] = SbeCustomer().apply { fiscalCode = "X"; sex = "U" }
        assertThrows(Exception::class.java) { runBlocking { service.getCustomerByFiscalCode("X") } }
    }

    private fun holder(fiscalCode: String, email: String) = AepSbeCustomer(
        customerId = 0, lastName = "Rossi", firstName = "Mario", fiscalCode = fiscalCode,
        birthDate = Date(315529200000L), // 1980-01-01 00:00 Europe/Rome
        sex = AepGender.MALE, status = " ", email = email, insertDate = " ", lastUpdate = " ", photoImage = " ",
        phoneNumber = null, secPhoneNumber = " ", address = " ", house = " ", locality = " ", city = " ",
        district = " ", zipCode = " ", birthPlace = " ", nationality = " ",
    )

    /** The ticketing back end and the phone wallet, as the SDK would answer them. */
    private class FakeSubscription : IDematerializedSubscription {
        val customers = mutableMapOf<String, SbeCustomer>()
        // Each setCustomer call as (customerUID, customer), in call order.
        val created = mutableListOf<Pair<Long, SbeCustomer>>()
        var stored: VtsUserDataDTO? = null
        var bindsTo: String? = null
        var syncs = 0

        // An unknown fiscal code yields an empty SbeCustomer rather than null.
        override suspend fun getCustomerByFiscalCode(fiscalCode: String) = customers[fiscalCode] ?: SbeCustomer()

        override suspend fun setCustomer(customerUID: Long, customer: SbeCustomer) {
            created += customerUID to customer
            // The fake assigns id 77 and stores the customer under its fiscal code, so a later
            // lookup in the same test finds the created customer.
            customer.customerId = 77
            customers[customer.fiscalCode] = customer
        }

        override suspend fun setUserData(vtsUser: VtsUserDataDTO) {
            bindsTo?.let { vtsUser.fiscalCode = it }
            stored = vtsUser
        }

        override val userData: VtsUserDataDTO? get() = stored
        override fun syncWallet() { syncs++ }

        override fun initSkd() = Unit
        override suspend fun getDevicesByFiscalCode(fiscalCode: String): List<VtsDevice> = emptyList()
        override fun activateTokenByUID(tokenUID: String) = Unit
        override fun deactivateToken() = Unit
        // Reading context throws, so any path that reads it fails the test.
        override val context: Context get() = throw UnsupportedOperationException()
        override val deviceUID = ""
        override val isInitialized = true
        override val userPhoto: ByteArray? = null
        override suspend fun setUserPhoto(photo: ByteArray) = Unit
        override fun hasVToken(tokenUID: String) = false
        override fun getVTokenQRData(tokenUID: String, width: Int, height: Int): Bitmap? = null
    }
}
