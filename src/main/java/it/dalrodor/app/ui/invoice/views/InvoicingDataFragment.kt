/*
 * Shows a user's invoicing records, split into a private list and a company list, as selectable
 * cards, and offers a form to add or edit one record. onCreateView reads the fragment arguments,
 * splits the incoming list and gives the same two list instances to InvoicingDataViewModel. It
 * then wires the form fields and draws the list page. While the form is open, a shared TextWatcher
 * unlocks the fields in a chain (country, then province, then city, then address, number and CAP)
 * and enables the confirm buttons. The confirm and delete handlers validate the form, change the
 * active list, call viewModel.saveDataOnDb and redraw the list once the save succeeds.
 * setStatesAndProvince must run before the form is opened, or the country and province lookups
 * stay empty.
 */
package it.dalrodor.app.ui.invoice.views

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.andreabaccega.formedittextvalidator.AlphaNumericValidator
import com.andreabaccega.formedittextvalidator.EmailValidator
import com.andreabaccega.formedittextvalidator.NumericValidator
import com.andreabaccega.formedittextvalidator.PersonFullNameValidator
import com.andreabaccega.formedittextvalidator.RegexpValidator
import com.andreabaccega.widget.FormEditText
import com.j256.ormlite.dao.Dao
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.FragmentInvoicingDataBinding
import it.dalrodor.app.model.AdapterElement
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.InvoiceDataList
import it.dalrodor.app.model.network.CityResponse
import it.dalrodor.app.model.network.Province
import it.dalrodor.app.model.network.State
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.invoice.models.InvoicingDataUIModel
import it.dalrodor.app.ui.invoice.viewModels.InvoicingDataViewModel
import it.dalrodor.app.validators.AutoCompleteValidator
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import java.util.Locale
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for every form button and the focus listener for every form field, so
 * onClick and onFocusChange tell sources apart by view id. pageState decides what onBack does.
 */
@AndroidEntryPoint
class InvoicingDataFragment : Hilt_InvoicingDataFragment(), View.OnClickListener,
    View.OnFocusChangeListener {

    //States and provinces
    private var states: List<State>? = null
    private var provinces: List<Province>? = null
    /**
     * Maps an upper-cased state name to its state code, so the lookup in getStateCode ignores
     * case: "italia" and "ITALIA" hit the same entry.
     */
    val statesMap = HashMap<String, String>()
    var stateNames: Array<String>? = null
    var provinceShortNames: Array<String>? = null
    /**
     * Province id and upper-cased short name pairs, sorted by name. loadCities dereferences this
     * with !!, so setStatesAndProvince must have run first.
     */
    private var provinceElements: ArrayList<AdapterElement>? = null

    /**
     * Together with invoiceDao, this gates updateDataset: with either one null, nothing is
     * reloaded or redrawn.
     */
    private var userId: String? = null
    private var binding: FragmentInvoicingDataBinding? = null
    /**
     * Every form field is assigned in onCreateView. Any watcher, validator or handler that reaches
     * them earlier fails on the uninitialised lateinit.
     */
    lateinit var nameField: FormEditText
    lateinit var surnameField: FormEditText
    lateinit var codeField: FormEditText
    lateinit var ivaField: FormEditText
    lateinit var addressField: FormEditText
    lateinit var numberField: FormEditText
    lateinit var capField: FormEditText
    lateinit var cityField: AutoCompleteTextView
    lateinit var countryField: AutoCompleteTextView
    lateinit var provinceField: AutoCompleteTextView
    lateinit var pecField: FormEditText
    lateinit var sdiField: FormEditText


    /**
     * confirmEdit and deleteInvoice remove this entry from the active list by equality. When it is
     * null, nothing is removed, so confirmEdit only appends.
     */
    var selectedInvoice: InvoiceData? = null

    /**
     * These instances are handed to the view model in onCreateView. Later changes mutate them in
     * place, so both sides keep seeing the same data.
     */
    private var privateInvoices : ArrayList<InvoiceData> = arrayListOf()
    private var companyInvoices: ArrayList<InvoiceData> = arrayListOf()

    @Inject
    lateinit var ssoService: ISSOService

    /**
     * confirmButton belongs to the add form. editConfirmButton is looked up inside
     * ll__invoice_data in addNewInvoice and stays null until then.
     */
    lateinit var confirmButton: Button
    var editConfirmButton: Button? = null
    /**
     * Root view kept so that handlers running after creation, including save observers, can redraw
     * the list or recolour cards. Several callers dereference it with !!.
     */
    var currentView: RelativeLayout? = null

    //Flags
    var pageState = PAGE_INVOICE_LIST
    var isPrivate = true
    private var fromProfile = false
    private var redTheme = false
    /**
     * Position of the selected card in the active list. It equals the card's view id, because
     * populateCards sets each id to the invoice's index.
     */
    private var selectedIndex = 0

    private var invoiceDao: Dao<InvoiceDataList, String>? = null
    /**
     * Toggled by the text watcher: true for Italy and false for any other valid country. When
     * false, a province is neither needed for completeness nor checked by isProvinceValid.
     */
    var provinceRequired = true

    /**
     * uiFieldCallback compares the combined name and surname length against this. For example, 50
     * + 31 = 81 sets hasError, while 50 + 30 does not.
     */
    private val maxNameLength = 80
    /**
     * Six letters, two digits, a letter, two digits, a letter, then either three digits and a
     * letter or two digits and two letters. It is applied to the fiscal code of private records in
     * Italy.
     */
    private val codeRegex = "^[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]((\\d{3}[A-Z])|(\\d{2}[A-Z]{2}))\$"
    /**
     * Eleven digits, optionally prefixed by IT. The (?xi) flags make the match case-insensitive
     * and ignore whitespace inside the pattern.
     */
    private val ivaRegex = "(?xi)^((IT)[0-9]{11})$|^([0-9]{11})$"
    /**
     * Accepts either of the two previous patterns. It is used on the code field of company
     * records.
     */
    private val codeOrIvaRegex = "(^[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]((\\d{3}[A-Z])|(\\d{2}[A-Z]{2}))\$|(?xi)^((IT)[0-9]{11})$|^([0-9]{11})$)"
    /**
     * Matches zero or more runs of seven alphanumerics, so an empty string and a 14-character
     * string both pass. validateForm only applies it to non-blank text.
     */
    private val sdiRegex = "^([a-zA-Z0-9]{7})*$"

    /**
     * Placeholder instance. onCreateView replaces it with one that holds the DAO, the user id and
     * the shared lists.
     */
    private var viewModel = InvoicingDataViewModel()

    /**
     * Publishes the current name, surname and the over-length flag. The text watcher reads
     * hasError from the same LiveData to keep the confirm buttons disabled.
     */
    private val uiFieldCallback = {
        val nameLen = (nameField.length() + surnameField.length())
        viewModel.invoicingDataUiModel.value = InvoicingDataUIModel(
            hasError = nameLen > maxNameLength,
            name = nameField.text.toString(),
            surname = surnameField.text.toString()
        )
    }

    /**
     * Attached to all twelve form fields. After any edit, it either enables the visible confirm
     * button or re-runs the field chain and disables the buttons.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // Company records need no surname or code. Private records need no IVA, PEC or SDI.
            val validFields = if (isPrivate) {
                isPrivateFieldNotEmpty()
            } else {
                isCompanyFieldNotEmpty()
            }
            // hasError counts only when it is exactly true, so a model not yet published does not
            // block the button.
            if (validFields && viewModel.invoicingDataUiModel.value?.hasError != true) {
                // confirmButton is visible only on the add form. Otherwise the edit form's button
                // is enabled, provided addNewInvoice has looked it up.
                if(confirmButton.isVisible) {
                    confirmButton.isEnabled = true
                    confirmButton.background?.mutate()?.clearColorFilter()
                } else if (editConfirmButton != null) {
                    editConfirmButton?.isEnabled = true
                    editConfirmButton?.background?.mutate()?.clearColorFilter()
                    confirmButton.background?.mutate()?.clearColorFilter()
                }
            } else {
                // The chain below runs only while the form is incomplete or the name is too long.
                // A complete form leaves the enabled state of each field as it is.
                if (isCountryValid()) {
                    if (isItalianCountry()) {
                        provinceField.isEnabled = true
                        provinceRequired = true
                    } else {
                        provinceField.isEnabled = true
                        // The clear happens while the field is enabled and only when there is
                        // text, which limits how often this watcher is re-entered through setText.
                        if(provinceField.text.toString().isNotEmpty()) provinceField.setText("")
                        provinceField.isEnabled = false
                        cityField.setAdapter(null)
                        cityField.setValidator(AutoCompleteValidator(null))
                        cityField.isEnabled = true
                        provinceRequired = false
                    }
                    updateCardColors()
                } else {
                    provinceField.isEnabled = false
                    cityField.isEnabled = false
                    addressField.isEnabled = false
                    capField.isEnabled = false
                    numberField.isEnabled = false
                    updateCardColors()
                }
                // isProvinceValid is false whenever no province is required. The else-if therefore
                // stops a foreign country from re-locking the city it just unlocked.
                if (isProvinceValid()) {
                    // Cities are fetched only while the city field is locked. A successful
                    // response enables it, and from then on this call is skipped.
                    if (!cityField.isEnabled) {
                        loadCities(provinceField.text.toString())
                    }
                } else if (provinceRequired) {
                    cityField.isEnabled = false
                    addressField.isEnabled = false
                    capField.isEnabled = false
                    numberField.isEnabled = false
                    updateCardColors()
                }
                // A city that is non-empty and accepted by its validator unlocks address, number
                // and CAP.
                if (isCityValid()) {
                    addressField.isEnabled = true
                    capField.isEnabled = true
                    numberField.isEnabled = true
                    updateCardColors()
                }
                // Reached on every incomplete edit. It disables and tints whichever confirm button
                // is shown.
                if(confirmButton.isVisible) {
                    confirmButton.isEnabled = false
                    confirmButton.background?.mutate()?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.transparent_white
                        ), PorterDuff.Mode.MULTIPLY
                    )
                } else {
                    editConfirmButton?.isEnabled = false
                    editConfirmButton?.background?.mutate()?.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.transparent_white
                        ), PorterDuff.Mode.MULTIPLY
                    )
                }
            }
        }
    }

    // region VALIDATION

    // True when the field holds no text
    private fun FormEditText.isEmpty(): Boolean = text.toString().isEmpty()

    /**
     * Empty text is invalid. Otherwise the field's validator decides, and a field with no
     * validator counts as valid.
     */
    private fun isCityValid(): Boolean {
        return if (cityField.text.toString().isNotEmpty()) {
            // The city validator is given the city text.
            return cityField.validator?.isValid(cityField.text.toString()) ?: true
        } else {
            false
        }
    }

    /**
     * Same rule as isCityValid, applied to the country text and its validator.
     */
    private fun isCountryValid(): Boolean {
        return if (countryField.text.toString().isNotEmpty()) {
            return countryField.validator?.isValid(countryField.text.toString()) ?: true
        } else {
            false
        }
    }

    /**
     * Case-insensitive: "Italia" upper-cases to "ITALIA" and matches. The code "IT" does not match
     * here.
     */
    private fun isItalianCountry(): Boolean {
        return countryField.text.toString().uppercase(Locale.ROOT) == ITALY_COUNTRY
    }

    /**
     * Returns false whenever no province is required, even if the field holds text. Otherwise it
     * applies the same empty and validator rule as the city.
     */
    private fun isProvinceValid(): Boolean {
        return if (!provinceRequired) {
            false
        } else if (provinceField.text.toString().isNotEmpty()) {
            return provinceField.validator?.isValid(provinceField.text.toString()) ?: true
        } else false
    }

    /**
     * The first empty mandatory field ends the check. A company then needs an IVA and at least one
     * of SDI or PEC. For example: SDI empty, PEC "x" and IVA "y" gives true; SDI and PEC both
     * empty gives false.
     */
    private fun isCompanyFieldNotEmpty(): Boolean {
        return when (true) {
            nameField.isEmpty() -> false
            addressField.isEmpty() -> false
            numberField.isEmpty() -> false
            capField.isEmpty() -> false
            cityField.text.toString().isEmpty() -> false
            countryField.text.toString().isEmpty() -> false
            (provinceRequired && provinceField.text.toString().isEmpty()) -> false
            sdiField.isEmpty() -> {
                if (pecField.isEmpty()) {
                    false
                } else {
                    !ivaField.isEmpty()
                }
            }
            else -> {
                !ivaField.isEmpty()
            }
        }
    }

    /**
     * Name, surname, fiscal code and the address block are mandatory. The province counts only
     * while provinceRequired is true.
     */
    private fun isPrivateFieldNotEmpty(): Boolean {
        return when (true) {
            nameField.isEmpty() -> false
            surnameField.isEmpty() -> false
            codeField.isEmpty() -> false
            addressField.isEmpty() -> false
            numberField.isEmpty() -> false
            capField.isEmpty() -> false
            cityField.text.toString().isEmpty() -> false
            countryField.text.toString().isEmpty() -> false
            provinceRequired -> {
                provinceField.text.toString().isNotEmpty()
            }
            else -> {
                true
            }
        }
    }

    // endregion

    // region DELEGATES

    fun bindListeners()  {
        // Every form field reports focus changes to onFocusChange, which validates the field when
        // it loses focus.
        val formFields: List<View> = listOf(
            nameField, surnameField, codeField, ivaField, addressField,
            numberField, capField, cityField, countryField, provinceField,
            pecField, sdiField
        )
        formFields.forEach { it.onFocusChangeListener = this }

        val textFields: List<TextView> = listOf(
            nameField, surnameField, codeField, ivaField, addressField,
            numberField, capField, cityField, countryField, provinceField,
            pecField, sdiField
        )
        textFields.forEach { it.addTextChangedListener(textWatcher) }

        // Name and surname also feed uiFieldCallback through the view model's watcher wrapper,
        // which keeps the length check current.
        nameField.addTextChangedListener(viewModel.applyToWatcher(uiFieldCallback))
        surnameField.addTextChangedListener(viewModel.applyToWatcher(uiFieldCallback))

        // Each auto-complete field gets its own item-click listener, and each listener holds this
        // fragment.
        countryField.onItemClickListener = CountryItemClickListener(this)
        provinceField.onItemClickListener = ProvinceItemClickListener(this)
        cityField.onItemClickListener = CityItemClickListener(this)
    }

    /**
     * Returns null when the country text matches no known state name. An "IT" found anywhere in
     * the IVA is removed, so "IT12345678901" becomes "12345678901". Surname is null, the SDI comes
     * from its field and isPrivate is false.
     */
    internal fun buildCompanyInvoice(): InvoiceData? {
        val stateCode = getStateCode(countryField.text.toString())

        return if (stateCode != null) {
            var iva = ivaField.text.toString()
            if (iva.contains("IT")) {
                iva = iva.replace("IT", "")
            }

            InvoiceData(
                nameField.text.toString(),
                null,
                codeField.text.toString(),
                iva,
                addressField.text.toString(),
                numberField.text.toString(),
                capField.text.toString(),
                cityField.text.toString(),
                provinceField.text.toString(),
                stateCode,
                pecField.text.toString(),
                sdiField.text.toString(),
                false
            )
        } else {
            null
        }
    }

    /**
     * Mirrors buildCompanyInvoice, but keeps the surname, stores a fixed seven-character constant
     * in place of the SDI field and marks the record private.
     */
    internal fun buildPrivateInvoice(): InvoiceData? {
        val stateCode = getStateCode(countryField.text.toString())

        return if (stateCode != null) {
            var iva = ivaField.text.toString()
            if (iva.contains("IT")) {
                iva = iva.replace("IT", "")
            }

            InvoiceData(
                nameField.text.toString(),
                surnameField.text.toString(),
                codeField.text.toString(),
                iva,
                addressField.text.toString(),
                numberField.text.toString(),
                capField.text.toString(),
                cityField.text.toString(),
                provinceField.text.toString(),
                stateCode,
                pecField.text.toString(),
                "0000000",
                true
            )
        } else {
            null
        }
    }

    // endregion

    // region INTERNAL UTILS METHODS

    fun updateCardColors() {
        // Paints each address-chain card white when its field is enabled and lavender grey when it
        // is locked. It does nothing before currentView is set, and a card id missing from the
        // layout is skipped.
        currentView?.let {
            it.findViewById<CardView>(R.id.cv__invoice_province)?.setCardBackgroundColor(if (provinceField.isEnabled) ContextCompat.getColor(
                requireContext(),
                R.color.white
            ) else ContextCompat.getColor(requireContext(), R.color.lavender_grey))
            it.findViewById<CardView>(R.id.cv__invoice_city)?.setCardBackgroundColor(if (cityField.isEnabled) ContextCompat.getColor(
                requireContext(),
                R.color.white
            ) else ContextCompat.getColor(requireContext(), R.color.lavender_grey))
            it.findViewById<CardView>(R.id.cv__invoice_address)?.setCardBackgroundColor(if (addressField.isEnabled) ContextCompat.getColor(
                requireContext(),
                R.color.white
            ) else ContextCompat.getColor(requireContext(), R.color.lavender_grey))
            it.findViewById<CardView>(R.id.cv__invoice_cap)
                ?.setCardBackgroundColor(if (capField.isEnabled) ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                ) else ContextCompat.getColor(requireContext(), R.color.lavender_grey))
            it.findViewById<CardView>(R.id.cv__invoice_number)
                ?.setCardBackgroundColor(if (numberField.isEnabled) ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                ) else ContextCompat.getColor(requireContext(), R.color.lavender_grey))
        }
    }

    fun loadCities(province: String) {
        // Province names are upper-cased short names. A name with no match falls back to id 0
        // instead of failing.
        val provinceItem = provinceElements!!.filter { it.name == province }
        val provinceId = if (provinceItem.isNotEmpty()) provinceItem[0].id else 0

        try {
            // The request runs asynchronously. The callback below is the only place the city
            // adapter and validator are built from server data.
            val call = TNApplication.instance.restInterface.getCitiesByProvinceId(provinceId)
            call.enqueue(object : Callback<List<CityResponse>> {
                override fun onResponse(
                    call: Call<List<CityResponse>>,
                    response: Response<List<CityResponse>>
                ) {
                    // Names are upper-cased and sorted before use. The same array feeds both the
                    // dropdown and AutoCompleteValidator, so only listed cities validate.
                    if (response.isSuccessful && response.body() != null) {
                        val citiesList = response.body()!!
                        val citiesNames =
                            citiesList.map { it.name.uppercase(Locale.ROOT) }.sorted()
                        val citiesArray = citiesNames.toTypedArray()
                        val adapter: ArrayAdapter<String> =
                            ArrayAdapter(
                                requireContext(),
                                android.R.layout.select_dialog_item,
                                citiesArray
                            )
                        cityField.setAdapter(adapter)
                        cityField.setValidator(AutoCompleteValidator(citiesArray))
                        cityField.threshold = 1
                        cityField.isEnabled = true
                        updateCardColors()
                    } else {
                        // An unsuccessful or empty response leaves the city field locked and shows
                        // the generic error dialog.
                        showConnectionError()
                    }
                }

                override fun onFailure(call: Call<List<CityResponse>>, t: Throwable) {
                    showConnectionError()
                }
            })
        } catch (e: Exception) {
            showConnectionError()
        }
    }

    /**
     * Case-insensitive lookup: "italia" finds the code stored under "ITALIA". An unknown name
     * returns null, which makes both build methods return null.
     */
    private fun getStateCode(state: String): String? {
        val stateUpperCase = state.uppercase(Locale.ROOT)
        return if (statesMap.keys.contains(stateUpperCase)) {
            statesMap[stateUpperCase]
        } else {
            null
        }
    }

    private fun validateForm(): Boolean {
        var modulesValidation = false
        // Exact, case-sensitive comparison with "ITALIA" or "IT". Italian-specific patterns are
        // only applied when this is true.
        val isValidCountry = countryField.text.toString() == ITALY_COUNTRY || countryField.text.toString() == ITALY_CODE
        // && short-circuits, so when the address fails, number and CAP are not tested and show no
        // error.
        val modulesResult = addressField.testValidity() && numberField.testValidity() && capField.testValidity()
        // Private record: the PEC must be an email only when filled. The fiscal code must match
        // codeRegex in Italy. The IVA is checked only when filled and the country is Italy.
        if (isPrivate) {
            val result = if(!pecField.text.isNullOrBlank()) {
                pecField.addValidator(
                    EmailValidator(
                        getString(R.string.invalid_value)
                    )
                )
                pecField.testValidity()
            } else {
                true
            }
            val result2 = if(isValidCountry) {
                codeField.addValidator(
                    RegexpValidator(
                        resources.getString(R.string.invalid_value),
                        codeRegex
                    )
                )
                codeField.testValidity()
            } else {
                true
            }
            // validateForm adds a new validator to the field on each call, and testValidity then
            // runs every validator the field holds.
            val result3 = if(!ivaField.text.isNullOrBlank() && isValidCountry) {
                ivaField.addValidator(
                    RegexpValidator(
                        getString(R.string.invalid_value),
                        ivaRegex
                    )
                )
                ivaField.testValidity()
            } else {
                true
            }
            val result4 = nameField.testValidity() && surnameField.testValidity()
            modulesValidation = result4 && modulesResult && result && result2 && result3
        } else {
            // Company record: the code is optional, but in Italy it must be a fiscal code or an
            // IVA. The IVA must match ivaRegex in Italy.
            val result4 = if(!codeField.text.isNullOrBlank() && isValidCountry) {
                codeField.addValidator(
                    RegexpValidator(
                        resources.getString(R.string.invalid_value),
                        codeOrIvaRegex
                    )
                )
                codeField.testValidity()
            } else {
                true
            }
            val result5 = if(isValidCountry) {
                ivaField.addValidator(
                    RegexpValidator(
                        getString(R.string.invalid_value),
                        ivaRegex
                    )
                )
                ivaField.testValidity()
            } else {
                true
            }
            // A blank PEC counts as false here, so the company check below needs a valid PEC or a
            // valid SDI.
            val result = if(!pecField.text.isNullOrBlank()) {
                pecField.addValidator(
                    EmailValidator(
                        getString(R.string.invalid_value)
                    )
                )
                pecField.testValidity()
            } else {
                false
            }
            val result6 = if(!sdiField.text.isNullOrBlank()) {
                sdiField.addValidator(
                    RegexpValidator(
                        getString(R.string.invalid_value),
                        sdiRegex
                    )
                )
                sdiField.testValidity()
            } else {
                result
            }
            modulesValidation = nameField.testValidity() && result4 && modulesResult && (result || result6) && result5
        }
        return modulesValidation
    }

    /**
     * Has no effect when opened from the profile. Otherwise it greys every radio button in the
     * layout and then checks this card with the theme colour.
     */
    fun selectCard(view: View, layout: LinearLayout) {
        if (!fromProfile) {
            for (i in 0 until layout.childCount) {
                layout.getChildAt(i).let { child ->
                    child.findViewById<RadioButton>(R.id.rb__invoice_card).isChecked = false
                    child.findViewById<RadioButton>(R.id.rb__invoice_card).buttonTintList =
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.lavender_grey
                        )
                }
            }
            view.findViewById<RadioButton>(R.id.rb__invoice_card).isChecked = true
            view.findViewById<RadioButton>(R.id.rb__invoice_card).buttonTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    if (redTheme) R.color.red_mpx else R.color.green
                )
            // The card id is the invoice's list position, as set in populateCards.
            selectedIndex = view.id
        }
    }

    // endregion

    // region ACTIVITY RETURN METHODS

    private fun returnResult() {
        // The selected entry is attached only when selectedIndex falls inside the active list.
        // Both full lists are always returned, so the caller receives every edit made here.
        val dataList = if(isPrivate) privateInvoices else companyInvoices
        val intent = Intent()
        if (dataList.isNotEmpty() && dataList.size > selectedIndex) {
            intent.putExtra(
                "ARG_INDEX_SELECTED_DATA_INVOICE",
                selectedIndex
            )
            intent.putExtra("ARG_SELECTED_DATA_INVOICE", dataList[selectedIndex])
        }

        intent.putExtra("ARG_UPDATED_PRIVATE_INVOICE_LIST", privateInvoices)
        intent.putExtra("ARG_UPDATED_COMPANY_INVOICE_LIST", companyInvoices)

        (activity as InvoicingDataActivity).setResult(Activity.RESULT_OK, intent)
        (activity as InvoicingDataActivity).finish()
    }

    // endregion

    // region BIND VIEW

    private fun populateCards(data: ArrayList<InvoiceData>, layout: LinearLayout) {
        // Builds one card per invoice. The name includes the surname when there is one, and the
        // code falls back to pIva() when the fiscal code is blank.
        for (invoice in data) {
            val inflater = LayoutInflater.from(context)
            val invoiceCard: View =
                inflater.inflate(R.layout.item__user_invoice_data_card, layout, false)
            invoiceCard.findViewById<TextView>(R.id.tv__user_name).let {
                if (invoice.surname != null) {
                    it.text = "${invoice.name} ${invoice.surname}"
                } else {
                    it.text = invoice.name
                }
            }
            invoiceCard.findViewById<TextView>(R.id.tv__fiscal_code).let {
                val code = invoice.fiscalCode.ifBlank {
                    invoice.pIva()
                }
                it.text = code
            }

            invoiceCard.findViewById<TextView>(R.id.tv__address).let {
                // The province appears in parentheses only when it is present and non-empty, so
                // foreign addresses skip it.
                it.text = if (invoice.province != null && invoice.province!!.isNotEmpty()) {
                    "${invoice.address} ${invoice.addressNumber}, CAP ${invoice.CAP}, ${invoice.city} (${invoice.province}), ${invoice.country}"
                } else {
                    "${invoice.address} ${invoice.addressNumber}, CAP ${invoice.CAP}, ${invoice.city}, ${invoice.country}"
                }
            }

            invoiceCard.findViewById<TextView>(R.id.tv__edit_section_title)
                .setTextColor(ContextCompat.getColor(requireContext(), if (redTheme) R.color.red_mpx else R.color.green))

            // indexOf returns the first equal element, so two equal invoices would both get the
            // first index as their id.
            invoiceCard.id = data.indexOf(invoice)

            if (fromProfile) {
                invoiceCard.findViewById<RadioButton>(R.id.rb__invoice_card).visibility =
                    View.INVISIBLE
            }

            // Tapping the card and tapping its edit area go to separate listeners. The edit
            // listener also receives the list and the card.
            invoiceCard.setOnClickListener(InvoiceMenuClickListener(this, layout))

            invoiceCard.findViewById<LinearLayout>(R.id.ll__edit_invoice_data)
                .setOnClickListener(EditInvoiceClickListener(this, data, invoiceCard))
            layout.addView(invoiceCard)
            // Restores the highlight on the card at selectedIndex after a redraw.
            if (selectedIndex == data.indexOf(invoice)) {
                selectCard(invoiceCard, layout)
            }
        }
    }

    // endregion

    // region DIALOGS

    private fun showConnectionError() {
        // Guarded because the network callback in loadCities can fire after the fragment is
        // detached, when getString and childFragmentManager are unusable.
        if (context != null && isAdded) {
            val errorDialog = CustomInfoDialog.newInstance(
                getString(R.string.GenericErrorTitle),
                getString(R.string.GenericErrorMessage),
                getString(R.string.GenericErrorOk),
                null,
                null
            )
            errorDialog.isCancelable = true
            errorDialog.show(childFragmentManager, "connection_problem")
        }
    }

    /**
     * With close set, confirming the dialog runs onBack. The dialog cannot be dismissed any other
     * way.
     */
    private fun showErrorDialog(message: String, close: Boolean) {
        val errorDialog = CustomInfoDialog.newInstance(
            getString(R.string.GenericErrorTitle),
            message,
            getString(R.string.GenericErrorOk),
            null,
            null
        )
        if (close) {
            errorDialog.setDialogListener(object : CustomInfoDialog.CustomDialogListener {
                override fun onConfirm() {
                    onBack()
                }

                override fun onCancel() {
                }

                override fun onNeutral() {
                }
            })
        }
        errorDialog.isCancelable = false
        errorDialog.show(childFragmentManager, "invoicing error dialog")

    }

    // endregion

    // region BUTTON CLICK HANDLERS

    private fun showInvoiceList(view: View) {
        // Switches to the list page, restores the tab bar and title, and rebuilds the cards for
        // the active list.
        pageState = PAGE_INVOICE_LIST

        view.findViewById<RelativeLayout>(R.id.rl__invoice_list).visibility = View.VISIBLE
        view.findViewById<ScrollView>(R.id.sv__add_invoice_data).visibility = View.GONE
        val list = view.findViewById<LinearLayout>(R.id.ll__invoice_list)
        (activity as InvoicingDataActivity).setToolbarTitle(getString(R.string.InvoiceTitle))
        (activity as InvoicingDataActivity).setTabVisibility(true)
        // The old cards are dropped first, since populateCards only appends.
        list.removeAllViews()

        val dataList = if(isPrivate) privateInvoices else companyInvoices

        // An empty list shows the placeholder image and texts and hides the card container.
        if (dataList.isEmpty()) {
            view.findViewById<ImageView>(R.id.iv__no_invoice).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv__no_invoice).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv__no_invoice_description).visibility = View.VISIBLE
            list.visibility = View.GONE
        } else {
            view.findViewById<ImageView>(R.id.iv__no_invoice).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv__no_invoice).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv__no_invoice_description).visibility = View.GONE
            list.visibility = View.VISIBLE
            populateCards(dataList, list)
        }

        view.findViewById<Button>(R.id.b__add_new_invoice).setOnClickListener(this)
        // From the profile there is nothing to pick, so the confirm-selection button is hidden.
        if (!fromProfile) {
            view.findViewById<Button>(R.id.b__confirm_user_card).visibility = View.VISIBLE
            view.findViewById<Button>(R.id.b__confirm_user_card).setOnClickListener(this)
        } else {
            view.findViewById<Button>(R.id.b__confirm_user_card).visibility = View.GONE
        }
    }

    /**
     * On the list page it leaves the screen: it just finishes when opened from the profile,
     * otherwise it returns the result. On the add or update page it goes back to the list.
     */
    fun onBack() {
        if (pageState == PAGE_INVOICE_LIST) {
            if (fromProfile) {
                (activity as InvoicingDataActivity).finish()
            } else {
                returnResult()
            }
        } else if (pageState == PAGE_INVOICE_ADD || pageState == PAGE_INVOICE_UPDATE) {
            currentView?.let { showInvoiceList(it) }
        }
    }

    /**
     * Ids not listed here are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.b__add_new_invoice -> addNewInvoice()
            R.id.b__confirm_edit_invoice_data -> confirmEdit()
            R.id.b__confirm_invoice_data -> confirmInvoice()
            R.id.b__confirm_user_card -> confirmUserCard()
            R.id.b__delete_invoice_data -> deleteInvoice()
        }
    }

    /**
     * The edited record replaces the selected one by removal followed by append, so it moves to
     * the end of its list and its index changes. The list is redrawn only after the save reports
     * SUCCESS.
     */
    private fun confirmEdit() {
        if (validateForm()) {
            if (isPrivate) {
                val invoice = buildPrivateInvoice()
                if (invoice != null) {
                    selectedInvoice?.let {
                        if (privateInvoices.contains(it)) {
                            privateInvoices.remove(it)
                        }
                    }
                    privateInvoices.add(invoice)
                    viewModel.saveDataOnDb().observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                showInvoiceList(currentView!!)
                            }
                            else -> {
                                showErrorDialog(getString(R.string.UnavailableServiceErrorMessage), true)
                            }
                        }
                    }
                } else {
                    showErrorDialog(getString(R.string.UnavailableServiceErrorMessage), true)
                }
            } else {
                val invoice = buildCompanyInvoice()
                if (invoice != null) {
                    selectedInvoice?.let {
                        if (companyInvoices.contains(it)) {
                            companyInvoices.remove(it)
                        }
                    }
                    companyInvoices.add(invoice)
                    viewModel.saveDataOnDb().observe(viewLifecycleOwner) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                showInvoiceList(currentView!!)
                            }
                            else -> {
                                showErrorDialog(getString(R.string.UnavailableServiceErrorMessage), true)
                            }
                        }
                    }
                } else {
                    showErrorDialog(getString(R.string.UnavailableServiceErrorMessage), true)
                }
            }
        } else {
            showErrorDialog(getString(R.string.MissingDataErrorMessageMessage), false)
        }
    }

    /**
     * The record goes to the list that matches its own isPrivate flag. When the build returns
     * null, nothing is added, saved or reported.
     */
    private fun confirmInvoice() {
        if (validateForm()) {
            val invoice = if (isPrivate) buildPrivateInvoice() else buildCompanyInvoice()
            if (invoice != null) {
                invoice.let {
                    if (it.isPrivate) {
                        privateInvoices.add(it)
                    } else {
                        companyInvoices.add(it)
                    }
                }
                viewModel.saveDataOnDb().observe(viewLifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            currentView?.let { view ->
                                showInvoiceList(view)
                            }
                        }
                        else -> {
                            showErrorDialog(getString(R.string.UnavailableServiceErrorMessage), true)
                        }
                    }
                }
            }
        } else {
            showErrorDialog(getString(R.string.MissingDataErrorMessageMessage), false)
        }
    }

    /**
     * Starts the save and leaves right away, without waiting. The observer only reacts to an ERROR
     * status.
     */
    private fun confirmUserCard() {
        viewModel.saveDataOnDb().observe(viewLifecycleOwner) {
            if (it.status == Status.ERROR) {
                showErrorDialog(getString(R.string.UnavailableServiceErrorMessage), true)
            }
        }
        if (fromProfile) {
            (activity as InvoicingDataActivity).finish()
        } else {
            returnResult()
        }
    }

    /**
     * Removes the selected record from the active list, if present, then saves and redraws on
     * success.
     */
    private fun deleteInvoice() {
        val dataList = if(isPrivate) privateInvoices else companyInvoices
        selectedInvoice?.let {
            if (dataList.contains(it)) {
                dataList.remove(it)
            }
        }
        viewModel.saveDataOnDb().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    currentView?.let { view ->
                        showInvoiceList(view)
                    }
                }
                else -> {
                    showErrorDialog(getString(R.string.UnavailableServiceErrorMessage), true)
                }
            }
        }
    }

    /**
     * Needs currentView, so it must run after onCreateView. It resets the form for a new record
     * and switches to the add page.
     */
    private fun addNewInvoice() {
        val view = currentView!!
        pageState = PAGE_INVOICE_ADD
        (activity as InvoicingDataActivity).setToolbarTitle(getString(R.string.AddInvoiceTitle))
        (activity as InvoicingDataActivity).setTabVisibility(false)
        val editInvoice = view.findViewById<LinearLayout>(R.id.ll__invoice_data)
        val deleteButton = editInvoice.findViewById<Button>(R.id.b__delete_invoice_data)
        editConfirmButton = editInvoice.findViewById<Button>(R.id.b__confirm_edit_invoice_data)
        // Clears every text field that is the first child of a card, whether the card sits
        // directly under the form or one LinearLayout deeper.
        for (i in 0..editInvoice.childCount) {
            val linearChild = editInvoice.getChildAt(i)
            if(linearChild is CardView) {
                clearText(linearChild.getChildAt(0))
            }
            if(linearChild is LinearLayout) {
                for (j in 0..linearChild.childCount) {
                    val cardviewChild = linearChild.getChildAt(j)
                    if(cardviewChild is CardView) {
                        clearText(cardviewChild.getChildAt(0))
                    }
                }
            }
        }

        // The add form uses confirmButton only. The edit and delete buttons are hidden.
        confirmButton.visibility = View.VISIBLE
        editConfirmButton?.visibility = View.GONE
        deleteButton.visibility = View.GONE
        view.findViewById<RelativeLayout>(R.id.rl__invoice_list).visibility = View.GONE
        view.findViewById<ScrollView>(R.id.sv__add_invoice_data).visibility = View.VISIBLE
        // Private records hide the IVA and SDI blocks. Company records hide the surname and
        // retitle the name, code, IVA and PEC labels.
        if (isPrivate) {
            editInvoice.findViewById<TextView>(R.id.tv__invoice_iva_title).visibility = View.GONE
            ivaField.visibility = View.GONE
            editInvoice.findViewById<CardView>(R.id.cv__invoice_iva).visibility = View.GONE

            // Name and Fiscal Code
            editInvoice.findViewById<TextView>(R.id.tv__invoice_name_title).text =
                    getString(R.string.NameInvoiceTitle)
            nameField.hint = "es. Mario"
            codeField.hint = "es. RSSMRA75L01H501A"

            editInvoice.findViewById<TextView>(R.id.tv__invoice_sdi_title).visibility =
                    View.GONE
            editInvoice.findViewById<CardView>(R.id.cv__invoice_sdi).visibility = View.GONE
        } else {
            // Company Name and IVA
            editInvoice.findViewById<TextView>(R.id.tv__invoice_name_title).text =
                    getString(R.string.CompanyInvoiceTitle)
            nameField.hint = "es. Esempio SRL"
            codeField.hint = "es. RSSMRA75L01H501A"

            editInvoice.findViewById<TextView>(R.id.tv__invoice_sdi_title).visibility =
                View.VISIBLE
            editInvoice.findViewById<CardView>(R.id.cv__invoice_sdi).visibility = View.VISIBLE

            editInvoice.findViewById<TextView>(R.id.tv__invoice_surname_title).visibility = View.GONE
            editInvoice.findViewById<CardView>(R.id.cv__invoice_surname).visibility = View.GONE

            editInvoice.findViewById<TextView>(R.id.tv__invoice_iva_title).text =
                getString(R.string.VatCompanyInvoiceTitle)
            editInvoice.findViewById<TextView>(R.id.tv__invoice_code_title).text = 
                getString(R.string.TaxCodeCompanyInvoice)

            editInvoice.findViewById<TextView>(R.id.tv__invoice_pec_title).text =
                getString(R.string.PecCompanyInvoiceTitle)
        }

        // The country and province dropdowns and their validators are installed only once
        // setStatesAndProvince has supplied the names.
        if (stateNames != null && provinceShortNames != null) {
            val statesAdapter: ArrayAdapter<String> =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.select_dialog_item,
                    stateNames!!
                )
            val provinceAdapter: ArrayAdapter<String> =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.select_dialog_item,
                    provinceShortNames!!
                )
            countryField.setAdapter(statesAdapter)
            countryField.setValidator(AutoCompleteValidator(stateNames))

            provinceField.setAdapter(provinceAdapter)
            provinceField.setValidator(AutoCompleteValidator(provinceShortNames))
        }
        // Everything after the country starts locked, and the text watcher unlocks fields as the
        // chain fills in.
        provinceField.isEnabled = false
        cityField.isEnabled = false
        addressField.isEnabled = false
        numberField.isEnabled = false
        capField.isEnabled = false
        updateCardColors()
        // Runs on each opening of the add form, attaching listeners to the fields again.
        bindListeners()
        confirmButton.isEnabled = false
        confirmButton.background?.mutate()?.setColorFilter(
            ContextCompat.getColor(
                view.context,
                R.color.transparent_white
            ), PorterDuff.Mode.MULTIPLY
        )
        confirmButton.setOnClickListener(this)
    }

    /**
     * Only form text fields and auto-complete fields are cleared; any other view is left alone.
     */
    private fun clearText(view: View?) {
        if( view is FormEditText) view.setText("")
        if( view is AutoCompleteTextView) view.setText("")
    }

    // endregion

    // region LIFECYCLE METHODS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInvoicingDataBinding.inflate(inflater, container, false)
        val view = binding!!.root

        // A missing list gives two empty lists. The boolean and int flags default to the values
        // shown when their keys are absent.
        val invoicesList = arguments?.getSerializable("ARG_INVOICE_DATA_LIST") as ArrayList<InvoiceData>?
        isPrivate = arguments?.getBoolean("ARG_IS_PRIVATE") ?: true
        fromProfile = arguments?.getBoolean("ARG_IS_FROM_PROFILE") ?: false
        redTheme = arguments?.getBoolean("ARG_RED_THEME") ?: false

        // getInt returns 0 when the key was not stored, which happens when newInstance got no
        // selectedTab.
        selectedIndex = arguments?.getInt("ARG_INDEX_SELECTED_DATA_INVOICE") ?: 0
        privateInvoices = invoicesList?.filter { it.isPrivate }.orEmpty().toCollection(arrayListOf())
        companyInvoices = invoicesList?.filter { !it.isPrivate }.orEmpty().toCollection(arrayListOf())

        invoiceDao = (requireActivity().application as TNApplication).getDao(
            InvoiceDataList::class.java
        )

        userId = ssoService.legacyUserId
        // The view model gets the same two list instances the fragment mutates, so a save sees
        // every change.
        viewModel = InvoicingDataViewModel(invoiceDao, userId, privateInvoices, companyInvoices)

        nameField = binding!!.evInvoiceName
        surnameField = binding!!.evInvoiceSurname
        codeField = view.findViewById<View>(R.id.ev__invoice_code) as FormEditText
        ivaField = view.findViewById<View>(R.id.ev__invoice_iva) as FormEditText
        addressField = view.findViewById<View>(R.id.ev__invoice_address) as FormEditText
        numberField = view.findViewById<View>(R.id.ev__invoice_number) as FormEditText
        capField = view.findViewById<View>(R.id.ev__invoice_cap) as FormEditText
        pecField = view.findViewById<View>(R.id.ev__invoice_pec) as FormEditText
        sdiField = view.findViewById<View>(R.id.ev__invoice_sdi) as FormEditText
        cityField = view.findViewById<View>(R.id.ev__invoice_city) as AutoCompleteTextView
        // Suggestions appear after the first typed character.
        cityField.threshold = 1
        countryField = view.findViewById<View>(R.id.ev__invoice_country) as AutoCompleteTextView
        countryField.threshold = 1
        provinceField = view.findViewById<View>(R.id.ev__invoice_province) as AutoCompleteTextView
        provinceField.threshold = 1

        // These validators are added once per view creation. validateForm adds the
        // context-dependent ones later.
        capField.addValidator(NumericValidator(getString(R.string.invalid_value)))
        nameField.addValidator(AlphaNumericValidator(getString(R.string.invalid_value)))
        surnameField.addValidator(PersonFullNameValidator(getString(R.string.invalid_value)))
        numberField.addValidator(AlphaNumericValidator(getString(R.string.invalid_value)))

        currentView = view
        confirmButton = view.findViewById<Button>(R.id.b__confirm_invoice_data)
        // The screen always opens on the list page.
        showInvoiceList(currentView!!)
        return view
    }

    /**
     * When a field loses focus, it is validated. The IVA is skipped for private records and the
     * code for company records, because those fields are hidden or optional there.
     */
    override fun onFocusChange(view: View?, focused: Boolean) {
        if (view is FormEditText && !focused) {
            if( !(view.id == R.id.ev__invoice_iva && isPrivate)
                &&
                !(view.id == R.id.ev__invoice_code && !isPrivate)
            ) {
                view.testValidity()
            }
        }

        if (view is AutoCompleteTextView && !focused) {
            // Uses the validator set by addNewInvoice or loadCities. When the text is rejected,
            // the platform replaces it with the validator's fixText result.
            view.performValidation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.invoicingDataUiModel.observe(viewLifecycleOwner, UiFieldObserver(this))
    }

    // endregion

    // region UTIL METHODS

    fun setStatesAndProvince(states: List<State>, provinces: List<Province>) {
        // States are keyed by upper-cased name, so a repeated name keeps only the last code.
        // stateNames follows HashMap key order, while provinceShortNames keeps input order.
        this.states = states
        this.provinces = provinces
        val statesResponse: List<State> = this.states!!
        statesResponse.forEach {
            statesMap[it.name.uppercase(Locale.ROOT)] = it.stateCode
        }
        stateNames = statesMap.keys.toTypedArray()
        // This sorted copy carries the province ids that loadCities sends to the server.
        provinceElements = ArrayList(provinces.map {
            AdapterElement(
                it.id,
                it.shortName.uppercase(Locale.ROOT)
            )
        }.sortedBy {
            it.name
        })
        provinceShortNames = provinces.map {
            it.shortName.uppercase(Locale.ROOT)
        }.toTypedArray()
    }

    fun updateDataset() {
        // Only the first stored row for this user is read. When there is none, the current lists
        // are kept, but the list page is still redrawn.
        if(userId!=null && invoiceDao!=null) {
            val invoiceList = invoiceDao!!.queryForEq(
                "user_id",
                userId!!
            )
            if (invoiceList != null && invoiceList.isNotEmpty()) {
                val order = invoiceList[0]

                // The existing list instances are refilled here, so the view model keeps sharing
                // them.
                privateInvoices.clear()
                privateInvoices.addAll(order.invoiceDataList.filter { it.isPrivate })
                companyInvoices.clear()
                companyInvoices.addAll(order.invoiceDataList.filter { !it.isPrivate })
            }
            currentView?.let {
                showInvoiceList(it)
            }
        }
    }

    // endregion

    // region COMPANION OBJECT

    companion object {

        /**
         * Values stored in pageState.
         */
        const val PAGE_INVOICE_LIST = 0
        const val PAGE_INVOICE_ADD = 1
        const val PAGE_INVOICE_UPDATE = 2

        /**
         * ITALY_COUNTRY is matched case-insensitively in isItalianCountry, and both constants are
         * matched exactly in validateForm.
         */
        const val ITALY_CODE = "IT"
        const val ITALY_COUNTRY = "ITALIA"

        /**
         * selectedTab is stored under the selected-index key only when non-null, so a null value
         * leaves onCreateView reading 0.
         */
        @JvmStatic
        fun newInstance(
            invoiceList: ArrayList<InvoiceData>?,
            selectedTab: Int?,
            isPrivate: Boolean,
            fromProfile: Boolean = false,
            redTheme: Boolean = false
        ) =
            InvoicingDataFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("ARG_IS_PRIVATE", isPrivate)
                bundle.putBoolean("ARG_IS_FROM_PROFILE", fromProfile)
                bundle.putBoolean("ARG_RED_THEME", redTheme)
                selectedTab?.let { bundle.putInt("ARG_INDEX_SELECTED_DATA_INVOICE", it) }
                bundle.putSerializable("ARG_INVOICE_DATA_LIST", invoiceList)
                arguments = bundle
            }
    }

    // endregion
}
