/*
 * Supplies the SDK instance the APDU service base class runs on. It is built from the raw config
 * resource and the build-configured system type and subtype, which must parse as integers or toInt
 * throws NumberFormatException.
 */
package it.lanrotor.aep.services

import android.content.Context

import it.obsanix.vts.sdk.VtsSdkConfiguration
import it.obsanix.vts.sdk.core.VtsApduService
import it.obsanix.vts.sdk.core.VtsSdk
import it.lanrotor.aep.BuildConfig
import it.lanrotor.aep.R

class ApduService: VtsApduService() {

    override fun createSdk(context: Context): VtsSdk {
        val configuration = VtsSdkConfiguration(this, R.raw.aep_config_sdk)
        // The SDK version is read but not passed to the constructor
        VtsSdk.SDK_VERSION
        return VtsSdk(
            context,
            BuildConfig.SYSTEM_TYPE.toInt(),
            BuildConfig.SYSTEM_SUBTYPE.toInt(),
            "YOUR_VTS_APPLICATION_ID",
            configuration
        )
    }
}
