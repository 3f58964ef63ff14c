/*
 * Shows the list of contracts a user can pick as a ticket, with a confirm action that leads to
 * choosing a departure date and time. ContractsListScreen reads contractsListState from the view
 * model and wires the callbacks, while ContractsList only draws the given state. Pressing confirm
 * opens a date picker. The chosen date seeds a time picker, and the chosen time goes to
 * updateDepartureTime on the view model together with the caller's onConfirm. An error state in
 * the view model shows an alert whose every exit calls onBackAction.
 */
package it.lanrotor.travel_title_digitalization.views.contractsList.screens

import android.app.TimePickerDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.lanrotor.travel_title_digitalization.R
import it.lanrotor.travel_title_digitalization.views.contractsList.screens.states.ContractsListState
import it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.IContractsListViewModel
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.getDatePickerDialog
import it.lanrotor.trenordui.components.getTimePickerDialog
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import it.lanrotor.trenordui.components.ticketCard.TicketCard
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.theme.LanrotorTheme

import java.util.Date

/**
 * The screen never calls onConfirm itself: it only hands it to updateDepartureTime, so any Boolean
 * it receives comes from the view model. showInfoPopup gets the title and text of the current info
 * popup state.
 */
@Composable
fun ContractsListScreen(
    iContractsListViewModel: IContractsListViewModel,
    onBackAction: () -> Unit,
    showInfoPopup: (String, String) -> Unit,
    onConfirm: (Boolean) -> Unit,
) {
    val context = LocalContext.current

    // This is a plain local rather than remembered state. Each date selection replaces it with a
    // freshly built time picker, which is then shown at once.
    var timePickerDialog: TimePickerDialog? = null
    // The picked Date seeds the time picker. For example, picking a day and then a time sends the
    // combined Date that the time picker produces to updateDepartureTime.
    val onDateSelected: (Date) -> Unit = {
        timePickerDialog =
            getTimePickerDialog(
                it,
                onTimeSelected = { date ->
                    iContractsListViewModel.updateDepartureTime(
                        date,
                        onConfirm,
                    )
                },
                onDismissRequest = {},
                context = context,
            )
        timePickerDialog?.show()
    }
    // The date picker gets the current moment, Date(), as its minDate. It is given onDateSelected
    // so the time step follows the date step.
    val datePickerDialog =
        getDatePickerDialog(
            onDateSelected = onDateSelected,
            context = context,
            minDate = Date(),
        )
    // remember keeps the dialog built in the first composition. Later recompositions reuse that
    // instance, including the minDate it was built with.
    val dialog = remember { datePickerDialog }
    // Inside this block, contractsListState and the other members resolve on the view model, so
    // each read of the state comes from it.
    with(iContractsListViewModel) {
        // The bar is drawn over a horizontal gradient from DarkGreen to the primary color, and the
        // Scaffold background is transparent. Icons and text in the bar are white because
        // contentColor is white.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Icon(
                            painter = painterResource(id = R.drawable.logo_pdf),
                            contentDescription = null,
                        )
                    },
                    modifier = Modifier.background(Brush.horizontalGradient(listOf(DarkGreen, MaterialTheme.colors.primary))),
                    navigationIcon = {
                        IconButton(
                            onClick = onBackAction,
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_white_back_button),
                                contentDescription = null,
                            )
                        }
                    },
                    actions = {
                        if (contractsListState.infoPopupState != null) {
                            // The info button exists only while infoPopupState is non-null. Its
                            // click forwards that state's title and text to showInfoPopup.
                            IconButton(
                                onClick = {
                                    showInfoPopup(
                                        contractsListState.infoPopupState!!.title,
                                        contractsListState.infoPopupState!!.text,
                                    )
                                },
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_white_info),
                                    contentDescription = null,
                                )
                            }
                        }
                    },
                    contentColor = Color.White,
                    elevation = 0.dp,
                )
            },
            backgroundColor = Color.Transparent,
            content = { padding ->
                if (
                    contractsListState.errorDialogState != null
                ) {
                    // Dismiss, outside dismiss and confirm all call onBackAction, so closing the
                    // error alert in any way leaves the screen. The list below is still composed
                    // underneath it.
                    LanrotorAlertDialog(
                        lanrotorAlertDialogState = contractsListState.errorDialogState!!,
                        onDismiss = onBackAction,
                        onDismissRequest = onBackAction,
                        onConfirm = onBackAction,
                    )
                }
                ContractsList(
                    screenState = contractsListState,
                    onConfirm = dialog::show,
                    modifier = Modifier.fillMaxSize().padding(padding),
                )
            },
        )
    }
}

@Composable
private fun showInfoDialog() {
}

/**
 * Draws only from screenState and reports the button press through onConfirm. The screen maps that
 * callback to showing the date picker.
 */
@Composable
fun ContractsList(
    screenState: ContractsListState,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The title string resource is shown uppercased. It carries the tag "title" for UI
                // tests.
                Text(
                    text = stringResource(it.lanrotor.trenordstrings.R.string.SelectYourTicket).uppercase(),
                    modifier =
                        Modifier
                            .testTag("title")
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                    style =
                        TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.25.sp,
                            lineHeight = 20.sp,
                        ),
                )

                LazyColumn {
                    // Each element of contractsListItems becomes one TicketCard with 16dp padding
                    // on all sides. An empty list shows only the title and the button.
                    items(screenState.contractsListItems) { contractTicketCardState ->
                        TicketCard(
                            ticketCardState = contractTicketCardState,
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                }
            }
            // The weighted spacer takes the remaining height of the outer Column, which pushes the
            // button box to the bottom of the screen.
            Spacer(Modifier.weight(1f))
            // The box spans the full width, with the card elevation shadow and the surface color
            // behind the button.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .shadow(Values.Card.elevation)
                        .background(MaterialTheme.colors.surface),
            ) {
                // The button is enabled only when isConfirmButtonEnabled in the state is true. Its
                // label is the uppercased confirm string, and it carries the tag "action_button"
                // for UI tests.
                LanrotorMainButton(
                    text = stringResource(it.lanrotor.trenordstrings.R.string.ConfirmButton).uppercase(),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .testTag("action_button"),
                    contentDescription = "",
                    isEnabled = screenState.isConfirmButtonEnabled,
                    onClick = { onConfirm() },
                )
            }
        }
    }
}

@Composable
@Preview
fun contractsListPreview() {
    LanrotorTheme {
    }
}
