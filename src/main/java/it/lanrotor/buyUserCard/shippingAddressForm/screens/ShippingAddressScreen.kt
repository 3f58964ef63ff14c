/*
 * Renders the shipping address step from the view model's ShippingAddressUIModel and routes every
 * edit, pick and tap back to the view model, keeping no state of its own. The card preview and the
 * continue button frame the middle part, which is the editable form while the model has no
 * proposed address and the ORIGINAL/VALIDATED choice once it has one. Province and city go through
 * SuggestionField, which adds a dropdown and a confirm callback; the other fields are plain text
 * fields.
 */
package it.lanrotor.buyUserCard.shippingAddressForm.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import it.lanrotor.buyUserCard.R
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.AddressField
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressModel
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressUIModel
import it.lanrotor.buyUserCard.shippingAddressForm.viewModels.IShippingAddressViewModel
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.userCard.UserCardWithValidityAndPrice

/**
 * Shipping address step of the physical card purchase: the address form, and once the address
 * check has proposed a different address, the choice between the one entered and the proposed one.
 * Continuing hands user data, photo and chosen address to onNavigateToCardOrderSummary.
 */
@Composable
fun ShippingAddressScreen(
    viewModel: IShippingAddressViewModel,
    onNavigateToCardOrderSummary: (SelectedUserData, String, SelectedShippingAddress) -> Unit,
    onNavigateToLogin: () -> Unit,
    navigateUp: () -> Unit,
) {
    // Every branch below reads this one model, so what is shown changes only through the view
    // model.
    val uiModel = viewModel.shippingAddressUIModel
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.UserInputFormShippingAddress)) },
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
                    userCardWithValidityAndPriceUIModel = viewModel.userCardWithValidityAndPriceUIModel,
                    contentDescription = "",
                    onClickAction = {}
                )
            }
            // Copied into a local so the null check below smart-casts it to a non-null
            // ShippingAddressModel for AddressChoice.
            val validatedAddress = uiModel.validatedAddress
            if (validatedAddress == null) {
                // The whole form is disabled when isFormEditable is false; each SuggestionField
                // can additionally be disabled by its own flag.
                ShippingAddressForm(uiModel.shippingAddress, uiModel.isFormEditable, viewModel)
            } else {
                // Shown instead of the form, not below it, until validatedAddress is null again.
                AddressChoice(uiModel, validatedAddress, viewModel)
            }
            // saveAndContinue is called during composition, on every recomposition, and its result
            // is used as the click handler; the navigation callback is only passed along, so the
            // view model decides when it runs.
            LanrotorMainButton(
                text = uiModel.nextButtonText,
                contentDescription = uiModel.nextButtonText,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                isEnabled = uiModel.nextButtonIsEnabled,
                onClick = viewModel.saveAndContinue(onNavigateToCardOrderSummary)
            )
        }
    }
}

@Composable
private fun ShippingAddressForm(
    address: ShippingAddressModel,
    isEditable: Boolean,
    viewModel: IShippingAddressViewModel
) {
    // Province and city report each keystroke to an update function and their confirmation
    // separately to an onSelected function.
    SuggestionField(
        label = stringResource(R.string.Province),
        field = address.province,
        isEditable = isEditable,
        onValueChange = viewModel::updateProvince,
        onSelected = viewModel::onProvinceSelected
    )
    SuggestionField(
        label = stringResource(R.string.City),
        field = address.city,
        isEditable = isEditable,
        onValueChange = viewModel::updateCity,
        onSelected = viewModel::onCitySelected
    )
    // Street, number and postal code have no suggestions, error state or field-level enabling;
    // only isEditable gates them.
    OutlinedTextField(
        value = address.street,
        onValueChange = viewModel::updateStreet,
        label = { Text(stringResource(R.string.Address)) },
        enabled = isEditable,
        singleLine = true,
        modifier = Modifier.fillMaxWidth()
    )
    // weight(1f) on both fields splits the row width equally between street number and postal
    // code.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedTextField(
            value = address.streetNumber,
            onValueChange = viewModel::updateStreetNumber,
            label = { Text(stringResource(R.string.StreetNumber)) },
            enabled = isEditable,
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
        OutlinedTextField(
            value = address.CAP,
            onValueChange = viewModel::updateCap,
            label = { Text(stringResource(R.string.PostalCode)) },
            enabled = isEditable,
            singleLine = true,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * A text field with the suggestions the view model offers for it; picking one writes it into the
 * field and confirms it, and leaving the field confirms what was typed.
 */
@Composable
private fun SuggestionField(
    label: String,
    field: AddressField,
    isEditable: Boolean,
    onValueChange: (TextFieldValue) -> Unit,
    onSelected: () -> Unit
) {
    Box {
        // Enabled only when both the form and this field allow it. Losing focus with non-empty
        // text counts as confirming it, so a typed value is confirmed even without picking a
        // suggestion; an empty field is never confirmed this way.
        OutlinedTextField(
            value = field.value,
            onValueChange = onValueChange,
            label = { Text(label) },
            enabled = isEditable && field.isEnabled,
            isError = field.hasError,
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (!it.isFocused && field.value.text.isNotEmpty()) onSelected() }
        )
        // Opens only when the field asks for it and has suggestions, so an empty list never shows
        // an empty menu; dismissing it by tapping outside also confirms the current text.
        DropdownMenu(
            expanded = field.dropDownExpanded && field.dropdownSuggestions.isNotEmpty(),
            onDismissRequest = onSelected
        ) {
            // A pick first replaces the text with the suggestion, cursor placed after its last
            // character, then confirms, so the view model gets the picked text before the confirm
            // call.
            field.dropdownSuggestions.forEach { suggestion ->
                DropdownMenuItem(onClick = {
                    onValueChange(TextFieldValue(suggestion, TextRange(suggestion.length)))
                    onSelected()
                }) { Text(suggestion) }
            }
        }
    }
}

/**
 * The address check found a different address: the user keeps the one entered or takes the
 * proposed one, or goes back to editing.
 */
@Composable
private fun AddressChoice(
    uiModel: ShippingAddressUIModel,
    validatedAddress: ShippingAddressModel,
    viewModel: IShippingAddressViewModel
) {
    // Pairs each choice with the address it stands for: ORIGINAL with what was entered, VALIDATED
    // with the proposed one; the row and its radio button select the same choice.
    listOf(
        ShippingAddressUIModel.SelectedShippingAddress.ORIGINAL to uiModel.shippingAddress,
        ShippingAddressUIModel.SelectedShippingAddress.VALIDATED to validatedAddress
    ).forEach { (choice, address) ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { viewModel.onShippingAddressSelected(choice) }
        ) {
            // The selected mark follows uiModel.selectedAddress; the radio button holds no state
            // of its own.
            RadioButton(
                selected = uiModel.selectedAddress == choice,
                onClick = { viewModel.onShippingAddressSelected(choice) }
            )
            // Shown as completeShippingAddress, the single-line form the address check also
            // searches with.
            Text(address.completeShippingAddress, style = MaterialTheme.typography.body1)
        }
    }
    // Reuses the Address label as a link; tapping it calls changeAddress, and the form comes back
    // only if that leaves validatedAddress null.
    Text(
        text = stringResource(R.string.Address),
        color = MaterialTheme.colors.primary,
        modifier = Modifier
            .padding(top = 8.dp)
            .clickable { viewModel.changeAddress() }
    )
}
