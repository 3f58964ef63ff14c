/*
 * Checks whether the app currently holds location permissions by asking EasyPermissions about one
 * permission per check.
 */
package it.dalrodor.app.helper

import android.Manifest
import android.content.Context
import android.os.Build
import pub.devrel.easypermissions.EasyPermissions

object LocationPermissionHelper {

    fun hasBackgroundLocationPermission(
        context: Context,
    ): Boolean {
        // From Android 10 (Q), background location is a separate permission; on older releases,
        // fine-location access is checked instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    fun hasForegroundLocationPermissions(
        context: Context,
    ): Boolean {
        return EasyPermissions.hasPermissions(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

}
