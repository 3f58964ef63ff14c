/*
 * Shows a platform TimePickerDialog from Compose. The dialog starts at the time in a Date and
 * reports the picked time as a Date. LanrotorTimePicker builds the dialog once with
 * getTimePickerDialog and shows it. It dismisses the dialog when the composable leaves.
 * TimeSetListener writes the chosen hour and minute into a Calendar seeded from the date.
 */
package it.lanrotor.trenordui.components

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.theme.LanrotorTheme
import java.util.Calendar
import java.util.Date

@Composable
fun LanrotorTimePicker(
    date: Date = Date(),
    onTimeSelected: (Date) -> Unit,
    onDismissRequest: () -> Unit
) {
    val mContext = LocalContext.current
    // remember keeps one dialog across recompositions, so later values of date or the callbacks do
    // not reach it.
    val mTimeDialog = remember { getTimePickerDialog(date, onTimeSelected, onDismissRequest, mContext) }
    mTimeDialog.show()
    DisposableEffect(mTimeDialog) { onDispose { mTimeDialog.dismiss() } }
    // A cancel, such as a back press, also reaches onDismissRequest.
    mTimeDialog.setOnCancelListener(CancelForwarder(onCancelCallback = { onDismissRequest() }))
}

@Composable
@Preview(showBackground = false)
fun LanrotorTimePickerPreview(){
    LanrotorTheme{
    }
}

fun getTimePickerDialog(
    date: Date = Date(),
    onTimeSelected: (Date) -> Unit,
    onDismissRequest: () -> Unit,
    context: Context
): TimePickerDialog {
    val c: Calendar = Calendar.getInstance()
    c.time = date
    return TimePickerDialog(
        context,
        R.style.CalenderViewCustom,
        TimeSetListener(calendar = c, onTimeSelected = onTimeSelected),
        c[Calendar.HOUR_OF_DAY],
        c[Calendar.MINUTE], true
    )
}
