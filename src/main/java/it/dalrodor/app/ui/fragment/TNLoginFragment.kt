/*
 * Login screen that collects an email and password, checks them with form validators and hands the
 * login to the view model owned by the hosting TNLoginActivity. Text watchers copy every edit into
 * that view model, and the fields are refilled from it whenever the view is rebuilt. The fragment
 * observes the view model's state. Errors open a dialog. A successful login finishes the activity;
 * when it also carries a token, the fragment first sends analytics, stores the profile level and
 * sets the activity result.
 */
package it.dalrodor.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.afollestad.materialdialogs.MaterialDialog
import com.andreabaccega.formedittextvalidator.EmailValidator
import com.andreabaccega.formedittextvalidator.RegexpValidator
import com.andreabaccega.widget.FormEditText

import dagger.hilt.android.AndroidEntryPoint

import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.widget.homeControllersTrainCrowding.ReportOrLoginClickListener
import it.dalrodor.app.ui.activity.TNLoginActivity
import it.lanrotor.analytics.IAnalytics

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TNLoginFragment : Hilt_TNLoginFragment(), View.OnClickListener {

    @Inject
    lateinit var analytics: IAnalytics

    /**
     * Set in onCreateView; onClick and the watchers rely on these being assigned there.
     */
    lateinit var currentView: View
    lateinit var usernameEditText: FormEditText
    lateinit var passEditText: FormEditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TNApplication.instance.analytics.sendScreenName("Login")

        (activity as? TNLoginActivity)?.tnLoginRegistrationViewModel?.loginRegistrationFragmentState?.observe(
            viewLifecycleOwner
        ) { state ->
            state.errorMessage?.let { errorMessage ->
                showErrorDialog(errorMessage)
            }
            // The comparison with true treats a null or false flag as not successful, so nothing
            // happens for either.
            if (state.isLoginSuccessful == true) {
                // With an empty token the analytics, result, toast and preference steps are
                // skipped, but the activity is still finished below without RESULT_OK being set
                // here.
                if (state.userToken.isNotEmpty()) {
                    // Runs on the IO dispatcher in the fragment's lifecycleScope, so the event is
                    // not sent on the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        analytics.sendLoginEvent(
                            state.profileLevel.stringValue,
                            state.userId,
                            (activity as? TNLoginActivity)?.tnLoginRegistrationViewModel?.username.orEmpty()
                        )
                    }

                    // The numeric value is stored as text, while the analytics call above uses
                    // stringValue.
                    TNDataManager.getInstance().profileLevel = state.profileLevel.value.toString()

                    val intent = Intent()
                    intent.putExtra("ARG_USER_TOKEN", state.userToken)
                    intent.putExtra("ARG_USER_ID", state.userId)
                    // The result must be set before finish() so the caller receives ARG_USER_TOKEN
                    // and ARG_USER_ID.
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    Toast.makeText(requireContext(), R.string.login_ok, Toast.LENGTH_SHORT).show()
                    // Uses core-ktx edit, which applies the change asynchronously.
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit { putBoolean("lanrotor_new_buy", true) }

                }
                requireActivity().finish()
            }
        }
    }

    private fun showErrorDialog(message: String) {
        MaterialDialog(requireContext()).show {

            title(text = getString(R.string.AlertsAttention))
            message(text = message)
            positiveButton(R.string.Ok)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        currentView = inflater.inflate(R.layout.fragment__login, container, false)
        usernameEditText = currentView.findViewById(R.id.et__email)
        passEditText = currentView.findViewById(R.id.et__password)

        usernameEditText.addValidator(EmailValidator(getString(R.string.login_empty_email)))

        val tnActivity = activity as? TNLoginActivity
        // Prefilling from the view model keeps typed values when the view is recreated.
        usernameEditText.text = Editable.Factory.getInstance()
            .newEditable(tnActivity?.tnLoginRegistrationViewModel?.username)
        passEditText.text = Editable.Factory.getInstance()
            .newEditable(tnActivity?.tnLoginRegistrationViewModel?.password)
        // The pattern needs at least one character and rejects text made only of whitespace: "   "
        // fails, " a" passes.
        passEditText.addValidator(RegexpValidator(getString(R.string.login_empty_password), "^(?!\\s*\$).+"))

        passEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Fires on every change, including the programmatic text assignments in onCreateView
            // and onClick, so the view model always holds the current field text.
            override fun afterTextChanged(s: Editable?) {
                (activity as? TNLoginActivity)?.tnLoginRegistrationViewModel?.password = s.toString()
            }
        })
        usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                (activity as? TNLoginActivity)?.tnLoginRegistrationViewModel?.username = s.toString()
            }
        })

        currentView.findViewById<View>(R.id.cta__login_ok).setOnClickListener(this)
        currentView.findViewById<View>(R.id.tv__restore_password).setOnClickListener(ReportOrLoginClickListener(this, 1))

        return currentView
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cta__login_ok -> {
                val trimmedUsername = usernameEditText.text.toString().trim { it <= ' ' }
                usernameEditText.setText(trimmedUsername)

                // The password is only validated once the username is valid
                if (usernameEditText.testValidity() && passEditText.testValidity()) {
                    (activity as? TNLoginActivity)?.tnLoginRegistrationViewModel?.login()
                }
            }
        }
    }

    companion object {
        /**
         * Attaches an empty argument Bundle.
         */
        fun newInstance(): TNLoginFragment {
            val fragment = TNLoginFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
