/*
 * Builds a Compose screen where the user enters a ticket serial number, picks a departure and an
 * arrival station, and then confirms. The top-level screen passes the view model's state object
 * and method references down to a stateless form, so field values, enablement and validation all
 * come from the model. The screen is left through three lambdas: back, station list, and form
 * filled, which goes through model.onConfirm. A lifecycle extension turns lifecycle events into
 * Compose state so the screen can ask the model to refresh itself each time it resumes.
 */
package it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.screens.states.TravelTitleDigitalizationInputFormState
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.ITravelTitleDigitalizationInputFormViewModel
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.baseIcon.model.BaseIconState
import it.lanrotor.trenordui.components.circularIcon.CircularIcon
import it.lanrotor.trenordui.components.inputText.InputText
import it.lanrotor.trenordui.components.inputText.model.InputTextState
import it.lanrotor.trenordui.components.inputTextAsset.model.InputTextAssetState
import it.lanrotor.trenordui.components.label.model.LabelState
import it.lanrotor.trenordui.theme.ChateauGray
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.theme.LanrotorTheme

/**
 * Wires the view model to the form and to the caller's navigation lambdas. The confirm action is
 * wrapped so the model receives onFormFilled and decides when to call it. The station selectors
 * are the results of model.selectDepartureStation and model.selectArrivalStation. Those methods
 * run each time the Scaffold content is composed, and only the lambdas they return run when a row
 * is tapped.
 */
@Composable
fun TravelTitleDigitalizationInputFormScreen(
    model: ITravelTitleDigitalizationInputFormViewModel,
    onBackAction: () -> Unit,
    onFormFilled: () -> Unit,
    showStationsList: () -> Unit
) {


    // The gradient is painted on the Scaffold itself, and both the Scaffold and the TopAppBar use
    // transparent backgrounds with zero elevation so it shows behind the bar. The form's Surface
    // paints the theme background over the content area, so the gradient is visible only around
    // the top bar.
    Scaffold(
        modifier = Modifier.background(
            brush = Brush.horizontalGradient(listOf(DarkGreen, MaterialTheme.colors.primary))
        ),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onBackAction
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent,
        content = { padding ->
            TravelTitleDigitalizationInputForm(
                screenState = model.travelTitleDigitalizationInputFormState,
                updateSerialNumber = model::updateSerialNumber,
                validateSerialNumber = model::validateSerialNumber,
                onFormFilled = { model.onConfirm(onFormFilled) },
                modifier = Modifier.padding(padding),
                selectDepartureStation = model.selectDepartureStation(showStationsList),
                selectArrivalStation = model.selectArrivalStation(showStationsList)
            )
        }
    )

    // Runs in an effect keyed on the last event, so updateView is called once each time the
    // event becomes ON_RESUME, not on every recomposition.
    LocalLifecycleOwner.current.lifecycle.observeAsState().value.let {
        LaunchedEffect(it) {
            // addObserver replays the events up to the lifecycle's current state. A screen that is
            // already resumed when first composed therefore also reaches ON_RESUME, so updateView
            // runs on first display as well as after each later resume.
            if (it == Lifecycle.Event.ON_RESUME) model.updateView()
        }
    }
}

/**
 * Holds no state of its own apart from the scroll position. It reads every displayed value from
 * screenState and reports user actions only through the lambdas passed in, so the same form can be
 * driven by any state and callbacks.
 */
@Composable
fun TravelTitleDigitalizationInputForm(
    screenState: TravelTitleDigitalizationInputFormState,
    updateSerialNumber: (TextFieldValue) -> Unit,
    validateSerialNumber: () -> Unit,
    onFormFilled: () -> Unit,
    modifier: Modifier = Modifier,
    selectDepartureStation: () -> Unit,
    selectArrivalStation: () -> Unit,
) {
    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // The outer column scrolls vertically, so the fields, the cards and the button all stay
        // reachable on short screens or when the keyboard is open.
        Column(
            Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // Each property of serialNumber.outlinedTextFieldState is copied field by field
                // into the component's own state types. A new field added to that state has no
                // effect here until it is mapped. The leading ticket icon and its primary tint are
                // fixed here rather than read from the state. Text changes go to
                // updateSerialNumber, and the component's dismiss callback goes to
                // validateSerialNumber.
                InputText(
                    inputTextState = InputTextState(
                        labelState = LabelState(screenState.serialNumber.outlinedTextFieldState.label, false, null),
                        inputTextAssetState =
                            InputTextAssetState(
                                isEnable = screenState.serialNumber.outlinedTextFieldState.isEnable,
                                isLoading = screenState.serialNumber.outlinedTextFieldState.isLoading,
                                value = screenState.serialNumber.outlinedTextFieldState.value,
                                error = screenState.serialNumber.outlinedTextFieldState.error,
                                isMandatory = screenState.serialNumber.outlinedTextFieldState.isMandatory,
                                readOnly = screenState.serialNumber.outlinedTextFieldState.readOnly,
                                hint = screenState.serialNumber.outlinedTextFieldState.hint,
                                onValueChanged = screenState.serialNumber.outlinedTextFieldState.onValueChanged,
                                leadingIcon = BaseIconState(
                                    it.lanrotor.trenorddrawables.R.drawable.ic_icons_24_tickets,
                                    true,
                                    MaterialTheme.colors.primary
                                )
                            )
                    ),
                    inputOnValueChange = updateSerialNumber,
                    inputOnDismissRequest = validateSerialNumber,
                    modifier = Modifier.padding(16.dp)
                )


                // Kotlin's uppercase() uses invariant locale rules, so the resource text is
                // capitalised the same way whatever the device language.
                Text(
                    text = stringResource(R.string.OriginDestinationStationsTitle).uppercase(),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 0.25.sp,
                        lineHeight = 20.sp
                    ),
                    modifier = Modifier
                        .testTag("title")
                        .padding(horizontal = 16.dp)
                        .padding(
                            top = 8.dp,
                            bottom = 4.dp
                        )
                )
                // The two rows below share the same layout and differ only in which screenState
                // fields they show and which selector they call. A change to one row should
                // normally be mirrored in the other.
                Card(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    elevation = Values.Card.elevation
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // clickable sits on the full-width row, so a tap on the icon, the text,
                        // the empty space or the arrow opens the departure selection.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = selectDepartureStation),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon's look comes entirely from departureStationIconState, so
                            // the model decides how it changes once a station is chosen.
                            CircularIcon(
                                circularIconState = screenState.departureStationIconState,
                                modifier = Modifier
                                    .testTag("summary_card_icon")
                                    .padding(end = 16.dp)
                            )
                            // The station text is shown exactly as the model provides it; any
                            // placeholder shown before a station is chosen must also come from
                            // departureStation.
                            Text(
                                text = screenState.departureStation,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    letterSpacing = 0.44.sp,
                                    lineHeight = 24.sp
                                ),
                                modifier = Modifier.testTag("title")
                            )
                            // The weighted spacer takes all the width left in the row, which
                            // pushes the arrow to the trailing edge however long the station name
                            // is.
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                imageVector = Icons.Filled.ArrowForwardIos,
                                contentDescription = null,
                                tint = ChateauGray,
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .size(15.dp)
                                    .testTag("summary_card_icon")
                            )
                        }

                        // Separates the departure and arrival rows inside the same card.
                        Divider(
                            modifier = Modifier.padding(
                                vertical = 8.dp
                            )
                        )
                        // Same click behaviour as the departure row, but it calls
                        // selectArrivalStation.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = selectArrivalStation),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Reads destinationStationIconState, the arrival counterpart of the
                            // departure icon state.
                            CircularIcon(
                                circularIconState = screenState.destinationStationIconState,
                                modifier = Modifier
                                    .testTag("summary_card_icon")
                                    .padding(end = 16.dp)
                            )
                            // Shows destinationStation as given by the model, with the same text
                            // style as the departure row.
                            Text(
                                text = screenState.destinationStation,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    letterSpacing = 0.44.sp,
                                    lineHeight = 24.sp
                                ),
                                modifier = Modifier.testTag("title")
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Icon(
                                imageVector = Icons.Filled.ArrowForwardIos,
                                contentDescription = null,
                                tint = ChateauGray,
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .size(15.dp)
                                    .testTag("summary_card_icon")
                            )
                        }
                    }
                }
                // This card's text is a literal written in the code, unlike the section title and
                // the button label, which come from string resources.
                Card(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(
                        text = "Nel giorno scelto potrai goderti il treno in piena libertà negli orari che desideri proprio come fosse andata con titolo tradizionale.",
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.25.sp,
                            lineHeight = 20.sp
                        ),
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxSize()
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // The button sits in a full-width box with a shadow and a surface background, which
            // sets it apart as a bottom action bar.
            Box(
                Modifier
                    .fillMaxWidth()
                    .shadow(elevation = Values.Card.elevation)
                    .background(MaterialTheme.colors.surface)
            ) {
                // When isConfirmButtonEnabled is false, taps do nothing, so onFormFilled, and
                // through it model.onConfirm, is reached only while the model reports the form as
                // ready.
                LanrotorMainButton(
                    text = stringResource(R.string.Next),
                    contentDescription = "",
                    onClick = { onFormFilled() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testTag("action_button"),
                    isEnabled = screenState.isConfirmButtonEnabled
                )
            }
        }
    }
}

/**
 * Renders only a fixed layout of headings and a button with literal text and an empty click
 * handler. It takes no model and does not compose TravelTitleDigitalizationInputForm, so it does
 * not reflect changes to the real form.
 */
@Preview
@Composable
fun InputFormPreview() {
    LanrotorTheme {
        Column(
            Modifier
                .padding(top = 16.dp)
                .fillMaxHeight()
        ) {
            Text(
                text = "Compila il modulo",
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.25.sp,
                    lineHeight = 34.sp
                ),
                modifier = Modifier.padding(16.dp)
            )
            Text(
                text = "Serve per l’autenticazione del titolo",
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.25.sp,
                    lineHeight = 26.sp
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Text(
                text = "Scegli i 4 caratteri finali del numero del tuo titolo",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.25.sp,
                    lineHeight = 20.sp
                ),
                modifier = Modifier.padding(16.dp)
            )

            // weight(1f, false) gives the empty column at most the leftover height without forcing
            // it to fill that space.
            Column(Modifier.weight(1f, false)) {}
            Box(
                Modifier
                    .fillMaxWidth()
                    .shadow(elevation = Values.Card.elevation)
                    .background(MaterialTheme.colors.surface)
            ) {
                LanrotorMainButton(
                    text = "Dettagli tariffa",
                    contentDescription = "",
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    isEnabled = true
                )
            }
        }
    }
}

/**
 * Exposes the lifecycle's latest event as Compose State, so a composable that reads .value
 * recomposes on each new event. The value starts as ON_ANY, which means "nothing received yet"
 * until the first event arrives.
 */
@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // remember keeps the same state object across recompositions, so the observer below keeps
    // writing into the State that callers already hold.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

    // Keyed on the lifecycle itself: if a different Lifecycle instance comes in, the old observer
    // is removed and a new one is added. The remembered state is not reset, so it keeps the last
    // event until the new lifecycle sends one.
    DisposableEffect(this)
    {
        // Every event, including ON_PAUSE, ON_STOP and ON_DESTROY, is stored, so readers see the
        // most recent event rather than only resumes.
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
        }

        // Adding the observer makes the lifecycle send the events that lead up to its current
        // state. This fills the state at once instead of waiting for the next change.
        this@observeAsState.addObserver(observer)

        onDispose {
            // Removing the observer when the composable leaves composition or the key changes
            // stops events from writing into state that is no longer in use.
            this@observeAsState.removeObserver(observer)
        }
    }

    // The State is returned without being read here, so only callers that read .value are tied to
    // event changes.
    return state
}
