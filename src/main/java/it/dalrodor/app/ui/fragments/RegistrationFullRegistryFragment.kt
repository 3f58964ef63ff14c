/*
 * Collects a user's personal details on one form screen (name, surname, gender, birthday, state,
 * nationality, province, city and fiscal code) and enables the submit button only when the form is
 * complete. The host must call setStatesAndProvinces, and may call setUserLight, before the view
 * is created, because onViewCreated builds the dropdowns from those lists and prefills the names
 * from the user data. If the lists are missing, it only shows an error dialog. Every text watcher
 * and spinner listener ends in updateRegisterButton, which rechecks the whole form. Picking a
 * province fetches that province's cities over the network and fills the city spinner when the
 * reply arrives.
 */
package it.dalrodor.app.ui.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.andreabaccega.formedittextvalidator.RegexpValidator
import com.andreabaccega.widget.FormEditText
import it.dalrodor.app.R
import it.dalrodor.app.adapter.ElementDropdownAdapter
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.AdapterElement
import it.dalrodor.app.model.network.CityResponse
import it.dalrodor.app.model.network.Province
import it.dalrodor.app.model.network.State
import it.dalrodor.app.model.network.UserLightResponse
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.RegistrationFullActivity
import it.dalrodor.app.ui.buy.dialogs.DispatchingClickListener
import java.io.Serializable
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own DatePickerDialog.OnDateSetListener, so the chosen birthday comes back through
 * onDateSet.
 */
class RegistrationFullRegistryFragment : Fragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Receiver of the finished Registry; it is set through attachListener or directly, and cleared
     * in onDestroy.
     */
    var registryListener: RegistryListener? = null
    /**
     * States and provinces are injected by setStatesAndProvinces, and both must be non-empty when
     * onViewCreated runs or the form is never wired.
     */
    private var states: List<State>? = null
    private var provinces: List<Province>? = null
    /**
     * Optional prefill source whose name and lastname seed the two name fields; null leaves them
     * empty.
     */
    private var userLight: UserLightResponse? = null
    /**
     * The root view returned by onCreateView, kept so the city callback can reach the city spinner
     * after the network reply.
     */
    private lateinit var currentView: View
    /**
     * The whole text must match: six uppercase letters, two digits, a letter, two digits, a
     * letter, then either three digits and a letter or two digits and two letters, which is 16
     * characters in both variants.
     */
    private val fiscalCodeRegex =
        "^[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]((\\d{3}[A-Z])|(\\d{2}[A-Z]{2}))\$"

    companion object {
        @JvmStatic
        fun newInstance() = RegistrationFullRegistryFragment()
    }

    /**
     * Snapshot of the form fields in which only the province and city ids are nullable; it is
     * Serializable, so it can be put in a Bundle or Intent.
     */
    class Registry(
        val name: String,
        val surname: String,
        val genderId: Int,
        val birthday: String,
        val stateId: Int,
        val nationalityId: Int,
        val provinceId: Int?,
        val cityId: Int?,
        val fiscalcode: String
    ) : Serializable

    /**
     * Implemented by the host to receive the Registry once the user confirms.
     */
    interface RegistryListener {
        fun onContinueConfirmed(registry: Registry)
    }

    /**
     * Recomputes the button state from scratch on each call, reading every field fresh from the
     * view and caching nothing, so any listener can call it in any order. A spinner at position 0
     * counts as no choice. For example, with a valid fiscal code, names, birthday, gender and
     * nationality filled in and a state that passes checkItalyState, the button stays disabled
     * until both province and city are past position 0.
     */
    private fun updateRegisterButton() {
        // Italian states also require a province and a city
        val addrCheck = if (requireView().findViewById<Spinner>(R.id.sp__state).selectedItemPosition !=
            0 &&
            RegistrationFullActivity.checkItalyState(Integer
                .parseInt(requireView().findViewById<Spinner>(R.id.sp__state).selectedItem
                    .toString()))) {
            // Reached only when the state is past position 0 and passes the check, because the &&
            // before parseInt keeps the placeholder from being parsed as a state id.
            requireView().findViewById<Spinner>(R.id.sp__province)
                .selectedItemPosition != 0 && requireView().findViewById<Spinner>(R.id.sp__city)
                .selectedItemPosition != 0
        } else {
            requireView().findViewById<Spinner>(R.id.sp__state).selectedItem != 0
        }
        // The fiscal code must be non-empty and must also pass the regex validator added in
        // onViewCreated. Every other field needs only text or a non-zero spinner position.
        requireView().findViewById<Button>(R.id.b__registry).isEnabled =
            !requireView().findViewById<FormEditText>(R.id.et__fiscal_code).text.isNullOrEmpty() &&
                requireView().findViewById<FormEditText>(R.id.et__fiscal_code).testValidity() &&
                !requireView().findViewById<FormEditText>(R.id.et__name).text.isNullOrEmpty() &&
                !requireView().findViewById<FormEditText>(R.id.et__surname).text.isNullOrEmpty() &&
                !requireView().findViewById<TextView>(R.id.tv__birthday).text.isNullOrEmpty() &&
                requireView().findViewById<Spinner>(R.id.sp__gender).selectedItemPosition != 0 &&
                requireView().findViewById<Spinner>(R.id.sp__nationality).selectedItemPosition != 0 &&
                addrCheck
        // The solid green drawable marks the enabled button and the reduced-opacity one marks it
        // disabled, following the isEnabled value just computed.
        requireView().findViewById<Button>(R.id.b__registry).background =
            if (requireView().findViewById<Button>(R.id.b__registry).isEnabled) {
                ContextCompat
                    .getDrawable(requireContext(), R.drawable.btn_main_background_green)
            } else {
                ContextCompat
                    .getDrawable(requireContext(), R.drawable.btn_main_background_green_opacity)
            }
    }

    /**
     * Replaces any previously attached listener.
     */
    fun attachListener(listener: RegistryListener) {
        registryListener = listener
    }

    /**
     * Shows a cancelable generic error dialog in the child fragment manager. It is used when the
     * lookup lists are missing and when the city request fails or returns no usable body.
     */
    private fun showConnectionError() {
        val infoDialog = CustomInfoDialog.newInstance(
            getString(R.string.GenericErrorTitle),
            getString(R.string.GenericErrorMessage),
            getString(R.string.GenericErrorOk),
            null,
            null
        )
        infoDialog.isCancelable = true
        infoDialog.show(childFragmentManager, "connection_problem")
    }

    fun detachListener() {
        registryListener = null
    }

    /**
     * Inflates the layout, keeps it in currentView, and makes the layout's toolbar the activity's
     * action bar, showing a title instead of the logo. The host must be an AppCompatActivity,
     * because both casts assume it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        currentView = inflater.inflate(R.layout.fragment__registration_full_registry, container, false)
        val toolbar = currentView?.findViewById<View>(it.lanrotor.buyUserCard.R.id.toolbar) as Toolbar
        toolbar.findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        toolbar.findViewById<TextView>(R.id.tv__toolbar_title).text =
            resources.getString(R.string.RegistrationRegistryTitle)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionbar = (activity as AppCompatActivity).supportActionBar
        // Shows the up arrow, and the click handler below forwards presses of it to the activity's
        // back handling.
        actionbar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        return currentView
    }

    /**
     * DatePickerDialog and Calendar both count months from zero, so month passes straight through.
     * For example, picking 5 March 1990 arrives as (1990, 2, 5). The text is written in the
     * default locale's short date format, and updateRegisterButton checks only that it is
     * non-empty.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.SHORT)
        // Starts from the current time and replaces only the year, month and day; the time of day
        // is not used because only the date is formatted.
        val calendarDate = Calendar.getInstance()
        calendarDate.set(Calendar.YEAR, year)
        calendarDate.set(Calendar.MONTH, month)
        calendarDate.set(Calendar.DATE, dayOfMonth)
        requireView().findViewById<TextView>(R.id.tv__birthday).text =
            (dateFormat.format(calendarDate.time))
        updateRegisterButton()
    }

    /**
     * Clears the listener reference when the fragment is destroyed, so the host is no longer held.
     */
    override fun onDestroy() {
        super.onDestroy()
        detachListener()
    }

    /**
     * Builds the form once the view exists: it fills the dropdowns from the injected lists,
     * prefills the names, then attaches listeners that all end in updateRegisterButton.
     */
    @Suppress("ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both lists are required. If either is null or empty, no adapter or listener is attached
        // and only the error dialog appears.
        if (!provinces.isNullOrEmpty() && !states.isNullOrEmpty()) {
            // States feed two spinners, one labelled by state name and one by nationality, each
            // sorted by its own label. The two orders can therefore differ, but each id stays
            // paired with its own label.
            val stateList = ArrayList(states!!.map {
                AdapterElement(
                    it.id,
                    it.name
                )
            }.sortedBy { it.name })
            val nationsList = ArrayList(states!!.map {
                AdapterElement(
                    it.id,
                    it.nationality
                )
            }.sortedBy { it.name })
            // Provinces are shown by short name and sorted by it.
            val provincesList =
                ArrayList(provinces!!.map { AdapterElement(it.id, it.shortName) }
                    .sortedBy { it.name })
            // Gender uses the fixed ids 1 and 2 rather than server data.
            requireView().findViewById<Spinner>(R.id.sp__gender).adapter = ElementDropdownAdapter(
                arrayListOf(
                    AdapterElement(1, getString(R.string.MaleGender)),
                    AdapterElement(2, getString(R.string.FemaleGender))
                ), getString(R.string.RegistrationRegistryGenderPlaceholder), requireContext()
            )
            // Every adapter is set before any watcher is attached, because the setText calls below
            // fire the watchers and updateRegisterButton reads the state spinner's selection.
            requireView().findViewById<Spinner>(R.id.sp__state).adapter =
                ElementDropdownAdapter(
                    stateList,
                    getString(R.string.RegistrationRegistryStatePlaceholder),
                    requireContext()
                )

            requireView().findViewById<Spinner>(R.id.sp__nationality).adapter =
                ElementDropdownAdapter(
                    nationsList,
                    getString(R.string.RegistrationRegistryNationalityPlaceholder),
                    requireContext()
                )

            requireView().findViewById<Spinner>(R.id.sp__province).adapter =
                ElementDropdownAdapter(
                    provincesList,
                    getString(R.string.RegistrationRegistryProvincePlaceholder),
                    requireContext()
                )

            requireView().findViewById<FormEditText>(R.id.et__name)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        return
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        return
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updateRegisterButton()
                    }
                })

            // Runs after the watcher is added, so the prefill itself triggers a button update.
            requireView().findViewById<FormEditText>(R.id.et__name).setText(
                userLight?.name ?: "", TextView.BufferType.EDITABLE
            )

            requireView().findViewById<FormEditText>(R.id.et__surname)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        return
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        return
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updateRegisterButton()
                    }
                })

            requireView().findViewById<FormEditText>(R.id.et__surname).setText(
                userLight?.lastname ?: "",
                TextView.BufferType.EDITABLE
            )

            requireView().findViewById<FormEditText>(R.id.et__surname)
                .setOnEditorActionListener(RegistrationEditorActionListener(this))

            requireView().findViewById<Spinner>(R.id.sp__gender).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        updateRegisterButton()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        updateRegisterButton()
                    }
                }

            // Within this class, only onDateSet writes the birthday text.
            requireView().findViewById<TextView>(R.id.tv__birthday)
                .setOnClickListener(DispatchingClickListener(this, 1))

            requireView().findViewById<Spinner>(R.id.sp__state).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // The selected element's string form is parsed as the numeric state id.
                        // For a state that fails the check, province and city are disabled and
                        // reset to position 0. Resetting the province can also run the province
                        // listener's position-0 branch, which empties the city list.
                        if (RegistrationFullActivity.checkItalyState(
                                Integer.parseInt(
                                    requireView().findViewById<Spinner>(R.id.sp__state).selectedItem
                                        .toString()
                                )
                            )
                        ) {
                            // Only the province is enabled here, because the city stays disabled
                            // until a province is chosen and its cities load.
                            requireView().findViewById<Spinner>(R.id.sp__province).isEnabled = true
                        } else {
                            requireView().findViewById<Spinner>(R.id.sp__province).isEnabled = false
                            requireView().findViewById<Spinner>(R.id.sp__province).setSelection(0)
                            requireView().findViewById<Spinner>(R.id.sp__city).isEnabled = false
                            requireView().findViewById<Spinner>(R.id.sp__city).setSelection(0)
                        }
                        updateRegisterButton()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        updateRegisterButton()
                    }
                }

            requireView().findViewById<Spinner>(R.id.sp__nationality).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        updateRegisterButton()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        updateRegisterButton()
                    }
                }

            requireView().findViewById<Spinner>(R.id.sp__province).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        // At position 0, the city spinner is disabled and given an empty list with
                        // only its placeholder, so no city from an earlier province stays
                        // selectable.
                        if (position == 0) {
                            requireView().findViewById<Spinner>(R.id.sp__city).isEnabled = false
                            requireView().findViewById<Spinner>(R.id.sp__city).adapter =
                                ElementDropdownAdapter(
                                    arrayListOf(),
                                    getString(R.string.RegistrationRegistryCityPlaceholder),
                                    context!!
                                )
                            updateRegisterButton()
                        } else {
                            // The try covers only the synchronous part, such as parsing the
                            // province id and building the call; failures of the request itself
                            // arrive in onFailure.
                            try {
                                // enqueue returns at once, and one of the callback methods runs
                                // later when the request completes.
                                TNApplication.instance.getRestInterface().getCitiesByProvinceId(
                                    Integer.parseInt(
                                        requireView().findViewById<Spinner>(R.id.sp__province)
                                            .selectedItem.toString()
                                    )
                                ).enqueue(object : Callback<List<CityResponse>> {
                                    override fun onFailure(call: Call<List<CityResponse>>, t: Throwable) {
                                        // The reply may arrive after the fragment has left its
                                        // activity, so the dialog is shown only while it is still
                                        // added.
                                        if (isAdded) {
                                            showConnectionError()
                                        }
                                    }

                                    override fun onResponse(
                                        call: Call<List<CityResponse>>,
                                        response: Response<List<CityResponse>>
                                    ) {
                                        // A non-successful status or a null body is handled like a
                                        // connection failure.
                                        if (response.isSuccessful && response.body() != null) {
                                            // Cities are sorted by name before display, like the
                                            // other dropdowns.
                                            val cityList = ArrayList(
                                                response.body()!!.map {
                                                    AdapterElement(
                                                        it.id,
                                                        it.name
                                                    )
                                                }.sortedBy { it.name }
                                            )
                                            // Both checks are needed because isAdded alone does
                                            // not guarantee a live view. currentView would still
                                            // point at the old layout after the view is destroyed.
                                            if (isAdded && this@RegistrationFullRegistryFragment.view != null) {
                                                currentView.findViewById<Spinner>(R.id.sp__city).adapter =
                                                    ElementDropdownAdapter(
                                                        cityList, getString(
                                                            R
                                                                .string.RegistrationRegistryCityPlaceholder
                                                        ),
                                                        context!!
                                                    )
                                                // The spinner is enabled only after its list is in
                                                // place, so the user never picks from an empty city
                                                // spinner.
                                                currentView.findViewById<Spinner>(R.id.sp__city).isEnabled =
                                                    true
                                                updateRegisterButton()
                                            }
                                        } else if (isAdded) {
                                            showConnectionError()
                                        }
                                    }
                                })
                            } catch (ex: Exception) {
                                showConnectionError()
                            }
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        updateRegisterButton()
                    }
                }

            // The city spinner starts disabled until a province is chosen and its cities load.
            requireView().findViewById<Spinner>(R.id.sp__city).isEnabled = false
            requireView().findViewById<Spinner>(R.id.sp__city).onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                        updateRegisterButton()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        updateRegisterButton()
                    }
                }

            // The regex becomes a validator, so testValidity in updateRegisterButton rejects any
            // text that does not fully match.
            requireView().findViewById<FormEditText>(R.id.et__fiscal_code)
                .addValidator(RegexpValidator("", fiscalCodeRegex))

            requireView().findViewById<FormEditText>(R.id.et__fiscal_code).addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        return
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        return
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        updateRegisterButton()
                    }
                })
            requireView().findViewById<Button>(R.id.b__registry)
                .setOnClickListener(RegistrationSubmitClickListener(this, 0))

            // Sets the button state once after every listener is attached, so the prefilled form
            // is reflected even if no listener fires.
            updateRegisterButton()
        } else {
            showConnectionError()
        }
    }

    /**
     * Must be called before the view is created, because the form is built only in onViewCreated
     * and values set later are not applied.
     */
    fun setStatesAndProvinces(states: List<State>, provinces: List<Province>) {
        this.states = states
        this.provinces = provinces
    }

    /**
     * Follows the same timing rule as setStatesAndProvinces; null leaves name and surname blank.
     */
    fun setUserLight(userLight: UserLightResponse?) {
        this.userLight = userLight
    }
}
