/*
 * Provides two ways to pick a date from Compose. One is a Compose dialog built around an Android
 * CalendarView, with a header that shows the current choice and Cancel/OK buttons. The other shows
 * a platform DatePickerDialog, built by a factory that seeds it with a starting date and optional
 * bounds. In the Compose dialog the choice is held in local state and reaches the caller only
 * through OK. The platform dialog is shown while its composable stays in composition and is
 * dismissed when it leaves.
 */
package it.lanrotor.trenordui.components

import android.app.DatePickerDialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import it.lanrotor.trenordui.R
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.utility.DateUtility
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Composable
fun CustomCalendarView(
    onDateSelected: (date: Date) -> Unit
) {
    // The factory builds the themed CalendarView once, while update runs on later recompositions
    // too. The listener is set again on each update so it wraps the latest onDateSelected, and
    // maxDate is set to the current time so no future day can be chosen.
    AndroidView(
        factory = { context ->
            CalendarView(ContextThemeWrapper(context, R.style.CalenderViewCustom))
        },
        modifier = Modifier.wrapContentSize(),
        update = { view ->
            view.maxDate = Date().time
            view.setOnDateChangeListener(CalendarDateListener(onDateSelected))
        }
    )
}

@Composable
fun DatePickerNew(
    onDateSelected: (date: Date) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The selection starts at the current time and lives only in this composition; the caller does
    // not see it until OK is pressed.
    val selectedDateState = remember { mutableStateOf(Calendar.getInstance().time) }
    Dialog(
        onDismissRequest = { onDismissRequest() }, properties = DialogProperties()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .defaultMinSize(minHeight = 72.dp)
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(16.dp)
            ) {

                Text(
                    text = "Select date".uppercase(Locale.ENGLISH), // TODO: How to change font size? 
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.caption
                )
                Spacer(modifier = Modifier.size(24.dp))
                Text(
                    text = DateUtility.formatDate(selectedDateState.value),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h4
                )
                Spacer(modifier = Modifier.size(16.dp))

            }

                // A tap on a day only updates the local state, which redraws the header text;
                // onDateSelected is not called here.
                CustomCalendarView { date ->
                    selectedDateState.value = date
                }

                Spacer(modifier = Modifier.size(8.dp))

                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp, bottom = 16.dp)
                ) {
                    // Cancel goes straight to onDismissRequest and leaves the chosen date
                    // unreported.
                    TextButton(onClick = onDismissRequest) {
                        Text(text = stringResource(id = R.string.cancel))
                    }
                    // OK passes the current state to onDateSelected but does not close the dialog
                    // itself; the caller must remove it from composition.
                    TextButton(onClick = {
                        onDateSelected(selectedDateState.value)
                    }) {
                        Text(stringResource(id = R.string.ok))
                    }
                }
            }

    }
}

@Composable
fun LanrotorDatePicker(date: Date = Date(), maxDate: Date? = null, minDate: Date? = null, onDateSelected: (date: Date) -> Unit, onDismissRequest: () -> Unit) {
    // A new dialog is built on every recomposition, but remember keeps only the one from the first
    // composition. Later values of date, bounds or callbacks are therefore not used.
    val newDialog = getDatePickerDialog(onDateSelected, date, context = LocalContext.current, maxDate, minDate)
    val dialog = remember { newDialog }
    // show is called on every recomposition of this composable.
    dialog.show()
    // The effect is keyed on the remembered dialog, so it is dismissed when this composable leaves
    // composition.
    DisposableEffect(dialog) { onDispose { dialog.dismiss() } }
    dialog.setOnCancelListener(CancelCallbackListener { onDismissRequest() })
}

/**
 * The calendar converts the Date into the year, month and day fields that DatePickerDialog
 * expects. The month is zero-based on both sides, so a March date passes month 2.
 */
fun getDatePickerDialog(onDateSelected: (date: Date) -> Unit, date: Date = Date(), context: Context, maxDate: Date? = null, minDate: Date? = null): DatePickerDialog {
    val calendar = Calendar.getInstance()
    calendar.time = date
    val datePickerDialog = DatePickerDialog(
        context, R.style.CalenderViewCustom,
        DateSetListener(calendar, onDateSelected),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH),
    )

    // Each bound is applied only when given; a null leaves the picker's default limit, and the
    // values are epoch milliseconds.
    maxDate?.let {
        datePickerDialog.datePicker.maxDate = it.time
    }

    minDate?.let {
        datePickerDialog.datePicker.minDate = it.time
    }

    return datePickerDialog
}


/**
 * The preview renders only placeholder text inside the theme; no picker is drawn.
 */
@Preview(showBackground = false)
@Composable
fun LanrotorDatePickerPreview() {
    LanrotorTheme {
        Text("Preview not available")
    }
}
