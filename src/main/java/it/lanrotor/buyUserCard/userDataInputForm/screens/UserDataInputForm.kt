/*
 * Renders the holder data form from the view model's UI model and sends every edit back through
 * its update functions; the screen keeps no field values itself. The birth date arrives from
 * another destination through this back stack entry's saved state, is handed to updateBirthdate
 * and then removed. Birth date and gender are read-only text fields with a transparent button laid
 * over them, and FormField gives all fields the same single-line, full-width look.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.userDataInputForm.viewModels.IUserDataInputFormViewModel
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.selectEntry.SelectEntry
import it.lanrotor.trenordui.components.userCard.UserCardWithValidityAndPrice
import java.util.Date

/**
 * Card holder data step of the physical card purchase: who the card is for (the signed-in user,
 * read-only, or another person), then name, surname, fiscal code, birth place and date, gender,
 * email and phone. The birth date comes from the date picker opened by onDateSelection, which
 * leaves it in this entry's saved state under "birthDate".
 */
@Composable
fun UserDataInputFormScreen(
    model: IUserDataInputFormViewModel,
    onNavigateToPhotoEdit: (SelectedUserData) -> Unit,
    onNavigateToLogin: () -> Unit,
    navigateUp: () -> Unit,
    onDateSelection: () -> Unit,
    navController: NavHostController,
) {
    // remember pins the handle of the entry that was current at first composition, normally this
    // screen's own; reading currentBackStackEntry later could give another destination. Null when
    // there is no entry, and then the date flow is skipped.
    val savedStateHandle = remember { navController.currentBackStackEntry?.savedStateHandle }
    // Null until the picker stores a value; the Long is used as milliseconds since the epoch, the
    // unit Date(long) expects.
    val pickedBirthDate = savedStateHandle?.getStateFlow<Long?>("birthDate", null)?.collectAsState()
    // Keyed on the value, so the effect runs again for each new date; a null value does nothing.
    LaunchedEffect(pickedBirthDate?.value) {
        pickedBirthDate?.value?.let {
            model.updateBirthdate(Date(it))
            // Removed after use so the stored date is not passed to the model again from saved
            // state.
            savedStateHandle?.remove<Long>("birthDate")
        }
    }

    val uiModel = model.userDataInputFormUIModel
    val userData = uiModel.userData
    // Loading freezes every editable field; the phone field at the end applies its own rule
    // instead of isFormEditable.
    val isEditable = uiModel.isFormEditable && !uiModel.isLoading
    val focusManager = LocalFocusManager.current
    val next = KeyboardOptions(imeAction = ImeAction.Next)
    // Next on the keyboard moves focus to the field below, in layout order.
    val moveDown = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.UserCardPurchaseScreenTitle)) },
                navigationIcon = {
                    IconButton(onClick = navigateUp) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                UserCardWithValidityAndPrice(
                    userCardWithValidityAndPriceUIModel = model.userCardWithValidityAndPriceUIModel,
                    contentDescription = "",
                    onClickAction = {}
                )
            }
            // One select entry per option of whom the card is for, each with its own state and
            // click handler from the model.
            uiModel.userRegistryOptionSelectsUIModels.forEach {
                SelectEntry(selectEntryState = it.selectEntryState, onCLick = it.onClick)
            }
            FormField(R.string.UserInputFormName, userData.name, model::updateName, isEditable, next, moveDown)
            FormField(R.string.UserInputFormSurname, userData.surname, model::updateSurname, isEditable, next, moveDown)
            // Validation runs when focus leaves the field, not per keystroke, with the text of the
            // latest composition.
            FormField(
                R.string.UserInputFormFiscalCode, userData.fiscalCode, model::updateFiscalCode, isEditable, next, moveDown,
                Modifier.onFocusChanged { if (!it.isFocused) model.fiscalCodeValidation(userData.fiscalCode.text) }
            )
            FormField(R.string.UserInputFormBirthplace, userData.birthplace, model::updateBirthplace, isEditable, next, moveDown)
            // Read-only: the date is only set through the picker.
            Box {
                // Always disabled with a no-op change handler, so the text only changes through
                // updateBirthdate.
                FormField(R.string.UserInputFormBirthdate, userData.birthDate, {}, false, next, moveDown)
                if (isEditable) {
                    // matchParentSize fits the overlay to the field without affecting the Box's
                    // size; it is only present while editable, so a locked form cannot open the
                    // picker.
                    Box(Modifier.matchParentSize().padding(top = 8.dp)) {
                        IconButton(onClick = onDateSelection, modifier = Modifier.fillMaxSize()) {}
                    }
                }
            }
            Box {
                // Shows the gender string wrapped in a fresh TextFieldValue; the field itself
                // never takes input.
                FormField(R.string.UserInputFormGender, TextFieldValue(userData.gender.value), {}, false, next, moveDown)
                if (isEditable) {
                    Box(Modifier.matchParentSize().padding(top = 8.dp)) {
                        IconButton(onClick = model::onClickOnGenderField, modifier = Modifier.fillMaxSize()) {}
                    }
                }
                // Open state lives in the model's gender data: the overlay asks to open it and
                // dismissal goes through onDismissGenderRequest.
                DropdownMenu(expanded = userData.gender.expanded, onDismissRequest = model::onDismissGenderRequest) {
                    // A pick passes the label to updateGender; closing the menu afterwards is up
                    // to the model, as nothing here changes expanded.
                    userData.gender.dropdownElements.forEach { gender ->
                        DropdownMenuItem(onClick = { model.updateGender(TextFieldValue(gender)) }) { Text(gender) }
                    }
                }
            }
            FormField(
                R.string.UserInputFormEmail, userData.email, model::updateEmail, isEditable,
                KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next), moveDown
            )
            // Enabled by isPhoneEntryEditable rather than isEditable, so the phone can stay
            // editable when the rest of the form is locked, but never while loading. Done clears
            // focus, as this is the last field.
            FormField(
                R.string.UserInputFormPhoneNumber, userData.phoneNumber, model::updatePhoneNumber,
                !uiModel.isLoading && model.isPhoneEntryEditable(),
                KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
                KeyboardActions(onDone = { focusManager.clearFocus() })
            )
            // An empty nextButtonText falls back to the shared Next string; saveAndContinue is
            // called during composition and its result becomes the click handler.
            LanrotorMainButton(
                text = uiModel.nextButtonText.ifEmpty { stringResource(it.lanrotor.trenordstrings.R.string.Next) },
                contentDescription = "saveAndContinue",
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                isEnabled = uiModel.nextButtonIsEnabled,
                onClick = model.saveAndContinue(onNavigateToPhotoEdit)
            )
        }
    }
}

/**
 * label is a string resource id. The caller's modifier comes first and fillMaxWidth is appended,
 * so a focus listener passed in still applies.
 */
@Composable
private fun FormField(
    label: Int,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isEnabled: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        enabled = isEnabled,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        modifier = modifier.fillMaxWidth()
    )
}
