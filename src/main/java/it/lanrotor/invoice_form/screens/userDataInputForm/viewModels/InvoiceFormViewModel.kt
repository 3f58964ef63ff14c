/*
 * Backs an invoice-details form. It builds an immutable InvoiceFormFieldsState from a fixed field
 * list and the selected invoice type, then replaces that state whenever a field changes, a
 * dropdown closes or the type switches. Each field's onValueChanged runs a place lookup on
 * Dispatchers.IO, then validates the value and writes it back on the main thread; valueChangeJobs
 * keeps at most one live lookup Job per field. Closing the province or state dropdown resolves the
 * typed text to a Province or State, and those choices feed validation, city filtering and the
 * saved data. save checks that the form is complete, then either persists and moves on or marks
 * blank mandatory fields.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.viewModels

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.Validators
import it.lanrotor.core.models.Status
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceField
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceFormEntryState
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceFormFieldsState
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceTypeEntryState
import it.lanrotor.invoice_form.services.IInvoiceService
import it.lanrotor.invoice_form.services.models.InvoiceData
import it.lanrotor.invoice_form.services.models.InvoiceType
import it.lanrotor.services.placeService.PlaceService
import it.lanrotor.services.placeService.model.Province
import it.lanrotor.services.placeService.model.State
import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState
import it.lanrotor.trenordui.components.textEntry.models.TextEntryState
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.AutocompleteOutlinedTextFieldState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exposes the form through invoiceFormFieldsState, which is backed by Compose state, so each
 * reassignment triggers recomposition of its readers.
 */
@HiltViewModel
class InvoiceFormViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val placeService: PlaceService,
    private val invoiceService: IInvoiceService,
) : IInvoiceDataForm(application) {


    /**
     * The order here sets the order of the type selector entries built in initInvoiceForm.
     */
    private val invoiceTypes = listOf(
        InvoiceType.PERSONAL,
        InvoiceType.COMPANY,
    )

    /**
     * Starts as PERSONAL. Changing it through a type entry's onClick rebuilds the whole form and
     * drops every typed value.
     */
    private var selectedInvoiceType = InvoiceType.PERSONAL

    /**
     * Set only by updateSelectedProvince after the province dropdown is dismissed. It is read by
     * province validation, city filtering and save.
     */
    private var selectedProvince: Province? = null

    /**
     * Set only by updateSelectedState. Its stateCode goes to fiscal-code validation and overrides
     * the country on save.
     */
    private var selectedState: State? = null

    /**
     * Each form build makes one entry per element, in this order. Per-type visibility and
     * mandatoriness come from InvoiceField rather than from removing entries.
     */
    private val invoiceFields: List<InvoiceField> = listOf(
        InvoiceField.NAME,
        InvoiceField.SURNAME,
        InvoiceField.COMPANY_TITLE,
        InvoiceField.FISCAL_CODE,
        InvoiceField.STREET,
        InvoiceField.STREET_NUMBER,
        InvoiceField.ZIP_CODE,
        InvoiceField.STATE,
        InvoiceField.PROVINCE,
        InvoiceField.CITY,
        InvoiceField.VAT_CODE,
        InvoiceField.PEC,
        InvoiceField.SDI_CODE,
    )

    /**
     * Holds the latest lookup job per field so a new keystroke can cancel the previous one.
     * Entries are replaced, never removed.
     */
    private val valueChangeJobs = mutableMapOf<InvoiceField, Job>()

    /**
     * The initializer calls initInvoiceForm, which reads invoiceFields and invoiceTypes. Those
     * properties must be declared above this one, or they would still be null during construction.
     */
    private val invoiceFormFieldsStateHolder = mutableStateOf(initInvoiceForm())

    override var invoiceFormFieldsState: InvoiceFormFieldsState
        get() = invoiceFormFieldsStateHolder.value
        set(value) {
            // Every update replaces the whole InvoiceFormFieldsState, and callers build the new
            // value with copy from the current one.
            invoiceFormFieldsStateHolder.value = value
        }

    /**
     * The callbacks created here capture fieldType. They read selectedProvince, selectedState and
     * selectedInvoiceType when they run, not at build time.
     */
    internal fun initInvoiceForm(): InvoiceFormFieldsState {
        // isVisible and isMandatory are fixed at build time from selectedInvoiceType. That is why
        // a type switch calls this method again instead of copying the state.
        return InvoiceFormFieldsState(
            isLoading = false,
            invoiceFields = invoiceFields.map { fieldType ->
                InvoiceFormEntryState(
                    invoiceField = fieldType,
                    isVisible = InvoiceField.isVisibile(selectedInvoiceType, fieldType),
                    outlinedTextFieldState = AutocompleteOutlinedTextFieldState(
                        isMandatory = InvoiceField.isMandatory(
                            selectedInvoiceType,
                            fieldType
                        ),
                        label = getApplication<Application>().getString(fieldType.value.labelStringId),
                        value = TextFieldValue("")
                    ),
                    onValueChanged = { newValue ->
                        valueChangeJobs[fieldType]?.cancel()
                        valueChangeJobs[fieldType] = viewModelScope.launch(Dispatchers.IO) {
                            // Fields without a place lookup get an empty list here, so their
                            // dropdown stays closed.
                            val dropdownElements =
                                getFilteredDropdownElements(fieldType, newValue.text)
                            // Validation and the state write both happen on the main thread, after
                            // the lookup finishes.
                            withContext(Dispatchers.Main) {
                                /** Verify if a value is correct **/
                                val isCorrect = when (fieldType) {
                                    // The Validators checks are extension functions, brought into
                                    // scope with with(Validators).
                                    InvoiceField.FISCAL_CODE -> with(Validators) {
                                        // Uses the state from the last dismissed state dropdown.
                                        // Before any state is resolved, the code passed is null.
                                        newValue.text.isFiscalCodeValid(selectedState?.stateCode)
                                    }
                                    //validation Logic
                                    InvoiceField.ZIP_CODE -> with(Validators) { newValue.text.isZipCodeValid() }
                                    // Checks the stored selectedProvince rather than the typed
                                    // text, so the flag reflects the last resolved province. With
                                    // no province resolved, the argument is null.
                                    InvoiceField.PROVINCE -> with(Validators) { selectedProvince?.shortName.isProvinceValid() }
                                    // This check and the next two validate only the text just
                                    // typed.
                                    InvoiceField.VAT_CODE -> with(Validators) { newValue.text.isVatCodeValid() }
                                    InvoiceField.PEC -> with(Validators) { newValue.text.isEmailValid() }
                                    InvoiceField.SDI_CODE -> with(Validators) { newValue.text.isSDICodeValid() }
                                    else -> true
                                }
                                // The whole field list is rebuilt from the current state on the
                                // main thread; an older lookup for the same field is cancelled
                                // when a newer value arrives.
                                invoiceFormFieldsState =
                                    invoiceFormFieldsState.copy(invoiceFields =
                                    invoiceFormFieldsState.invoiceFields.map { invoiceFieldState ->
                                        if (invoiceFieldState.invoiceField == fieldType)
                                            // Example: typing "Mil" with elements ["Milano",
                                            // "Milazzo"] opens the dropdown. Elements ["Milano"]
                                            // with text "Milano" keep it closed, because the only
                                            // suggestion already matches.
                                            invoiceFieldState.copy(
                                                outlinedTextFieldState =
                                                invoiceFieldState.outlinedTextFieldState.copy(
                                                    hasError = !isCorrect,
                                                    value = newValue,
                                                    //show Dropdown if there are elements
                                                    isDropdownBoxExpanded = dropdownElements.isNotEmpty() &&
                                                            !(dropdownElements.size == 1 &&
                                                                    dropdownElements.first() == newValue.text),
                                                    dropdownElements = dropdownElements
                                                )
                                            )
                                        else
                                            invoiceFieldState
                                    })
                            }
                        }
                    },
                    onDismissRequest = {
                        invoiceFormFieldsState =
                            invoiceFormFieldsState.copy(invoiceFields = invoiceFormFieldsState.invoiceFields
                                .map { invoiceFieldsState ->
                                    if (invoiceFieldsState.invoiceField == fieldType) {
                                        // The lookup is launched inside map as a side effect. It
                                        // resolves the text present at dismissal and sets the
                                        // selection later, independently of this state update.
                                        when (fieldType) {
                                            InvoiceField.PROVINCE -> viewModelScope.launch(Dispatchers.IO) {
                                                updateSelectedProvince(invoiceFieldsState.outlinedTextFieldState.value.text)
                                            }
                                            InvoiceField.STATE -> viewModelScope.launch(Dispatchers.IO) {
                                                updateSelectedState(invoiceFieldsState.outlinedTextFieldState.value.text)
                                            }
                                            else -> {
                                            }
                                        }
                                        // Only the dropdown closes; the typed value and the error
                                        // flag are kept.
                                        invoiceFieldsState.copy(
                                            outlinedTextFieldState =
                                            invoiceFieldsState.outlinedTextFieldState.copy(
                                                isDropdownBoxExpanded = false
                                            )
                                        )
                                    } else invoiceFieldsState
                                }
                            )
                    },
                    onEntryFocused = {
                    },
                )
            },
            invoiceTypes = invoiceTypes.map { type ->
                InvoiceTypeEntryState(invoiceTypeState = SelectEntryState(
                    isSelected = (selectedInvoiceType == type),
                    textEntryState = TextEntryState(value =
                    when (type) {
                        // The type selector labels are fixed strings here, unlike the field
                        // labels, which come from string resources.
                        InvoiceType.PERSONAL -> "Privato"
                        InvoiceType.COMPANY -> "Azienda"
                    },
                        label = null
                    )
                ), onClick = {
                    selectedInvoiceType = type
                    invoiceFormFieldsState = initInvoiceForm()
                })
            },
            hasError = false,
            nextButtonIsEnabled = true,
            nextButtonText = "Conferma",
            isFormEditable = true,
        )
    }

    /**
     * Returns a click handler, so the completeness check runs against the state at the moment of
     * the click. The saved copy takes the country from the selected state when there is one. The
     * province always comes from selectedProvince, so an unresolved province is saved as null.
     */
    override fun save(nextScreen: (InvoiceData) -> Unit): () -> Unit = {
        if (invoiceFormFieldsState.isFormFullFilled(selectedInvoiceType)) {
            //PERSIST VOLATILE USER INFO
            invoiceService.saveNewUserInvoice(
                invoiceFormFieldsState.getInvoiceData(selectedInvoiceType).let { data -> data.copy(
                    country = selectedState?.stateCode ?: data.country,
                    province = selectedProvince?.shortName,
                ) }
            )
            // nextScreen receives getInvoiceData exactly as built from the fields, without the
            // country and province values replaced in the saved copy.
            nextScreen(invoiceFormFieldsState.getInvoiceData(selectedInvoiceType))
        } else {
            // Leaves all typed values in place and only annotates blank mandatory fields.
            highlightInvalidFields()
        }
    }

    /**
     * Marks blank mandatory fields with an asterisk; hasError is set to false, so the flag itself
     * does not signal the error.
     */
    private fun highlightInvalidFields() {
        // Non-mandatory fields and filled mandatory fields keep their current error flag and
        // message.
        invoiceFormFieldsState = invoiceFormFieldsState.copy(
            invoiceFields = invoiceFormFieldsState.invoiceFields.map { invoiceFieldState ->
                if (InvoiceField.isMandatory(selectedInvoiceType, invoiceFieldState.invoiceField) &&
                    (invoiceFieldState.outlinedTextFieldState.value.text.isBlank() ||
                            invoiceFieldState.outlinedTextFieldState.value.text.isEmpty())
                )
                    // A field already flagged by validation loses that flag here, because hasError
                    // is overwritten with false.
                    invoiceFieldState.copy(
                        outlinedTextFieldState = invoiceFieldState.outlinedTextFieldState.copy(
                            hasError = false,
                            errorMessage = "*"
                        )
                    )
                else invoiceFieldState
            }
        )

    }

    /**
     * Any non-success status yields an empty list, which closes the dropdown in onValueChanged.
     */
    private suspend fun getFilteredDropdownElements(
        field: InvoiceField,
        query: String
    ): List<String> {
        return when (field) {
            InvoiceField.PROVINCE -> placeService.getFilteredProvincesByName(query).let { response ->
                if (response.status == Status.SUCCESS)
                    // Only names are returned. The Province object is looked up again on dismissal
                    // by updateSelectedProvince.
                    response.data!!.map { it.name }
                else emptyList()
            }
            InvoiceField.STATE -> placeService.getFilteredStatesByName(query).let { response ->
                if (response.status == Status.SUCCESS)
                    response.data!!.map { it.name }
                else emptyList()
            }
            // Changing the province does not clear or refilter the city field. The new province id
            // is used on the next city keystroke.
            InvoiceField.CITY -> placeService.getFilteredCitiesByProvinceIdByName(
                selectedProvince?.id ?: -1/** -1 finche non si sceglie la provincia **/, query
            ).let { response ->
                if (response.status == Status.SUCCESS) {
                    response.data!!.map { it.name }
                } else emptyList()
            }
            else -> emptyList()
        }
    }

    /**
     * Queries for one element and takes the first match for the typed text. No match, or a failed
     * response, sets selectedProvince back to null.
     */
    private suspend fun updateSelectedProvince(newInput: String) {
        selectedProvince = placeService.getFilteredProvincesByName(newInput, numberOfElement = 1)
            .let { provinces ->
                if (provinces.status == Status.SUCCESS)
                    provinces.data?.firstOrNull()
                else null
            }
    }

    /**
     * Mirrors updateSelectedProvince for states. A cleared state sends a null code to fiscal-code
     * validation and makes save keep the country from the form data.
     */
    private suspend fun updateSelectedState(newInput: String) {
        selectedState = placeService.getFilteredStatesByName(newInput, numberOfElement = 1)
            .let { states ->
                if (states.status == Status.SUCCESS)
                    states.data?.firstOrNull()
                else null
            }
    }
}
