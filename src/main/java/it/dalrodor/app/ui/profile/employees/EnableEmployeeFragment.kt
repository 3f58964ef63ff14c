/*
 * Lets the user enter an employee code, checks it through PassengersMonitoringRepository, and
 * shows an OK or KO card with the result. onViewCreated picks the starting state: when
 * TNUtils.isEmployeeApp is true, the field shows a 16-dot mask and is locked, and the confirm
 * button does nothing; otherwise a TextWatcher turns the button on while the field holds non-blank
 * text. Tapping the enabled button runs checkEmployeeCode, which locks the inputs and awaits the
 * check. On success it masks the field and saves the enabled status; on failure it reopens the
 * field and button for another try. Every helper finds its views through currentView, so none may
 * run before onViewCreated.
 */
package it.dalrodor.app.ui.profile.employees

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import it.dalrodor.app.R
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.ui.passengersMonitoring.PassengersMonitoringManager
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.core.models.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnableEmployeeFragment : Fragment() {

    /**
     * Assigned in onViewCreated; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment__enable_employee, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        currentView = view
        (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.Employees))
        (activity as? LanrotorActivity)?.hideBottomNavigationView()

        if (TNUtils.isEmployeeApp(requireContext())) {
            // This is the same mask that a successful check writes, so this branch opens directly
            // in the confirmed state.
            currentView.findViewById<TextInputEditText>(R.id.it_employee_code).setText("\u2022".repeat(16))
            disableEditText(true)
            disableConfirmButton()
            currentView.findViewById<CardView>(R.id.cv_confirmation_status_ok).visibility = View.VISIBLE
        } else {
            val textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Masked text means the code was already confirmed
                    if (!s.contains('\u2022')) {
                        // This reads the field rather than s, and isBlank treats whitespace-only
                        // text such as "   " as empty, which matches the trim applied before
                        // sending.
                        if (currentView.findViewById<TextInputEditText>(R.id.it_employee_code).text.toString().isBlank())
                            disableConfirmButton()
                        else
                            enableConfirmButton()
                    }

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }

            currentView.findViewById<TextInputEditText>(R.id.it_employee_code).addTextChangedListener(textWatcher)
            // The field is empty at this point and the watcher only reacts to later edits, so the
            // button must start disabled.
            disableConfirmButton()
        }
    }

    /**
     * With grey false, the field is locked but its colour is left unchanged; checkEmployeeCode
     * does this while a request is running and uses the grey version only once the code is
     * confirmed.
     */
    private fun disableEditText(grey: Boolean = true) {
        currentView.findViewById<TextInputEditText>(R.id.it_employee_code).isEnabled = false
        if (grey) currentView.findViewById<TextInputEditText>(R.id.it_employee_code).setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.disabled_grey
            )
        )
    }

    private fun disableConfirmButton() {
        currentView.findViewById<Button>(R.id.btn_employee_confirm_code).apply {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_main_background_green_opacity,
                null
            )
            // Removing the listener is what actually stops taps; the faded drawable is only a
            // visual cue.
            setOnClickListener(null)
        }
    }

    private fun enableConfirmButton() {
        currentView.findViewById<Button>(R.id.btn_employee_confirm_code).apply {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.btn_main_background_green,
                null
            )
            // Each call replaces the previous listener, so the watcher enabling the button
            // repeatedly still leaves a single handler.
            setOnClickListener {
                checkEmployeeCode()
            }
        }
    }

    private fun checkEmployeeCode() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Locking the button and the field before the await stops a second tap or an edit from
            // starting another check while this one is pending.
            disableConfirmButton()
            disableEditText(false)
            currentView.findViewById<View>(R.id.v_loader_employee_confirm_code_animation).visibility = View.VISIBLE
            // The launching coroutine scope is passed along, and the code is trimmed so that
            // surrounding spaces are not sent.
            val codeCheckDeferred =
                PassengersMonitoringRepository.getInstance().checkEmployeeCodeAsync(
                    this,
                    currentView.findViewById<TextInputEditText>(R.id.it_employee_code).text.toString().trim()
                )
            val codeCheckResponse = codeCheckDeferred.await()
            currentView.findViewById<View>(R.id.v_loader_employee_confirm_code_animation).visibility = View.GONE
            // Every status other than SUCCESS is handled as a rejected code.
            if (codeCheckResponse.status == Status.SUCCESS) {
                currentView.findViewById<TextInputEditText>(R.id.it_employee_code).setText("\u2022".repeat(16))
                disableEditText()
                disableConfirmButton()
                currentView.findViewById<CardView>(R.id.cv_confirmation_status_ko).visibility = View.GONE
                currentView.findViewById<CardView>(R.id.cv_confirmation_status_ok).visibility = View.VISIBLE
                // The enabled status is saved only here; the failure branch saves nothing.
                PassengersMonitoringManager.getInstance().saveEmployeeEnabledStatus(
                    requireContext(),
                    true
                )
            } else {
                // The white background is set explicitly to restore the editable look, because the
                // field was never greyed during the check.
                currentView.findViewById<TextInputEditText>(R.id.it_employee_code).apply {
                    isEnabled = true
                    setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                // The button has to be re-armed here because the text did not change, so the
                // watcher will not fire to re-enable it.
                enableConfirmButton()
                currentView.findViewById<CardView>(R.id.cv_confirmation_status_ok).visibility = View.GONE
                currentView.findViewById<CardView>(R.id.cv_confirmation_status_ko).visibility = View.VISIBLE
            }
        }
    }
}
