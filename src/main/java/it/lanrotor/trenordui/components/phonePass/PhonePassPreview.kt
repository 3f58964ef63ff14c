/*
 * Preview that builds fixed sample device, user and pass state and renders one PhonePass on a
 * full-size black row. Tapping the pass shows a short "Clicked" toast.
 */
package it.lanrotor.trenordui.components.phonePass

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.phonePass.models.PhonePassDeviceState
import it.lanrotor.trenordui.components.phonePass.models.PhonePassState
import it.lanrotor.trenordui.components.phonePass.models.PhonePassUserState
import it.lanrotor.trenordui.uiUtils.fromSourceImageToBitmap

@Preview
@Composable
fun PhonePassPreview() {
    // Read here, in composition, because the click lambda runs later, outside composition, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current
    val device = PhonePassDeviceState(
        R.drawable.ic_device_rounded,
        "Galaxy A54"
    )
    // The drawable is turned into an Android bitmap by the project extension, then wrapped as a
    // Compose ImageBitmap.
    val user = PhonePassUserState(
        LocalContext.current.fromSourceImageToBitmap(
            R.drawable.ic_user_default
        ).asImageBitmap(),
        "Giulia",
        "Verdi",
        "0000000"
    )
    // All arguments are positional, so their order must match the PhonePassState constructor.
    val phonePassState =
        PhonePassState(false, device, "20/10/2023", user, "34523423423434")

    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        horizontalArrangement = Arrangement.Start
    ) {
        // The trailing lambda is handed to PhonePass as its last parameter, the click callback.
        PhonePass(
            Modifier.padding(horizontal = 16.dp),
            phonePassState
        ) { Toast.makeText(context, "Clicked", Toast.LENGTH_SHORT).show() }
    }
}
