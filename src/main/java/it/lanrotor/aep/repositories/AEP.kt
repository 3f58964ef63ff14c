/*
 * Wraps a VtsSdk instance behind IDematerializedSubscription. Construction builds and configures
 * the SDK only when the build flag is on, then initializes it and forces a wallet sync on a
 * background IO coroutine. The other members delegate to vtsSdk or to a short-lived connection
 * opened from it. They turn any exception into a default (empty list, new SbeCustomer, false,
 * null, empty string) or ignore it. The two user setters request a wallet sync once the SDK
 * reports its result.
 */
package it.lanrotor.aep.repositories

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import dagger.hilt.android.qualifiers.ApplicationContext
import it.obsanix.vts.sdk.VtsSdkConfiguration
import it.obsanix.vts.sdk.core.SbeConnection
import it.obsanix.vts.sdk.core.VtsConnection
import it.obsanix.vts.sdk.core.VtsSdk
import it.obsanix.vts.sdk.core.VtsSyncService
import it.obsanix.vts.sdk.domain.SbeCustomer
import it.obsanix.vts.sdk.domain.VtsDevice
import it.obsanix.vts.sdk.domain.filters.VtsBaseFilter
import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO
import it.lanrotor.aep.BuildConfig
import it.lanrotor.aep.R
import it.lanrotor.aep.services.SynchronizationService
import it.lanrotor.core.mappers.toHexString
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AEP @Inject constructor(
    @ApplicationContext override val context: Context,
) : IDematerializedSubscription {
    /**
     * Assigned only inside initSkd when the flag is on; reading it earlier throws, which each
     * member's catch block absorbs.
     */
    lateinit var vtsSdk: VtsSdk

    init {
        // Runs at construction, so the SDK is set up as soon as the instance is injected.
        initSkd()
    }

    override fun initSkd() {
        // With the flag off the method returns without assigning vtsSdk, leaving isInitialized
        // false.
        if (BuildConfig.IS_DEMAT_2_ENABLED) {
            val packageInfo: PackageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            val appId: String = packageInfo.packageName

            val configuration = VtsSdkConfiguration(
                context,
                R.raw.aep_config_sdk
            )
            configuration.applicationKeyID = "YOUR_APPLICATION_KEY_ID"
            configuration.applicationName = context.getString(R.string.app_name)
            configuration.applicationVersion = packageInfo.versionName

            configuration.connectTimeout = BuildConfig.VTS_CONNECT_TIMEOUT.toInt()
            configuration.readTimeout = BuildConfig.VTS_READ_TIMEOUT.toInt()
            configuration.sessionIdleTimeout = BuildConfig.VTS_SESSION_IDLE_TIMEOUT.toInt()

            configuration.userLangType = "IT"
            configuration.errorMessageLangType = "IT"

            val sdkVersion = VtsSdk.SDK_VERSION

            vtsSdk = VtsSdk(
                context,
                BuildConfig.SYSTEM_TYPE.toInt(),
                BuildConfig.SYSTEM_SUBTYPE.toInt(),
                "VTS_PROD_LANROTOR",
                configuration
            )
            // initSkd returns before initialize completes, so vtsSdk can be assigned but not yet
            // initialized. The sync is requested only if initialize returns without throwing, and
            // any exception from either call is dropped.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    vtsSdk.initialize()
                    VtsSyncService.forceSynchronization(
                        context,
                        SynchronizationService::class.java,
                        false
                    )
                } catch (ignore: Exception) {
                }
            }
        }
    }

    override suspend fun getDevicesByFiscalCode(fiscalCode: String): List<VtsDevice> {
        try {
            val filter: VtsBaseFilter = VtsBaseFilter(54, fiscalCode)
            // A new connection is opened for each lookup and closed once getDevices returns.
            val conn: VtsConnection = vtsSdk.openConnection()
            val devices = conn.getDevices(filter)
            conn.closeConnection()
            return devices
        } catch (e: Exception) {
        }
        // Reached on any exception, including an unassigned vtsSdk, so callers cannot tell a
        // failure from a customer with no devices.
        return listOf()
    }


    override fun syncWallet() {
        try {
            VtsSyncService.forceSynchronization(
                context,
                SynchronizationService::class.java,
                false
            )
        } catch (e: Exception) {
        }
    }

    override suspend fun getCustomerByFiscalCode(fiscalCode: String): SbeCustomer {
        try {
            val connection: SbeConnection = vtsSdk.openSbeConnection()
            val filter: VtsBaseFilter = VtsBaseFilter(54, fiscalCode)
            val customer = connection.getCustomer(filter)
            connection.closeConnection()
            return customer
        } catch (e: Exception) {
        }
        // A freshly constructed SbeCustomer comes back whenever opening, querying or closing the
        // connection throws.
        return SbeCustomer()
    }

    override suspend fun setCustomer(customerUID: Long, customer: SbeCustomer) {
        try {
            val connection: SbeConnection = vtsSdk.openSbeConnection()
            connection.setCustomer(customerUID, customer)
            connection.closeConnection()
        } catch (e: Exception) {
        }
    }

    override fun activateTokenByUID(tokenUID: String) {
        try {
            // tokenUID is parsed as hexadecimal, so "1A" becomes 26. Non-hex text, or a value past
            // Long.MAX_VALUE such as "8000000000000000", throws NumberFormatException, which is
            // caught, so nothing is activated.
            vtsSdk.activateTokenByUID(tokenUID.toLong(16))
        } catch (e: Exception) {
        }
    }

    override fun deactivateToken() {
        try {
            vtsSdk.deactivateToken()
        } catch (e: Exception) {
        }
    }


    // Metodi di utilità

    override val deviceUID: String
        get() {
            var result = ""
            try {
                // Empty string when the SDK is unassigned or the read throws.
                result = vtsSdk.deviceUID.toHexString()
            } catch (e: Exception) {
            }
            return result
        }

    /**
     * True once initSkd has assigned vtsSdk, whether or not the background initialize has
     * finished.
     */
    override val isInitialized: Boolean
        get() = this::vtsSdk.isInitialized

    override val userData: VtsUserDataDTO?
        get() {
            try {
                return vtsSdk.userData
            } catch (e: Exception) {
            }
            return null
        }

    override suspend fun setUserData(vtsUser: VtsUserDataDTO) {
        try {
            val vtsResponse = vtsSdk.setUserData(vtsUser, true)
            // The sync is deferred to the SDK's result callback, so it runs only after the write
            // is reported.
            vtsResponse.onResultReady { syncWallet() }
        } catch (e: Exception) {
        }
    }

    override val userPhoto: ByteArray?
        get() {
            try {
                return vtsSdk.userPhoto
            } catch (e: Exception) {
            }
            return null
        }

    override suspend fun setUserPhoto(photo: ByteArray) {
        try {
            val vtsResponse = vtsSdk.setUserPhoto(photo, true)
            vtsResponse.onResultReady { syncWallet() }
        } catch (e: Exception) {
        }
    }

    override fun hasVToken(tokenUID: String): Boolean {
        try {
            // Returns false both when the token is absent and when parsing or the SDK call fails.
            return vtsSdk.hasVToken(tokenUID.toLong(16))
        } catch (e: Exception) {
        }
        return false
    }

    override fun getVTokenQRData(tokenUID: String, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // Stays null when the hex parse or QR generation throws.
            bitmap = vtsSdk.getVTokenQRData(tokenUID.toLong(16), width, height)
        } catch (e: Exception) {
        }
        return bitmap
    }
}
