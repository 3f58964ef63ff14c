/*
 * Handles a click according to its type code, and only type 1 does anything. The typed address is
 * trimmed, written back and validated on the main thread. It is then sent as a JSON body {"email":
 * ...} by a blocking call on the IO dispatcher, inside the fragment's lifecycle scope. The outcome
 * comes back to the main thread as a long toast.
 */
package it.dalrodor.app.model.widget.homeControllersTrainCrowding

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import eu.zentetix.mkbaas.core.MKAppInstance
import it.dalrodor.app.R
import it.dalrodor.app.ui.fragment.TNLoginFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * type 1 expects a TNLoginFragment: "restore password" asks the back end to send a new password to
 * the e-mail address typed in the login form. The address must pass the form's validation first.
 */
class ReportOrLoginClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            1 -> {
                val fragment = target as TNLoginFragment
                // Trimming drops every leading and trailing character up to the space code, so
                // control characters go too. Writing the result back lets the validation check the
                // trimmed text.
                val email = fragment.usernameEditText.text.toString().trim { it <= ' ' }
                fragment.usernameEditText.setText(email)
                if (!fragment.usernameEditText.testValidity()) return
                val body = JSONObject().put("email", email).toString()
                    .toRequestBody("application/json".toMediaType())
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // Any thrown exception, such as having no network, counts as not sent and
                    // gives the generic error toast.
                    val sent = try {
                        MKAppInstance.sharedInstance().defaultRestInterface.forgot(body).execute().isSuccessful
                    } catch (e: Exception) {
                        false
                    }
                    withContext(Dispatchers.Main) {
                        // A fragment detached while the request ran has no context, so no toast is
                        // shown.
                        val context = fragment.context ?: return@withContext
                        Toast.makeText(
                            context,
                            if (sent) R.string.restore_password_sent else R.string.GenericErrorMessage,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
