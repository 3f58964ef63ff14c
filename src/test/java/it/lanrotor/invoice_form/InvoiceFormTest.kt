/*
 * Drives the invoice form view model through a personal invoice and checks which fields are
 * mandatory, visible or flagged, and what reaches the invoice service and the save callback. The
 * place repository sits on an interface double whose getStatesAndProvinces answers one state
 * (Italia, code IT) and one province (Milano, code MI), so typed names can be resolved to codes.
 * Typing goes through each entry's onValueChanged and then waits until the entry's state holds the
 * text. The third test builds InvoiceFormFieldsState by hand to check completeness and data
 * mapping without the view model.
 */
package it.lanrotor.invoice_form

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import it.lanrotor.awaitMain
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceField
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceFormEntryState
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.models.InvoiceFormFieldsState
import it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.InvoiceFormViewModel
import it.lanrotor.invoice_form.services.InvoiceService
import it.lanrotor.invoice_form.services.models.InvoiceData
import it.lanrotor.invoice_form.services.models.InvoiceType
import it.lanrotor.interfaceDouble
import it.lanrotor.repository.repositories.place.PlaceRepository
import it.lanrotor.repository.repositories.place.PlaceRestInterface
import it.lanrotor.repository.repositories.place.models.ProvinceResponse
import it.lanrotor.repository.repositories.place.models.StateResponse
import it.lanrotor.repository.repositories.place.models.StatesAndProvincesResponse
import it.lanrotor.services.placeService.PlaceService
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.AutocompleteOutlinedTextFieldState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * Invoice data form: which fields a private or a company invoice needs, validation, and what is
 * saved and handed on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvoiceFormTest {
    /**
     * These are the only state and province the form can resolve: the saved invoice gets their
     * codes IT and MI, and the handed-on data gets their names.
     */
    private val places = interfaceDouble(
        PlaceRestInterface::class.java,
        mapOf("getStatesAndProvinces" to Response.success(
            StatesAndProvincesResponse(listOf(StateResponse(1, "Italia", "italiana", "IT")), listOf(ProvinceResponse(10, "Milano", "MI")))
        ))
    )
    /**
     * Kept as a field so that the tests can read selectedInvoice, which stays null until a save
     * passes validation.
     */
    private val invoiceService = InvoiceService()
    /**
     * JUnit creates a new test-class instance for each test, so each test starts with a fresh view
     * model and an empty form.
     */
    private val viewModel = InvoiceFormViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(), PlaceService(PlaceRepository(places)), invoiceService)

    @Test
    fun personalInvoiceIsSavedWithStateAndProvinceCodesOnlyOnceMandatoryFieldsAreFilled() {
        var handedOn: InvoiceData? = null
        // save returns an action instead of saving at once; each call checks the form as it is at
        // that moment.
        val save = viewModel.save { handedOn = it }

        // empty form: nothing saved, every mandatory field marked, optional and hidden ones not
        save()
        assertNull(invoiceService.selectedInvoice)
        // Reads each field's errorMessage, which holds the mandatory mark, while hasError is used
        // further down for format errors.
        val marks = viewModel.invoiceFormFieldsState.invoiceFields.associate { it.invoiceField to it.outlinedTextFieldState.errorMessage }
        assertEquals("*", marks[InvoiceField.FISCAL_CODE])
        assertEquals("*", marks[InvoiceField.PROVINCE])
        assertNull(marks[InvoiceField.VAT_CODE])
        // In the starting personal form the SDI code and the company title are hidden.
        assertFalse(entry(InvoiceField.SDI_CODE).isVisible)
        assertFalse(entry(InvoiceField.COMPANY_TITLE).isVisible)

        mapOf(
            InvoiceField.NAME to "Ada", InvoiceField.SURNAME to "Lovelace", InvoiceField.STREET to "Via Roma",
            InvoiceField.STREET_NUMBER to "1", InvoiceField.ZIP_CODE to "20100", InvoiceField.STATE to "Italia",
            InvoiceField.PROVINCE to "Milano", InvoiceField.CITY to "Milano",
        ).forEach { (field, text) -> type(field, text) }
        // Closing both dropdowns makes the form look the typed state and province names up in the
        // place list.
        entry(InvoiceField.STATE).onDismissRequest()
        entry(InvoiceField.PROVINCE).onDismissRequest()
        Thread.sleep(300) // the dismissed entries are resolved to a state and a province on IO

        // with Italy selected the fiscal code is checked; a wrong zip code is flagged too
        type(InvoiceField.FISCAL_CODE, "ABC")
        // With the state set to Italy, "ABC" fails the fiscal code check.
        assertTrue(entry(InvoiceField.FISCAL_CODE).outlinedTextFieldState.hasError)
        // Four digits are one short of the five-digit zip code typed before, so the field is
        // flagged.
        type(InvoiceField.ZIP_CODE, "2010")
        assertTrue(entry(InvoiceField.ZIP_CODE).outlinedTextFieldState.hasError)
        type(InvoiceField.ZIP_CODE, "20100")
        // A 16-character code passes the check, and the field's error clears.
        type(InvoiceField.FISCAL_CODE, "LVLDAA15T50F205X")
        assertFalse(entry(InvoiceField.FISCAL_CODE).outlinedTextFieldState.hasError)

        save()
        // The !! fails the test if this save did not go through.
        val saved = invoiceService.selectedInvoice!!
        assertEquals(InvoiceType.PERSONAL, saved.type)
        // The stored invoice keeps the codes, while the callback below gets the names as typed.
        assertEquals("IT" to "MI", saved.country to saved.province)
        assertEquals("Italia" to "Milano", handedOn!!.country to handedOn!!.province)
    }

    /** A state typed in full closes its one suggestion without a pick; the form is still saved and handed on. */
    @Test
    fun formWithATypedStateNotPickedFromTheListIsSaved() {
        var handedOn: InvoiceData? = null
        mapOf(
            InvoiceField.NAME to "Ada", InvoiceField.SURNAME to "Lovelace", InvoiceField.FISCAL_CODE to "LVLDAA15T50F205X",
            InvoiceField.STREET to "Via Roma", InvoiceField.STREET_NUMBER to "1", InvoiceField.ZIP_CODE to "20100",
            InvoiceField.STATE to "Italia", InvoiceField.PROVINCE to "Milano", InvoiceField.CITY to "Milano",
        ).forEach { (field, text) -> type(field, text) }
        // Typing the full name of the only state leaves its suggestion list closed.
        assertFalse(entry(InvoiceField.STATE).outlinedTextFieldState.isDropdownBoxExpanded)

        // The action is built and called in one go. No dropdown was dismissed here, and the save
        // still goes through.
        viewModel.save { handedOn = it }()
        assertEquals("Via Roma", invoiceService.selectedInvoice?.street)
        assertEquals("Ada", handedOn?.name)
    }

    @Test
    fun hiddenFieldsAreDroppedAndEmptyOptionalCodesAreNotSentToTheOrder() {
        // Every field gets text of the form x-NAME, except PEC and VAT code, which are left empty.
        val filled = InvoiceField.values().associateWith { "x-${it.name}" } + mapOf(InvoiceField.PEC to "", InvoiceField.VAT_CODE to "")
        // Built directly from entries, with no view model and no place lookup, so only the
        // entries' texts decide the results.
        val form = InvoiceFormFieldsState(false, false, true, "", true, filled.map { (field, text) -> state(field, text) }, emptyList())

        // a company needs its title, VAT number, PEC and SDI code: the empty ones keep it incomplete
        assertFalse(form.isFormFullFilled(InvoiceType.COMPANY))
        // For a company, getInvoiceData leaves name null and getHolder returns the company title.
        val company = form.getInvoiceData(InvoiceType.COMPANY)
        assertNull(company.name)
        assertEquals("x-COMPANY_TITLE", company.getHolder())

        // a private invoice needs neither, and leaves the company fields out
        assertTrue(form.isFormFullFilled(InvoiceType.PERSONAL))
        // toSagaInvoiceData joins name and surname with one space into the order's name, and maps
        // street and number to address and addressNumber.
        val order = form.getInvoiceData(InvoiceType.PERSONAL).toSagaInvoiceData("card")
        assertEquals("x-NAME x-SURNAME", order.name)
        assertEquals("x-STREET" to "x-STREET_NUMBER", order.address to order.addressNumber)
        // All three company codes are null: the company fields are dropped for a personal invoice,
        // and the empty VAT code and PEC are not sent.
        assertNull(order.companyCode)
        assertNull(order.vatNumber)
        assertNull(order.pec)

        // blank text does not fill a mandatory field
        val blankCity = InvoiceFormFieldsState(false, false, true, "", true, (filled + (InvoiceField.CITY to "  ")).map { (f, t) -> state(f, t) }, emptyList())
        assertFalse(blankCity.isFormFullFilled(InvoiceType.PERSONAL))
    }

    /**
     * single throws if a field has no entry or more than one, so every lookup also checks that the
     * fields are unique.
     */
    private fun entry(field: InvoiceField) = viewModel.invoiceFormFieldsState.invoiceFields.single { it.invoiceField == field }

    private fun type(field: InvoiceField, text: String) {
        // Feeds the text as the UI would, then waits until the entry's state shows it, so the
        // checks that follow see the updated form.
        entry(field).onValueChanged(TextFieldValue(text))
        awaitMain { entry(field).outlinedTextFieldState.value.text == text }
    }

    /**
     * An entry with no-op callbacks, holding the given text as its value and the field name as its
     * label.
     */
    private fun state(field: InvoiceField, text: String) = InvoiceFormEntryState(
        true, field, AutocompleteOutlinedTextFieldState(label = field.name, value = TextFieldValue(text)), {}, {}, {}
    )
}
