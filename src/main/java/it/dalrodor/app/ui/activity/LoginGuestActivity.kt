/*
 * Lets a user continue as a guest by entering an email twice. Each edit in either field calls
 * setupButtonStyle, which attaches the click listener and the solid green background only while
 * checkDataValidity passes, and leaving a field runs its validators. A tap on proceed checks the
 * same conditions again and starts GuestUserTask, which finishes this activity with the guest
 * token on success.
 */
package it.dalrodor.app.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.andreabaccega.formedittextvalidator.EmailValidator
import com.andreabaccega.widget.FormEditText
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.LoadingDialog

class LoginGuestActivity : ForegroundControlActivity(), View.OnClickListener, View.OnFocusChangeListener {
    fun checkDataValidity(): Boolean {
        return if (findViewById<FormEditText>(R.id.et__email).testValidity() && findViewById<FormEditText>(R.id.et__email_confirm).testValidity()) {
            val email = findViewById<FormEditText>(R.id.et__email).text.toString()
            val confirmEmail = findViewById<FormEditText>(R.id.et__email_confirm).text.toString()
            email == confirmEmail
        } else false
    }

    /**
     * Only the proceed button is handled here. The checks of checkDataValidity are repeated, and
     * an invalid or mismatched entry makes the tap do nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id != R.id.b__proceed) return
        if (findViewById<FormEditText>(R.id.et__email).testValidity() && findViewById<FormEditText>(R.id.et__email_confirm).testValidity()) {
            val email = findViewById<FormEditText>(R.id.et__email).text.toString()
            val confirmEmail = findViewById<FormEditText>(R.id.et__email_confirm).text.toString()
            if (email == confirmEmail) {
                TNApplication.instance.analytics.send("Login Guest", "guest", "tap_conferma_guest", "conferma_email-procedi")
                val loadingDialog = LoadingDialog()
                // The user cannot dismiss the loading dialog, so it stays up until GuestUserTask
                // dismisses it in onPostExecute.
                loadingDialog.isCancelable = false
                GuestUserTask(loadingDialog, this, email).execute()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_guest)
        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.LoginGuestTitle)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        findViewById<FormEditText>(R.id.et__email).addValidator(EmailValidator(getString(R.string.invalid_value)))
        findViewById<FormEditText>(R.id.et__email_confirm).addValidator(EmailValidator(getString(R.string.invalid_value)))
        findViewById<FormEditText>(R.id.et__email).onFocusChangeListener = this
        findViewById<FormEditText>(R.id.et__email_confirm).onFocusChangeListener = this
        // Both watchers react in onTextChanged, so the button state follows every edit in either
        // field.
        findViewById<FormEditText>(R.id.et__email).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setupButtonStyle()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<FormEditText>(R.id.et__email_confirm).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setupButtonStyle()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Losing focus runs the field's validators, which also covers a field the user left without
     * typing.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v is FormEditText) {
            if (!hasFocus) {
                v.testValidity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        TNApplication.instance.analytics.sendScreenName("Login Guest")
    }

    /**
     * onCreate never calls this method, so the button has no click listener from this class until
     * the first edit. An invalid state removes the listener so taps are ignored, and the faded
     * background shows that state.
     */
    fun setupButtonStyle() {
        if (checkDataValidity()) {
            findViewById<Button>(R.id.b__proceed).setOnClickListener(this)
            findViewById<Button>(R.id.b__proceed).background = resources.getDrawable(R.drawable.btn_main_background_green)
        } else {
            findViewById<Button>(R.id.b__proceed).setOnClickListener(null)
            findViewById<Button>(R.id.b__proceed).background = resources.getDrawable(R.drawable.btn_main_background_green_opacity)
        }
    }
}
