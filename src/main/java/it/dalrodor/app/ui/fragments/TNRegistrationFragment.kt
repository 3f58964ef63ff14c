/*
 * Shows a sign-up form, checks each field against its rule and, when every check passes, passes
 * the entered values and five checkbox states to TNLoginRegistrationViewModel.register. The
 * fragment reacts to the view model's loginRegistrationFragmentState by showing an error dialog, a
 * success dialog that closes the activity, or a loading overlay. The fragment is the single focus
 * listener and click listener for its own views, so onFocusChange and onClick both tell the views
 * apart by type or id. onViewCreated has to run after onCreateView, because every listener and
 * validator is attached through currentView.
 */
package it.dalrodor.app.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.andreabaccega.formedittextvalidator.EmailValidator
import com.andreabaccega.formedittextvalidator.PersonFullNameValidator
import com.andreabaccega.formedittextvalidator.RegexpValidator
import com.andreabaccega.formedittextvalidator.SameValueValidator
import com.andreabaccega.widget.FormEditText
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.Utils
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.fragment.TNLoginRegistrationViewModel

/**
 * Hilt injects this fragment, and that injection is what lets the viewModels delegate below supply
 * the view model.
 */
@AndroidEntryPoint
class TNRegistrationFragment : Hilt_TNRegistrationFragment(), View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Set only in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentView: View
    /**
     * The viewModels delegate creates the view model lazily and scopes it to this fragment, so it
     * survives configuration changes while the fragment exists.
     */
    private val viewModel by viewModels<TNLoginRegistrationViewModel>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        currentView = inflater.inflate(R.layout.fragment__registration, container, false)
        return currentView
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field reports focus changes to onFocusChange, which validates a field as soon as
        // the user leaves it.
        currentView.findViewById<FormEditText>(R.id.et__name).setOnFocusChangeListener(this)
        currentView.findViewById<FormEditText>(R.id.et__lastname).setOnFocusChangeListener(this)
        currentView.findViewById<FormEditText>(R.id.et__email).setOnFocusChangeListener(this)
        currentView.findViewById<FormEditText>(R.id.et__password).setOnFocusChangeListener(this)
        currentView.findViewById<FormEditText>(R.id.et__password_confirm).setOnFocusChangeListener(this)
        currentView.findViewById<FormEditText>(R.id.et__name).addValidator(PersonFullNameValidator(getString(R.string.invalid_value)))
        currentView.findViewById<FormEditText>(R.id.et__lastname).addValidator(PersonFullNameValidator(getString(R.string.invalid_value)))
        currentView.findViewById<FormEditText>(R.id.et__email).addValidator(EmailValidator(getString(R.string.invalid_value)))
        // The pattern needs a digit, a lowercase letter and an uppercase letter, with a length of
        // 8 to 20 characters. For example, "Passw0rd" passes, "password1" fails because it has no
        // uppercase letter, and a valid 21-character value fails on length.
        currentView.findViewById<FormEditText>(R.id.et__password).addValidator(RegexpValidator(getString(R.string.password_rules), "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20}$"))
        // The confirmation is compared against the live password field, so it is valid only when
        // both texts are equal.
        currentView.findViewById<FormEditText>(R.id.et__password_confirm).addValidator(SameValueValidator(currentView.findViewById<FormEditText>(R.id.et__password), getString(R.string.invalid_value_password_match)))
        currentView.findViewById<Button>(R.id.btn__register).setOnClickListener(this)
        val text = currentView.findViewById<TextView>(R.id.tv__privacy)
        // The string resource holds HTML markup, which is turned into styled text before it is
        // displayed.
        text.text = Utils.getStringFromHTML(getString(R.string.registration_accept_privacy))
        text.setOnClickListener(this)
        try {
            // Observing through viewLifecycleOwner drops the observer when the view is destroyed,
            // so a state delivered later never touches a stale currentView.
            viewModel.loginRegistrationFragmentState.observe(viewLifecycleOwner) {
                // The inner it is the message string and shadows the state, so message(text = it)
                // shows the error itself.
                it.errorMessage?.also {
                    MaterialDialog(requireContext()).show {
                        title(text = getString(R.string.AlertsAttention))
                        message(text = it)
                        positiveButton(R.string.Ok)
                    }
                }

                // The flag is nullable, so the comparison with true treats null the same as false.
                if(it.isRegistrationSuccessful == true) {
                    MaterialDialog(requireContext()).show {
                        title(text = getString(R.string.registration_ok_dialog_title))
                        message(text = getString(R.string.registration_ok_dialog_content))
                        // Only pressing OK closes the hosting activity. Dismissing the dialog
                        // another way leaves the activity open.
                        positiveButton(R.string.Ok) {
                            requireActivity().finish()
                        }
                    }

                    try {
                        val d = Bundle()
                        // The sign_up event is sent with an empty bundle.
                        TNApplication.instance.analytics.sendOnFirebase("sign_up", d)
                    } catch (e: Exception) {
                        // analytics failures are ignored
                    }
                }

                // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                if(it.isLoading) {
                    currentView.findViewById<RelativeLayout>(R.id.fl__loading).visibility = View.VISIBLE
                }else {
                    currentView.findViewById<RelativeLayout>(R.id.fl__loading).visibility = View.GONE
                }
            }

            currentView.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(
                    this,
                    view
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Only losing focus triggers validation, and views other than FormEditText are ignored.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v is FormEditText) {
            if(!hasFocus) {
                v.testValidity()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv__privacy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // The privacy link comes from a string resource and is opened by whatever app
                // handles ACTION_VIEW.
                intent.data = Uri.parse(getString(R.string.link__registration_privacy))
                startActivity(intent)
            }

            R.id.btn__register -> {
                // The && chain stops at the first invalid field, in the order name, lastname,
                // password, email, confirm. Fields after that one are not tested, so their error
                // state is not refreshed on that click.
                if (currentView.findViewById<FormEditText>(R.id.et__name).testValidity() &&
                        currentView.findViewById<FormEditText>(R.id.et__lastname).testValidity() &&
                        currentView.findViewById<FormEditText>(R.id.et__password).testValidity() &&
                        currentView.findViewById<FormEditText>(R.id.et__email).testValidity() &&
                        currentView.findViewById<FormEditText>(R.id.et__password_confirm).testValidity()) {

                    // The confirmation field is checked but not sent. The five checkbox states are
                    // passed in order 1 to 5, so their position in the call must match the
                    // parameters of register.
                    viewModel.register(
                            currentView.findViewById<FormEditText>(R.id.et__name).text.toString(),
                            currentView.findViewById<FormEditText>(R.id.et__lastname).text.toString(),
                            currentView.findViewById<FormEditText>(R.id.et__email).text.toString(),
                            currentView.findViewById<FormEditText>(R.id.et__password).text.toString(),
                            currentView.findViewById<CheckBox>(R.id.cb__privacy1).isChecked,
                            currentView.findViewById<CheckBox>(R.id.cb__privacy2).isChecked,
                            currentView.findViewById<CheckBox>(R.id.cb__privacy3).isChecked,
                            currentView.findViewById<CheckBox>(R.id.cb__privacy4).isChecked,
                            currentView.findViewById<CheckBox>(R.id.cb__privacy5).isChecked,
                    )
                }
            }
        }
    }
}
