/*
 * Builds the Compose screen for the travel-title input form. TiloInputFormScreen wraps the
 * stateless TiloInputForm in a Scaffold with a transparent back-arrow top bar. It passes down the
 * view model's current tiloInputFormState and turns confirm and birthdate taps into view-model
 * calls. TiloInputForm renders a description, one validated outlined field per form entry and a
 * confirm button in a shadowed box. The date picker chosen from the birthdate field sends its
 * result to viewModel.onBirthdateSelected and limits the earliest date to the state's
 * minBirthDate.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.shadow
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states.TiloFormField
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states.TiloInputFormState
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.ITiloInputFormViewModel
import it.lanrotor.trenordui.Values
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.getDatePickerDialog
import it.lanrotor.trenordui.components.textField.outlinedTextField.OutlinedTextFieldValidation
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.trenordstrings.R
import java.util.Date
import java.util.Locale

/**
 * onFormFilled is never called here directly. It is handed to viewModel.onConfirm, so the view
 * model decides whether and when navigation continues.
 */
@Composable
fun TiloInputFormScreen(
    viewModel: ITiloInputFormViewModel,
    onBackAction: () -> Unit,
    onFormFilled: () -> Unit,
) {
    // The context is read during composition because the date-picker lambda below runs later on a
    // click, outside any composable scope where LocalContext could be read.
    val context = LocalContext.current
    // The gradient is drawn by the Scaffold modifier, while the Scaffold and the top bar both use
    // transparent colours, so neither paints over it.
    Scaffold(
        modifier = Modifier.background(
            brush = Brush.horizontalGradient(listOf(DarkGreen, MaterialTheme.colors.background))
        ),
        topBar = {
            TopAppBar(
                title = { Text(text = "") },
                navigationIcon = {
                    IconButton(onClick = onBackAction) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        }, backgroundColor = Color.Transparent
    ) { padding ->
        TiloInputForm(
            viewModel.tiloInputFormState,
            { viewModel.onConfirm(onFormFilled) },
            {
                // The second parameter of the dialog factory keeps its default
                getDatePickerDialog(
                    viewModel::onBirthdateSelected,
                    context = context,
                    date = Date(),
                    minDate = viewModel.tiloInputFormState.minBirthDate
                ).show()
            },
            Modifier
                .fillMaxSize()
                .padding(padding)
        )
    }
}

/**
 * Stateless: everything it shows comes from screenState and everything it does goes through the
 * two callbacks, which is what lets the preview below drive it with a fixed state.
 */
@Composable
fun TiloInputForm(
    screenState: TiloInputFormState,
    onFormFilled: () -> Unit,
    showDatePicker: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier
            .fillMaxSize(),
        color = MaterialTheme.colors.background
    ) {
        // Vertical scrolling keeps every entry and the confirm button reachable when formEntries
        // is long.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(id = R.string.TiloInputFormDescription),
                modifier = Modifier
                    .testTag("subtitle")
                    .padding(16.dp),
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 13.sp,
                    letterSpacing = (-0.08).sp,
                    lineHeight = 18.sp
                )
            )

            // Fields appear in the order of formEntries. Each entry brings its own field state and
            // change handler, so this loop holds no state of its own.
            for (formEntry in screenState.formEntries) {
                // Only the BIRTHDATE entry gets the showDatePicker click handler. Every other
                // field receives null.
                OutlinedTextFieldValidation(
                    formEntry.outlinedTextFieldState,
                    Modifier.padding(16.dp),
                    onValueChange = formEntry.onValueChanged,
                    onClick = if (formEntry.tiloFormField == TiloFormField.BIRTHDATE) showDatePicker else null
                )
            }

            Spacer(modifier = Modifier.weight(1f))
            Box(
                Modifier
                    .fillMaxWidth()
                    .shadow(Values.Card.elevation)
                    .background(MaterialTheme.colors.surface)
            ) {
                // Locale.ROOT keeps the upper-casing independent of the device locale, so
                // language-specific case rules such as the Turkish dotted i do not change the
                // label.
                val buttonText = stringResource(id = R.string.ConfirmButton).uppercase(Locale.ROOT)
                // isEnabled is fixed to true, so every tap reaches onFormFilled, which on the real
                // screen is viewModel.onConfirm. Any validity check therefore has to happen there.
                LanrotorMainButton(
                    text = buttonText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .testTag("action_button"),
                    contentDescription = "",
                    isEnabled = true,
                    onClick = { onFormFilled() },
                )
            }
        }
    }
}

/**
 * Renders the form with no-op callbacks and the empty sample state, so only the description and
 * the button appear.
 */
@Preview
@Composable
fun tiloInputFormPreview() {
    // The theme wrapper supplies the MaterialTheme colours that the Surface and the button box
    // read.
    LanrotorTheme {
        TiloInputForm(
            aValidForm,
            {},
            {}
        )
    }
}

/**
 * Sample state for the preview: loaded, with no error and no entries.
 */
private val aValidForm = TiloInputFormState(
    isLoading = false,
    hasError = false,
    minBirthDate = null,
    formEntries = emptyList()
)
