/*
 * Drives a three-step registration upgrade, collecting registry details, then residence, then
 * optionally a separate domicile, and finally sends them to the server. onCreate reads a feature
 * flag and either hands the whole flow to a Compose navigation graph or loads the user profile,
 * states and provinces before showing the first fragment. The fragments report back through the
 * listener callbacks, which store each step's data in the activity's fields and replace the
 * fragment in fl_container. Once the domicile is known, sendRegistration builds one JSON request
 * from all three parts, and the server's answer decides between a success popup that closes the
 * activity and an error popup that keeps it open.
 */
package it.dalrodor.app.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.network.Province
import it.dalrodor.app.model.network.RegistrationFullResponse
import it.dalrodor.app.model.network.RegistrationFullUpgradeRequest
import it.dalrodor.app.model.network.State
import it.dalrodor.app.model.network.UserLightResponse
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.fragments.RegistrationFullRegistryFragment
import it.dalrodor.app.ui.fragments.RegistrationFullResidenceFragment
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.login_registration.navigations.RegistrationUpgradeNavigation
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.placeService.PlaceService
import it.lanrotor.services.placeService.model.Province as PlaceProvince
import it.lanrotor.services.placeService.model.State as PlaceState
import it.lanrotor.sso.service.models.UserLightRegistry
import it.lanrotor.trenordui.theme.LanrotorTheme
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class RegistrationFullActivity : Hilt_RegistrationFullActivity(), RegistrationFullRegistryFragment.RegistryListener,
    RegistrationFullResidenceFragment.ResidenceListener {

    /**
     * Set by onContinueConfirmed; sendRegistration does nothing while it is null.
     */
    var registry: RegistrationFullRegistryFragment.Registry? = null
    /**
     * Set by onResidenceConfirmed before the domicile step starts.
     */
    var residence: RegistrationFullResidenceFragment.ResidenceDomicile? = null
    /**
     * Set by onRegistrationConfirmed; when the user picks "same as residence" it holds the same
     * object as residence.
     */
    var domicile: RegistrationFullResidenceFragment.ResidenceDomicile? = null

    /**
     * Stays null if the profile lookup fails; sendRegistration then falls back to fixed privacy
     * values.
     */
    var userLight: UserLightResponse? = null

    /**
     * Null until getStateAndProvince finishes, then either the mapped list or an empty list; every
     * fragment setup force-unwraps it.
     */
    var states: List<State>? = null

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    /**
     * Filled together with states and follows the same rules.
     */
    var provinces: List<Province>? = null

    @Inject
    lateinit var placeService: PlaceService

    companion object {
        /**
         * Returns true only when the code equals 113; any other value, including 0 or a negative
         * number, gives false.
         */
        fun checkItalyState(code: Int): Boolean {
            return code == 113
        }
    }

    private suspend fun getUserLight() {
        // This suspends until the lookup has returned, so userLight is set before
        // getStateAndProvince runs.
        withContext(Dispatchers.IO) {
            // The lookup runs on the IO dispatcher, and the result is only read after switching to
            // Main.
            val userToken: Resource<UserLightRegistry> = ssoService.getUserLightRegistry()

            withContext(Dispatchers.Main) {
                if (userToken.status == Status.SUCCESS) {
                    // On SUCCESS the data is expected to be non-null; the !! throws if it is not.
                    val registry = userToken.data!!
                    userLight = UserLightResponse(registry)
                } else {
                    // userLight stays null here, and onCreate still goes on to call
                    // getStateAndProvince.
                    showGenericErrorDialog()
                }
            }
        }
    }

    private suspend fun getStateAndProvince() {
        // Both lookups run one after the other inside the same coroutine, and the result is
        // handled only once both have returned. The registry fragment is shown only when both
        // succeed. On failure, states and provinces become empty lists, no fragment is added,
        // and the generic error dialog is shown.
        lifecycleScope.launch(Dispatchers.IO) {
            val stateResource: Resource<List<PlaceState>> =
                placeService.getStates()

            val provinceResource: Resource<List<PlaceProvince>> =
                placeService.getProvinces()

            withContext(Dispatchers.Main) {
                if (stateResource.status == Status.SUCCESS &&
                    provinceResource.status == Status.SUCCESS
                ) {
                    // Each network model is wrapped in the app's own State and Province types
                    // before the fragments see them.
                    states = stateResource.data!!.map { it ->
                        State(it)
                    }
                    provinces = provinceResource.data!!.map { it ->
                        Province(it)
                    }
                    // Runs on Main, so the fragment transaction happens on the UI thread.
                    showRegistryFragment()
                } else {
                    states = ArrayList()
                    provinces = ArrayList()
                    showGenericErrorDialog()
                }
            }
        }
    }

    private suspend fun sendRegistration() {
        // Without a token, nothing else is checked and the generic error dialog closes the
        // activity on confirm.
        val userToken = ssoService.getUserToken().data

        if (userToken == null) {
            showGenericErrorDialog()
            return
        }

        // Any step not yet completed makes the method return quietly, with no dialog and no
        // request.
        if (registry == null ||
            residence == null ||
            domicile == null
        ) {
            return
        }

        // Registry and residence fields are passed as they are, but every domicile field is
        // force-unwrapped, so each must be non-null or the call throws before any request is
        // built.
        val registration = RegistrationFullUpgradeRequest(
            registry!!.name,
            registry!!.surname,
            registry!!.genderId,
            registry!!.birthday,
            registry!!.stateId,
            registry!!.nationalityId,
            registry!!.provinceId,
            registry!!.cityId,
            registry!!.fiscalcode,
            residence!!.countryId,
            residence!!.provinceId,
            residence!!.cityId,
            residence!!.cap,
            residence!!.address,
            residence!!.addressNumber,
            domicile!!.provinceId!!,
            domicile!!.cityId!!,
            domicile!!.cap!!,
            domicile!!.address!!,
            domicile!!.addressNumber!!,
            userLight?.privacy1 ?: true,
            userLight?.privacy2 ?: false,
            userLight?.privacy3 ?: false,
            userLight?.privacy4 ?: false,
            userLight?.privacy5 ?: false
        )

        val json: String = Gson().toJson(registration)
        // When the JSON cannot be turned into a body, the generic error dialog is shown and the
        // method returns from here.
        val rawBody = TNUtils.createRawBodyFromJson(json) ?: return showGenericErrorDialog()

        try {
            TNApplication.instance.restInterface.registerFull(
                userToken, rawBody
            )
                .enqueue(object : Callback<RegistrationFullResponse?> {
                    override fun onResponse(
                        call: Call<RegistrationFullResponse?>,
                        response: Response<RegistrationFullResponse?>
                    ) {
                        val registrationFullResponse: RegistrationFullResponse? = response.body()
                        // The error body is read once, up front, and reused by the error branch
                        // below.
                        val responseErrorBody = response.errorBody()?.string()

                        try {
                            // Success needs an HTTP 2xx code, a parsed body and a null errors
                            // list; a 2xx body that carries errors goes to the error branch only
                            // if there is also an error body, otherwise to the generic dialog.
                            if (response.isSuccessful &&
                                registrationFullResponse != null &&
                                registrationFullResponse.errors == null
                            ) {
                                val registrationTitle = getString(R.string.registration_ok_dialog_title)
                                val registrationContent = getString(R.string.registration_ok_dialog_content)
                                showRegistrationPopUp(registrationTitle, registrationContent, finishActivityOnConfirm = true)
                            } else if (responseErrorBody != null) {
                                val errorResponse: RegistrationFullResponse =
                                    Gson().fromJson(responseErrorBody, RegistrationFullResponse::class.java)

                                var errorString: String? = null
                                // Messages equal to a single space are dropped and the rest are
                                // joined with "; ", so ["Bad CAP", " ", "No city"] becomes "Bad
                                // CAP; No city".
                                if (errorResponse.errors != null) {
                                    errorString = errorResponse.errors!!
                                        .filter { !it.message.equals(" ") }
                                        .joinToString("; ") { it.message }
                                }

                                val errorTitle = getString(R.string.registration_error_dialog_title)
                                // Only a null errors list falls back to the generic message text.
                                if (errorString == null) {
                                    errorString = getString(R.string.GenericErrorMessage)
                                }
                                showRegistrationPopUp(errorTitle, errorString, finishActivityOnConfirm = false)
                            } else {
                                showGenericErrorDialog()
                            }
                        } catch (e: Exception) {
                            // Parsing or UI failures inside the callback are logged and turned
                            // into the generic error dialog.
                            e.printStackTrace()
                            showGenericErrorDialog()
                        }
                    }

                    override fun onFailure(call: Call<RegistrationFullResponse?>, t: Throwable) {
                        showGenericErrorDialog()
                    }
                })
        } catch (e: Exception) {
            // Catches exceptions thrown while the call is being built or enqueued, not those
            // raised later in the callbacks.
            e.printStackTrace()
            showGenericErrorDialog()
        }
    }

    /**
     * Shared by the success and server-error outcomes; finishActivityOnConfirm picks whether
     * confirming closes the activity.
     */
    private fun showRegistrationPopUp(title: String, message: String, finishActivityOnConfirm: Boolean) {
        val dialog = CustomInfoDialog.newInstance(
            title,
            message,
            getString(R.string.GenericErrorOk),
            null
        )

        dialog.setDialogListener(object : CustomInfoDialog.CustomDialogListener {
            override fun onConfirm() {
                if (finishActivityOnConfirm) {
                    this@RegistrationFullActivity.finish()
                } else {
                    // Calls the empty onCancel, so on error the activity stays open on the current
                    // fragment.
                    onCancel()
                }
            }

            override fun onCancel() {}
            override fun onNeutral() {}
        })

        dialog.isCancelable = true
        // Uses the same fragment tag as the generic error dialog.
        dialog.show(supportFragmentManager, "connection_problem")
    }

    /**
     * First fragment of the legacy flow; it needs states and provinces to be non-null, which holds
     * because it is only called after both lookups succeed.
     */
    private fun showRegistryFragment() {
        val fragmentRegistry = RegistrationFullRegistryFragment.newInstance()
        fragmentRegistry.attachListener(this)
        fragmentRegistry.setUserLight(userLight)
        fragmentRegistry.setStatesAndProvinces(states!!, provinces!!)

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // replace without addToBackStack, so pressing back from this step leaves the activity
        // instead of returning to an earlier fragment.
        transaction.replace(R.id.fl_container, fragmentRegistry).commit()
    }

    /**
     * Any failure on this path ends the flow: the dialog cannot be dismissed by cancelling, and
     * confirming finishes the activity.
     */
    fun showGenericErrorDialog() {
        val title: String = getString(R.string.GenericErrorTitle)
        val message: String = getString(R.string.GenericErrorMessage)

        val dialog = CustomInfoDialog.newInstance(
            title,
            message,
            getString(R.string.GenericErrorOk),
            null
        )

        dialog.setDialogListener(object : CustomInfoDialog.CustomDialogListener {
            override fun onConfirm() {
                this@RegistrationFullActivity.finish()
            }

            override fun onCancel() {}
            override fun onNeutral() {}
        })

        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "connection_problem")
    }

    /**
     * Called by the registry fragment; stores its data and moves on to the residence step.
     */
    override fun onContinueConfirmed(registry: RegistrationFullRegistryFragment.Registry) {
        this.registry = registry

        val fragmentResidence = RegistrationFullResidenceFragment.newInstance()
        // false marks this instance as the residence form; the domicile form passes true.
        fragmentResidence.attachListener(this, false)
        fragmentResidence.setStatesAndProvinces(states!!, provinces!!)

        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
        )
        // Added to the back stack as "residence", so back returns to the registry form with the
        // reverse slide animations.
        transaction.replace(R.id.fl_container, fragmentResidence).addToBackStack("residence").commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The feature flag is read off the main thread, and the content is chosen back on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val isNewServiceEnabled = featureTogglingService.isNewAuthenticationServiceEnabled()

            withContext(Dispatchers.Main) {
                // With the new authentication service the upgrade flow is shown in Compose
                if (isNewServiceEnabled) {
                    // The lambda passed in finishes the activity, so the Compose flow decides when
                    // the screen closes.
                    val registrationUpgradeNavigation = RegistrationUpgradeNavigation({
                        this@RegistrationFullActivity.finish()
                    })

                    // The Compose path never sets the fragment layout, so none of the fragment
                    // callbacks below are reached on it.
                    setContent {
                        LanrotorTheme {
                            val navController = rememberNavController()

                            NavHost(
                                navController = navController,
                                startDestination = registrationUpgradeNavigation.uniqueRouteDestination
                            ) {
                                registrationUpgradeNavigation.registerGraph(
                                    this,
                                    navController
                                )
                            }
                        }
                    }
                } else {
                    // Must come before any fragment is put into fl_container, which the coroutine
                    // below does later.
                    setContentView(R.layout.activity_registration_full)

                    // getUserLight runs to completion in this scope first; getStateAndProvince
                    // then launches into lifecycleScope and returns.
                    CoroutineScope(Dispatchers.IO).launch {
                        getUserLight()
                        getStateAndProvince()
                    }
                }
            }
        }
    }

    /**
     * Last step of the legacy flow, reached from the domicile form or directly from
     * onResidenceConfirmed.
     */
    override fun onRegistrationConfirmed(residenceDomicile: RegistrationFullResidenceFragment.ResidenceDomicile) {
        this.domicile = residenceDomicile

        // runBlocking blocks the caller until sendRegistration returns, which happens once the
        // request is enqueued, not when the server answers.
        runBlocking {
            sendRegistration()
        }
    }

    override fun onResidenceConfirmed(
        residenceDomicile: RegistrationFullResidenceFragment.ResidenceDomicile,
        isDomicileSameAsResidence: Boolean
    ) {
        // Stored before branching, so residence is set on both paths.
        this.residence = residenceDomicile

        if (isDomicileSameAsResidence) {
            // The residence object is reused as the domicile, so its domicile fields must be
            // filled for sendRegistration to build the request.
            onRegistrationConfirmed(residenceDomicile)
        } else {
            val fragmentDomicile = RegistrationFullResidenceFragment.newInstance()
            fragmentDomicile.attachListener(this, true)
            fragmentDomicile.setStatesAndProvinces(states!!, provinces!!)

            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
            )
            // Back stack entry "domicile" lets back return to the residence form, whose data stays
            // stored in residence.
            transaction.replace(R.id.fl_container, fragmentDomicile).addToBackStack("domicile").commit()
        }
    }
}
