/*
 * Supplies the SDK instance the sync service base class runs on. It uses the same raw config
 * resource and build-configured system type and subtype as ApduService; both values must parse as
 * integers or toInt throws NumberFormatException.
 */
package it.lanrotor.aep.services

import android.content.Context

import it.obsanix.vts.sdk.VtsSdkConfiguration
import it.obsanix.vts.sdk.core.VtsSdk
import it.obsanix.vts.sdk.core.VtsSyncService
import it.lanrotor.aep.BuildConfig
import it.lanrotor.aep.R

class SynchronizationService: VtsSyncService() {

    override fun createSdk(context: Context): VtsSdk {
        val configuration = VtsSdkConfiguration(this, R.raw.aep_config_sdk)
        // The SDK version is read but not passed to the constructor
        VtsSdk.SDK_VERSION
        return VtsSdk(
            context,
            BuildConfig.SYSTEM_TYPE.toInt(), BuildConfig.SYSTEM_SUBTYPE.toInt(),
            "YOUR_VTS_APPLICATION_ID",
            configuration
        )
    }

}
