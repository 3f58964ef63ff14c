/*
 * Shows an address form for a residence or, when the domicile flag is set, a domicile, with linked
 * country, province and city spinners plus postal code, street and number fields. The host must
 * call setStatesAndProvinces and attachListener before the view is created, because onViewCreated
 * reads the lists and onCreateView reads the flag. Picking a province fetches that province's
 * cities over the network and refills the city spinner. Each selection or text change reruns
 * updateButtonState, which enables the confirm button once the form is complete. A click packs the
 * values into a ResidenceDomicile and hands it to the listener, choosing the callback by mode.
 */
package it.dalrodor.app.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.andreabaccega.widget.FormEditText
import it.dalrodor.app.R
import it.dalrodor.app.adapter.ElementDropdownAdapter
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.AdapterElement
import it.dalrodor.app.model.network.CityResponse
import it.dalrodor.app.model.network.Province
import it.dalrodor.app.model.network.State
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.activity.RegistrationFullActivity
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationFullResidenceFragment : Fragment() {

    /**
     * Null until setStatesAndProvinces runs; onViewCreated dereferences both lists with !!, so a
     * missing call throws a NullPointerException there.
     */
    private var states: List<State>? = null
    private var provinces: List<Province>? = null
    /**
     * Receives the confirmed address. It is set by attachListener and cleared in onDestroy; after
     * that a click calls nothing, because of the safe call.
     */
    private var residenceListener: ResidenceListener? = null
    /**
     * Mode flag set by attachListener: false is residence mode and true is domicile mode. The mode
     * changes the title, hides the same-as-residence checkbox, preselects and locks the country,
     * and picks which listener callback runs.
     */
    private var domicile: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment__registration_full_residence, container, false)

        val toolbar = view.findViewById<Toolbar>(it.lanrotor.buyUserCard.R.id.toolbar)
        toolbar.findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        toolbar.findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        // The title reads domicile only here, at view creation, so attachListener must run earlier
        // for domicile mode to show its own title.
        toolbar.findViewById<TextView>(R.id.tv__toolbar_title).text = resources.getString(if (!domicile) R.string.RegistrationResidenceTitle else R.string.RegistrationDomicileTitle)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow behaves like the system back button. The casts above require the host to be
        // an AppCompatActivity, or they throw ClassCastException.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // States are ordered by AdapterElementComparator, while provinces are labelled and sorted
        // by their short name; both are copied into ArrayLists for the adapters.
        val statesList = ArrayList(states!!.map { state -> AdapterElement(state.id, state.name) }
            .sortedWith(AdapterElementComparator()))
        val provincesList = ArrayList(provinces!!.map { province -> AdapterElement(province.id, province.shortName) }
            .sortedBy { it.name })

        // Each adapter gets a placeholder text, and throughout the fragment position 0 is treated
        // as nothing chosen.
        requireView().findViewById<Spinner>(R.id.sp__country).adapter = ElementDropdownAdapter(
            statesList, getString(R.string.RegistrationResidenceCountryPlaceholder), requireContext())
        requireView().findViewById<Spinner>(R.id.sp__province).adapter = ElementDropdownAdapter(
            provincesList, getString(R.string.RegistrationResidenceProvincePlaceholder), requireContext())

        // The country choice gates the rest of the form. When checkItalyState accepts the selected
        // id, the province and text fields are enabled and the same-as-residence box is enabled
        // and ticked. Otherwise every dependent field is disabled and emptied, so values left from
        // an earlier choice do not reach the result.
        requireView().findViewById<Spinner>(R.id.sp__country).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                // The selected item's string form is parsed as an Int id, so it must be numeric,
                // or toInt throws NumberFormatException.
                if (RegistrationFullActivity.checkItalyState(requireView().findViewById<Spinner>(R.id.sp__country).selectedItem.toString().toInt())) {
                    requireView().findViewById<Spinner>(R.id.sp__province).isEnabled = true
                    requireView().findViewById<FormEditText>(R.id.et__cap).isEnabled = true
                    requireView().findViewById<FormEditText>(R.id.et__address).isEnabled = true
                    requireView().findViewById<FormEditText>(R.id.et__number).isEnabled = true
                    requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).isEnabled = true
                    requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).isChecked = true
                } else {
                    requireView().findViewById<Spinner>(R.id.sp__province).isEnabled = false
                    // When the province was elsewhere, moving it back to position 0 lets the
                    // province listener's first branch disable the city spinner and empty its
                    // adapter.
                    requireView().findViewById<Spinner>(R.id.sp__province).setSelection(0)
                    requireView().findViewById<Spinner>(R.id.sp__city).isEnabled = false
                    requireView().findViewById<Spinner>(R.id.sp__city).setSelection(0)
                    requireView().findViewById<FormEditText>(R.id.et__cap).isEnabled = false
                    requireView().findViewById<FormEditText>(R.id.et__cap).setText("", TextView.BufferType.EDITABLE)
                    requireView().findViewById<FormEditText>(R.id.et__address).isEnabled = false
                    requireView().findViewById<FormEditText>(R.id.et__address).setText("", TextView.BufferType.EDITABLE)
                    requireView().findViewById<FormEditText>(R.id.et__number).isEnabled = false
                    requireView().findViewById<FormEditText>(R.id.et__number).setText("", TextView.BufferType.EDITABLE)
                    requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).isEnabled = false
                    requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).isChecked = false
                }
                // Runs after the enable and clear steps, so the button reflects the new field
                // states.
                updateButtonState()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                updateButtonState()
            }
        }

        // Position 0 empties and disables the city spinner. Any other position asks the server for
        // that province's cities and fills the city spinner when they arrive.
        requireView().findViewById<Spinner>(R.id.sp__province).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                if (pos == 0) {
                    requireView().findViewById<Spinner>(R.id.sp__city).isEnabled = false
                    requireView().findViewById<Spinner>(R.id.sp__city).adapter = ElementDropdownAdapter(
                        arrayListOf(), getString(R.string.RegistrationRegistryCityPlaceholder), requireContext())
                    updateButtonState()
                } else {
                    try {
                        // The request is asynchronous, so the city spinner keeps its previous
                        // contents until a callback runs.
                        TNApplication.instance.getRestInterface()
                            .getCitiesByProvinceId(requireView().findViewById<Spinner>(R.id.sp__province).selectedItem.toString().toInt())
                            .enqueue(object : Callback<List<CityResponse>> {
                                // The callback runs after the request completes, when the view may
                                // already be gone; it then returns without touching the view.
                                override fun onResponse(
                                    call: Call<List<CityResponse>>,
                                    response: Response<List<CityResponse>>
                                ) {
                                    if (this@RegistrationFullResidenceFragment.view == null) return
                                    // A successful status with a null body is handled like an
                                    // error status and shows the dialog.
                                    if (response.isSuccessful && response.body() != null) {
                                        val cities = response.body()!!
                                        val citiesList = ArrayList(cities.map { city -> AdapterElement(city.id, city.name) }.sortedBy { it.name })

                                        // A fresh adapter starts at its first position, the
                                        // placeholder, so the following updateButtonState finds no
                                        // city chosen until the user picks one.
                                        requireView().findViewById<Spinner>(R.id.sp__city).adapter = ElementDropdownAdapter(
                                            citiesList, getString(R.string.RegistrationRegistryCityPlaceholder), requireContext())
                                        requireView().findViewById<Spinner>(R.id.sp__city).isEnabled = true
                                        updateButtonState()
                                    } else {
                                        // The same cancelable error dialog, tagged
                                        // connection_problem, appears for an error status, a
                                        // missing body, a transport failure and an exception
                                        // raised while starting the request.
                                        val infoDialog: CustomInfoDialog = CustomInfoDialog.newInstance(
                                            getString(R.string.GenericErrorTitle),
                                            getString(R.string.GenericErrorMessage),
                                            getString(R.string.GenericErrorOk),
                                            null,
                                            null)
                                        infoDialog.isCancelable = true
                                        infoDialog.show(childFragmentManager, "connection_problem")
                                    }
                                }

                                override fun onFailure(call: Call<List<CityResponse>>, t: Throwable) {
                                    // Same view check as onResponse. Transport failures such as a
                                    // lost connection arrive here instead of in onResponse.
                                    if (this@RegistrationFullResidenceFragment.view == null) return
                                    val infoDialog: CustomInfoDialog = CustomInfoDialog.newInstance(
                                        getString(R.string.GenericErrorTitle),
                                        getString(R.string.GenericErrorMessage),
                                        getString(R.string.GenericErrorOk),
                                        null,
                                        null)
                                    infoDialog.isCancelable = true
                                    infoDialog.show(childFragmentManager, "connection_problem")
                                }
                            })
                    } catch (e: Exception) {
                        val infoDialog: CustomInfoDialog = CustomInfoDialog.newInstance(
                            getString(R.string.GenericErrorTitle),
                            getString(R.string.GenericErrorMessage),
                            getString(R.string.GenericErrorOk),
                            null,
                            null)
                        infoDialog.isCancelable = true
                        infoDialog.show(childFragmentManager, "connection_problem")
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                updateButtonState()
            }
        }

        // The city choice only affects the button state and triggers no further loading.
        requireView().findViewById<Spinner>(R.id.sp__city).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                updateButtonState()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                updateButtonState()
            }
        }

        // Each text watcher reruns the check on every edit, so typing the first character or
        // deleting the last one flips the button at once.
        requireView().findViewById<FormEditText>(R.id.et__cap).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        requireView().findViewById<FormEditText>(R.id.et__address).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        requireView().findViewById<FormEditText>(R.id.et__number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The checkbox is hidden in domicile mode, and the click handler does not read it in that
        // mode.
        requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).visibility = if (domicile) View.GONE else View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).setOnCheckedChangeListener { _, _ ->
            updateButtonState()
        }

        requireView().findViewById<Button>(R.id.b__residence).text = getString(R.string.RegistrationResidenceButtonRegister)
        // All widgets are read at click time, not cached. As an example of the cap parsing,
        // "12345" becomes 12345 and text containing letters becomes null.
        requireView().findViewById<Button>(R.id.b__residence).setOnClickListener {
            // The country id is always parsed; the others are nullable calls, and an empty cap
            // field gives a null cap.
            val residenceDomicile = ResidenceDomicile(
                requireView().findViewById<Spinner>(R.id.sp__country).selectedItem.toString().toInt(),
                requireView().findViewById<Spinner>(R.id.sp__province).selectedItem?.toString()?.toInt(),
                requireView().findViewById<Spinner>(R.id.sp__city)?.selectedItem?.toString()?.toInt(),
                requireView().findViewById<FormEditText>(R.id.et__cap)?.text?.toString()?.toIntOrNull(),
                requireView().findViewById<FormEditText>(R.id.et__address)?.text?.toString(),
                requireView().findViewById<FormEditText>(R.id.et__number)?.text?.toString(),
            )
            // Residence mode also reports the checkbox value, which tells the host whether the
            // domicile matches the residence. Domicile mode calls onRegistrationConfirmed with the
            // address alone.
            if (!domicile) {
                residenceListener?.onResidenceConfirmed(residenceDomicile, requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).isChecked)
            } else {
                residenceListener?.onRegistrationConfirmed(residenceDomicile)
            }
        }

        // Domicile mode preselects the state whose id is 113 and locks the country spinner.
        // Residence mode starts with every dependent field disabled until the country listener
        // enables them.
        if (domicile) {
            // The position is looked up in the sorted statesList, so it matches the order the
            // adapter shows.
            val italyPosition = statesList.indexOf(statesList.firstOrNull { state -> state.id == 113 })
            requireView().findViewById<Spinner>(R.id.sp__country).setSelection(italyPosition)
            requireView().findViewById<Spinner>(R.id.sp__country).isEnabled = false
        } else {
            requireView().findViewById<Spinner>(R.id.sp__province).isEnabled = false
            requireView().findViewById<Spinner>(R.id.sp__city).isEnabled = false
            requireView().findViewById<FormEditText>(R.id.et__cap).isEnabled = false
            requireView().findViewById<FormEditText>(R.id.et__address).isEnabled = false
            requireView().findViewById<FormEditText>(R.id.et__number).isEnabled = false
            requireView().findViewById<CheckBox>(R.id.cb__residence_domicile).isEnabled = false
        }

        // Sets the initial button state before the user makes any choice.
        updateButtonState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener reference when the fragment is destroyed.
        detachListener()
    }

    /**
     * Derives the confirm button's enabled state and background from the current widgets. It calls
     * requireView, so it must run only while the view exists, which the network callbacks ensure
     * through their view check. Example: a country at position 3 that checkItalyState rejects
     * gives true at once. An accepted country with the province at position 2 and the city at 0
     * stops at the city check and gives false.
     */
    fun updateButtonState() {
        // A chosen country other than Italy needs no further address data
        val isEnabled =
            if (requireView().findViewById<Spinner>(R.id.sp__country).selectedItemPosition != 0 &&
                !RegistrationFullActivity.checkItalyState(requireView().findViewById<Spinner>(R.id.sp__country).selectedItem.toString().toInt())) true
            else when {
                // Reached for an accepted country or for the placeholder at position 0, which
                // fails here because the first branch requires a non-zero position.
                requireView().findViewById<Spinner>(R.id.sp__country).selectedItemPosition == 0 -> false
                requireView().findViewById<Spinner>(R.id.sp__province).selectedItemPosition == 0 -> false
                requireView().findViewById<Spinner>(R.id.sp__city).selectedItemPosition == 0 -> false
                // The text fields only need to be non-empty; their content is not validated here.
                requireView().findViewById<FormEditText>(R.id.et__cap).text.isNullOrEmpty() -> false
                requireView().findViewById<FormEditText>(R.id.et__address).text.isNullOrEmpty() -> false
                requireView().findViewById<FormEditText>(R.id.et__number).text.isNullOrEmpty() -> false
                else -> true
            }
        requireView().findViewById<Button>(R.id.b__residence).isEnabled = isEnabled
        // The background switches between the full and the faded green drawable to match the
        // enabled state.
        requireView().findViewById<Button>(R.id.b__residence).background =
            if (isEnabled) ContextCompat.getDrawable(requireContext(), R.drawable.btn_main_background_green)
            else ContextCompat.getDrawable(requireContext(), R.drawable.btn_main_background_green_opacity)
    }

    /**
     * Must be called before onViewCreated. The lists are kept by reference and read once, when the
     * adapters are built.
     */
    fun setStatesAndProvinces(states: List<State>, provinces: List<Province>) {
        this.states = states
        this.provinces = provinces
    }

    /**
     * Sets both the receiver and the mode. Call it before the view is created so the title,
     * checkbox visibility and country lock follow the mode.
     */
    fun attachListener(listener: ResidenceListener, isDomicile: Boolean) {
        this.residenceListener = listener
        this.domicile = isDomicile
    }

    fun detachListener() {
        this.residenceListener = null
    }

    /**
     * Host callbacks. onResidenceConfirmed runs in residence mode with the checkbox value, and
     * onRegistrationConfirmed runs in domicile mode.
     */
    interface ResidenceListener {
        fun onResidenceConfirmed(residenceDomicile: ResidenceDomicile, isDomicileSameAsResidence: Boolean)
        fun onRegistrationConfirmed(residenceDomicile: ResidenceDomicile)
    }

    /**
     * Holds the submitted form values. Province, city, cap, address and number may be null. Fields
     * emptied by the country listener give empty strings, not null, for address and number.
     * Serializable lets instances pass through Java serialization.
     */
    class ResidenceDomicile(
        val countryId: Int,
        val provinceId: Int?,
        val cityId: Int?,
        val cap: Int?,
        val address: String?,
        val addressNumber: String?
    ): Serializable

    /**
     * Creates a fragment with no arguments, so data and mode arrive only through
     * setStatesAndProvinces and attachListener.
     */
    companion object {
        @JvmStatic
        fun newInstance(): RegistrationFullResidenceFragment {
            return RegistrationFullResidenceFragment()
        }
    }
}
