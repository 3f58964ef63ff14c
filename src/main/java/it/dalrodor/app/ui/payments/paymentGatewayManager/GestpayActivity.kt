/*
 * Runs the card step of a payment: the user picks a stored card, adds a new one or deletes one,
 * and the chosen card token goes back to the caller through setResult. Guests go straight to the
 * new-card form. Other users first get their stored tokens on an IO coroutine, authenticated
 * either with the SSO user token or, when SSO reports the NEW_LOGIN error, with an authorization
 * token from authenticationService. The two fragments shown in fl_container report user actions
 * back through the listener callbacks implemented here. isStateResumed decides how each fragment
 * transaction is committed, and userPaymentTokenList plus gestpayCreditCardListFragment carry the
 * loaded cards from the first fetch into later deletes.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.network.gestpay.CreditCard
import it.dalrodor.app.model.network.gestpay.SaveCreditCardBody
import it.dalrodor.app.model.network.gestpay.SaveCreditCardResponse
import it.dalrodor.app.model.network.gestpay.UserPaymentToken
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements both fragment listener interfaces, so the list and new-card fragments hosted in
 * fl_container report card actions back to this activity.
 */
@AndroidEntryPoint
class GestpayActivity : Hilt_GestpayActivity(),
    GestpayNewCreditCardFragment.NewCreditCardListener,
    GestpayCreditCardListFragment.CreditCardListListener {

    /**
     * getUserToken on this service chooses the authentication path: a non-ERROR result goes to the
     * old-authentication endpoints, and an ERROR with code NEW_LOGIN switches to
     * authenticationService.
     */
    @Inject
    lateinit var ssoService: ISSOService

    /**
     * Consulted only after ssoService returns ERROR with code NEW_LOGIN; its failure makes the
     * request yield null, which then shows the generic error dialog.
     */
    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * Set from the ARG_RED_THEME extra in onCreate, where the matching theme is applied at the
     * same time.
     */
    var redTheme = false
    /**
     * Holds the saveCard flag from the most recent onSaveCreditCard call.
     */
    var saveCreditCard = false
    var isGuest = false

    /**
     * False from onSaveInstanceState until the next onResume or onRestoreInstanceState. In that
     * window a plain commit() would throw IllegalStateException, so transactions use
     * commitAllowingStateLoss instead.
     */
    var isStateResumed = true
    /**
     * Filled from the ARG_USER_TOKEN extra and stays null if the extra is missing.
     */
    var userToken: String? = ""

    /**
     * Null until a load returns a non-empty list. onDeleteCard removes entries from it in place,
     * so it must stay a mutable list.
     */
    var userPaymentTokenList: ArrayList<UserPaymentToken>? = null

    /**
     * Refers to the last new-card fragment created by showNewCreditCardFragment.
     */
    var gestpayNewCreditCardFragment: GestpayNewCreditCardFragment? = null

    /**
     * Set only when the loaded list is non-empty. onDeleteCard uses it to push the reduced list to
     * the visible fragment.
     */
    var gestpayCreditCardListFragment: GestpayCreditCardListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be set before setContentView, or the layout inflates with the default
        // theme.
        if (intent.getBooleanExtra("ARG_RED_THEME", false)) {
            redTheme = true
            this.setTheme(R.style.AppTheme_Base_Red)
        }

        setContentView(R.layout.activity_gestpay)
        userToken = intent.getStringExtra("ARG_USER_TOKEN")

        isGuest = intent.getBooleanExtra("ARG_GUEST", false)
        // Guests skip the token fetch. The form opens with no back stack entry and guest=true.
        if (isGuest) {
            showNewCreditCardFragment(false, true)
        } else {
            // Not cancelable, so the user cannot act until the fetch ends. Every branch on the
            // main thread below dismisses it.
            val loadingDialog = LoadingDialog()
            loadingDialog.isCancelable = false
            loadingDialog.show(supportFragmentManager, "loading_dialog")

            // The network call runs on the IO dispatcher. All fragment and dialog work is switched
            // back to Main afterwards.
            CoroutineScope(Dispatchers.IO).launch {

                // Null here covers three cases: an SSO error code other than NEW_LOGIN, a failed
                // authorization token, and any thrown exception. All three end in
                // showCardErrorDialog.
                val response = try {
                val userTokenResource = ssoService.getUserToken()
                if (userTokenResource.status == Status.ERROR) {
                    when (userTokenResource.code) {
                        // NEW_LOGIN path: stored tokens are requested with the authorization token
                        // instead of the SSO token.
                        ssoService.NEW_LOGIN -> {
                            val authorizationToken = authenticationService.getAuthorizationToken()
                            if (authorizationToken.isSuccess) {
                                TNApplication.instance.restInterface.getCreditCardTokens(
                                    authorizationToken.getOrThrow()
                                )
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                } else {
                    // No SSO error: the SSO token data goes to the old-authentication endpoint.
                    TNApplication.instance.restInterface.getCreditCardTokensOldAuthentication(
                        userTokenResource.data
                    )
                }
                } catch (e: Exception) {
                    null
                }

                withContext(Dispatchers.Main)
                {
                    if (response != null) {
                        if (response.isSuccessful) {
                            val userPaymentTokenList = response.body()
                            // A null or empty body is not an error. The user lands on the new-card
                            // form without a back stack entry, since there is no list to return
                            // to.
                            if (userPaymentTokenList.isNullOrEmpty()) {
                                showNewCreditCardFragment(false, false)
                            } else {
                                // Kept as an ArrayList so that onDeleteCard can remove entries
                                // without rebuilding the list.
                                this@GestpayActivity.userPaymentTokenList =
                                    userPaymentTokenList as ArrayList<UserPaymentToken>
                                val gestpayCreditCardListFragment =
                                    GestpayCreditCardListFragment.newInstance(
                                        userPaymentTokenList,
                                    )

                                this@GestpayActivity.gestpayCreditCardListFragment =
                                    gestpayCreditCardListFragment

                                supportFragmentManager.beginTransaction().apply {
                                    // Four animations, in order: enter, exit, pop enter, pop exit.
                                    // Only the first two apply, because this transaction is not
                                    // added to the back stack.
                                    setCustomAnimations(
                                        R.anim.slide_in_right,
                                        R.anim.slide_out_left,
                                        R.anim.slide_in_left,
                                        R.anim.slide_out_right
                                    )
                                    // Commits normally while resumed. If the response arrives
                                    // after onSaveInstanceState, it still replaces the content, at
                                    // the cost of possible state loss.
                                    if (isStateResumed) {
                                        replace(
                                            R.id.fl_container,
                                            gestpayCreditCardListFragment,
                                            "credit card list"
                                        )
                                            .commit()
                                    } else {
                                        replace(
                                            R.id.fl_container,
                                            gestpayCreditCardListFragment,
                                            "credit card list"
                                        )
                                            .commitAllowingStateLoss()
                                    }
                                }
                            }
                        } else {
                            showCardErrorDialog()
                        }
                    } else {
                        showCardErrorDialog()
                    }
                    // Dismissed with allowing-state-loss so that a late response after the state
                    // is saved does not throw.
                    loadingDialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Example: onAddCard passes (true, false). While resumed, the form is pushed onto the back
     * stack, so Back returns to the card list. If the state is already saved, it falls back to the
     * else branch and is not added to the back stack. Every other caller passes
     * addToBackStack=false and always uses commitAllowingStateLoss, even when resumed.
     */
    fun showNewCreditCardFragment(addToBackStack: Boolean, guest: Boolean) {
        val gestpayNewCreditCardFragment =
            GestpayNewCreditCardFragment.newInstance(guest)
        this.gestpayNewCreditCardFragment = gestpayNewCreditCardFragment
        if (addToBackStack && isStateResumed) {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                replace(
                    R.id.fl_container,
                    gestpayNewCreditCardFragment,
                    "credit card new"
                )
                    .addToBackStack("credit card new").commit()
            }
        } else {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                replace(
                    R.id.fl_container,
                    gestpayNewCreditCardFragment,
                    "credit card new"
                )
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * A restored activity is about to become active again, so normal commits are allowed once
     * more.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isStateResumed = true
    }

    /**
     * Both overloads clear the flag before calling super, so that no commit() can run after the
     * state is written.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        isStateResumed = false
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        isStateResumed = false
        super.onSaveInstanceState(outState)
    }

    /**
     * Resumed activities can commit normally again; this also covers the case where
     * onRestoreInstanceState was not called.
     */
    override fun onResume() {
        super.onResume()
        isStateResumed = true
    }

    /**
     * Pushed onto the back stack so that Back from the form returns to the existing card list.
     */
    override fun onAddCard() {
        showNewCreditCardFragment(true, false)
    }

    /**
     * Tokenizes a new card through gestpayRestInterface on an AsyncTask. Error code "0" with a
     * token finishes the activity with RESULT_OK, ARG_CARD_TOKEN and ARG_CARD_SAVE. Any other
     * outcome stays on the form and shows a message chosen by the error code.
     */
    override fun onSaveCreditCard(creditCard: CreditCard, saveCard: Boolean) {

        // Shown in onPreExecute on the main thread and dismissed in onPostExecute.
        val loadingDialog = LoadingDialog()
        loadingDialog.isCancelable = false

        saveCreditCard = saveCard

        // Two fields come from string resources, and the card data is the third argument.
        val body = SaveCreditCardBody(
            getString(R.string.gestpay_request_token),
            "False",
            creditCard,
            getString(R.string.gestpay_shop_login)
        )

        // Inside the anonymous AsyncTask, `this` is the task. The activity is captured here
        // because MaterialDialog needs it as its context.
        val activity = this

        object : AsyncTask<Unit, Unit, SaveCreditCardResponse>() {
            override fun onPreExecute() {
                super.onPreExecute()
                loadingDialog.show(supportFragmentManager, "loading_dialog")
            }

            /**
             * Runs off the main thread with a blocking execute(). The caller gets either the body
             * or the parsed error body, so onPostExecute reads error.code the same way in both
             * cases. Any exception, including a null raw body hitting !!, yields null.
             */
            override fun doInBackground(vararg params: Unit): SaveCreditCardResponse? {
                return try {
                    val response = TNApplication.instance.gestpayRestInterface.saveCreditCard(
                        TNUtils.createRawBodyFromJson(Gson().toJson(body))!!
                    ).execute()

                    // This return leaves doInBackground directly, so the outer return never
                    // receives a value from this path.
                    return if (response.isSuccessful) {
                        response.body()
                    } else {
                        val gson = GsonBuilder().create()
                        // The error body is parsed into the success type so that its error.code
                        // can drive the same when-branch in onPostExecute.
                        val error = gson.fromJson(response.errorBody()?.string(), SaveCreditCardResponse::class.java)
                        error
                    }
                } catch (e: Exception) {
                    null
                }
            }

            override fun onPostExecute(result: SaveCreditCardResponse?) {
                super.onPostExecute(result)

                Log.d("ok", "RESULT - saveCreditCard: $result")
                // The loader is dismissed before any dialog or finish(), whatever the result.
                loadingDialog.dismissAllowingStateLoss()

                var materialDialog: MaterialDialog

                if (result != null) {
                    // Each listed code only chooses a message string resource. For example, "64"
                    // shows CreditCardPaymentError and "251" shows CreditCardInsufficientCredit.
                    // Several codes share the same message.
                    when (result.error?.code) {
                        "0" -> {
                            // A code of "0" does not guarantee a payload. Without a token, the
                            // generic card error is shown and the activity stays open.
                            val token = result.payload?.token

                            if (token != null) {
                                val returnIntent = Intent()
                                returnIntent.putExtra("ARG_CARD_TOKEN", result.payload!!.token)
                                // The caller gets the user's saveCard choice along with the token.
                                returnIntent.putExtra("ARG_CARD_SAVE", saveCard)
                                setResult(Activity.RESULT_OK, returnIntent)
                                finish()
                            } else {
                                materialDialog = MaterialDialog(activity)
                                materialDialog.message(text = getString(R.string.CreditCardGenericError))
                                materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                                materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                                materialDialog.show()
                            }
                        }

                        "57" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardCardError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "58" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardPaymentError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "64" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardPaymentError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "66" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardPaymentError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "74" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardDenied))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "97" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardDenied))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "100" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardDataError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "150" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardDataError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "208" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardDataError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "251" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardInsufficientCredit))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "433" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardCardError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "1120" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardDataError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        "1121" -> {
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardNotEnabled))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }

                        else -> {
                            // Any code not listed, and a null error or error code, ends here.
                            materialDialog = MaterialDialog(activity)
                            materialDialog.message(text = getString(R.string.CreditCardGenericError))
                            materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                            materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                            materialDialog.show()
                        }
                    }
                } else {
                    // Null result: an exception was thrown, or the body or error body could not be
                    // read.
                    materialDialog = MaterialDialog(activity)
                    materialDialog.message(text = getString(R.string.CreditCardGenericError))
                    materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
                    materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
                    materialDialog.show()
                }
            }
        }.execute()

    }

    /**
     * Uses the same two authentication paths as the load in onCreate to delete one card. Then it
     * updates the local list and either refreshes the list fragment or falls back to the new-card
     * form.
     */
    override fun onDeleteCard(cardToken: String) {
        val loadingDialog = LoadingDialog()
        loadingDialog.isCancelable = false
        loadingDialog.show(supportFragmentManager, "loading_dialog")

        CoroutineScope(Dispatchers.IO).launch {

            val response = try {
            val userTokenResource = ssoService.getUserToken()
            if (userTokenResource.status == Status.ERROR)
            {
                   when (userTokenResource.code)
                   {
                       ssoService.NEW_LOGIN ->
                       {
                           val authorizationToken = authenticationService.getAuthorizationToken()
                           if (authorizationToken.isSuccess) {
                               TNApplication.instance.restInterface.creditCardDelete(
                                   authorizationToken.getOrThrow(), cardToken
                               )
                           } else {
                               null
                           }
                       }
                       else ->
                       {
                           null
                       }
                   }
            }
            else
            {
                TNApplication.instance.restInterface.creditCardDeleteOldAuthentication(
                    userTokenResource.data, cardToken
                )
            }
            } catch (e: Exception) {
                null
            }

            withContext(Dispatchers.Main) {
                // Needs exactly 200, not just any 2xx. For example, a 204 passes isSuccessful but
                // still shows the error dialog.
                if (response != null && response.isSuccessful && response.code() == 200) {
                    // Remove token from token list
                    if (userPaymentTokenList != null) {
                        // Finds the entries whose token matches the deleted card and removes the
                        // first one from the shared list.
                        val tokens = userPaymentTokenList?.filter { p -> p.token == cardToken }
                        userPaymentTokenList?.remove(tokens!![0])
                    }

                    // Cards remain, so the visible list fragment gets the reduced list. If the
                    // last card was removed, the user is moved to the new-card form without a back
                    // stack entry.
                    if (userPaymentTokenList != null) {
                        if (userPaymentTokenList!!.isNotEmpty()) {
                            gestpayCreditCardListFragment?.updateTokenList(userPaymentTokenList!!)
                        } else {
                            showNewCreditCardFragment(false, false)
                        }
                    } else {
                        // No list was ever loaded, so there is nothing to refresh and the new-card
                        // form is shown.
                        showNewCreditCardFragment(false, false)
                    }
                } else {
                    showCardErrorDialog()
                }
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Shows the generic message used when loading or deleting cards fails. Save failures instead
     * pick the CreditCard* messages in onSaveCreditCard.
     */
    private fun showCardErrorDialog() {
        val materialDialog = MaterialDialog(this)
        materialDialog.message(text = getString(R.string.GenericErrorMessage))
        materialDialog.title(text = getString(R.string.CreditCardErrorTitle))
        materialDialog.positiveButton(text = getString(R.string.GenericErrorOk))
        materialDialog.show()
    }

    /**
     * Returns a stored card's token with RESULT_OK. Unlike onSaveCreditCard, no ARG_CARD_SAVE
     * extra is added, so the caller sees whatever default it reads for that key.
     */
    override fun onPayWithCard(cardToken: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("ARG_CARD_TOKEN", cardToken)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

}
